/*
 * Base binding for the task result screen; it keeps the included toolbar and action bar bindings,
 * a guide check image and a RecyclerView as final fields. The generated subclass supplies them
 * from its mapped views and sets titles on the included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTaskResultBinding extends ViewDataBinding {

  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final ImageView guideCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentTaskResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, ImageView guideCheck, RecyclerView recyclerView,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.guideCheck = guideCheck;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
