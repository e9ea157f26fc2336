/*
 * Abstract binding base with no views or variables. Its constructor just forwards its arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderFinishedTaskBinding extends ViewDataBinding {
  public HeaderFinishedTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
