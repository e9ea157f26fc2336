/*
 * Abstract binding for a book selection row that holds the bindable bookItem and five final view
 * references. A subclass locates the views and passes them to the constructor, then implements
 * setBookItem to store the item and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.ui.model.BookViewItem;

public abstract class ItemBookSelectionBinding extends ViewDataBinding {


    // variables
    @Bindable
    public BookViewItem bookItem;
    public final TextView titleText;
    public final View divider;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView actionText;

    /**
     * Views arrive in the order action, divider, icon, subtitle, title, which is not the field
     * order, so a subclass must pass its views in this parameter order.
     */
    public ItemBookSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionText, View divider, ImageView icon, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        // icon and subtitle go to iconImage and subtitleText.
        this.titleText = title;
        this.divider = divider;
        this.iconImage = icon;
        this.subtitleText = subtitle;
        this.actionText = actionText;
    }
    public abstract void setBookItem(@Nullable BookViewItem bookItem);

}
