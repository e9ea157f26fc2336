/*
 * Abstract binding for an audio word row. It holds a Lottie animation view, a divider view and
 * three text views, plus the CustomWordViewItem model that setModel installs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.lesson.item.CustomWordViewItem;

public abstract class ItemCustomLessonAudioBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final View dividerView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public CustomWordViewItem model;

    public ItemCustomLessonAudioBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, View dividerView, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.dividerView = dividerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * The implementation shown here writes the model's duration text into firstText and its text
     * into secondText, and requests a rebind.
     */
    public abstract void setModel(CustomWordViewItem model);
}
