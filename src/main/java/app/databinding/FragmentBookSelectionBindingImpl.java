/*
 * Binds a screen whose root ConstraintLayout holds an included toolbar, an included action bar and
 * a RecyclerView, and passes one NavController on to the toolbar. Setters and change reports from
 * the included bindings OR bits into dirtyFlags and ask for a rebind. executeBindings then
 * snapshots and clears those bits and does only the work they select. The constructor ends with
 * invalidateAll, so the first pass sets the action bar title, enables the toolbar and hands it the
 * controller.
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

public class FragmentBookSelectionBindingImpl extends FragmentBookSelectionBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        // Slot 0, the root, contains the two included layouts, which are stored in binding slots 1
        // and 2. The RecyclerView is found by id for slot 3, so the size 4 equals the slot count
        // given to mapBindings.
        includes = new IncludedLayouts(
            4
        );
        includes.setIncludes(
            0, new String[] {
                "common_toolbar", "common_action_bar"
            }, new int[] {
                1, 2
            }, new int[] {
                R.layout.common_toolbar, R.layout.common_action_bar
            }
        );
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 3);
    }

    public FragmentBookSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 4, includes, viewIds)
        );
    }

    public FragmentBookSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            2,
            (CommonActionBarBinding) bindings[2],
            (RecyclerView) bindings[3],
            (CommonToolbarBinding) bindings[1]
        );
        this.dirtyFlags = -1;
        // Links each included binding to this one, so a rebind requested inside the toolbar or
        // action bar is routed through this binding's pass.
        this.setContainedBinding(actionBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(toolbar);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so older bits are dropped and only 0x8, the full-refresh
            // bit, remains. executeBindings treats 0x8 as selecting every branch.
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        actionBar.invalidateAll();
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
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the action bar and 1 is the toolbar, the two fields counted in the
        // superclass call. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeActionBar((CommonActionBarBinding) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeActionBar(CommonActionBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeToolbar(ToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setController((NavController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(NavController controller) {
        this.mController = controller;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a bit set by another thread either lands
            // in this snapshot or stays for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavController controller = this.mController;
        // 0xc is 0x4 (controller set) plus 0x8 (full refresh). Example: after only setController,
        // the bits are 0x4, so 0x4 & 0xc is nonzero and the controller is passed on, while 0x4 &
        // 0x8 is zero and the title is not read again. Bits 0x1 and 0x2 select no branch here.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0x8L) != 0) {
                actionBar.setTitle(getRoot().getResources().getString(R.string.action_save));
                toolbar.setEnabled(true);
            }
            toolbar.setNavController(controller);
        }
        // Runs after the setters above, so the title, enabled state and controller just pushed
        // into the included bindings reach their views in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(actionBar);
    }
}
