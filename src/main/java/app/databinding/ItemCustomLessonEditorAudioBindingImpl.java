/*
 * Wires the views of one item layout into the fields of its parent binding, with no variables or
 * binding expressions. The constructor finds nine child views by id plus the root, hands them to
 * the superclass constructor in a fixed order and queues a first pass. setVariable accepts any id
 * and stores nothing, and executeBindings only clears the pending flags, so the views are never
 * written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCustomLessonEditorAudioBindingImpl extends ItemCustomLessonEditorAudioBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; all nine child views are found by id,
        // and slot 0 holds the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.veltadex.dictation.R.id.ordinal, 1);
        viewsWithIds.put(com.veltadex.dictation.R.id.editLabel, 2);
        viewsWithIds.put(com.veltadex.dictation.R.id.bubbleBackground, 3);
        viewsWithIds.put(com.veltadex.dictation.R.id.action, 4);
        viewsWithIds.put(com.veltadex.dictation.R.id.delete, 5);
        viewsWithIds.put(com.veltadex.dictation.R.id.divider, 6);
        viewsWithIds.put(com.veltadex.dictation.R.id.duration, 7);
        viewsWithIds.put(com.veltadex.dictation.R.id.label, 8);
        viewsWithIds.put(com.veltadex.dictation.R.id.anim, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ItemCustomLessonEditorAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root and 1 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public ItemCustomLessonEditorAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot numbers; a
        // view of the wrong type here throws ClassCastException, and one of the right type in the
        // wrong place ends up in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; it only makes hasPendingBindings
                // report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
