/*
 * Declares the views of one error-word list item together with two bindable inputs: the ErrorWord
 * shown and whether the card is selected. The included word layout is held as its own
 * LayoutLessonWordBinding, so the subclass forwards data to it and runs its bindings; setWord and
 * setSelected are left to the subclass, which stores the values and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.errorword.ErrorWordAdapter.ErrorWord;

public abstract class ItemErrorWordBinding extends ViewDataBinding {

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutLessonWordBinding wordLayout;

  @Bindable
  public ErrorWord mWord;

  @Bindable
  public boolean mSelected;

  public ItemErrorWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView statusIcon, TextView wordText, LinearLayout container,
      LayoutLessonWordBinding wordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.statusIcon = statusIcon;
    this.wordText = wordText;
    this.container = container;
    this.wordLayout = wordLayout;
  }

  public abstract void setWord(@Nullable ErrorWord word);

  public abstract void setSelected(boolean selected);
}
