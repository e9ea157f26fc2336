/*
 * Abstract data binding for a toolbar layout, holding the bound title, navigation controller and
 * enabled flag alongside the icon view; subclasses implement the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

public abstract class ToolbarBinding extends ViewDataBinding {

    public String mTitle;
    public NavController mNavController;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean mEnabled;

    public final ImageView iconView;

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }
    public abstract void setTitle(String Title);
    public abstract void setNavController(NavController NavController);
    public abstract void setEnabled(Boolean Enabled);
}
