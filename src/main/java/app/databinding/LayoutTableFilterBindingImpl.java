/*
 * Binds a TableType filter row: the check box shows the model's display name, and an icon is
 * visible only while the box is checked. The first full rebind attaches checkedCallback to the
 * check box, so each toggle sets the 0x2 bit and requests another pass that recomputes the icon's
 * visibility. Model changes set 0x1 and redo only the label. mDirtyFlags is shared between the
 * setter, the callback and executeBindings, which change it under the object's monitor.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutTableFilterBindingImpl extends LayoutTableFilterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final android.widget.ImageView iconView;

    public LayoutTableFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the FrameLayout root, 1 the CheckBox and 2 the
        // icon ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public LayoutTableFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only one that installs the check box
                // listener, so the listener is attached on the first pass and on any later full
                // rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the one setModel passes to notifyPropertyChanged; any other id reports false.
        if (6 == variableId) {
            setModel((com.veltadex.dictation.ui.model.TableType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.veltadex.dictation.ui.model.TableType Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltadex.dictation.ui.model.TableType model = mModel;
        int IntegerValueOfVisibilityComVeltadexDictationUiModelTableTypeOptionTrueIntegerValueOfVisibilityInvisibleCheckBoxIsChecked = 0;
        java.lang.String modelDisplayNameAndroidxDatabindingViewDataBindingSafeUnboxRootGetContextGetResources = null;
        boolean checkBoxIsChecked = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // The root view's resources are passed to displayName, which builds the label from
                // them.
                Resources resources = getRoot().getContext().getResources();

                if (model != null) {
                    // read model.displayName(root.getContext().getResources())
                    modelDisplayNameAndroidxDatabindingViewDataBindingSafeUnboxRootGetContextGetResources = model.displayName(resources);
                }
        }
        // Mask 0x6 means a toggle of the box or a full rebind, and the checked state is read from
        // the view itself, not from the model.
        if ((dirtyFlags & 0x6L) != 0) {

                // read checkBox.isChecked()

                checkBoxIsChecked = checkBox.isChecked();
            if((dirtyFlags & 0x6L) != 0) {
                if(checkBoxIsChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read checkBox.isChecked() ? VISIBLE : GONE
                IntegerValueOfVisibilityComVeltadexDictationUiModelTableTypeOptionTrueIntegerValueOfVisibilityInvisibleCheckBoxIsChecked = ((checkBoxIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The label is set only when the model changed or on a full rebind; a null model gives
        // null text.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.checkBox, modelDisplayNameAndroidxDatabindingViewDataBindingSafeUnboxRootGetContextGetResources);
        }
        // No checked-change listener of its own is given, only checkedCallback as the inverse
        // listener, so a click just feeds back into this binding.
        if ((dirtyFlags & 0x4L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedCallback);
        }
        // An unchecked box gives GONE rather than INVISIBLE, so the icon takes no space. For
        // example, checking the box sets 0x2, and the next pass reads true and makes the icon
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.iconView.setVisibility(IntegerValueOfVisibilityComVeltadexDictationUiModelTableTypeOptionTrueIntegerValueOfVisibilityInvisibleCheckBoxIsChecked);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): checkBox checked state
        flag 2 (0x4L): null
        flag 3 (0x8L): checkBox.isChecked() ? VISIBLE : GONE
        flag 4 (0x10L): checkBox.isChecked() ? VISIBLE : GONE
    flag mapping end*/
    // Marks the checked state dirty so the icon visibility is rebound
    @NonNull
    public androidx.databinding.InverseBindingListener checkedCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Locks the outer binding, the same monitor that setModel and executeBindings use, so
            // the bit cannot slip in between their read and clear.
            synchronized (LayoutTableFilterBindingImpl.this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        }
    };
}
