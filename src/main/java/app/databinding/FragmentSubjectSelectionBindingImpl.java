/*
 * Binds the subject selection layout, which includes the common toolbar and holds a RecyclerView,
 * to a NavController variable. Setting the controller, a full invalidation or a change reported by
 * the toolbar binding each sets a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits, pushes the controller, title and enabled state into the toolbar binding,
 * then runs the toolbar's own pending bindings. The lifecycle owner, invalidation and pending
 * checks are forwarded to the toolbar as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.veltadex.dictation.R;

public class FragmentSubjectSelectionBindingImpl extends FragmentSubjectSelectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 (the root) includes common_toolbar, whose binding lands in slot 1; recyclerView
        // takes slot 2, for three slots in total.
        includes.setIncludes(0, new String[]{"common_toolbar"},new int[]{1}, new int[]{R.layout.common_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentSubjectSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public FragmentSubjectSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar binding, observed as local field 0 and handled by
        // onChangeActionBar.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ToolbarBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(toolbar);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData bound inside the included toolbar is observed with the same owner
        // as this screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the id of the navController variable
        if (15 == variableId) {
            // The cast is unchecked, so a value of another type under this id throws
            // ClassCastException.
            setNavController((androidx.navigation.NavController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavController(@Nullable NavController NavController) {
        this.mNavController = NavController;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 15 that setVariable matches, so property observers of this binding see
        // the controller change.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActionBar(ToolbarBinding ActionBar, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.navigation.NavController navController = mNavController;
        java.lang.String boxStringSubjectSelectionPageTitle0 = null;
        java.lang.Boolean actionBarBoxBooleanTrue = Boolean.TRUE;

        // 0x6 covers a set controller (0x2) and a full invalidation (0x4). For example, after only
        // setNavController the copy is 0x2, so the controller reaches the toolbar, while the title
        // block guarded by 0x4 is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setNavController(navController);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            boxStringSubjectSelectionPageTitle0 = getRoot().getResources().getString(R.string.subject_selection_page_title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setTitle(boxStringSubjectSelectionPageTitle0);
            this.toolbar.setEnabled(actionBarBoxBooleanTrue);
        }
        // Runs after the toolbar's variables are set above, so the toolbar applies them in this
        // same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flags: 0x1 toolbar changed, 0x2 navController set, 0x4 everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than OR-ing them. Dropping 0x2 loses nothing, because
            // 0x4 also passes the 0x6 controller test.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }
}
