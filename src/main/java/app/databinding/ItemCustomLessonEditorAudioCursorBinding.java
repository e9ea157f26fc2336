/*
 * Keeps references to a background view and a text view of one item layout; a subclass looks the
 * views up and passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCustomLessonEditorAudioCursorBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View background;
    @NonNull
    public final android.widget.TextView text;

    public ItemCustomLessonEditorAudioCursorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.view.View background
        , android.widget.TextView text
    ) {
        // The subclass passes zero local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.text = text;
    }

}
