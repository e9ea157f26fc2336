/*
 * Abstract binding base exposing the left and right image views as public final fields, assigned
 * once in the constructor after ViewDataBinding is set up with the component, root and field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutImageViewerBinding extends ViewDataBinding {


    public final ImageView leftImage;
    public final ImageView rightImage;

    public LayoutImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage, ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
