/*
 * Concrete binding for a layout with a single ConstraintLayout root and no variables to bind. The
 * two-argument constructor maps the root into a one-slot array. The three-argument constructor
 * takes slot 0 and marks the binding dirty. executeBindings only clears the flags, so a rebind
 * does no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class HeaderFinishedTaskBindingImpl extends HeaderFinishedTaskBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray idViews;
    static {
        includes = null;
        idViews = null;
    }
    public final ConstraintLayout rootLayout;

    public HeaderFinishedTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has one slot, and slot 0 holds the root; includes and idViews are both null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, idViews));
    }
    public HeaderFinishedTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables, so nothing is written to views. Zeroing the flags is what
            // makes hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so bindings count as pending even before invalidateAll narrows
     * the value to 0x1.
     */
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
