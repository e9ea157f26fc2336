/*
 * Binds a layout whose root is a SwipeRefreshLayout holding a RecyclerView, and which has no
 * variables or observed fields. The constructor maps the two views, passes them to the base class
 * and calls invalidateAll, which sets the single dirty bit and schedules a rebind. executeBindings
 * only clears that bit, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltadex.dictation.R;

public class FragmentSimpleRefreshableListBindingImpl extends FragmentSimpleRefreshableListBinding {

    public static final IncludedLayouts includes;

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slot 0 is the root, so the view with this id takes slot 1 and mapBindings is asked for 2
        // slots.
        viewIds.put(R.id.recyclerView, 1);
    }

    public FragmentSimpleRefreshableListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 2, includes, viewIds)
        );
    }

    public FragmentSimpleRefreshableListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (RecyclerView) bindings[1],
            (SwipeRefreshLayout) bindings[0]
        );
        // invalidateAll below overwrites this at once with the single bit 0x1.
        this.dirtyFlags = -1;
        this.refreshLayout.setTag(null);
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
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
