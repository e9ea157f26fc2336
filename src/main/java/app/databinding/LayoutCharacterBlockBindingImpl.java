/*
 * Binds a text view inside a frame layout to a string and a highlight flag. setText raises bit
 * 0x1, setHighlighted 0x2 and invalidateAll 0x4. executeBindings updates only what changed: the
 * text color when 0x2 or 0x4 is set, and the text when 0x1 or 0x4 is set. No ids or includes are
 * given, so mapBindings fills both slots without an id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;

public class LayoutCharacterBlockBindingImpl extends LayoutCharacterBlockBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView textView;

    public LayoutCharacterBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutCharacterBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Field initializers, including the dirty flag declared at the end of the class, run
        // before this body, so invalidateAll leaves exactly 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the text and 11 the highlight flag. The highlight value must be a non-null
        // Boolean, because the cast unboxes it.
        if (4 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setHighlighted((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // Each setter raises its own bit, so setting the text alone never recomputes the
            // color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit raised concurrently by a setter is kept for
        // this pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        boolean highlighted = mHighlighted;
        int highlightedR_color_textPrimaryM_color_alert0 = 0;

        // Mask 0x6 covers a highlight change or a full invalidation. For example, a lone setText
        // leaves the snapshot at 0x1, so the color is neither looked up nor reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // highlighted ? @color/textPrimary : @color/color_alert
            highlightedR_color_textPrimaryM_color_alert0 = ViewDataBinding.getColorFromResource(this.textView, highlighted ? R.color.textPrimary : R.color.color_alert);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.textView.setTextColor(highlightedR_color_textPrimaryM_color_alert0);
        }
        // Mask 0x5 covers a text change or a full invalidation. After construction the bits are
        // 0x4, so the first pass applies both color and text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
