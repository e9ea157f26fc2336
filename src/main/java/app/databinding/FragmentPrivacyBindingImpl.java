/*
 * Binds a privacy screen that has no variables and no observable fields. mapBindings fills five
 * slots: the root and four views by id. Slots 2, 3, 4 and 1 go to the base constructor in that
 * order. A single dirty bit only records that a rebind is pending, and executeBindings just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;

public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // These four ids fill slots 1 to 4; slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.welcome, 1);
        viewIds.put(R.id.agreements, 2);
        viewIds.put(R.id.confirm, 3);
        viewIds.put(R.id.disagree, 4);
    }

    @NonNull
    public final ConstraintLayout container;

    public long dirtyFlags = -1;
    public FragmentPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public FragmentPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // The root ConstraintLayout comes from slot 0.
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only flag; set here and cleared in executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so clearing the flag only makes hasPendingBindings return
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
