/*
 * Keeps the bound LinearLayout in a final field, while the implementing subclass supplies it and
 * does all rebinding.
 */
package app.databinding;

import android.view.View;

/**
 * Binding with no variables that exposes only its LinearLayout.
 */
public abstract class LayoutEnWordGroupBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.LinearLayout linearLayout;

  public LayoutEnWordGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here, and the implementing subclass passes its root view, slot zero.
    this.linearLayout = linearLayout;
  }
}
