/*
 * Declares the views and variable of the create custom task screen's binding: an included action
 * bar and toolbar, a title TextView, a RecyclerView, and a NavController.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCreateCustomTaskBinding extends ViewDataBinding {
    @NonNull
    public final CommonActionBarBinding actionBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not final, unlike the views: setNavController in the subclass replaces it on each call, and
     * it may be null.
     */
    public NavController mNavController;

    @NonNull
    public final ToolbarBinding toolbar;

    public FragmentCreateCustomTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionBarBinding actionBar, TextView title, RecyclerView recyclerView, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.title = title;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setNavController(@Nullable NavController navController);
}
