/*
 * Abstract binding base that keeps the RecyclerView given by its subclass and passes the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSimpleListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentSimpleListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
