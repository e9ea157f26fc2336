/*
 * Declares the view handles and the model slot for a lesson table list item. The constructor
 * stores the card, image, three text views and tag layout that a subclass looks up from the
 * inflated layout. setModel is left to the subclass and is how a LessonViewItem reaches those
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.lesson.item.LessonViewItem;

public abstract class ItemLessonTableBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final FlexboxLayout tagLayout;
    /**
     * Holds the last item passed to setModel; the subclass reads it when it rebinds.
     */
    public LessonViewItem model;

    public ItemLessonTableBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView imageView, TextView titleView, TextView subtitleView, TextView detailView, FlexboxLayout tagLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.tagLayout = tagLayout;
    }

    public abstract void setModel(LessonViewItem model);
}
