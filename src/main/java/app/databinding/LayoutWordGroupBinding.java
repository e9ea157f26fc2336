/*
 * Base for a word group layout with no variables: it only keeps the root LinearLayout, handed in
 * by the implementation's constructor, as the container field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutWordGroupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;

    public LayoutWordGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
