/*
 * Abstract binding for a task result feedback row; it keeps no view or variable, and the TextView
 * passed in is not stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTaskResultFeedbackBinding extends ViewDataBinding {

    public ItemTaskResultFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
