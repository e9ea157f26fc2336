/*
 * Binds the homework screen layout, which includes one toolbar layout, and gives that toolbar its
 * title and navigation controller. Setting the controller, or a change reported by the toolbar,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under
 * the lock, pushes only what they call for, then runs the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;

public class FragmentHomeworkBindingImpl extends FragmentHomeworkBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the included toolbar, and 2 to 6 are the views listed
        // in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"},
            new int[]{1},
            new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImage, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.hint, 4);
        sViewsWithIds.put(R.id.emptyHint, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included toolbar, which onFieldChange receives as id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 is a toolbar change, 0x2 the controller and 0x4 a full refresh.
                // Setting 0x4 alone replaces the all-ones start value and makes the next pass
                // reapply both the title and the controller.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; any other id returns false and marks nothing.
     */
    public final boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the included toolbar as well.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 carries the controller; any other id returns false and changes nothing.
        if (15 == variableId) {
            setController((androidx.navigation.NavController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(androidx.navigation.NavController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // With 0x2 set, executeBindings passes the controller on without reloading the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.navigation.NavController controller = mController;

        // The title string is loaded from resources only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            toolbar.setTitle(getRoot().getResources().getString(R.string.homework_title));
        }
        // Mask 0x6 matches a full refresh or a new controller. Example: flags 0x2 give 0x2 & 0x4 =
        // 0, so no title, and 0x2 & 0x6 = 0x2, so the controller is passed. Flags 0x1 alone match
        // neither, and only the toolbar's own bindings run.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setNavController(controller);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
