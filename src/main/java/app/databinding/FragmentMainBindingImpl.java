/*
 * Binds a main screen layout whose root view includes the same tab navigation layout twice, plus
 * three views found by id, all placed into a six-slot bindings array. The constructor hands the
 * slots to the base class, registers both included bindings as children, and calls invalidateAll.
 * That call sets bit 0x4, invalidates both children and schedules a rebind. executeBindings takes
 * and clears the flags under a lock, sets the tab texts and icons only when 0x4 is set, then runs
 * both children's pending bindings. hasPendingBindings reports true if this binding or either
 * child still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veltadex.dictation.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    /**
     * Six slots: index 0 is the root, 1 and 2 hold the included tab bindings, and 3 to 5 hold the
     * views listed in viewIds.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The root in slot 0 includes the same navigation layout twice, once into slot 1 and once
        // into slot 2.
        includes.setIncludes(
                0, new String[] {"layout_tab_main_navigation", "layout_tab_main_navigation"},
                new int[] {1, 2}, new int[] {R.layout.layout_tab_main_navigation, R.layout.layout_tab_main_navigation});
        // Maps each view id to its slot in the bindings array; mapBindings fills the slot with the
        // matching view.
        viewIds.put(R.id.bottomBar, 3);
        viewIds.put(R.id.createTask, 4);
        viewIds.put(R.id.viewPager2, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    public long dirtyFlags = -1;
    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching local ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (View) bindings[3]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (LayoutTabMainNavigationBinding) bindings[2]
                , (LayoutTabMainNavigationBinding) bindings[1]
                , (ViewPager2) bindings[5]
        );
        this.rootLayout.setTag(null);
        // Links the two included bindings to this one as its children.
        setContainedBinding(this.firstPanel);
        setContainedBinding(this.secondPanel);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags because change callbacks also write it.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so they rebind on the same pass.
        secondPanel.invalidateAll();
        firstPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        secondPanel.setLifecycleOwner(lifecycleOwner);
        firstPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 sets bit 0x1 and local id 1 sets bit 0x2; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onTabTaskChanged((LayoutTabMainNavigationBinding) object, fieldId);
            case 1:
                return onTabCenterChanged((LayoutTabMainNavigationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks a change; returning true tells the caller a rebind is needed.
     */
    public final boolean onTabTaskChanged(LayoutTabMainNavigationBinding TabTask, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onTabCenterChanged(LayoutTabMainNavigationBinding TabCenter, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After construction the flags are 0x4, so texts and icons are applied. If only 0x1 or 0x2
        // is set, this block is skipped and those bits are just cleared.
        if ((dirtyFlags & 0x4L) != 0) {
                this.firstPanel.setText(getRoot().getResources().getString(R.string.tab_center));
                this.firstPanel.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.selector_tab_center));
                this.secondPanel.setText(getRoot().getResources().getString(R.string.tab_task));
                this.secondPanel.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.selector_tab_task));
        }
        // Both children run their pending bindings on every pass, whatever the flags say.
        ViewDataBinding.executeBindingsOn(this.secondPanel);
        ViewDataBinding.executeBindingsOn(this.firstPanel);
    }
    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then each child.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (secondPanel.hasPendingBindings()) {
            return true;
        }
        if (firstPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    
}
