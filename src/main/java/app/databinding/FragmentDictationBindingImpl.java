/*
 * Binds the dictation screen's layout. Inflation yields a 55-slot array from view ids and two
 * included layouts. The constructor casts each slot into the parent's fields, registers the
 * toolbar and action bar as observed fields, and forces a full pass. Setting the navigation
 * controller, invalidating, or a whole-binding change in either child sets bits in a shared dirty
 * word under the instance lock. executeBindings snapshots and clears that word, writes fixed
 * titles and the controller into the children, then runs their own passes. hasPendingBindings
 * checks this binding and both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.airbnb.lottie.LottieAnimationView;

public class FragmentDictationBindingImpl extends FragmentDictationBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray idViews;
    static {
        // Sized for all 55 slots, matching the count given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(55);
        // included layouts go into slots 1 and 2 of the root
        includes.setIncludes(0, new String[]{"common_toolbar", "common_action_bar"},
        new int[]{1, 2},
        new int[]{com.veltadex.dictation.R.layout.common_toolbar, com.veltadex.dictation.R.layout.common_action_bar});
        // Ids fill slots 3 to 54, after the root and the two included bindings.
        idViews = new SparseIntArray();
        idViews.put(com.veltadex.dictation.R.id.actionHelp, 3);
        idViews.put(com.veltadex.dictation.R.id.progressArea, 4);
        idViews.put(com.veltadex.dictation.R.id.progress, 5);
        idViews.put(com.veltadex.dictation.R.id.status, 6);
        idViews.put(com.veltadex.dictation.R.id.rabbit, 7);
        idViews.put(com.veltadex.dictation.R.id.triangle, 8);
        idViews.put(com.veltadex.dictation.R.id.content, 9);
        idViews.put(com.veltadex.dictation.R.id.anim, 10);
        idViews.put(com.veltadex.dictation.R.id.actionBar, 11);
        idViews.put(com.veltadex.dictation.R.id.manual, 12);
        idViews.put(com.veltadex.dictation.R.id.arrow, 13);
        idViews.put(com.veltadex.dictation.R.id.divider, 14);
        idViews.put(com.veltadex.dictation.R.id.previous, 15);
        idViews.put(com.veltadex.dictation.R.id.replay, 16);
        idViews.put(com.veltadex.dictation.R.id.skip, 17);
        idViews.put(com.veltadex.dictation.R.id.next, 18);
        idViews.put(com.veltadex.dictation.R.id.actionGroup, 19);
        idViews.put(com.veltadex.dictation.R.id.autoDuration, 20);
        idViews.put(com.veltadex.dictation.R.id.autoDurationContainer, 21);
        idViews.put(com.veltadex.dictation.R.id.guideAuto, 22);
        idViews.put(com.veltadex.dictation.R.id.guideContainer, 23);
        idViews.put(com.veltadex.dictation.R.id.guideHeader, 24);
        idViews.put(com.veltadex.dictation.R.id.guideReadyArea, 25);
        idViews.put(com.veltadex.dictation.R.id.guideReadyBubble, 26);
        idViews.put(com.veltadex.dictation.R.id.guideNextArea, 27);
        idViews.put(com.veltadex.dictation.R.id.guideNextBubble, 28);
        idViews.put(com.veltadex.dictation.R.id.guideReplayArea, 29);
        idViews.put(com.veltadex.dictation.R.id.guideReplayBubble, 30);
        idViews.put(com.veltadex.dictation.R.id.guideSkipArea, 31);
        idViews.put(com.veltadex.dictation.R.id.guideSkipBubble, 32);
        idViews.put(com.veltadex.dictation.R.id.guideFooter, 33);
        idViews.put(com.veltadex.dictation.R.id.guideClose, 34);
        idViews.put(com.veltadex.dictation.R.id.stepContainer, 35);
        idViews.put(com.veltadex.dictation.R.id.step1, 36);
        idViews.put(com.veltadex.dictation.R.id.step1Text, 37);
        idViews.put(com.veltadex.dictation.R.id.step1Action, 38);
        idViews.put(com.veltadex.dictation.R.id.step2, 39);
        idViews.put(com.veltadex.dictation.R.id.step2Header, 40);
        idViews.put(com.veltadex.dictation.R.id.step2VoiceArea, 41);
        idViews.put(com.veltadex.dictation.R.id.step2ReadyArea, 42);
        idViews.put(com.veltadex.dictation.R.id.step2ReadyBubble, 43);
        idViews.put(com.veltadex.dictation.R.id.step2NextArea, 44);
        idViews.put(com.veltadex.dictation.R.id.step2NextBubble, 45);
        idViews.put(com.veltadex.dictation.R.id.step2ReplayArea, 46);
        idViews.put(com.veltadex.dictation.R.id.step2ReplayBubble, 47);
        idViews.put(com.veltadex.dictation.R.id.step2SkipArea, 48);
        idViews.put(com.veltadex.dictation.R.id.step2SkipBubble, 49);
        idViews.put(com.veltadex.dictation.R.id.step2Text, 50);
        idViews.put(com.veltadex.dictation.R.id.step2Rabbit, 51);
        idViews.put(com.veltadex.dictation.R.id.step2Action, 52);
        idViews.put(com.veltadex.dictation.R.id.helpIndicator, 53);
        idViews.put(com.veltadex.dictation.R.id.encouragement, 54);
    }
    /**
     * Slot 0, the root view of the layout.
     */
    public final ConstraintLayout rootLayout;

    public FragmentDictationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 55 here must agree with the size given to includes, or slots would be missing or out
        // of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, includes, idViews));
    }
    public FragmentDictationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields. Each cast position must match the parent constructor's
        // parameter order, and a slot holding a view of another type fails with ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[11]
            , (Group) bindings[19]
            , (TextView) bindings[3]
            , (LottieAnimationView) bindings[10]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (CommonActionBarBinding) bindings[2]
            , (TextView) bindings[9]
            , (View) bindings[14]
            , (ImageView) bindings[54]
            , (ConstraintLayout) bindings[22]
            , (ImageView) bindings[34]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[33]
            , (TextView) bindings[24]
            , (View) bindings[27]
            , (ImageView) bindings[28]
            , (View) bindings[25]
            , (ImageView) bindings[26]
            , (View) bindings[29]
            , (ImageView) bindings[30]
            , (View) bindings[31]
            , (ImageView) bindings[32]
            , (TextView) bindings[53]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (ProgressBar) bindings[5]
            , (View) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[36]
            , (TextView) bindings[38]
            , (TextView) bindings[37]
            , (ConstraintLayout) bindings[39]
            , (TextView) bindings[52]
            , (TextView) bindings[40]
            , (View) bindings[44]
            , (ImageView) bindings[45]
            , (ImageView) bindings[51]
            , (View) bindings[42]
            , (ImageView) bindings[43]
            , (View) bindings[46]
            , (ImageView) bindings[47]
            , (View) bindings[48]
            , (ImageView) bindings[49]
            , (TextView) bindings[50]
            , (ConstraintLayout) bindings[41]
            , (ConstraintLayout) bindings[35]
            , (CommonToolbarBinding) bindings[1]
            , (ImageView) bindings[8]
            );
        // Registers the included action bar so its whole-binding changes reach onFieldChange.
        setContainedBinding(this.actionBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared now that this field holds the view. setRootTag then links root
        // to this binding.
        this.rootLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the titles and the controller, even
        // if the controller is still null.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so both included bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases are local field ids: 0 is actionBar and 1 is toolbar. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onActionBarChanged((CommonActionBarBinding) object, fieldId);
            case 1 :
                return onToolbarChanged((CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 on a whole-binding change. executeBindings tests only 0x8 and 0xc, so this bit
     * keeps hasPendingBindings true until the next pass clears it, without causing new writes.
     */
    public final boolean onActionBarChanged(CommonActionBarBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the action bar, with 0x2 for the toolbar.
     */
    public final boolean onToolbarChanged(CommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the navigation controller. Any other id returns false as unhandled.
        if (15 == variableId) {
            setNavController((NavController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavController(NavController navController) {
        // Stored before the bit is set, so the pass that sees 0x4 reads this controller.
        // notifyPropertyChanged(15) informs observers, and requestRebind schedules the pass.
        this.mNavController = navController;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one locked step. A bit set concurrently either joins this snapshot
        // or waits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the snapshot, so every write in this pass uses the same controller.
        NavController navController = this.mNavController;
        // On a full rebind the fixed strings come from the root view's resources. The toolbar is
        // always enabled, so its icon is shown.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionBar.setTitle(getRoot().getResources().getString(com.veltadex.dictation.R.string.dictation_action_check));
            this.toolbar.setEnabled(true);
            this.toolbar.setTitle(getRoot().getResources().getString(com.veltadex.dictation.R.string.dictation_page_title));
        }
        // 0xc is navController (0x4) or a full rebind (0x8). A controller set before the first
        // pass therefore still reaches toolbar.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setNavController(navController);
        }
        // The children run after receiving this pass's values.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.actionBar);
    }
    // 0x1 actionBar, 0x2 toolbar, 0x4 navController, 0x8 full rebind
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Example: setNavController leaves 0x4, then invalidateAll makes
        // it 0x8. Since 0x8 & 0xc is still nonzero, the controller is pushed and nothing is lost.
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // The children are invalidated too, so their own full pass runs from executeBindingsOn.
        toolbar.invalidateAll();
        actionBar.invalidateAll();
        requestRebind();
    }
}
