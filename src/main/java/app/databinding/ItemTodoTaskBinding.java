/*
 * Holds the views of a to-do task card and the TaskViewItem it shows, for code that fills them. A
 * subclass maps the layout's views into slots and passes fifteen of them to the constructor, which
 * keeps twelve as final fields. The subclass's setModel stores mModel, and its rebind pass later
 * reads from that field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.veltadex.dictation.ui.model.TaskViewItem;

/**
 * Exposes the task card views and the TaskViewItem bound to them.
 */
public abstract class ItemTodoTaskBinding extends ViewDataBinding {

    /**
     * The field is null until setModel assigns it, because it has no initializer and the
     * constructor leaves it alone.
     */
    public TaskViewItem mModel;

    /**
     * Each view field is final and set once in the constructor, so the subclass's casts must match
     * these declared types.
     */
    public final LinearLayout actionLayout;
    public final ImageView actionIcon;
    public final TextView actionText;
    public final CardView cardView;
    public final TextView countText;
    public final View dividerView;
    public final View headerBackgroundView;
    public final Group headerGroup;
    public final TextView subjectText;
    public final TextView titleText;
    public final FlexboxLayout wordGroup;
    public final LinearLayout wordGroupAction;

    /**
     * Several fields are renamed from their parameters: action→actionLayout, card→cardView,
     * count→countText, divider→dividerView, headerBackground→headerBackgroundView,
     * subject→subjectText, title→titleText. dictationIcon, dictationText and headerImage get no
     * field.
     */
    public ItemTodoTaskBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout action
        , ImageView actionIcon
        , TextView actionText
        , CardView card
        , TextView count
        , ImageView dictationIcon
        , TextView dictationText
        , View divider
        , View headerBackground
        , Group headerGroup
        , ImageView headerImage
        , TextView subject
        , TextView title
        , FlexboxLayout wordGroup
        , LinearLayout wordGroupAction
    ) {
        // super must run first, so every view field is still null while the base constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.actionLayout = action;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.cardView = card;
        this.countText = count;
        this.dividerView = divider;
        this.headerBackgroundView = headerBackground;
        this.headerGroup = headerGroup;
        this.subjectText = subject;
        // The implementation writes only to titleText, filling it with the model's description.
        this.titleText = title;
        this.wordGroup = wordGroup;
        this.wordGroupAction = wordGroupAction;
    }
    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setModel(TaskViewItem Model);
}
