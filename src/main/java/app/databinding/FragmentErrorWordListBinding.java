/*
 * Declares the view handles of a list screen: a group, a recycler view, an image, two text views,
 * a linear layout and three included child bindings. The constructor hands the root and the count
 * of observed fields to the superclass, then stores each view it is given in its final field.
 * Subclasses implement setNavController, which receives the navigation controller kept in
 * mNavController.
 */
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
 * Base for a list screen with three child bindings: actionBar, listHeader and toolbar.
 */
public abstract class FragmentErrorWordListBinding extends ViewDataBinding {
  public final Group contentGroup;

  public final ItemFilterEmptyBinding listHeader;

  public final ImageView logo;

  public final RecyclerView recyclerView;

  /**
   * Not final: it is filled in after construction through setNavController and stays null until
   * then.
   */
  public NavController mNavController;

  public final CommonActionBarBinding actionBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final CommonToolbarBinding toolbar;

  public final LinearLayout contentRow;

  public FragmentErrorWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, TextView titleText, TextView subtitleText,
      ItemFilterEmptyBinding listHeader, Group contentGroup, RecyclerView recyclerView,
      LinearLayout contentRow, ImageView logo, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.listHeader = listHeader;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.contentRow = contentRow;
  }

  public abstract void setNavController(NavController navController);
}
