/*
 * Base for a confirm dialog's binding. It holds the title, message, negative and positive text
 * views as final references set by the constructor, and declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseConfirmBinding extends ViewDataBinding {
  public final TextView messageText;

  public final TextView negativeText;

  public final TextView positiveText;

  public final TextView titleText;

  public DialogBaseConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, TextView negativeText, TextView positiveText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.titleText = titleText;
  }
}
