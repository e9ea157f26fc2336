/*
 * Declares the views and variable shared by the browser screen's binding: an included toolbar
 * binding, a WebView and a NavController, which the concrete subclass sets through setController
 * and forwards to the toolbar.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

public abstract class FragmentBrowserBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final WebView webView;
    public NavController mController;

    public FragmentBrowserBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setController(NavController controller);
}
