/*
 * Binds a center screen made of several CardView entries, a TextView and an included toolbar, with
 * no variables of its own. The only binding work is setting the toolbar title from a string
 * resource on a full refresh. Bit 0x1 records a change reported by the toolbar and 0x2 a full
 * refresh. Each executeBindings pass snapshots and clears the bits, sets the title if 0x2 was
 * pending, then runs the toolbar's pending work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCenterBindingImpl extends FragmentCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // The toolbar include sits in slot 0, the root, and is stored in slot 1. The six id-mapped
        // views take slots 2 to 7, eight slots in all.
        includes.setIncludes(0
            , new String[] {"common_toolbar"}
            , new int[] {1}
            , new int[] {com.veltadex.dictation.R.layout.common_toolbar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.veltadex.dictation.R.id.errorWords, 2);
        viewsWithIds.put(com.veltadex.dictation.R.id.enErrorWords, 3);
        viewsWithIds.put(com.veltadex.dictation.R.id.userData, 4);
        viewsWithIds.put(com.veltadex.dictation.R.id.userDataText, 5);
        viewsWithIds.put(com.veltadex.dictation.R.id.survey, 6);
        viewsWithIds.put(com.veltadex.dictation.R.id.about, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public FragmentCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public FragmentCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // each cast must match the slot its id was mapped to above.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (ToolbarBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Rebind requests from the toolbar binding are routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set, and this replaces it with 0x2 alone, the
                // bit executeBindings checks before setting the title.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included toolbar binding the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the toolbar bit. Other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under one lock, so a bit set concurrently waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a toolbar change report leaves 0x1, so this test fails and the title is not
        // read again. Only invalidateAll, including the call at construction, sets 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

                this.toolbar.setTitle(getRoot().getResources().getString(com.veltadex.dictation.R.string.tab_center));
        }
        // Runs after the title is set, so the title reaches the toolbar's views in this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
