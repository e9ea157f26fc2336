/*
 * Binds the task result layout, which includes a common toolbar and a common action bar and holds
 * a RecyclerView and a guide check image; it has no variables of its own. A full invalidation sets
 * bit 0x4, on which executeBindings sets the action bar title, disables the toolbar and sets its
 * title from string resources. Changes reported by the two included bindings set 0x1 or 0x2. The
 * lifecycle owner, invalidation and pending checks are forwarded to both included bindings, and
 * each rebind ends by running their own pending bindings.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;

public class FragmentTaskResultBindingImpl extends FragmentTaskResultBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray viewsById;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 (the root) includes common_toolbar into slot 1 and common_action_bar into slot 2;
        // recyclerView and guideCheck follow in slots 3 and 4, for five slots.
        includes.setIncludes(0, new String[]{"common_toolbar", "common_action_bar"}, new int[]{1, 2}, new int[]{R.layout.common_toolbar, R.layout.common_action_bar});
        viewsById = new android.util.SparseIntArray();
        viewsById.put(R.id.recyclerView, 3);
        viewsById.put(R.id.guideCheck, 4);
    }


    public FragmentTaskResultBindingImpl(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsById));
    }

    public FragmentTaskResultBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root,
                             final java.lang.Object[] bindings) {
        // Two local fields: the action bar binding is local field 0 and the toolbar binding is
        // local field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CommonActionBarBinding) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (ToolbarBinding) bindings[1]
        );
        setContainedBinding(this.actionBar);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
        // Both included layouts get the same owner, so LiveData bound inside them follows this
        // screen's lifecycle.
        this.actionBar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object childBinding, int childBindingId) {
        switch (localFieldId) {
            case 0:
                return onActionBarChanged((CommonActionBarBinding) childBinding, childBindingId);
            case 1:
                return onToolbarChanged((ToolbarBinding) childBinding, childBindingId);
        }
        return false;
    }

    /**
     * Only marks bit 0x1. executeBindings() reacts to 0x4 alone, so this just makes hasPendingBindings() report pending work.
     */
    public final boolean onActionBarChanged(CommonActionBarBinding ActionBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same scheme as onActionBarChanged, for the toolbar and bit 0x2, which executeBindings does
     * not test either.
     */
    public final boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each full invalidation disables the toolbar and looks up both titles again through
            // the root view's resources.
            this.actionBar.setTitle(getRoot().getResources().getString(R.string.action_complete));
            this.toolbar.setEnabled(Boolean.FALSE);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.task_result_page_title));
        }
        // Runs after the values above are set, so the included bindings apply them in this pass;
        // both also run when 0x4 is clear, to flush their own pending changes.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.actionBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is kept, which is the bit executeBindings needs to set the titles and the
            // toolbar state.
            mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        this.actionBar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
