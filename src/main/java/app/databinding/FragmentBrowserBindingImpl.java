/*
 * Binds a browser screen that holds an included toolbar and a WebView, and forwards a
 * NavController to the toolbar. Setters and the toolbar's change report OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings snapshots and clears the bits. It passes the controller on
 * when the controller or a full refresh is pending, and it enables the toolbar only on a full
 * refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBrowserBindingImpl extends FragmentBrowserBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // The toolbar include lives in slot 0, the root, and is stored in slot 1. The WebView is
        // found by id for slot 2.
        includes.setIncludes(0
            , new String[] {"common_toolbar"}
            , new int[] {1}
            , new int[] {com.veltadex.dictation.R.layout.common_toolbar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.veltadex.dictation.R.id.webView, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public FragmentBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public FragmentBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Routes rebind requests from the toolbar binding through this binding's pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set, and this call, the last step of the
                // constructor, replaces that value with 0x4 alone before any pass reads it.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 15 leaves the binding unchanged and returns false.
        if (15 == variableId) {
            setController((androidx.navigation.NavController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable androidx.navigation.NavController Controller) {
            this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 sets the toolbar bit. Other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a bit set concurrently stays for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.navigation.NavController controller = mController;
        // Example: after only setController, the bits are 0x2. 0x2 & 0x6 is nonzero, so the
        // controller is passed on, and 0x2 & 0x4 is zero, so setEnabled is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setNavController(controller);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbar.setEnabled(Boolean.TRUE);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): controller
        flag 2 (0x4L): null
    flag mapping end*/
}
