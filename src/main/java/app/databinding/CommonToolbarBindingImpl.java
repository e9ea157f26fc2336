/*
 * Binds a toolbar that shows an icon and a title. Each setter stores its value, sets its bit in
 * dirtyFlags under the lock and requests a rebind. executeBindings later takes and clears those
 * bits and copies only the affected values into the views. A click on the icon goes through a
 * ClickHandler to _internalCallbackOnClick, which navigates up with whatever NavController is set
 * at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

public class CommonToolbarBindingImpl extends CommonToolbarBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray idViews = null;
    public final ConstraintLayout containerLayout;
    public final TextView textView;
    public final View.OnClickListener clickListener;

    public CommonToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps three view slots from the root (0 container, 1 icon, 2 title text) and passes the
        // array to the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, idViews));
    }
    public CommonToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.iconView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full rebind has a listener to attach; 1 is
        // the source id handed back on each click.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this binding has no such variable.
        if (15 == variableId) {
            setNavController((NavController) variable);
        }
        else if (8 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (20 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setNavController(NavController navController) {
        this.mNavController = navController;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.mEnabled;
        String title = this.mTitle;

        int enabledViewGone = 0;

        // 0xa means enabled (0x2) or a full rebind (0x8). For example, setEnabled(false) sets 0x2,
        // so this block runs and enabledViewGone becomes 8 (View.GONE). Because 0x2 & 0xc is 0,
        // the title is left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            // a null value counts as false, which hides the icon
            boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0xaL) != 0) {
                if (enabledUnboxed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (!enabledUnboxed) {
                enabledViewGone = 8;
            }
        }
        // The listener field is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.iconView.setVisibility(enabledViewGone);
        }
        // 0xc means title (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The controller is read at click time, so setNavController needs no view work. With no
        // controller the click does nothing, and sourceId is not checked.
        NavController navController = this.mNavController;
        boolean hasNavController = (navController) != (null);
        if (hasNavController) {
            navController.navigateUp();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than OR-ed, because 0x8 already covers both enabled
            // and title in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // 0x1 navController, 0x2 enabled, 0x4 title, 0x8 full rebind
    public long dirtyFlags = -1L;
}
