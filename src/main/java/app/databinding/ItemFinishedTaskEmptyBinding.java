/*
 * Abstract binding base for an empty finished-task layout; the constructor accepts three header
 * images, an icon and a text view but keeps none of them as fields.
 */
package app.databinding;

import android.view.View;

public abstract class ItemFinishedTaskEmptyBinding extends androidx.databinding.ViewDataBinding {
  public ItemFinishedTaskEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView headerBackground, android.widget.ImageView headerImage,
      android.widget.ImageView headerImage2, android.widget.ImageView icon,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
