/*
 * Binds the task-completion dialog layout, which has no data expressions. The static table gives
 * each view with an id a slot from 1 to 15. mapBindings fills a sixteen-element array with the
 * root at slot 0, and the constructor passes the views to the base class in its parameter order.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;

public class DialogCreateTaskCompleteBindingImpl extends DialogCreateTaskCompleteBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is that view's index in the bindings array. The constructor casts by the
        // same indices, so renumbering an entry means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.labelOrder, 5);
        sViewsWithIds.put(R.id.orderGroup, 6);
        sViewsWithIds.put(R.id.order, 7);
        sViewsWithIds.put(R.id.random, 8);
        sViewsWithIds.put(R.id.labelStyle, 9);
        sViewsWithIds.put(R.id.styleGroup, 10);
        sViewsWithIds.put(R.id.recognize, 11);
        sViewsWithIds.put(R.id.auto, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.complete, 14);
        sViewsWithIds.put(R.id.dictation, 15);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogCreateTaskCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count: the root plus the fifteen ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DialogCreateTaskCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameters, not the slot order. For example, its
        // first argument, auto, is slot 12 and its second, completeView, is slot 14. If a slot
        // holds a view of another type, this throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not OR-ed, because one bit stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
