/*
 * Binds an icon Drawable and a subtitle string into an empty-state layout. The icon goes to the
 * ImageView and the subtitle becomes the title TextView's text. Each setter sets its own dirty bit
 * (icon 0x1, subtitle 0x2) and requests a rebind, while invalidateAll sets 0x4. executeBindings
 * masks the snapshot so only views whose input changed are written, or both after an invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ItemCommonEmptyBindingImpl extends ItemCommonEmptyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    @NonNull
    public final ConstraintLayout container;

    public long dirtyFlags = -1;
    public ItemCommonEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the icon view, 2 the title view. Since viewIds is null, no
        // view is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public ItemCommonEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Tags are cleared on all three mapped views before setRootTag records the binding.
        this.iconView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches neither setter bit, but both masks, 0x5 and 0x6, include it, so both
            // views are written.
            dirtyFlags = 0x4L;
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
        // Ids 10 and 19 select icon and subtitle; any other id returns false.
        if (10 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (19 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            // OR leaves the subtitle and invalidation bits intact.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // For example, after invalidateAll then setSubtitle the flags are 0x6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset under the lock, so a setter running during binding sets a fresh
            // bit for the next pass.
            this.dirtyFlags = 0;
        }
        Drawable icon = this.icon;
        String subtitle = this.subtitle;
        // For example, after only setSubtitle the flags are 0x2: 0x2 & 0x5 is 0, so the icon is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        // With flags 0x2, 0x2 & 0x6 is nonzero, so the text is set; a null subtitle is passed
        // through as null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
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
        flag 0 (0x1L): icon
        flag 1 (0x2L): subtitle
    flag mapping end*/
}
