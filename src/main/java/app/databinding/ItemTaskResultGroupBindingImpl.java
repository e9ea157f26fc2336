/*
 * Binds a TaskViewItem to a task result group row: its description becomes the heading, and its
 * custom flag decides whether the word count or the subtitle is shown. The constructor maps seven
 * view slots, clears the binding tags and marks everything dirty. setTaskModel sets bit 0x1,
 * announces property 18 and asks for a rebind. executeBindings takes and clears the bits under the
 * lock and writes two texts and two visibilities in one pass. wordsLayout is handed to the base
 * class, but nothing here fills it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.lesson.item.BaseWordViewItem;

import com.google.android.flexbox.FlexboxLayout;
import com.veltadex.dictation.R;
import com.veltadex.dictation.ui.model.TaskViewItem;

import java.util.List;

public class ItemTaskResultGroupBindingImpl extends ItemTaskResultGroupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // table, infoBarrier and container are found by id in slots 4, 5 and 6; slots 1 to 3 are
        // the heading, subtitle and word count.
        viewsWithIds.put(R.id.table, 4);
        viewsWithIds.put(R.id.infoBarrier, 5);
        viewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemTaskResultGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public ItemTaskResultGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: container becomes wordsLayout, while the barrier
        // and table views are passed but not kept.
        super(bindingComponent, root, 0
            , (FlexboxLayout) bindings[6]
            , (Barrier) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
        );
        // Tags on the three bound text views and the root are cleared once the views are mapped.
        this.wordCount.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.heading.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 18 is the id of the taskModel variable
        if (18 == variableId) {
            setTaskModel((com.veltadex.dictation.ui.model.TaskViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskModel(@Nullable TaskViewItem TaskModel) {
        // Setting the same task again still marks it dirty and rebinds.
        this.mTaskModel = TaskModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Copy and clear under the lock, so bits set during this pass lead to a later rebind
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        com.veltadex.dictation.ui.model.TaskViewItem taskModel = mTaskModel;
        int androidDatabindingViewDataBinding1 = 0;
        java.lang.String taskModelDescription1 = null;
        java.lang.String androidDatabindingViewDataBinding4 = null;
        int androidDatabindingViewDataBinding5 = 0;
        List<BaseWordViewItem> taskModelCreateWordItems3 = null;
        int taskModelCreateWordItems3JavaUtilListSize2 = 0;
        boolean taskModelIsCustom2 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null task leaves the defaults: no description, not custom and no word list. The
            // heading is then set to null, the word count is hidden and formatted with 0, and the
            // subtitle is shown.
            if (taskModel != null) {
                // read taskModel.description
                taskModelDescription1 = taskModel.getDescription();
                // read taskModel.isCustom
                taskModelIsCustom2 = taskModel.isCustom();
                // read taskModel.createWordItems()
                taskModelCreateWordItems3 = taskModel.createWordItems();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (taskModelIsCustom2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // read taskModel.isCustom ? View.VISIBLE : View.GONE
            androidDatabindingViewDataBinding1 = ((taskModelIsCustom2) ? (View.VISIBLE) : (View.GONE));
            // read taskModel.isCustom ? View.GONE : View.VISIBLE
            androidDatabindingViewDataBinding5 = ((taskModelIsCustom2) ? (View.GONE) : (View.VISIBLE));
            // read taskModel.createWordItems().size()
            taskModelCreateWordItems3JavaUtilListSize2 = ((taskModelCreateWordItems3) != null) ? (taskModelCreateWordItems3).size() : 0;
            // read wordCount.getResources().getString(R.string.create_custom_task_word_count, size)
            androidDatabindingViewDataBinding4 = wordCount.getResources().getString(R.string.create_custom_task_word_count, taskModelCreateWordItems3JavaUtilListSize2);
        }
        // Text and visibility are written in the same pass, so a row reused for another task gets
        // both updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.wordCount, androidDatabindingViewDataBinding4);
            this.wordCount.setVisibility(androidDatabindingViewDataBinding1);
            this.subtitle.setVisibility(androidDatabindingViewDataBinding5);
            TextViewBindingAdapter.setText(this.heading, taskModelDescription1);
        }
    }
    // dirty flags: 0x1 taskModel set, 0x2 everything invalidated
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
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
