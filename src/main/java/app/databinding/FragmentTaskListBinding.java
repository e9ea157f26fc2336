/*
 * Base binding for the task list screen; it keeps the TabLayout and ViewPager2 passed in by the
 * generated subclass as final fields, next to ViewDataBinding's own state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTaskListBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    public FragmentTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.pager = pager;
    }
}
