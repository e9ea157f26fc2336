/*
 * Abstract binding for a subject card that keeps the card, icon and title views and the bound
 * SubjectViewItem. The arrow view is passed to the constructor but not stored, and setItem is left
 * to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSubjectBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    public app.lesson.item.SubjectViewItem mItem;

    public ItemSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , androidx.cardview.widget.CardView card
        , android.widget.ImageView icon
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
    }
    public abstract void setItem(@Nullable app.lesson.item.SubjectViewItem Item);

}
