/*
 * Abstract binding for a task result photo row that keeps label, detail, divider, icon and
 * progress views and the PhotoItem state, leaving setState to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.taskresult.TaskResultAdapter.PhotoItem;

public abstract class ItemTaskResultPhotoBinding extends ViewDataBinding {

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView detail;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @Bindable
  public PhotoItem mState;

  public ItemTaskResultPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView detail, TextView labelField, ImageView detailField, View divider,
      ImageView icon, ProgressBar progress, TextView detailField2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.divider = divider;
    this.icon = icon;
    this.progress = progress;
    // The detail field receives the last argument, detailField2, not the parameter named detail;
    // detail, labelField and detailField are not stored.
    this.detail = detailField2;
  }

  public abstract void setState(@Nullable PhotoItem State);
}
