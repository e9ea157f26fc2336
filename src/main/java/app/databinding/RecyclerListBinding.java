package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list screen with three child bindings: titleBar, listHeader and toolbar.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  public final Group contentGroup;

  public final IconTextBinding2 listHeader;

  public final ImageView logo;

  public final RecyclerView recyclerView;

  /**
   * Null until setNavController is called.
   */
  public NavController mNavController;

  public final TitleBarBindingBase titleBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final CommonActionBarBinding toolbar;

  public final LinearLayout contentRow;

  /**
   * Parameter order differs from field order. A subclass passes views positionally, so any reorder
   * here must be matched there.
   */
  public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBindingBase titleBar, TextView titleText, TextView subtitleText,
      IconTextBinding2 listHeader, Group contentGroup, RecyclerView recyclerView,
      LinearLayout contentRow, ImageView logo, CommonActionBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.listHeader = listHeader;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.contentRow = contentRow;
  }

  public abstract void setNavController(NavController navController);
}
