package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    /**
     * icon and text only fix the argument order; no fields hold them.
     */
    public IconTextBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
