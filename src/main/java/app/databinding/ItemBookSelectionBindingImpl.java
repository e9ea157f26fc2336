/*
 * Binds a BookViewItem into a ConstraintLayout row of six mapped views: action, divider, icon
 * image, info and name, plus the root. setBookItem stores the item and sets bit 0x1, and
 * invalidateAll sets 0x2. On either bit, executeBindings reads the item's cover and passes it,
 * with the icon image, to BookCoverLoader. No other view is written by these bindings.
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

import app.lesson.item.BookCoverLoader;

import com.veltadex.dictation.R;
import com.veltadex.dictation.ui.model.BookViewItem;

public class ItemBookSelectionBindingImpl extends ItemBookSelectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.action, 2);
        viewIds.put(R.id.name, 3);
        viewIds.put(R.id.info, 4);
        // Slots 2 to 5 come from ids. The icon image in slot 1 and the root in slot 0 are not in
        // this table.
        viewIds.put(R.id.divider, 5);
    }

    @NonNull
    public final ConstraintLayout container;

    /**
     * -1 sets every bit, so bindings count as pending from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;
    public ItemBookSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, matching the highest mapped index, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public ItemBookSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position: action (2), divider (5), icon image (1), info (4), name (3).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Only the icon image and the container have their tags cleared.
        this.iconImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidation bit. The 0x3 mask in executeBindings still catches it, so
            // the cover is reapplied.
            dirtyFlags = 0x2L;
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
        // Id 3 is the book item. Other ids return false, and the value is ignored.
        if (3 == variableId) {
            setBookItem((BookViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBookItem(@Nullable BookViewItem bookItem) {
        this.bookItem = bookItem;
        synchronized(this) {
            // OR keeps a pending invalidation; after invalidateAll and setBookItem the flags are
            // 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are snapshotted and zeroed under the lock, so a concurrent setter's bit
            // lands in a fresh value and triggers another rebind.
            this.dirtyFlags = 0;
        }
        BookViewItem bookItem = this.bookItem;
        String strCoverUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves strCoverUrl null.
            if (bookItem != null) {
                // read bookItem.coverUrl
                strCoverUrl = bookItem.getCover();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even for a null item, passing a null URL.
            BookCoverLoader.setCoverUrl(this.iconImage, strCoverUrl);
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
        flag 0 (0x1L): bookItem
        flag 1 (0x2L): null
    flag mapping end*/
}
