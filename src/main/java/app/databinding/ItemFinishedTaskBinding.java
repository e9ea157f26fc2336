/*
 * Abstract binding base for a finished-task card layout with a bindable TaskViewItem. The
 * constructor receives eleven views and keeps seven as public final fields; the three header
 * images are accepted but not stored. Subclasses implement setStatistics to store the item and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;

import com.veltadex.dictation.ui.model.TaskViewItem;

public abstract class ItemFinishedTaskBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The TaskViewItem last given to setStatistics; executeBindings reads it for the title text and
   * the flex layout's visibility.
   */
  public TaskViewItem mStatistics;

  public final androidx.cardview.widget.CardView cardView;

  public final android.widget.TextView countView;

  public final androidx.constraintlayout.widget.Group headerGroup;

  public final android.widget.TextView statisticsView;

  public final android.widget.TextView subjectView;

  public final android.widget.TextView titleView;

  public final com.google.android.flexbox.FlexboxLayout flexLayout;

  /**
   * The header images come in as arguments but are not stored, so callers can reach only the
   * fields listed above.
   */
  public ItemFinishedTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView, android.widget.TextView countView,
      android.widget.ImageView headerBackground, androidx.constraintlayout.widget.Group headerGroup,
      android.widget.ImageView headerImage, android.widget.ImageView headerImage2,
      android.widget.TextView statisticsView, android.widget.TextView subjectView,
      android.widget.TextView titleView, com.google.android.flexbox.FlexboxLayout flexLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.countView = countView;
    this.headerGroup = headerGroup;
    this.statisticsView = statisticsView;
    this.subjectView = subjectView;
    this.titleView = titleView;
    this.flexLayout = flexLayout;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind.
   */
  public abstract void setStatistics(TaskViewItem statistics);
}
