/*
 * Abstract binding base with no views or variables; its constructor only forwards to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class HeaderTodoTaskBinding extends androidx.databinding.ViewDataBinding {
  public HeaderTodoTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
