/*
 * Binds a confirm dialog layout that has no data expressions. The constructor maps five slots by
 * view id, hands the four text views to the base class and keeps the root frame. The rebind cycle
 * only sets, tests and clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class DialogBaseConfirmBindingImpl extends DialogBaseConfirmBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray idViews;
    static {
        includes = null;
        // Each number is the view's index in the bindings array the constructor reads: title 1,
        // message 2, negative 3, positive 4. Slot 0 is the root.
        idViews = new SparseIntArray();
        idViews.put(com.veltadex.dictation.R.id.title, 1);
        idViews.put(com.veltadex.dictation.R.id.message, 2);
        idViews.put(com.veltadex.dictation.R.id.negative, 3);
        idViews.put(com.veltadex.dictation.R.id.positive, 4);
    }
    public final FrameLayout rootFrame;

    public DialogBaseConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, idViews));
    }
    public DialogBaseConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (message, negative, positive, title),
        // not the slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
