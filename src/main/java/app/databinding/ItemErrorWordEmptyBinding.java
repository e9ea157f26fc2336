/*
 * Abstract binding base for a layout with an icon image and a text view; the constructor passes
 * only component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemErrorWordEmptyBinding extends ViewDataBinding {

    public ItemErrorWordEmptyBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
