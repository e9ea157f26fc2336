/*
 * Holds typed references to the custom lesson editor's views: a title field with its character
 * count, an audio list with its count, cancel and confirm actions, and a record control with hint,
 * progress and status. It also holds a cancel hint, a guide overlay, an inner root layout and an
 * included toolbar binding. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding and stores the references, which a concrete subclass
 * supplies from its slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCustomLessonEditorBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout audioContainer;

  @NonNull
  public final TextView audioCount;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView cancel;

  /**
   * A ConstraintLayout Group, so a visibility change on it shows or hides all the views it
   * references together. recordStatus works the same way.
   */
  @NonNull
  public final Group cancelHint;

  @NonNull
  public final View cancelHintBackground;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout guideContainer;

  @NonNull
  public final ImageView record;

  @NonNull
  public final View recordBackground;

  @NonNull
  public final TextView recordHint;

  @NonNull
  public final ProgressBar recordProgress;

  @NonNull
  public final View recordRegion;

  @NonNull
  public final Group recordStatus;

  @NonNull
  public final View recordStatusBackground;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * An inner ConstraintLayout, distinct from the binding's root view returned by getRoot(). The
   * toolbar layout is included inside it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The subclass's slot casts follow this parameter order, so moving a parameter means moving the
   * matching cast.
   */
  public FragmentCustomLessonEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout audioContainer, TextView audioCount, View bottomSpace, TextView cancel,
      Group cancelHint, View cancelHintBackground, ImageView cancelHintIcon,
      TextView cancelHintText, TextView confirm, ConstraintLayout guideContainer,
      ImageView guideImage, TextView iconAudio, TextView iconTitle, TextView labelAudio,
      TextView labelTitle, ImageView record, View recordBackground, TextView recordHint,
      ProgressBar recordProgress, View recordRegion, Group recordStatus, View recordStatusBackground,
      ImageView recordStatusIcon, TextView recordStatusText, ScrollView scrollView, EditText title,
      TextView titleCount, TextView titleCountSuffix, ToolbarBinding toolbar,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioContainer = audioContainer;
    this.audioCount = audioCount;
    this.bottomSpace = bottomSpace;
    this.cancel = cancel;
    this.cancelHint = cancelHint;
    this.cancelHintBackground = cancelHintBackground;
    this.confirm = confirm;
    this.guideContainer = guideContainer;
    this.record = record;
    this.recordBackground = recordBackground;
    this.recordHint = recordHint;
    this.recordProgress = recordProgress;
    this.recordRegion = recordRegion;
    this.recordStatus = recordStatus;
    this.recordStatusBackground = recordStatusBackground;
    this.scrollView = scrollView;
    this.title = title;
    this.titleCount = titleCount;
    this.toolbar = toolbar;
    this.root = root;
  }
}
