/*
 * Keeps the bound message TextView in a final field, while the implementing subclass passes it in
 * and handles rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single TextView and declares no bindable variables.
 */
public abstract class LayoutEnWordLineBinding extends ViewDataBinding {


    public final TextView messageText;

    public LayoutEnWordLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        // In the implementing subclass this is the root view itself, taken from slot zero.
        this.messageText = messageText;
    }
}
