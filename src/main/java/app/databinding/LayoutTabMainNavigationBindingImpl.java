/*
 * Implements the navigation tab binding. setIcon and setText store a value, set that value's dirty
 * bit and request a rebind, and executeBindings copies only the changed values into the image and
 * title views. Bit 0x1 is the icon, 0x2 the text and 0x4 a full rebind, which the constructor
 * triggers so the first pass sets both views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class LayoutTabMainNavigationBindingImpl extends LayoutTabMainNavigationBinding {

    public static final IncludedLayouts includes;

    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        includes = null;
        viewIds = null;
    }

    public LayoutTabMainNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are collected: index 0 is the root ConstraintLayout, 1 the ImageView and 2
        // the TextView.
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 3, includes, viewIds)
        );
    }

    public LayoutTabMainNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (ImageView) bindings[1],
            (TextView) bindings[2]
        );
        // The flags are nonzero from here on, and invalidateAll below replaces them with the 0x4
        // full-rebind bit.
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 9 and 14 are the ones setIcon and setText pass to notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable is not part of this layout.
        if (9 == variableId) {
            setIcon((Drawable) variable);
        } else if (14 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and cleared under the lock, so a setter called during binding
            // leaves its bit for the next pass.
            this.dirtyFlags = 0;
        }
        Drawable icon = this.icon;
        String text = this.text;
        // Mask 0x5 is the icon or a full rebind. For example, after only setText the flags are
        // 0x2, so the image is left as is and only the 0x6 text test below passes.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }
    }
}
