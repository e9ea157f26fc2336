/*
 * Binds the welcome layout to a WelcomeViewModel: the invite code LiveData is shown in the input
 * and written back from it, and the action-enabled LiveData drives the submit button's enabled
 * state and alpha. Setting the model, a change in either LiveData or a full invalidation ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings takes the bits, re-reads only the values
 * those bits affect, re-registers those LiveData as local fields 0 and 1, then updates the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.veltadex.dictation.R;
import com.veltadex.dictation.ui.welcome.WelcomeViewModel;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 (the invite code input and the submit button) have no entry here; the
        // constructor clears their tags together with the root's after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.agreementContainer, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.agreements, 6);
        sViewsWithIds.put(R.id.agreementHint, 7);
        sViewsWithIds.put(R.id.applyForCode, 8);
        sViewsWithIds.put(R.id.qrCode, 9);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Write-back for the input: when the text watcher reports a change, the current text goes into
     * viewModel.getInviteCode(). With no model or no LiveData, the text is dropped. Setting the
     * LiveData reaches onChangeInviteCode through the registration made in executeBindings, which
     * sets bit 0x1 and rebinds the text.
     */
    public InverseBindingListener inviteCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inviteCode.value
            //         is viewModel.inviteCode.value = callback_arg_0
            String callbackArg0 = TextViewBindingAdapter.getTextString(inviteCodeInput);
            WelcomeViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelInviteCode = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInviteCode = viewModel.getInviteCode();

                if (viewModelInviteCode != null) {
                    viewModelInviteCode.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 invite code changed, 0x2 action enabled changed, 0x4 model set, 0x8 full
     * invalidation. invalidateAll replaces the initial all-ones value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the invite code LiveData is 0 and the action-enabled LiveData is 1,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (EditText) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            );
        this.inviteCodeInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (22 == variableId) {
            setViewModel((WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 22 that setVariable matches, so property observers of this binding see
        // the model change.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts rely on executeBindings, whose registrations put exactly these
                // LiveData in local fields 0 and 1.
                return onChangeInviteCode((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeActionEnabled((MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInviteCode(MutableLiveData<String> ViewModelInviteCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionEnabled(MediatorLiveData<Boolean> ViewModelActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelcomeViewModel viewModel = mViewModel;
        float viewModelActionEnabledAlpha = 0.0f;
        boolean viewModelActionEnabledBoolean = false;
        String viewModelInviteCodeGetValue;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, so the invite code is re-read when it changed, when the model
            // was set or after a full invalidation. Example: a change in enabled state alone gives
            // 0x2, 0x2 & 0xd is 0, and the input text is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<String> viewModelInviteCode = null;
                if (viewModel != null) {
                    viewModelInviteCode = viewModel.getInviteCode();
                }
                // Moves the local field 0 observer onto the current model's LiveData, so a
                // replaced model's invite code is what gets observed.
                updateLiveDataRegistration(0, viewModelInviteCode);
                if (viewModelInviteCode != null) {
                    viewModelInviteCodeGetValue = viewModelInviteCode.getValue();
                } else {
                    viewModelInviteCodeGetValue = null;
                }
            } else {
                viewModelInviteCodeGetValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelActionEnabled = null;
                if (viewModel != null) {
                    viewModelActionEnabled = viewModel.getActionEnabled();
                }
                updateLiveDataRegistration(1, viewModelActionEnabled);
                // safeUnbox turns a null model, a null LiveData or a null value into false, so in
                // each of those cases the button is shown disabled.
                viewModelActionEnabledBoolean = safeUnbox(viewModelActionEnabled != null ? viewModelActionEnabled.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelActionEnabledBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // An enabled button is fully opaque and a disabled one is drawn at 0.38; with no
                // model the value stays false, giving 0.38.
                viewModelActionEnabledAlpha = viewModelActionEnabledBoolean ? 1f : 0.38f;
            }
        } else {
            viewModelInviteCodeGetValue = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.submitButton.setEnabled(viewModelActionEnabledBoolean);
            // setAlpha exists from API level 11, so older builds only get the enabled state.
            if(getBuildSdkInt() >= 11) {
                this.submitButton.setAlpha(viewModelActionEnabledAlpha);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.inviteCodeInput, viewModelInviteCodeGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on 0x8, so setting a new model does not add the watcher again; the
            // listener reads mViewModel when a change happens, so it writes into the current
            // model.
            TextViewBindingAdapter.setTextWatcher(this.inviteCodeInput, null, null, null, inviteCodeListener);
        }
    }
}
