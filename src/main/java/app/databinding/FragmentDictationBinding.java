/*
 * Declares typed references to the dictation layout's views, which a generated subclass fills from
 * its slot array. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then copies most view arguments into final fields, so those references are
 * fixed for the binding's lifetime. The navigation controller is the only mutable state. Its
 * setter is abstract, so marking it dirty and pushing it to the views is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the dictation screen's views and two child bindings, actionBar and toolbar. A subclass maps
 * the views and supplies the nav controller.
 */
public abstract class FragmentDictationBinding extends ViewDataBinding {
  /**
   * FragmentDictationBindingImpl fills this from the view with id actionBar (slot 11). The
   * included common_action_bar layout instead becomes the actionBar binding (slot 2), so the two
   * are separate objects.
   */
  public final ConstraintLayout actionBarLayout;

  /**
   * Setting this Group's visibility changes the visibility of every view it references in the
   * layout.
   */
  public final Group actionGroup;

  public final TextView actionHelp;

  /**
   * Several fields are named differently from their view ids. The Impl fills animView from anim,
   * arrowIcon from arrow, autoDurationLayout from autoDuration, autoDurationRow from
   * autoDurationContainer, contentText from content, dividerView from divider, guideCloseIcon from
   * guideClose and encouragementIcon from encouragement.
   */
  public final LottieAnimationView animView;

  public final ImageView arrowIcon;

  public final ConstraintLayout autoDurationLayout;

  public final LinearLayout autoDurationRow;

  /**
   * This field is not final because it is written through setNavController. It stays null until
   * that call.
   */
  public NavController mNavController;

  /**
   * The Impl observes this child as local field 0. A whole-object change sets its dirty bit 0x1,
   * and each full rebind pushes a fixed title into it.
   */
  public final CommonActionBarBinding actionBar;

  public final TextView contentText;

  public final View dividerView;

  public final ImageView encouragementIcon;

  public final ConstraintLayout guideAutoLayout;

  public final ImageView guideCloseIcon;

  public final ConstraintLayout guideContainer;

  public final ImageView guideNextBubble;

  public final View guideNextArea;

  public final ImageView guideReadyBubble;

  public final View guideReadyArea;

  public final ImageView guideReplayBubble;

  public final View guideReplayArea;

  public final ImageView guideSkipBubble;

  public final View guideSkipArea;

  public final TextView helpIndicator;

  public final TextView manual;

  public final TextView next;

  public final TextView previous;

  public final ProgressBar progress;

  public final View progressArea;

  public final TextView replay;

  public final TextView skip;

  public final TextView status;

  public final ConstraintLayout step1;

  /**
   * step1Text, step2Header and step2Rabbit are also accepted by the constructor but are kept in no
   * field.
   */
  public final TextView step1Action;

  public final ConstraintLayout step2;

  public final TextView step2Action;

  public final View step2NextArea;

  public final View step2ReadyArea;

  public final View step2ReplayArea;

  public final View step2SkipArea;

  public final TextView step2Text;

  public final ConstraintLayout step2VoiceArea;

  public final ConstraintLayout stepContainer;

  /**
   * The Impl observes this child as local field 1. It receives the title, the enabled state and
   * the nav controller during the parent's executeBindings.
   */
  public final CommonToolbarBinding toolbar;

  /**
   * Parameter order must match the positional casts in FragmentDictationBindingImpl. Views such as
   * guideHeader, guideFooter, rabbit, triangle and the step bubbles are accepted here but get no
   * field.
   */
  public FragmentDictationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBarLayout, Group actionGroup, TextView actionHelp,
      LottieAnimationView animView, ImageView arrowIcon, ConstraintLayout autoDurationLayout,
      LinearLayout autoDurationRow, CommonActionBarBinding actionBar, TextView contentText, View dividerView,
      ImageView encouragementIcon, ConstraintLayout guideAutoLayout, ImageView guideCloseIcon,
      ConstraintLayout guideContainer, TextView guideFooter, TextView guideHeader,
      View guideNextArea, ImageView guideNextBubble, View guideReadyArea,
      ImageView guideReadyBubble, View guideReplayArea, ImageView guideReplayBubble,
      View guideSkipArea, ImageView guideSkipBubble, TextView helpIndicator,
      TextView manual, TextView next, TextView previous, ProgressBar progress, View progressArea,
      ImageView rabbit, TextView replay, TextView skip, TextView status, ConstraintLayout step1,
      TextView step1Action, TextView step1Text, ConstraintLayout step2, TextView step2Action,
      TextView step2Header, View step2NextArea, ImageView step2NextBubble, ImageView step2Rabbit,
      View step2ReadyArea, ImageView step2ReadyBubble, View step2ReplayArea,
      ImageView step2ReplayBubble, View step2SkipArea, ImageView step2SkipBubble, TextView step2Text,
      ConstraintLayout step2VoiceArea, ConstraintLayout stepContainer, CommonToolbarBinding toolbar,
      ImageView triangle) {
    // FragmentDictationBindingImpl passes 2 here, one for each child binding it observes.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once in this constructor, or Java rejects it. That
    // catches a field added without a matching assignment.
    this.actionBarLayout = actionBarLayout;
    this.actionGroup = actionGroup;
    this.actionHelp = actionHelp;
    this.animView = animView;
    this.arrowIcon = arrowIcon;
    this.autoDurationLayout = autoDurationLayout;
    this.autoDurationRow = autoDurationRow;
    // The Impl calls setContainedBinding on actionBar and toolbar right after this constructor
    // returns, so both must be assigned here or those calls receive null.
    this.actionBar = actionBar;
    this.contentText = contentText;
    this.dividerView = dividerView;
    this.encouragementIcon = encouragementIcon;
    this.guideAutoLayout = guideAutoLayout;
    this.guideCloseIcon = guideCloseIcon;
    this.guideContainer = guideContainer;
    this.guideNextArea = guideNextArea;
    this.guideNextBubble = guideNextBubble;
    this.guideReadyArea = guideReadyArea;
    this.guideReadyBubble = guideReadyBubble;
    this.guideReplayArea = guideReplayArea;
    this.guideReplayBubble = guideReplayBubble;
    this.guideSkipArea = guideSkipArea;
    this.guideSkipBubble = guideSkipBubble;
    this.helpIndicator = helpIndicator;
    this.manual = manual;
    this.next = next;
    this.previous = previous;
    this.progress = progress;
    this.progressArea = progressArea;
    this.replay = replay;
    this.skip = skip;
    this.status = status;
    this.step1 = step1;
    this.step1Action = step1Action;
    this.step2 = step2;
    this.step2Action = step2Action;
    this.step2NextArea = step2NextArea;
    this.step2ReadyArea = step2ReadyArea;
    this.step2ReplayArea = step2ReplayArea;
    this.step2SkipArea = step2SkipArea;
    this.step2Text = step2Text;
    this.step2VoiceArea = step2VoiceArea;
    this.stepContainer = stepContainer;
    this.toolbar = toolbar;
  }

  /**
   * In the Impl, this stores the controller, sets dirty bit 0x4, notifies property id 15 and
   * requests a rebind. setVariable with id 15 routes here, and the toolbar gets the controller on
   * the next executeBindings.
   */
  public abstract void setNavController(NavController navController);
}
