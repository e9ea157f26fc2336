/*
 * Abstract binding base for a grade row that holds a bindable GradeViewItem and two public label
 * views, named downLabel and upLabel. Subclasses implement setGradeItem to store the item and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.ui.model.GradeViewItem;

public abstract class ItemGradeBinding extends ViewDataBinding {


    // variables
    @Bindable
    public GradeViewItem mGradeItem;
    /**
     * The constructor assigns these from its arguments in this order: downLabel, then upLabel.
     */
    public final TextView downLabel;
    public final TextView upLabel;

    public ItemGradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView downLabel, TextView upLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downLabel = downLabel;
        this.upLabel = upLabel;
    }
    /**
     * Takes null; the bound name text then becomes null.
     */
    public abstract void setGradeItem(@Nullable GradeViewItem gradeItem);

}
