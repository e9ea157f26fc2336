/*
 * Binds the list screen layout and keeps its three included layouts (toolbar, action bar and list
 * header) in step with it. Construction maps the inflated tree into slot-indexed views, links the
 * included bindings and requests a full refresh. Setters and child-change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, passes the title, enabled state and nav controller to the children, and runs each child's
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;

public class FragmentErrorWordListBindingImpl extends FragmentErrorWordListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: slot 0 is the root, slots 1 to 3 take the included layouts listed
        // here, and slots 4 to 9 take the views found by id in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"common_toolbar", "common_action_bar", "item_filter_empty"},
            new int[]{1, 2, 3},
            new int[]{R.layout.common_toolbar, R.layout.common_action_bar, R.layout.item_filter_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionManagement, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.selectAll, 6);
        sViewsWithIds.put(R.id.selectAllState, 7);
        sViewsWithIds.put(R.id.managementActionGroup, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentErrorWordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentErrorWordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the three included bindings, which onFieldChange
        // receives as ids 0 to 2.
        super(bindingComponent, root, 3
            , (app.databinding.CommonActionBarBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (app.databinding.ItemFilterEmptyBinding) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (app.databinding.CommonToolbarBinding) bindings[1]
            );
        // Linking each included binding routes its own rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.listHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.actionBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1, 0x2 and 0x4 are the three children, 0x8 is the controller and 0x10 is
                // a full refresh. A full refresh replaces every other bit, including the all-ones
                // start value, and invalidates the children too.
                mDirtyFlags = 0x10L;
        }
        actionBar.invalidateAll();
        toolbar.invalidateAll();
        listHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted. Any other id leaves everything unchanged and returns
        // false, so the caller can tell the variable was not set.
        if (15 == variableId) {
            setNavController((androidx.navigation.NavController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavController(androidx.navigation.NavController controller) {
        this.mNavController = controller;
        synchronized(this) {
            // With only 0x8 set, executeBindings passes the controller on but skips the title and
            // enabled state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((app.databinding.CommonActionBarBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeEmptyFilter((app.databinding.ItemFilterEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets a bit (0x1 here, 0x2 and 0x4 in the two handlers below); any other
     * field id returns false and marks nothing.
     */
    public final boolean onChangeActionBar(app.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyFilter(app.databinding.ItemFilterEmptyBinding EmptyFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to each included binding as well, so their observed values follow the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        listHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.navigation.NavController navController = mNavController;

        if ((dirtyFlags & 0x10L) != 0) {
            actionBar.setTitle(getRoot().getResources().getString(R.string.create_task_action_create));
            toolbar.setEnabled(Boolean.TRUE);
        }
        // Mask 0x18 matches either a full refresh or a new controller. Example: after
        // setNavController alone the flags are 0x8; 0x8 & 0x10 is 0, so the title block is
        // skipped, but 0x8 & 0x18 is 0x8, so the controller is passed.
        if ((dirtyFlags & 0x18L) != 0) {
            toolbar.setNavController(navController);
        }
        // The children run their own pending bindings only after they have received this pass's
        // title and controller.
        androidx.databinding.ViewDataBinding.executeBindingsOn(actionBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(listHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
