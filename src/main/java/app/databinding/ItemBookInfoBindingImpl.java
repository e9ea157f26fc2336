/*
 * Binds a BookViewItem into a FrameLayout row. The constructor maps four views: the root, the
 * cover image, the name and the change-book text. setBookItem records the item and schedules a
 * rebind. executeBindings reads the item's cover URL and passes it, with the cover ImageView, to
 * BookCoverLoader. Only the cover image is updated here. Bit 0x1 means the item changed and 0x2
 * means a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltadex.dictation.R;

public class ItemBookInfoBindingImpl extends ItemBookInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to array slots: name to 2 and changeBook to 3. The cover in slot 1 and the root
        // in slot 0 are not in this table.
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.changeBook, 3);
    }
    /**
     * Starts with all bits set so bindings are pending right away; the constructor's invalidateAll
     * then sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemBookInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A four-slot array: 0 root, 1 cover, 2 name, 3 change-book text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position. bookName gets bindings[2] (R.id.name), coverImage gets
        // bindings[1], and changeBookText gets bindings[3] (R.id.changeBook).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the cover view, as is also done for the root below.
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own still passes the 0x3 mask in executeBindings, so a full
                // invalidate reapplies the cover.
                mDirtyFlags = 0x2L;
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
        // Id 3 is the book item. Any other id returns false to tell the caller it was not handled
        // here.
        if (3 == variableId) {
            setBookItem((com.veltadex.dictation.ui.model.BookViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookItem(@Nullable com.veltadex.dictation.ui.model.BookViewItem BookItem) {
        this.mBookItem = BookItem;
        synchronized(this) {
            // OR keeps any pending invalidation; for example 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3, the same id setVariable routes here.
        notifyPropertyChanged(3);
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
            // The flags are copied and zeroed under the lock. A setBookItem during this run then
            // sets a fresh bit and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookItemCoverUrl = null;
        com.veltadex.dictation.ui.model.BookViewItem bookItem = mBookItem;

        // Either bit triggers this step, since 0x1 & 0x3 and 0x2 & 0x3 are both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                bookItemCoverUrl = null;
                // bookItem != null
                boolean bookItemJavaLangObjectNull = false;



                // True when bookItem is non-null, so a null item leaves the URL null.
                bookItemJavaLangObjectNull = (bookItem) != (null);
                if (bookItemJavaLangObjectNull) {


                    bookItemCoverUrl = bookItem.getCover();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The loader is called even when the item is null, with a null URL in that case.
            app.lesson.item.BookCoverLoader.setCoverUrl(this.coverImage, bookItemCoverUrl);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): bookItem
        flag 1 (0x2L): null
    flag mapping end*/
}
