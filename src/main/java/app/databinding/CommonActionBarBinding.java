/*
 * Base for the title bar binding. It keeps the title text view and its frame container, both set
 * once by the constructor, and the bindable mTitle field that each concrete binding fills through
 * setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Title bar binding. FragmentTaskResultBindingImpl includes it as its action bar and sets the title through
 * setTitle.
 */
public abstract class CommonActionBarBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout container;

  @Bindable
  public String mTitle;

  public CommonActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
  }

  /**
   * Abstract, so each concrete binding decides how the title value reaches titleView.
   */
  public abstract void setTitle(@Nullable String title);
}
