package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * The base of common_toolbar's binding under the name some parent bindings use. It is a
 * ToolbarBinding, so casts to either name hold.
 */
public abstract class CommonToolbarBinding extends ToolbarBinding {

    public CommonToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView) {
        super(bindingComponent, root, localFieldCount, iconView);
    }
}
