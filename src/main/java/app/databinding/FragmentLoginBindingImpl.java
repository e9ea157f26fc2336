/*
 * Two-way binds a login form's phone number and captcha code fields to LiveData in a
 * LoginViewModel, and one-way binds the enabled state of two buttons and the captcha button's
 * text. Each LiveData is registered under its own local field id, so a change arrives in
 * onFieldChange and sets one bit in mDirtyFlags; setting the view model sets another bit.
 * executeBindings takes the bits, re-reads and re-registers only the LiveData they name, then
 * writes the views. Text typed into either field flows back into the same LiveData through an
 * inverse listener, and two clear buttons empty the fields through numbered click callbacks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltadex.dictation.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements callback.ClickHandler.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 13 are views found by id. Slots 1 to 6 are the bound views, which mapBindings
        // finds through their binding tags, and slot 0 is the root; fourteen slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcome, 7);
        sViewsWithIds.put(R.id.phoneRegion, 8);
        sViewsWithIds.put(R.id.agreementContainer, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
        sViewsWithIds.put(R.id.agreements, 11);
        sViewsWithIds.put(R.id.agreementHint, 12);
        sViewsWithIds.put(R.id.qrCode, 13);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener captchaInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever captchaInput's text changes and writes the current text, as a String, into
        // viewModel.captchaCode. With no view model or a null LiveData the text is dropped. It
        // uses setValue, so it has to run on the main thread, where text change callbacks arrive.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(captchaInput);
            // localize variables for thread safety
            // viewModel.getCaptchaCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaptchaCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.veltadex.dictation.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.getCaptchaCode() != null
            boolean viewModelCaptchaCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCaptchaCode = viewModel.getCaptchaCode();

                viewModelCaptchaCodeJavaLangObjectNull = (viewModelCaptchaCode) != (null);
                if (viewModelCaptchaCodeJavaLangObjectNull) {




                    // The LiveData then reports back through onFieldChange id 0, which sets bit
                    // 0x1 and rebinds captchaInput with the value just typed.
                    viewModelCaptchaCode.setValue(callbackArg_0);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path as the captcha listener, for phoneInput and viewModel.phoneNumber;
        // the change comes back through field id 2 and bit 0x4.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel.getPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.veltadex.dictation.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.getPhoneNumber() != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts at all ones; the constructor's invalidateAll replaces it with 0x40 before the first
     * pass. The meaning of each bit is listed at the end of the class.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;

    public FragmentLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observed LiveData, numbered 0 to 4 as in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // Clears each bound view's tag, which held the marker mapBindings used to find it.
        this.actionButton.setTag(null);
        this.captchaButton.setTag(null);
        this.captchaInput.setTag(null);
        this.clearCaptchaButton.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickHandler(this, 2);
        // Both listeners are built with this binding and an id that _internalCallbackOnClick
        // switches on: 2 for mCallback3 above and 1 for this one. They exist before the first
        // pass, which attaches them under bit 0x40.
        mCallback2 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x40. Every read mask in executeBindings includes that
                // bit, so all five LiveData are read, and the 0x40 block attaches the text
                // watchers and click listeners.
                mDirtyFlags = 0x40L;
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
        // Only variable id 22 is accepted, as the view model; any other id returns false.
        if (22 == variableId) {
            setViewModel((com.veltadex.dictation.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veltadex.dictation.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every read mask, so a new view model makes all five LiveData be
            // re-read and re-registered. The 0x40 block of watchers and listeners is skipped.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings: 0 captcha
        // code, 1 captcha enable, 2 phone number, 3 captcha text, 4 action enable.
        switch (localFieldId) {
            case 0 :
                return onCaptchaCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onActionCaptchaEnableChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPhoneNumberChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onActionCaptchaTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onActionEnableChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets its one bit for field id 0 only, and returns true so the base
     * class knows a rebind is needed; any other field id returns false.
     */
    public final boolean onCaptchaCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCaptchaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionCaptchaEnableChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelActionCaptchaEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneNumberChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionCaptchaTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionCaptchaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionEnableChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelActionEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means bits set during this pass wait for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptchaCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaptchaCode = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelActionCaptchaEnable = null;
        java.lang.Boolean viewModelActionCaptchaEnableGetValue = null;
        com.veltadex.dictation.ui.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelActionEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionCaptchaText = null;
        boolean viewModelActionCaptchaEnableGetValueJavaLangBoolean = false;
        boolean viewModelActionEnableGetValueJavaLangBooleanFalse = false;
        java.lang.String viewModelActionCaptchaTextGet = null;
        java.lang.String viewModelPhoneNumberGet = null;
        java.lang.Boolean viewModelActionEnableGetValue1 = null;

        // 0x7f covers all seven bits. Every value is read in this section, and all view writes
        // come after it.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 combines the captcha code bit 0x1, the view model bit 0x20 and the full
            // refresh bit 0x40. Example: a new captcha value gives flags 0x1, and 0x1 & 0x61 =
            // 0x1, so only this block and its matching write run.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.captchaCode
                    viewModelCaptchaCode = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.getCaptchaCode()
                        viewModelCaptchaCode = viewModel.getCaptchaCode();
                    }
                // Registering under field 0 moves observation to the current LiveData. When there
                // is no view model, null is passed and any earlier registration for this id is
                // dropped.
                updateLiveDataRegistration(0, viewModelCaptchaCode);


                if (viewModelCaptchaCode != null) {
                    // read viewModel.getCaptchaCode().getValue()
                    viewModelCaptchaCodeGet = viewModelCaptchaCode.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.actionCaptchaEnable
                    viewModelActionCaptchaEnable = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.getActionCaptchaEnable()
                        viewModelActionCaptchaEnable = viewModel.getActionCaptchaEnable();
                    }
                updateLiveDataRegistration(1, viewModelActionCaptchaEnable);


                // The value is read only when the LiveData exists. safeUnbox then turns a null
                // into false, so the captcha button stays disabled until the LiveData holds true.
                if (viewModelActionCaptchaEnable != null) {
                    // read viewModel.actionCaptchaEnable.getValue()
                    viewModelActionCaptchaEnableGetValue = viewModelActionCaptchaEnable.getValue();
                }


                // read safeUnbox(viewModel.actionCaptchaEnable.getValue())
                viewModelActionCaptchaEnableGetValueJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionCaptchaEnableGetValue);
            }
            // The remaining blocks follow the same pattern, each with its own bit plus 0x60: 0x4
            // phone number, 0x8 captcha text, 0x10 action enable.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.getPhoneNumber()
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                updateLiveDataRegistration(2, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.getPhoneNumber().getValue()
                    viewModelPhoneNumberGet = viewModelPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.actionCaptchaText
                    viewModelActionCaptchaText = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.getActionCaptchaText()
                        viewModelActionCaptchaText = viewModel.getActionCaptchaText();
                    }
                updateLiveDataRegistration(3, viewModelActionCaptchaText);


                if (viewModelActionCaptchaText != null) {
                    // read viewModel.actionCaptchaText.getValue()
                    viewModelActionCaptchaTextGet = viewModelActionCaptchaText.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.actionEnable
                    viewModelActionEnable = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.getActionEnable()
                        viewModelActionEnable = viewModel.getActionEnable();
                    }
                updateLiveDataRegistration(4, viewModelActionEnable);


                if (viewModelActionEnable != null) {
                    // read viewModel.actionEnable.getValue()
                    viewModelActionEnableGetValue1 = viewModelActionEnable.getValue();
                }


                // read safeUnbox(viewModel.actionEnable.getValue())
                viewModelActionEnableGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionEnableGetValue1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            this.actionButton.setEnabled(viewModelActionEnableGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaButton, viewModelActionCaptchaTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.captchaButton.setEnabled(viewModelActionCaptchaEnableGetValueJavaLangBoolean);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaInput, viewModelCaptchaCodeGet);
        }
        // Only invalidateAll sets bit 0x40, so the watchers and click listeners are attached on a
        // full refresh and not on later value changes.
        if ((dirtyFlags & 0x40L) != 0) {

            // The watcher calls the inverse listener after each text change, which writes the
            // field back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaInput, null, null, null, captchaInputandroidTextAttrChanged);
            // clearCaptchaButton gets mCallback3 (clears captchaInput). clearPhoneButton gets
            // mCallback2 (clears phoneInput).
            this.clearCaptchaButton.setOnClickListener(mCallback3);
            this.clearPhoneButton.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Writing a new value here fires phoneInput's watcher, which sets the same value back
            // into the LiveData and schedules one more pass. On that pass the text is unchanged,
            // and setText leaves the view alone, so the round trip stops.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumberGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // The ids come from the ClickHandler instances built in the constructor; an unknown id
        // does nothing.
        switch(callbackId) {
            case 2: {
                // localize variables for thread safety
                // captchaInput
                android.widget.EditText captchaInput = this.captchaInput;
                // captchaInput != null
                boolean captchaInputJavaLangObjectNull = false;



                captchaInputJavaLangObjectNull = (captchaInput) != (null);
                if (captchaInputJavaLangObjectNull) {


                    // Once the watcher is attached, clearing the field fires it, so the empty
                    // string also reaches viewModel.captchaCode.
                    captchaInput.setText("");
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // phoneInput
                android.widget.EditText phoneInput = this.phoneInput;
                // phoneInput != null
                boolean phoneInputJavaLangObjectNull = false;



                phoneInputJavaLangObjectNull = (phoneInput) != (null);
                if (phoneInputJavaLangObjectNull) {


                    // Likewise, the empty text reaches viewModel.phoneNumber through the phone
                    // watcher.
                    phoneInput.setText("");
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.captchaCode
        flag 1 (0x2L): viewModel.actionCaptchaEnable
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel.actionCaptchaText
        flag 4 (0x10L): viewModel.actionEnable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
