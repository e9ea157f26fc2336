/*
 * Binds an item layout with no variables. The constructor maps five slots, keeps the root as
 * rootLayout and passes the four id-mapped views to the superclass. Each executeBindings only
 * clears the dirty flag, so hasPendingBindings turns false after a pass and true again after
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ItemTodoTaskEmptyBindingImpl extends ItemTodoTaskEmptyBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray idViews;
    static {
        includes = null;
        idViews = new SparseIntArray();
        // Slots 1 to 4 come from these ids, and slot 0 is the root.
        idViews.put(com.veltadex.dictation.R.id.headerBackground, 1);
        idViews.put(com.veltadex.dictation.R.id.headerImage, 2);
        idViews.put(com.veltadex.dictation.R.id.icon, 3);
        idViews.put(com.veltadex.dictation.R.id.text, 4);
    }
    public final ConstraintLayout rootLayout;

    public ItemTodoTaskEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, idViews));
    }
    public ItemTodoTaskEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty field's -1 initializer runs before this body despite being declared lower, so
        // invalidateAll leaves it at exactly 0x1.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views to write, so clearing the flag under the lock is all that ends
            // the pending state.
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
