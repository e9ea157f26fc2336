/*
 * Binds an about page that includes the common toolbar as a child binding. The constructor maps
 * eight slots, registers the toolbar as a contained binding and invalidates both. executeBindings
 * pushes the about title, enabled=true and the current NavController into the toolbar, then
 * flushes the toolbar's own pending bindings. hasPendingBindings reports the toolbar's pending
 * work as well as its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.veltadex.dictation.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    /**
     * Eight slots: the root, the included toolbar at slot 1 and six views with ids at slots 2 to
     * 7.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // common_toolbar is included under root index 0 and fills slot 1, which becomes
        // toolbar.
        includes.setIncludes(
                0, new String[] {"common_toolbar"},
                new int[] {1}, new int[] {R.layout.common_toolbar});
        viewIds.put(R.id.logo, 2);
        viewIds.put(R.id.slogan, 3);
        viewIds.put(R.id.help, 4);
        viewIds.put(R.id.agreements, 5);
        viewIds.put(R.id.privacy, 6);
        viewIds.put(R.id.logout, 7);
    }

    public final ConstraintLayout container;

    public long dirtyFlags = -1;
    public FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    public FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the toolbar, watched as local field 0. The view arguments
        // follow the base constructor's order, so slot 5 (agreements) comes first and slot 1 (the
        // toolbar) comes last.
        super(bindingComponent, root, 1
                , (View) bindings[5]
                , (View) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (CommonToolbarBinding) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. In executeBindings it triggers the title and enabled
                // block and, through the 0x6 mask, the NavController push as well.
                dirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar shares this binding's lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar. Its fieldId 0 sets 0x1 and returns true; any other
                // field returns false.
                return onToolbarChanged((CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(CommonToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setNavController((NavController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavController(@Nullable NavController navController) {
        this.navController = navController;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavController navigationController = this.navController;
        if ((dirtyFlags & 0x4L) != 0) {
                this.toolbar.setTitle(getRoot().getResources().getString(R.string.about_page_title));
                this.toolbar.setEnabled(true);
        }
        // 0x6 means NavController (0x2) or a full rebind (0x4). For example, setNavController
        // alone sets 0x2, so only this push runs and the title is not set again.
        if ((dirtyFlags & 0x6L) != 0) {
                this.toolbar.setNavController(navigationController);
        }
        // Runs after the setters above, so the toolbar flags they just raised are flushed in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts as pending here, since this binding runs the toolbar's
        // bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    
}
