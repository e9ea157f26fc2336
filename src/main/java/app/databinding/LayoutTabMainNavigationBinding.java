/*
 * Declares the bound views and variables of the main navigation tab layout: an image view and a
 * title view passed in by the subclass constructor, plus icon and text fields that setIcon and
 * setText fill before the implementation copies them into those views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutTabMainNavigationBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleView;
    public Drawable icon;
    public String text;

    public LayoutTabMainNavigationBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setText(String text);
}
