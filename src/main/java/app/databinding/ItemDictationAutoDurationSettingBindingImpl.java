/*
 * Shows an integer in a single label by formatting the string resource
 * dictation_setting_item_auto_duration with it. setValue stores the number, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2; executeBindings takes and clears the flags and, if
 * either bit is set, formats the string and sets the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDictationAutoDurationSettingBindingImpl extends ItemDictationAutoDurationSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // No id map is needed because the only view is the label, taken from slot 0 as the root.
        viewsWithIds = null;
    }

    public ItemDictationAutoDurationSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public ItemDictationAutoDurationSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
        );
        this.label.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the id of the value variable
        if (16 == variableId) {
            // The Object is cast to int, so the value must be an Integer or the cast throws.
            setValue((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(int Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 16 is the property id reported to listeners for the value.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mValue starts at 0, so a pass before any setValue formats 0; after setValue(30) the
        // label shows the resource formatted with 30.
        int value = mValue;
        java.lang.String androidDatabindingViewDataBinding0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            androidDatabindingViewDataBinding0 = label.getResources().getString(R.string.dictation_setting_item_auto_duration, value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, androidDatabindingViewDataBinding0);
        }
    }
    // dirty flags: 0x1 value set, 0x2 everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 makes the next pass rewrite the label from mValue even if setValue was
            // never called.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
