/*
 * Binds a LessonViewItem to a lesson table card. The constructor maps the inflated view tree into
 * a seven-slot array, hands the views to the base class and marks everything dirty. setModel or
 * invalidateAll then set a bit in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and writes the card color and three texts. After
 * construction, every read and write of dirtyFlags is done under the instance lock.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.veltadex.dictation.R;
import com.veltadex.dictation.ui.model.TableType;

import app.lesson.item.LessonViewItem;

public class ItemLessonTableBindingImpl extends ItemLessonTableBinding {

    public static final IncludedLayouts includes;

    /**
     * Maps view ids that have no binding expression to their slots: checkState to 5 and wordGroup
     * to 6. Slots 0 to 4 are the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the model changed and 0x2 means everything was invalidated; executeBindings
     * acts when either is set.
     */
    public long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.checkState, 5);
        viewIds.put(R.id.wordGroup, 6);
    }

    public ItemLessonTableBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 7, includes, viewIds)
        );
    }

    public ItemLessonTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (CardView) bindings[1],
            (ImageView) bindings[5],
            (TextView) bindings[2],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (FlexboxLayout) bindings[6]
        );
        // Starts as all ones; invalidateAll below narrows it to 0x2, which still counts as
        // pending.
        this.dirtyFlags = -1;
        // The binding tags were only needed for mapBindings to find these views, so they are
        // cleared once the views are held in fields.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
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
        // 13 is the id of the model variable; any other id is reported back as not handled.
        if (13 == variableId) {
            setModel((LessonViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(LessonViewItem model) {
        // Setting the same model again still marks it dirty and rebinds; there is no equality
        // check.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports property 13 to any registered property listener before the rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so bits that setModel sets during this pass stay set
            // and its own requestRebind runs another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cardBackgroundColor = 0;
        boolean isLessonSelected = false;
        int wordCount = 0;
        String titleText = null;
        String subtitleText = null;
        String detailText = null;
        TableType level = null;
        String lessonName = null;
        LessonViewItem model = this.model;
        // 0x3 covers both the model bit and the invalidate bit, so a first bind with no model
        // still runs and writes defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            Resources res = getRoot().getContext().getResources();
            // With a null model the defaults stand: not selected, zero words, no level and no
            // name. The card is then white, the subtitle and detail are set to null and the title
            // is formatted with 0.
            if (model != null) {
                isLessonSelected = model.isSelected();
                level = model.getLevel();
                lessonName = model.getLessonName();
                wordCount = model.getWordCount();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isLessonSelected ? 0x8L : 0x4L;
            }
            // Selected cards use color_accent, others the platform white, resolved against the
            // card view's resources.
            cardBackgroundColor = getColorFromResource(this.cardView, isLessonSelected ? R.color.color_accent : android.R.color.white);
            // The word count is the format argument, so a lesson with 12 words formats
            // create_task_word_count with 12.
            titleText = this.titleView.getResources().getString(R.string.create_task_word_count, wordCount);
            // displayName takes the Resources fetched from the root's context above.
            if (level != null) {
                subtitleText = level.displayName(res);
            }
            detailText = lessonName;
        }
        // imageView and tagLayout are never written here; only the card color and the three texts
        // follow the model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detailText);
        }
    }
}
