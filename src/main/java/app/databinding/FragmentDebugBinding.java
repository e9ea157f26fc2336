/*
 * Holds typed references to a debug screen's status text view and its reset buttons, one field per
 * button. The constructor hands the binding component, root view and observed-field count to
 * ViewDataBinding and stores each view. A concrete subclass supplies the views from its slot
 * array.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDebugBinding extends ViewDataBinding {

    public final TextView apiStatus;
    public final Button resetAgreementConfirm;
    public final Button resetAutoDictationGuide;
    public final Button resetBook;
    public final Button resetDictationGuide;
    public final Button resetEncouragementCount;
    public final Button resetErrorIndex;
    public final Button resetLogin;
    public final Button resetReRecordGuide;
    public final Button resetTaskResultGuide;

    /**
     * The subclass's casts follow this parameter order, so moving a parameter means moving the
     * matching cast.
     */
    public FragmentDebugBinding(Object bindingComponent, View root, int localFieldCount
        , TextView apiStatus
        , Button resetAgreementConfirm
        , Button resetAutoDictationGuide
        , Button resetBook
        , Button resetDictationGuide
        , Button resetEncouragementCount
        , Button resetErrorIndex
        , Button resetLogin
        , Button resetReRecordGuide
        , Button resetTaskResultGuide
    ) {
        super(bindingComponent, root, localFieldCount);
        this.apiStatus = apiStatus;
        this.resetAgreementConfirm = resetAgreementConfirm;
        this.resetAutoDictationGuide = resetAutoDictationGuide;
        this.resetBook = resetBook;
        this.resetDictationGuide = resetDictationGuide;
        this.resetEncouragementCount = resetEncouragementCount;
        this.resetErrorIndex = resetErrorIndex;
        this.resetLogin = resetLogin;
        this.resetReRecordGuide = resetReRecordGuide;
        this.resetTaskResultGuide = resetTaskResultGuide;
    }
}
