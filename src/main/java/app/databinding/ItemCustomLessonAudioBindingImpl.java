/*
 * Binds a CustomWordViewItem to an audio row laid out in a ConstraintLayout. The constructor maps
 * six views. setModel stores the model and sets bit 0x1. executeBindings writes the model's
 * duration text to the first text view and its text to the second. The animation, divider and
 * third text views are mapped and exposed but not written here. invalidateAll sets bit 0x2, which
 * the 0x3 mask also catches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.veltadex.dictation.R;

import app.lesson.item.CustomWordViewItem;

public class ItemCustomLessonAudioBindingImpl extends ItemCustomLessonAudioBinding {

    public static final IncludedLayouts includes;

    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ordinal, 3);
        viewIds.put(R.id.bubbleBackground, 4);
        // ordinal, bubbleBackground and anim map to slots 3, 4 and 5. Slots 1 and 2, the two text
        // views that get written, are not in this table.
        viewIds.put(R.id.anim, 5);
    }

    public ItemCustomLessonAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 6, includes, viewIds)
        );
    }

    public ItemCustomLessonAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position: anim (5) becomes animationView, bubbleBackground (4) becomes dividerView,
        // slots 1 and 2 become firstText and secondText, and ordinal (3) becomes thirdText.
        super(
            bindingComponent,
            root,
            0,
            (LottieAnimationView) bindings[5],
            (View) bindings[4],
            (TextView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3]
        );
        // The field has no initializer and so starts at 0. Setting -1 marks everything pending
        // until invalidateAll narrows it to 0x2.
        this.dirtyFlags = -1;
        // Only the two written text views and the root have their tags cleared.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the model. Other ids return false and leave the binding unchanged.
        if (2 == variableId) {
            setModel((CustomWordViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(CustomWordViewItem model) {
        this.model = model;
        synchronized (this) {
            // OR keeps a pending 0x2; the 0x3 mask treats 0x1, 0x2 and 0x3 the same way.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and reset happen under the lock, so a setModel during binding sets a
            // new bit and schedules another pass.
            this.dirtyFlags = 0;
        }
        String durationText = null;
        String secondCustomStringValue = null;
        CustomWordViewItem model = this.model;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both strings null, so both text views receive null text.
            if (model != null) {
                durationText = model.getDurationText();
                secondCustomStringValue = model.getText();
            }
        }
        // Both text views are always written together, since the single model bit covers both
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, durationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, secondCustomStringValue);
        }
    }
}
