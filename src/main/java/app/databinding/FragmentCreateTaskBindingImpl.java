/*
 * Binds the create-task layout. Inflation fills a slot array from view ids and two included
 * layouts, the constructor hands those slots to the parent's fields, and a dirty-flag word records
 * what the next binding pass must push. setNavController, invalidateAll and whole-binding changes
 * from the included toolbar and action bar set bits under the instance lock. executeBindings
 * snapshots and clears those bits, writes fixed titles and the controller into the included
 * bindings, then runs those bindings' own passes. hasPendingBindings reports work at either level.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.veltadex.dictation.R;

public class FragmentCreateTaskBindingImpl extends FragmentCreateTaskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Fifteen slots in all. The two layouts included under the root view (slot 0) take slots 1
        // and 2, paired with their layout resources in the same array order.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[]{"common_toolbar", "common_action_bar"},new int[]{1, 2}, new int[]{R.layout.common_toolbar, R.layout.common_action_bar});
        // Views with ids take slots 3 to 14, so mapBindings can place them by id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.reselectBook, 3);
        viewsWithIds.put(R.id.filterBar, 4);
        viewsWithIds.put(R.id.filter, 5);
        viewsWithIds.put(R.id.filterText, 6);
        viewsWithIds.put(R.id.filterContainer, 7);
        viewsWithIds.put(R.id.labelRange, 8);
        viewsWithIds.put(R.id.filterList, 9);
        viewsWithIds.put(R.id.filterReset, 10);
        viewsWithIds.put(R.id.filterConfirm, 11);
        viewsWithIds.put(R.id.filterBottom, 12);
        viewsWithIds.put(R.id.filterMask, 13);
        viewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentCreateTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the 15-slot array that the other
        // constructor consumes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    public FragmentCreateTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the included action bar and toolbar bindings, which are
        // registered below with setContainedBinding.
        super(bindingComponent, root, 2
            , (CommonActionBarBinding) bindings[2]
            , (LinearLayout) bindings[5]
            , (View) bindings[4]
            , (Space) bindings[12]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (View) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[3]
            , (ToolbarBinding) bindings[1]
        );
        this.setContainedBinding(actionBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag now that this field holds it. setRootTag then links root to
        // this binding.
        this.rootLayout.setTag(null);
        this.setContainedBinding(toolbar);
        setRootTag(root);
        // Starts with a full pass, so titles and toolbar state are written even if no variable is
        // ever set.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included bindings observe with the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the id of the navController variable
        if (15 == variableId) {
            setNavController((androidx.navigation.NavController) variable);
        }
        else {
            // Any other id returns false, signalling that the variable was not handled here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavController(@Nullable NavController NavController) {
        // The field is written before the bit is set, so the pass that sees 0x4 reads this
        // controller. notifyPropertyChanged(15) informs observers, and requestRebind schedules the
        // pass.
        this.mNavController = NavController;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 is the action bar and 1 the toolbar. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((CommonActionBarBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1. executeBindings never tests 0x1 or 0x2, so these bits only keep
     * hasPendingBindings true until the next pass clears them.
     */
    public final boolean onChangeActionBar(CommonActionBarBinding ActionBar, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the action bar, with bit 0x2.
     */
    public final boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A bit set meanwhile by setNavController
        // either joins this snapshot or survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.navigation.NavController navController = mNavController;
        // Stays null unless bit 0x4 or 0x8 is set, and is only used under that same test.
        androidx.navigation.NavController toolbarNavController0 = null;
        java.lang.Boolean toolbarBoxBooleanTrue = Boolean.TRUE;
        java.lang.String toolbarBoxStringCreateTaskPageTitle1 = null;
        java.lang.String actionBarBoxStringCreateTaskActionCreate3 = null;

        // 0xc is 0x4 | 0x8. Example: setNavController after the first pass leaves 0x4. Since 0x4 &
        // 0xc is nonzero, the controller is pushed; since 0x4 & 0x8 is zero, the title strings are
        // not reloaded.
        if ((dirtyFlags & 0xcL) != 0) {
            toolbarNavController0 = (navController);
        }
        // Titles are fixed resources, so they are loaded only on a full rebind from invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            toolbarBoxStringCreateTaskPageTitle1 = getRoot().getResources().getString(R.string.create_task_page_title);
            actionBarBoxStringCreateTaskActionCreate3 = getRoot().getResources().getString(R.string.create_task_action_create);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionBar.setTitle(actionBarBoxStringCreateTaskActionCreate3);
            this.toolbar.setEnabled(toolbarBoxBooleanTrue);
            this.toolbar.setTitle(toolbarBoxStringCreateTaskPageTitle1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setNavController(toolbarNavController0);
        }
        // Runs the included bindings' pending work after this pass has written into them.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(actionBar);
    }
    // dirty flags: 0x1 actionBar changed, 0x2 toolbar changed, 0x4 navController set, 0x8 everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * True while this binding or either included binding still has work queued.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x4 is dropped. Because 0x8 also matches the
            // 0xc test, the controller is still pushed.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so their own full pass runs from executeBindingsOn.
        toolbar.invalidateAll();
        actionBar.invalidateAll();
        super.requestRebind();
    }
}
