/*
 * Holds direct references to the views of one custom-lesson list item and the CustomLessonViewItem
 * shown in it. A concrete subclass finds the views, passes them to the constructor, and implements
 * setModel to store the item in mModel and schedule a rebind; getModel only returns that field, so
 * it is null until a model is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.lesson.item.CustomLessonViewItem;

public abstract class ItemCustomLessonBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout tagsLayout;
    public final ImageView iconView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final FlexboxLayout flexLayout;
    public CustomLessonViewItem mModel;

    public ItemCustomLessonBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView imageView, TextView titleView, TextView subtitleView, LinearLayout tagsLayout, ImageView iconView, TextView primaryText, TextView secondaryText, FlexboxLayout flexLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tagsLayout = tagsLayout;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.flexLayout = flexLayout;
    }

    public CustomLessonViewItem getModel() {
        return mModel;
    }

    /**
     * Implementations store the model in mModel, mark it dirty and request a rebind, so the views
     * change on the next binding pass rather than during this call.
     */
    public abstract void setModel(CustomLessonViewItem model);
}
