/*
 * Binds a CustomLessonViewItem onto the custom-lesson item views: its selected flag picks the card
 * background color, its word count is formatted into titleView, and its lesson name goes into
 * secondaryText. setModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and, when bit 0x1 or 0x2 is
 * set, reads the model and writes all three views. A null model gives the white background, a word
 * count of 0 and null text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltadex.dictation.R;

public class ItemCustomLessonBindingImpl extends ItemCustomLessonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps layout ids to their slots in the bindings array; slots 1 to 3 are not listed
        // because they hold the three views whose tags are reset in the constructor, and slot 0 is
        // the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.checkState, 4);
        viewsWithIds.put(R.id.edit, 5);
        viewsWithIds.put(R.id.wordGroup, 6);
        viewsWithIds.put(R.id.expandContainer, 7);
        viewsWithIds.put(R.id.expandText, 8);
        viewsWithIds.put(R.id.expandIcon, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ItemCustomLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9, the highest index used in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public ItemCustomLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which handles no field and always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            );
        // Tags on the three views written by executeBindings and on the root are reset once the
        // views have been found.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // The first pass after construction writes every bound view, even if no model has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests the mask 0x3, so this bit
                // alone makes it rewrite all three views.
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
        // 13 is the only variable id this binding accepts; any other id returns false and leaves
        // the model unchanged.
        if (13 == variableId) {
            setModel((app.lesson.item.CustomLessonViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.lesson.item.CustomLessonViewItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records a model change; the next pass reads the new model because 0x1 is
            // inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Taking and clearing the flags in one locked step means a setModel during this pass
            // sets a fresh bit that survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsSelected = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelWordCount = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCardViewAndroidColorColorAccentCardViewAndroidColorWhite = 0;
        // The model is read once, so every value in this pass comes from the same object.
        app.lesson.item.CustomLessonViewItem model = mModel;
        java.lang.String stringUtilsSafeUnboxModelLessonName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRootGetResourcesGetStringRStringCreateCustomTaskWordCountModelWordCount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: not selected, word count 0 and lesson name
                // null.
                if (model != null) {
                    // read model.selected
                    modelIsSelected = model.isSelected();
                    // read model.lessonName
                    stringUtilsSafeUnboxModelLessonName = model.getLessonName();
                    // read model.wordCount
                    androidxDatabindingViewDataBindingSafeUnboxModelWordCount = model.getWordCount();
                }
            // Bits 0x4 and 0x8 only record in the local copy which color branch was taken; nothing
            // after this reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.selected ? @color/color_accent : @android:color/white
                androidxDatabindingViewDataBindingSafeUnboxCardViewAndroidColorColorAccentCardViewAndroidColorWhite = ((modelIsSelected) ? (getColorFromResource(cardView, R.color.color_accent)) : (getColorFromResource(cardView, android.R.color.white)));


                // read @string/create_custom_task_word_count
                androidxDatabindingViewDataBindingSafeUnboxRootGetResourcesGetStringRStringCreateCustomTaskWordCountModelWordCount = titleView.getResources().getString(R.string.create_custom_task_word_count, androidxDatabindingViewDataBindingSafeUnboxModelWordCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a selected model with wordCount 12 gets the color_accent background and a
            // title of create_custom_task_word_count formatted with 12; an unselected one gets
            // white.
            this.cardView.setCardBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxCardViewAndroidColorColorAccentCardViewAndroidColorWhite);
            TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxRootGetResourcesGetStringRStringCreateCustomTaskWordCountModelWordCount);
            TextViewBindingAdapter.setText(this.secondaryText, stringUtilsSafeUnboxModelLessonName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.selected ? @color/color_accent : @android:color/white
        flag 3 (0x8L): model.selected ? @color/color_accent : @android:color/white
    flag mapping end*/
}
