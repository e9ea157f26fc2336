/*
 * Binds a GradeViewItem to a grade row made of a root FrameLayout, a name view and two label
 * views. With no id map, mapBindings fills a four-slot array: root at 0, name at 1, upLabel at 2
 * and downLabel at 3. Bit 0x1 of the flags marks the item as changed, and bit 0x2 marks a full
 * refresh. executeBindings writes the volume names to the labels only on a full refresh, and
 * writes the item's name on either bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltadex.dictation.ui.model.BookVolume;

public class ItemGradeBindingImpl extends ItemGradeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * -1 means every bit is set until invalidateAll narrows it to 0x2 at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemGradeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to downLabel and slot 2 to upLabel, which reverses their order in the
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // All four views are data-bound or the root, so each has its tag cleared.
        this.downLabel.setTag(null);
        this.upLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that rewrites the two labels, so this call is what fills
                // them. After that, a setGradeItem call (0x1) updates only the name.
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
        // 7 is the variable id for the grade item; setGradeItem notifies the same id.
        if (7 == variableId) {
            setGradeItem((com.veltadex.dictation.ui.model.GradeViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGradeItem(@Nullable com.veltadex.dictation.ui.model.GradeViewItem GradeItem) {
        // The item is stored before the 0x1 bit is set, so a rebind triggered by that bit reads
        // the new value.
        this.mGradeItem = GradeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // The flags are copied and cleared together under the lock, so a setter running during
            // this pass leaves its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String downDisplayName = null;
        com.veltadex.dictation.ui.model.GradeViewItem gradeItem = mGradeItem;
        java.lang.String gradeItemName = null;
        java.lang.String upDisplayName = null;

        // BookVolume.Down and BookVolume.Up do not depend on the item, so they are read only on a
        // full refresh (0x2).
        if ((dirtyFlags & 0x2L) != 0) {

                // read BookVolume.Down.getDisplayName()
                downDisplayName = BookVolume.Down.getDisplayName();

                // read BookVolume.Up.getDisplayName()
                upDisplayName = BookVolume.Up.getDisplayName();
        }
        // The 0x3 mask refreshes the name on a full refresh or an item change. For example, flags
        // 0x1 skip the block above and run only this one.
        if ((dirtyFlags & 0x3L) != 0) {

                gradeItemName = null;
                // gradeItem != null
                boolean gradeItemJavaLangObjectNull = false;



                // A null item leaves gradeItemName null, so the name view is set to null text.
                gradeItemJavaLangObjectNull = (gradeItem) != (null);
                if (gradeItemJavaLangObjectNull) {


                    gradeItemName = gradeItem.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downLabel, downDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upLabel, upDisplayName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gradeItemName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): gradeItem
        flag 1 (0x2L): null
    flag mapping end*/
}
