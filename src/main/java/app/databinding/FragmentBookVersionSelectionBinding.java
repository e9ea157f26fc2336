/*
 * Declares the views and variable shared by the version selection screen's binding: a
 * RecyclerView, an included toolbar binding and a NavController, which the concrete subclass
 * stores through setController and applies during its binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBookVersionSelectionBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;
    public NavController controller;

    public FragmentBookVersionSelectionBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setController(NavController controller);
}
