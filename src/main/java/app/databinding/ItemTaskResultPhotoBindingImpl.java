/*
 * Binds one photo result item to its views. setState stores the item and raises bit 0x1, and
 * invalidateAll raises 0x2. When either bit is set, executeBindings recomputes every view property
 * from the item's uri, progress and failed flag. The empty group and the detail visibility switch
 * on whether the uri is Uri.EMPTY. The status label, divider and action text depend on progress
 * being below 1, and the progress bar also requires that the item has not failed.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.taskresult.TaskResultAdapter;
import com.veltadex.dictation.R;

public class ItemTaskResultPhotoBindingImpl extends ItemTaskResultPhotoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.taskPhoto, 7);
        sViewsWithIds.put(R.id.photoEmptyIcon, 8);
        sViewsWithIds.put(R.id.photoEmptyHint, 9);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final Group emptyGroup;

    public ItemTaskResultPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemTaskResultPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (ImageView) bindings[8]
            , (View) bindings[3]
            , (ImageView) bindings[7]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[4]
            );
        this.detail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyGroup = (Group) bindings[1];
        this.emptyGroup.setTag(null);
        this.divider.setTag(null);
        this.progress.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if setState is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x2 alone already selects every branch:
                // executeBindings tests the 0x3 mask throughout.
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
        // Id 5 is the state variable, and any other id returns false so the caller knows it was
        // not consumed. A value of another type fails the cast.
        if (5 == variableId) {
            setState((TaskResultAdapter.PhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(TaskResultAdapter.PhotoItem state) {
        this.mState = state;
        // Raises bit 0x1, then notifies listeners for id 5 and schedules a rebind. Several calls
        // before the pass collapse into one executeBindings that sees the last item.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit raised concurrently by setState either lands
        // in this pass or stays for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskResultAdapter.PhotoItem state = mState;
        float stateProgress = 0.0f;
        Uri stateUri = null;
        boolean stateFailed = false;
        boolean stateUriEmpty = false;
        boolean stateProgressBelowOne = false;
        int emptyGroupVisibility = 0;
        int detailVisibility = 0;
        int statusVisibility = 0;
        int progressValue = 0;
        int progressVisibility = 0;
        String statusText = null;
        String actionText = null;
        boolean progressIsVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null state leaves uri null, progress 0 and failed false. The row then shows
                // the uploading status, the cancel action and a visible bar at 0, and the empty
                // group stays gone because null is not Uri.EMPTY.
                if (state != null) {
                    stateUri = state.getUri();
                    stateProgress = state.getProgress();
                    stateFailed = state.isFailed();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateFailed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Compared by reference, so only the Uri.EMPTY instance itself counts as empty.
                stateUriEmpty = stateUri == Uri.EMPTY;
                // Progress is read as a fraction. At 0.5 the status label, divider and cancel
                // action show; at 1.0 or more they hide and the action switches to the replace
                // text.
                stateProgressBelowOne = stateProgress < 1.0;
                statusText = stateFailed ? (label.getResources().getString(R.string.task_result_photo_status_failed)) : (label.getResources().getString(R.string.task_result_photo_status_uploading));
            if((dirtyFlags & 0x3L) != 0) {
                if(stateUriEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateProgressBelowOne) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
                emptyGroupVisibility = stateUriEmpty ? View.VISIBLE : View.GONE;
                detailVisibility = stateUriEmpty ? View.GONE : View.VISIBLE;
                statusVisibility = stateProgressBelowOne ? View.VISIBLE : View.GONE;
                actionText = stateProgressBelowOne ? (detail.getResources().getString(R.string.task_result_photo_action_cancel_uploading)) : (detail.getResources().getString(R.string.task_result_photo_action_replace));
                // Scales and truncates: 0.25 gives 2500, and 1.0 gives 10000.
                progressValue = (int) (stateProgress * 10000.0f);
        }
        // Bit 0x200 was raised above only on the below-one branch, so the failed flag is consulted
        // only there.
        if ((dirtyFlags & 0x200L) != 0) {
            progressIsVisible = !stateFailed;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the bar shows only while uploading and not failed
            if (!stateProgressBelowOne) {
                // Example: progress 0.3 with failed true makes the 0x200 branch yield false, so
                // the bar is gone while the failed status text shows.
                progressIsVisible = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(progressIsVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                progressVisibility = progressIsVisible ? View.VISIBLE : View.GONE;
        }
        // The label and divider share statusVisibility, and the detail view takes both its text
        // and visibility from this one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.detail, actionText);
            this.detail.setVisibility(detailVisibility);
            this.emptyGroup.setVisibility(emptyGroupVisibility);
            this.divider.setVisibility(statusVisibility);
            this.progress.setProgress(progressValue);
            this.progress.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.label, statusText);
            this.label.setVisibility(statusVisibility);
        }
    }
}
