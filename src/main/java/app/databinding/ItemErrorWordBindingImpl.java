/*
 * Binds an ErrorWord and a selected flag onto an error-word card: the word's item goes to the
 * included word layout, the item's response tip goes into wordText, and wordText is visible only
 * when the card is selected and the tip is not empty. setWord, setSelected, a change in the
 * included binding and invalidateAll each set a bit in mDirtyFlags; executeBindings takes the bits
 * under the lock, updates only what they affect, and always finishes by running the included
 * layout's bindings.
 */
package app.databinding;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.errorword.ErrorWordAdapter.ErrorWord;
import app.lesson.item.WordViewItem;

import com.veltadex.dictation.R;
import com.veltadex.dictation.api.model.WordItem;

/**
 * Bits: 0x1 wordLayout changed, 0x2 word set, 0x4 selected set, 0x8 full rebind. executeBindings() adds
 * 0x10/0x20 and 0x40/0x80 locally to record which branches it took.
 */
public class ItemErrorWordBindingImpl extends ItemErrorWordBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray viewsById;
    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout root;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The layout_lesson_word include sits inside slot 1 (container) and its binding object is
        // stored in slot 3; the other slots are root 0, wordText 2, card 4 and status 5.
        includes.setIncludes(1, new String[]{"layout_lesson_word"}, new int[]{3}, new int[]{R.layout.layout_lesson_word});
        viewsById = new android.util.SparseIntArray();
        viewsById.put(R.id.card, 4);
        viewsById.put(R.id.status, 5);
    }


    public ItemErrorWordBindingImpl(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsById));
    }

    public ItemErrorWordBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root,
                           final java.lang.Object[] bindings) {
        // One local field matches onFieldChange, whose only case, index 0, treats the changed
        // object as the included word binding.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (LayoutLessonWordBinding) bindings[3]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.wordText.setTag(null);
        this.container.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.wordLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 12 selects the word and 17 the selected flag; the value for 17 is cast to boolean, so it
        // must be a Boolean.
        if (12 == variableId) {
            setWord((app.errorword.ErrorWordAdapter.ErrorWord) variable);
        } else if (17 == variableId) {
            setSelected((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWord(@androidx.annotation.Nullable final app.errorword.ErrorWordAdapter.ErrorWord Word) {
        this.mWord = Word;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object childBinding, int childBindingId) {
        switch (localFieldId) {
            case 0:
                return onWordChanged((LayoutLessonWordBinding) childBinding, childBindingId);
        }
        return false;
    }

    /**
     * Only marks 0x1. executeBindings() reads no values from wordLayout; it only runs its bindings.
     */
    public final boolean onWordChanged(LayoutLessonWordBinding Word, int fieldId) {
        // Only field id 0 from the included binding marks 0x1 and returns true; 0x1 lies outside
        // the masks 0xa and 0xe, so no view here is rewritten for it.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once so the whole pass works from one consistent pair.
        ErrorWord errorWord = mWord;
        boolean selected = mSelected;
        WordViewItem errorWordItemDisplay = null;
        WordItem errorWordItemWord;
        java.lang.String errorWordItemWordTip;
        boolean hasTip;
        int tipVisibility;

        // With the word (0x2) or a full rebind (0x8) pending, the tip is read through the chain
        // word, item, response, tip; any null link leaves the tip null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (errorWord != null) {
                errorWordItemDisplay = errorWord.getItem();
            }
            errorWordItemWord = errorWordItemDisplay != null ? errorWordItemDisplay.getResponse() : null;
            errorWordItemWordTip = errorWordItemWord != null ? errorWordItemWord.getTip() : null;
        } else {
            // Without a word change the tip and response stay null here; the selected branch below
            // reads them again when it needs them.
            errorWordItemWordTip = null;
            errorWordItemWord = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (selected) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        // When only 0x4 is pending the first block did not run, so this branch fetches the item,
        // response and tip itself before testing the tip.
        if ((dirtyFlags & 0x80L) != 0) {
            if (errorWord != null) {
                errorWordItemDisplay = errorWord.getItem();
            }
            if (errorWordItemDisplay != null) {
                errorWordItemWord = errorWordItemDisplay.getResponse();
            }
            if (errorWordItemWord != null) {
                errorWordItemWordTip = errorWordItemWord.getTip();
            }
            hasTip = !TextUtils.isEmpty(errorWordItemWordTip);
        } else {
            // An unselected card never tests its tip, because the tip cannot be shown then.
            hasTip = false;
        }
        // the tip is shown only while the card is selected and the tip is not empty
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: selected with a nonempty tip gives VISIBLE; selected with a null or empty
            // tip, or not selected, gives GONE.
            boolean showTip = selected && hasTip;
            if (showTip) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            tipVisibility = showTip ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // This 0 is never applied, because the visibility write below has the same 0xe guard.
            tipVisibility = 0;
        }
        // Text and item are written only when the word changed or everything was invalidated; a
        // selection change alone only toggles visibility.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.wordText, errorWordItemWordTip);
            this.wordLayout.setDetail(errorWordItemDisplay);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.wordText.setVisibility(tipVisibility);
        }
        // This call sits outside every flag test, so the included layout catches up on each pass,
        // including one started only by 0x1.
        ViewDataBinding.executeBindingsOn(this.wordLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout also counts, since this binding's pass is what
        // runs it.
        if (this.wordLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 remains, and it covers every value executeBindings() sets.
            mDirtyFlags = 0x8L;
        }
        // Also invalidates the included binding, so executeBindingsOn rewrites its views in the
        // same pass.
        this.wordLayout.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
