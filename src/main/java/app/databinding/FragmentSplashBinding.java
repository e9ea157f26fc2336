/*
 * Base binding for the splash screen; it takes three ImageViews and passes only the component,
 * root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSplashBinding extends ViewDataBinding {

    public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.ImageView logo
        , android.widget.ImageView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
