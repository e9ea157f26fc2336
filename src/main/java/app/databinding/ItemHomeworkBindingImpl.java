/*
 * Binds a layout that has no variables: a root FrameLayout with a title, a content view and an
 * action image, found by id. mapBindings fills a four-slot array, which the constructor casts and
 * passes to the base. The only state is dirtyFlags, a pending-rebind marker guarded by the
 * instance lock: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;

public class ItemHomeworkBindingImpl extends ItemHomeworkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // R.id.label goes to slot 1 (title), R.id.description to slot 2 (content) and R.id.arrow
        // to slot 3 (action), matching the constructor's casts.
        viewIds.put(R.id.label, 1);
        viewIds.put(R.id.description, 2);
        viewIds.put(R.id.arrow, 3);
    }

    @NonNull
    public final FrameLayout container;

    /**
     * Starts at -1 (all bits set), and the constructor's invalidateAll then replaces it with 0x1.
     */
    public long dirtyFlags = -1;
    public ItemHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public ItemHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variable id is reported as set, but nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views depend on data, so a rebind only clears the marker.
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
