/*
 * Binds the custom lesson editor layout. mapBindings fills a 31-slot array from view ids, view
 * tags and the included toolbar. The constructor passes those slots to the parent, registers the
 * toolbar as the one observed field, creates a click listener and forces a full pass.
 * executeBindings snapshots and clears the dirty flags under the instance lock. On a full rebind
 * it attaches the listener to recordBackground and sets the toolbar title, then runs the toolbar's
 * own pass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.veltadex.dictation.R;

public class FragmentCustomLessonEditorBindingImpl extends FragmentCustomLessonEditorBinding implements ClickHandler.Listener {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray viewsById;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    static {
        // Slot 1 is the inner root layout, and the toolbar included inside it lands in slot 3.
        includes = new ViewDataBinding.IncludedLayouts(31);
        includes.setIncludes(1, new String[]{"common_toolbar"}, new int[]{3}, new int[]{R.layout.common_toolbar});
        // Ids map to slots 4 to 30. Slots 0 to 2 have no id entry here; mapBindings finds them by
        // their tags, which the constructor then clears.
        viewsById = new android.util.SparseIntArray();
        viewsById.put(R.id.scrollView, 4);
        viewsById.put(R.id.title, 5);
        viewsById.put(R.id.iconTitle, 6);
        viewsById.put(R.id.labelTitle, 7);
        viewsById.put(R.id.titleCountSuffix, 8);
        viewsById.put(R.id.titleCount, 9);
        viewsById.put(R.id.iconAudio, 10);
        viewsById.put(R.id.labelAudio, 11);
        viewsById.put(R.id.audioCount, 12);
        viewsById.put(R.id.audioContainer, 13);
        viewsById.put(R.id.bottomSpace, 14);
        viewsById.put(R.id.cancel, 15);
        viewsById.put(R.id.confirm, 16);
        viewsById.put(R.id.recordRegion, 17);
        viewsById.put(R.id.record, 18);
        viewsById.put(R.id.recordHint, 19);
        viewsById.put(R.id.recordStatusBackground, 20);
        viewsById.put(R.id.recordProgress, 21);
        viewsById.put(R.id.recordStatusIcon, 22);
        viewsById.put(R.id.recordStatusText, 23);
        viewsById.put(R.id.recordStatus, 24);
        viewsById.put(R.id.cancelHintBackground, 25);
        viewsById.put(R.id.cancelHintIcon, 26);
        viewsById.put(R.id.cancelHintText, 27);
        viewsById.put(R.id.cancelHint, 28);
        viewsById.put(R.id.guideContainer, 29);
        viewsById.put(R.id.guideImage, 30);
    }


    public FragmentCustomLessonEditorBindingImpl(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // Builds the slot array from the root's view tree and delegates to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includes, viewsById));
    }

    public FragmentCustomLessonEditorBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root,
                               final java.lang.Object[] bindings) {
        // One observed local field, the included toolbar, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.Group) bindings[28]
                , (android.view.View) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[18]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ProgressBar) bindings[21]
                , (android.view.View) bindings[17]
                , (androidx.constraintlayout.widget.Group) bindings[24]
                , (android.view.View) bindings[20]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (ToolbarBinding) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Views located through tags have those tags cleared once a field holds them, which covers
        // rootLayout, recordBackground and root.
        this.rootLayout.setTag(null);
        this.recordBackground.setTag(null);
        // Registers the toolbar so its whole-binding changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        this.root.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Sets the full-rebind bit and resets the toolbar, so the first executeBindings() pass attaches the
        // click listener and sets the title.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Forwards the owner so the toolbar observes with the same lifecycle.
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object childBinding, int childBindingId) {
        // Only local field 0, the toolbar, is observed. Other ids report no change.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) childBinding, childBindingId);
        }
        return false;
    }

    /**
     * A toolbar change only sets 0x1. executeBindings() acts on 0x2 alone, so this bit just makes hasPendingBindings() report
     * pending work.
     */
    public final boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one locked step, so bits set meanwhile are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener and title are fixed values, so they are set only on the full rebind from
        // invalidateAll().
        if ((dirtyFlags & 0x2L) != 0) {
            this.recordBackground.setOnClickListener(this.clickListener);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.custom_lesson_page_title));
        }
        // Runs the toolbar's own pending work after this pass has written into it.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int __internalId, android.view.View view) {
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit remains here, including 0x1 from onToolbarChanged, or while the
        // toolbar has its own work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. 0x2 alone covers everything
            // executeBindings() sets.
            mDirtyFlags = 0x2L;
        }
        // The toolbar gets its own full pass too, and requestRebind then schedules this binding's
        // pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
