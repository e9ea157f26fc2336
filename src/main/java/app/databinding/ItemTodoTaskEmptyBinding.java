/*
 * Abstract binding base that forwards the component, root and local field count to ViewDataBinding
 * and exposes the header background view as its one public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTodoTaskEmptyBinding extends ViewDataBinding {
  public final View headerBackgroundView;

  public ItemTodoTaskEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerBackgroundView, ImageView headerImage, ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackgroundView = headerBackgroundView;
  }
}
