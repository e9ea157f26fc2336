/*
 * Binds a to-do task item whose only data-driven view is the title text. setModel stores a
 * TaskViewItem and raises bit 0x1, and invalidateAll raises 0x2. When either bit is set,
 * executeBindings copies the model's description into titleText. The fourteen views found through
 * the id table are handed to the superclass constructor and receive no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.veltadex.dictation.R;
import com.veltadex.dictation.ui.model.TaskViewItem;

public class ItemTodoTaskBindingImpl extends ItemTodoTaskBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 15 come from this table. Slot 0 is the root, and slot 1, the title text, has
        // no entry here.
        sViewsWithIds.put(R.id.headerBackground, 2);
        sViewsWithIds.put(R.id.headerImage, 3);
        sViewsWithIds.put(R.id.headerGroup, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.action, 6);
        sViewsWithIds.put(R.id.dictationText, 7);
        sViewsWithIds.put(R.id.dictationIcon, 8);
        sViewsWithIds.put(R.id.subject, 9);
        sViewsWithIds.put(R.id.count, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.wordGroup, 12);
        sViewsWithIds.put(R.id.wordGroupAction, 13);
        sViewsWithIds.put(R.id.actionText, 14);
        sViewsWithIds.put(R.id.actionIcon, 15);
    }
    /**
     * Nonzero from the start, and the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ItemTodoTaskBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemTodoTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[15]
            , (TextView) bindings[14]
            , (CardView) bindings[5]
            , (TextView) bindings[10]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[11]
            , (View) bindings[2]
            , (Group) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (FlexboxLayout) bindings[12]
            , (LinearLayout) bindings[13]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes the title even before a model is set, binding a null
        // description.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 18 is the model variable, and other ids return false. The value must be a
        // TaskViewItem or null, or the cast throws.
        if (18 == variableId) {
            setModel((TaskViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(TaskViewItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Raises bit 0x1, notifies listeners for id 18 and schedules a rebind. Several calls
            // before the pass leave only the last model bound.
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
        // Read-and-clear under the lock, so a bit raised concurrently by setModel is kept for this
        // pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskViewItem model = mModel;
        String modelDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model yields a null description, which is passed to the adapter
                // unchanged.
                if (model != null) {
                    modelDescription = model.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText compares against the view's current text and skips
            // the write when the contents are the same, so rebinding an unchanged description
            // leaves the view alone.
            TextViewBindingAdapter.setText(this.titleText, modelDescription);
        }
    }
}
