/*
 * Abstract binding base that keeps an icon ImageView and a text TextView as public final fields,
 * assigned in its constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterEmptyBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView textView;

  public ItemFilterEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textView = textView;
  }
}
