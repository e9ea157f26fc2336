/*
 * Binds a version selection screen that has an included toolbar and a RecyclerView, and passes a
 * NavController and a fixed page title into the toolbar. Bits in dirtyFlags track what is pending:
 * 0x1 for a toolbar change report, 0x2 for a new controller and 0x4 for a full refresh.
 * executeBindings snapshots and clears the bits, updates the toolbar according to them, then runs
 * the toolbar's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.veltadex.dictation.R;

public class FragmentBookVersionSelectionBindingImpl extends FragmentBookVersionSelectionBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        includes = new IncludedLayouts(
            3
        );
        // The toolbar include sits inside slot 0, the root, and is stored in slot 1. The
        // RecyclerView takes slot 2, which gives the three slots mapped below.
        includes.setIncludes(
            0, new String[] {
                "common_toolbar"
            }, new int[] {
                1
            }, new int[] {
                R.layout.common_toolbar
            }
        );
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 2);
    }

    public FragmentBookVersionSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 3, includes, viewIds)
        );
    }

    public FragmentBookVersionSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            1,
            (RecyclerView) bindings[2],
            (ToolbarBinding) bindings[1]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes rebind requests from the toolbar binding go through this binding's pass.
        this.setContainedBinding(toolbar);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x4 alone, which executeBindings treats as a request
            // to reapply the title, the enabled state and the controller.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar, the only field counted in the superclass call.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeToolbar(ToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted. Any other id returns false and nothing changes.
        if (15 == variableId) {
            setController((NavController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(NavController controller) {
        this.controller = controller;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step keeps a concurrently set bit from being
            // dropped, so it waits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavController controller = this.controller;
        // 0x6 covers a new controller (0x2) and a full refresh (0x4). Example: after setController
        // alone, the bits are 0x2, so the controller is handed over, but the 0x4 branch below,
        // which reads the title string again, is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setNavController(controller);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            toolbar.setTitle(getRoot().getResources().getString(R.string.book_version_selection_page_title));
            toolbar.setEnabled(true);
        }
        // Runs last, so values just set on the toolbar reach its views in this pass.
        executeBindingsOn(toolbar);
    }
}
