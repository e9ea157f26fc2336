/*
 * Abstract base for the about page binding that stores views and the toolbar binding handed in by
 * FragmentAboutBindingImpl. navController is the only bindable variable, and the subclass's
 * setNavController passes it to the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

public abstract class FragmentAboutBinding extends ViewDataBinding {


    public final View topView;
    public final View bottomView;
    public final TextView titleText;
    public final View footerView;
    @Nullable
    public final ToolbarBinding toolbar;
    @Bindable
    public NavController navController;

    /**
     * FragmentAboutBindingImpl passes bindings[5] (agreements) as bottomLine and bindings[4]
     * (help) as topLine, so topView holds agreements and bottomView holds help.
     */
    public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomLine, View topLine, ImageView btnMenu, TextView tvTitle, View view, TextView tvMessage, @Nullable ToolbarBinding value) {
        super(_bindingComponent, _root, _localFieldCount);
        // topView takes bottomLine and bottomView takes topLine. btnMenu and tvMessage are not
        // kept, and toolbar may be null.
        this.topView = bottomLine;
        this.bottomView = topLine;
        this.titleText = tvTitle;
        this.footerView = view;
        this.toolbar = value;
    }
    public abstract void setNavController(@Nullable NavController navController);

}
