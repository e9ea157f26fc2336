/*
 * Abstract binding that keeps final references to nine views of a row: text views, image views,
 * plain views and a Lottie animation view. A subclass finds the views and passes them to the
 * constructor. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and then stores each view. Callers then reach the row's widgets through these
 * public fields instead of searching the layout themselves.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes nine views of the label row. This binding declares no bindable variables.
 */
public abstract class ItemCustomLessonEditorAudioBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView action;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation;
    @NonNull
    public final android.view.View bubbleBackground;
    @NonNull
    public final android.widget.ImageView delete;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView duration;
    @NonNull
    public final android.widget.ImageView editLabel;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView ordinal;

    /**
     * Subclasses must pass the views in exactly this parameter order.
     */
    public ItemCustomLessonEditorAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView action
        , com.airbnb.lottie.LottieAnimationView animation
        , android.view.View bubbleBackground
        , android.widget.ImageView delete
        , android.view.View divider
        , android.widget.TextView duration
        , android.widget.ImageView editLabel
        , android.widget.TextView label
        , android.widget.TextView ordinal
    ) {
        // The superclass must be initialised first, as Java requires, before each parameter is
        // stored in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.animation = animation;
        this.bubbleBackground = bubbleBackground;
        this.delete = delete;
        this.divider = divider;
        this.duration = duration;
        this.editLabel = editLabel;
        this.label = label;
        this.ordinal = ordinal;
    }

}
