/*
 * Binds a layout whose root view is itself a RecyclerView. With no includes, no viewIds and one
 * slot, mapBindings captures only the root, and the constructor casts it to RecyclerView. There
 * are no variables or observable fields. The dirty flag only marks that a rebind is pending after
 * invalidateAll, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSimpleListBindingImpl extends FragmentSimpleListBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        includes = null;
        viewIds = null;
    }

    public FragmentSimpleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, so bindings[0] is the root view.
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 1, includes, viewIds)
        );
    }

    public FragmentSimpleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (RecyclerView) bindings[0]
        );
        // Set to -1 here, then replaced with 0x1 by the invalidateAll call below.
        this.dirtyFlags = -1;
        // The RecyclerView is the root, so this clears the root's tag.
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind; clearing the flag ends the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
