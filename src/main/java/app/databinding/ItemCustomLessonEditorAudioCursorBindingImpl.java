/*
 * Looks up the views of a small item layout by id, passes them to the parent binding and keeps the
 * root layout; there are no variables or expressions to bind. mDirtyFlags only tracks whether a
 * pass is pending: invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings reports
 * it while it is nonzero, and executeBindings resets it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;

public class ItemCustomLessonEditorAudioCursorBindingImpl extends ItemCustomLessonEditorAudioCursorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Slots 1 to 3 come from these ids and slot 0 is the root, so mapBindings is given four
        // slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ordinal, 1);
        viewsWithIds.put(R.id.bubbleBackground, 2);
        viewsWithIds.put(R.id.action, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemCustomLessonEditorAudioCursorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public ItemCustomLessonEditorAudioCursorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: slot 3 (action) fills the first TextView, slot 2
        // (bubbleBackground) the background, and slot 1 (ordinal) the text.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything.
        return true;
    }
    @Override
    public void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}
