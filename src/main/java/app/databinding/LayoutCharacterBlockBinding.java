/*
 * Abstract binding base holding the text and highlighted values. Subclasses implement both setters
 * to store a value and schedule a rebind.
 */
package app.databinding;

import android.view.View;

public abstract class LayoutCharacterBlockBinding extends androidx.databinding.ViewDataBinding {
  public String mText;

  public boolean mHighlighted;

  public LayoutCharacterBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String text);

  public abstract void setHighlighted(boolean highlighted);
}
