/*
 * Binds a WordViewItem's text to the title view of a lesson word layout. Setting the detail or
 * invalidating sets bits in dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock and pushes the text to the view. The constructors look
 * the views up once and then force a full first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.lesson.item.WordViewItem;

public class LayoutLessonWordBindingImpl extends LayoutLessonWordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Bit 0x1 marks a new detail and bit 0x2 a full rebind. The field starts at -1, with all bits
     * set, and invalidateAll in the constructor replaces it with 0x2.
     */
    public long dirtyFlags = -1;
    public LayoutLessonWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the layout: index 0 is the root ConstraintLayout and
        // index 1 the title TextView, as the casts in the next constructor expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public LayoutLessonWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setDetail((WordViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable WordViewItem detail) {
        this.detail = detail;
        synchronized(this) {
            // The lock matches the one executeBindings uses to read and clear the flags, and the
            // OR keeps a 0x2 full-rebind bit that is already pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a setDetail that arrives
            // during binding sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String detailText = null;
        WordViewItem detail = this.detail;
        // Mask 0x3 covers a new detail or a full rebind. After construction the flags are 0x2, and
        // a later setDetail makes them 0x3; either way the text is read again. A null detail
        // leaves detailText null, so the title is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                // read detail.text
                detailText = detail.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, detailText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
