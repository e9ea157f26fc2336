/*
 * Holds the header image view and the included toolbar binding set by the constructor, plus a
 * navigation controller that subclasses store through setController.
 */
package app.databinding;

import android.view.View;

import androidx.navigation.NavController;

public abstract class FragmentHomeworkBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Stays null until setController runs.
   */
  public NavController mController;

  public final android.widget.ImageView headerImageView;

  public final ToolbarBinding toolbar;

  public FragmentHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Group emptyHint, android.widget.ImageView headerImage,
      android.widget.TextView hint, android.widget.ImageView icon,
      androidx.recyclerview.widget.RecyclerView recyclerView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImageView = headerImage;
    this.toolbar = toolbar;
  }

  public abstract void setController(NavController controller);
}
