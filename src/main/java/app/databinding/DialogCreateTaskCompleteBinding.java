/*
 * Base for a task-completion dialog's binding. It exposes two action text views, two divider
 * views, and two radio groups, orderGroup and styleGroup, with the single buttons orderRadio and
 * recognizeRadio. The constructor receives fifteen views of the layout and stores these eight as
 * final fields.
 */
package app.databinding;

import android.view.View;

public abstract class DialogCreateTaskCompleteBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView completeView;

  public final android.widget.TextView dictationView;

  public final android.view.View divider1View;

  public final android.view.View divider2View;

  public final android.widget.RadioButton orderRadio;

  public final android.widget.RadioGroup orderGroup;

  public final android.widget.RadioButton recognizeRadio;

  public final android.widget.RadioGroup styleGroup;

  public DialogCreateTaskCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton auto, android.widget.TextView completeView, android.widget.TextView content,
      android.widget.TextView dictationView, android.view.View divider1View, android.view.View divider2View,
      android.widget.ImageView image, android.widget.TextView labelOrder, android.widget.TextView labelStyle,
      android.widget.RadioButton orderRadio, android.widget.RadioGroup orderGroup,
      android.widget.RadioButton random, android.widget.RadioButton recognizeRadio,
      android.widget.RadioGroup styleGroup, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeView = completeView;
    this.dictationView = dictationView;
    this.divider1View = divider1View;
    this.divider2View = divider2View;
    this.orderRadio = orderRadio;
    this.orderGroup = orderGroup;
    this.recognizeRadio = recognizeRadio;
    this.styleGroup = styleGroup;
  }
}
