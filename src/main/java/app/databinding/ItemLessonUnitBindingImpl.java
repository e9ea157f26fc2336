/*
 * Binds a BookUnitViewItem to a row whose root view is a single TextView. The constructor takes
 * slot 0 of a one-slot bindings array as unitText and marks everything dirty. setModel then sets
 * bit 0x1 and asks for a rebind. executeBindings takes and clears the bits under the lock and
 * writes the unit name, formatted through create_task_unit_info, into that text view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltadex.dictation.R;

public class ItemLessonUnitBindingImpl extends ItemLessonUnitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView unitText;

    public ItemLessonUnitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No view is looked up by id, so one slot is enough: slot 0 holds the root, which is the
        // TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public ItemLessonUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.unitText = (android.widget.TextView) bindings[0];
        this.unitText.setTag(null);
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
        // 21 is the id of the model variable; other ids are returned as not set.
        if (21 == variableId) {
            setModel((app.lesson.item.BookUnitViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.lesson.item.BookUnitViewItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            // The bits are copied and cleared together under the lock, so a setModel during this
            // pass sets them again and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.lesson.item.BookUnitViewItem model = mModel;
        java.lang.String stringUtilsSafeUnboxModelUnitName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUnitTextGetResourcesGetStringRStringCreateTaskUnitInfoStringUtilsSafeUnboxModelUnitName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both bits lead here, so the first bind after invalidateAll formats the text even
                // before any model is set.
                if (model != null) {
                    // read model.unitName
                    stringUtilsSafeUnboxModelUnitName = model.getUnitName();
                }


                // read @string/create_task_unit_info
                androidxDatabindingViewDataBindingSafeUnboxUnitTextGetResourcesGetStringRStringCreateTaskUnitInfoStringUtilsSafeUnboxModelUnitName = unitText.getResources().getString(R.string.create_task_unit_info, stringUtilsSafeUnboxModelUnitName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is only written when a bit was pending; otherwise the view keeps its last
            // value.
            TextViewBindingAdapter.setText(this.unitText, androidxDatabindingViewDataBindingSafeUnboxUnitTextGetResourcesGetStringRStringCreateTaskUnitInfoStringUtilsSafeUnboxModelUnitName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
