/*
 * Abstract data-binding base that keeps the main layout's views as public final fields, each
 * assigned once in the constructor from views a subclass passes in after mapping the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {


    public final View overlayView;
    public final ImageView bannerImage;
    public final ConstraintLayout rootLayout;
    @Nullable
    public final LayoutTabMainNavigationBinding firstPanel;
    public final LayoutTabMainNavigationBinding secondPanel;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * iconTextL and iconTextR share a type, so passing them in swapped order still compiles but
     * exchanges the two panels.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View navigationShade, ImageView bannerImage, ConstraintLayout rootLayout, @Nullable LayoutTabMainNavigationBinding iconTextL, LayoutTabMainNavigationBinding iconTextR, androidx.viewpager2.widget.ViewPager2 viewPager) {
        // Java requires this super call first. It receives the binding component, the root view
        // and the count of local fields to observe.
        super(_bindingComponent, _root, _localFieldCount);
        // overlayView takes the navigationShade argument. firstPanel and secondPanel take
        // iconTextL and iconTextR in that order, and firstPanel may be null.
        this.overlayView = navigationShade;
        this.bannerImage = bannerImage;
        this.rootLayout = rootLayout;
        this.firstPanel = iconTextL;
        this.secondPanel = iconTextR;
        this.viewPager = viewPager;
    }
}
