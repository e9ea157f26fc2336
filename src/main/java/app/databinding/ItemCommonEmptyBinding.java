/*
 * Abstract binding for an empty-state layout. It exposes an icon ImageView and a title TextView,
 * plus plain icon and subtitle fields that the subclass's setters fill before binding them into
 * those views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonEmptyBinding extends ViewDataBinding {

    public String subtitle;
    public Drawable icon;

    public final ImageView iconView;
    public final TextView titleView;

    public ItemCommonEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

}
