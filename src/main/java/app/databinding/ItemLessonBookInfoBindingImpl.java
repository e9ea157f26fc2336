/*
 * Formats a BookViewItem into one line of text on a root TextView, the only view in the layout.
 * mapBindings fills a one-slot array with that view, since there is no id map. Bit 0x1 of
 * dirtyFlags marks the item as changed, and bit 0x2 marks a full refresh. Either bit makes
 * executeBindings build a formatted string from the item's subject, grade and volume display name,
 * using R.string.create_task_book_info.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;
import com.veltadex.dictation.ui.model.BookViewItem;
import com.veltadex.dictation.ui.model.BookVolume;

public class ItemLessonBookInfoBindingImpl extends ItemLessonBookInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    @NonNull
    public final TextView bookInfoView;

    public long dirtyFlags = -1;
    public ItemLessonBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root TextView is the only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    public ItemLessonBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.bookInfoView = (TextView) bindings[0];
        this.bookInfoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask that executeBindings checks, so the text is formatted
            // once even before any item is set.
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
        // 3 is the variable id for the item; setItem notifies the same id.
        if (3 == variableId) {
            setItem((BookViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BookViewItem item) {
        // The item is stored before the 0x1 bit is set, so a rebind triggered by that bit reads
        // the new value.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The field is copied into the local variable and cleared inside one lock, so bits set
            // during this pass are kept for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookViewItem item = this.item;
        String strFormat2String = null;
        BookVolume itemVolume = null;
        String itemVolumeDisplayName = null;
        String itemGrade = null;
        String itemCourse = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves subject, grade and volume null, so the string is still formatted,
            // with a null for each of its three arguments.
            if (item != null) {
                // read item.course
                itemCourse = item.getSubject();
                // read item.grade
                itemGrade = item.getGrade();
                // read item.volume
                itemVolume = item.getVolume();
            }
            // The volume name is read only when a volume exists; otherwise the third argument
            // stays null.
            if (itemVolume != null) {
                // read item.volume.displayName
                itemVolumeDisplayName = itemVolume.getDisplayName();
            }
                // The arguments are passed in the order subject, grade, volume display name, and
                // the positions in the resource string depend on that order.
                strFormat2String = this.bookInfoView.getResources().getString(
                        R.string.create_task_book_info, itemCourse, itemGrade, 
                        itemVolumeDisplayName
                );
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookInfoView, strFormat2String);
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
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
