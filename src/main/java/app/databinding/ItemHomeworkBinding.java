/*
 * Abstract binding base for a layout with an action image, a content text and a title text; the
 * constructor passes only the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeworkBinding extends ViewDataBinding {


    public ItemHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView action, TextView content, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
