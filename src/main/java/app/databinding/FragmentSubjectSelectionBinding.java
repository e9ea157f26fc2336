/*
 * Base binding for the subject selection screen, holding the RecyclerView, the included toolbar's
 * binding and a bindable NavController variable; the generated subclass implements
 * setNavController and passes the controller on to the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSubjectSelectionBinding extends ViewDataBinding {

    @Bindable
    public androidx.navigation.NavController mNavController;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbar;

    public FragmentSubjectSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    /**
     * The subclass stores the value, sets dirty bit 0x2 and requests a rebind.
     */
    public abstract void setNavController(@Nullable androidx.navigation.NavController NavController);

}
