/*
 * Binds a TaskViewItem to a finished-task card. mapBindings fills an 11-slot array: the root at 0,
 * title and flex layout at 1 and 2, and the id-mapped views at 3 to 10. setStatistics or
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of
 * the flags and clears them, then writes the item's description to the title and shows or hides
 * the flex layout. Bit 0x1 means the item changed, and bit 0x2 means everything must be refreshed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;

public class ItemFinishedTaskBindingImpl extends ItemFinishedTaskBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers start at 3 because slots 1 and 2 hold the bound title and flex layout,
        // which have no id entry here.
        sViewsWithIds.put(R.id.headerBackground, 3);
        sViewsWithIds.put(R.id.headerImage, 4);
        sViewsWithIds.put(R.id.headerImage2, 5);
        sViewsWithIds.put(R.id.headerGroup, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.subject, 8);
        sViewsWithIds.put(R.id.count, 9);
        sViewsWithIds.put(R.id.statistics, 10);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemFinishedTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemFinishedTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order; for example, slot 9
        // becomes countView and slot 1 becomes titleView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleView and flexLayout are the two views that executeBindings writes to; their tags
        // are cleared along with the root's.
        this.titleView.setTag(null);
        this.flexLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the title and visibility refresh even if no
                // item was ever set. With a null item, the title becomes null and the flex layout
                // stays VISIBLE.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 18 is the variable id this binding answers to; any other id returns false so the caller
        // knows it was not set.
        if (18 == variableId) {
            setStatistics((com.veltadex.dictation.ui.model.TaskViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatistics(com.veltadex.dictation.ui.model.TaskViewItem Statistics) {
        // The item is stored before the flag is set, so a rebind triggered by the flag reads the
        // new value.
        this.mStatistics = Statistics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 18, the same id that setVariable matches.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared inside one lock, so bits set by a setter during this pass
        // stay for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltadex.dictation.ui.model.TaskViewItem statistics = mStatistics;
        int flexLayoutVisibility = 0;
        java.lang.String statisticsDescriptionSystem0 = null;
        boolean statisticsIsCustom = false;

        // Either bit 0x1 (item changed) or bit 0x2 (full refresh) makes both views update.
        if ((dirtyFlags & 0x3L) != 0) {

                    // A null item leaves the description null and isCustom false, which yields an
                    // empty title and a visible flex layout.
                    if (statistics != null) {
                        statisticsDescriptionSystem0 = statistics.getDescription();
                        statisticsIsCustom = statistics.isCustom();
                    }
                // Records which branch the custom check took in the local copy of the flags (0x8
                // for custom, 0x4 otherwise).
                if((dirtyFlags & 0x3L) != 0) {
                    if(statisticsIsCustom) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                        // custom items hide the flex layout
                        flexLayoutVisibility = ((statisticsIsCustom) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, statisticsDescriptionSystem0);
            this.flexLayout.setVisibility(flexLayoutVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
