/*
 * Binds a single string title into the text view of an action-bar layout, using dirty-flag bits to
 * decide when that text must be rewritten. Setting the title or invalidating marks a flag and
 * requests a rebind, and executeBindings then applies the pending change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommonActionBarBindingImpl extends CommonActionBarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the title changed and bit 0x2 means a full invalidation; starting at -1 sets
     * every bit, so the first pass always counts as dirty.
     */
    public long mDirtyFlags = -1L;

    public CommonActionBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views by index: index 1 becomes the title TextView and index 0
        // the FrameLayout container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CommonActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 (the title) is accepted; any other id leaves state untouched and
        // returns false.
        if (1 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a setTitle arriving after
            // this point sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // The mask 0x3 covers both bits: after setTitle the flags are 0x1, and after invalidateAll
        // they are 0x2; either gives a nonzero result, so the text is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null title is passed through to TextViewBindingAdapter.setText unchanged.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
