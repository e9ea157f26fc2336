/*
 * Binds a SubjectViewItem's name into the title of a subject card. Inflation fills a five-slot
 * array, and the constructor hands the views on and marks everything dirty. setItem sets bit 0x1
 * and asks for a rebind. executeBindings takes and clears the bits under the lock and copies
 * subjectName into titleText. Only the title follows the item; the card, icon and arrow are looked
 * up but never written.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSubjectBindingImpl extends ItemSubjectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // cardView, icon and arrow go to slots 2 to 4 by id. Slot 0 is the FrameLayout root and
        // slot 1 the title; the constructor clears the tags of both.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.veltadex.dictation.R.id.cardView, 2);
        viewsWithIds.put(com.veltadex.dictation.R.id.icon, 3);
        viewsWithIds.put(com.veltadex.dictation.R.id.arrow, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout root;

    public ItemSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the largest index used, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public ItemSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the item variable's id; it is also the property id announced by setItem.
        if (5 == variableId) {
            setItem((app.lesson.item.SubjectViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.lesson.item.SubjectViewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copying then zeroing under the lock keeps bits set during this pass for the next
            // rebind.
            mDirtyFlags = 0;
        }
        java.lang.String itemSubjectName = null;
        app.lesson.item.SubjectViewItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemSubjectName null, so the title text is set to null.
                if (item != null) {
                    // read item.subjectName
                    itemSubjectName = item.getSubjectName();
                }
        }
        // After invalidateAll alone the 0x2 bit still passes this check, so the title is written
        // on the first bind.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemSubjectName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
