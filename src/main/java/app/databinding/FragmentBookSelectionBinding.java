/*
 * Base for a book-selection page binding. It holds an action bar binding, a toolbar binding and a
 * RecyclerView list, all set once by the constructor, plus an mController NavController that
 * concrete bindings fill through setController.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBookSelectionBinding extends ViewDataBinding {

    public NavController mController;

    public final CommonActionBarBinding actionBar;
    public final RecyclerView listView;
    public final CommonToolbarBinding toolbar;

    public FragmentBookSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonActionBarBinding actionBar
        , RecyclerView listView
        , CommonToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public abstract void setController(@Nullable NavController controller);

}
