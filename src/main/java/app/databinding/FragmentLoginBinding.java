/*
 * Declares the login screen's binding base: final view references filled once by the constructor,
 * plus a bindable view model slot. FragmentLoginBindingImpl maps layout slots to these parameters
 * and implements setViewModel to store the model and schedule a rebind. Reads and writes of the
 * view model all go through that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.ui.login.LoginViewModel;

/**
 * Holds the login screen's views and its view model. FragmentLoginBindingImpl binds the view model's
 * LiveData to them.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {


    // variables
    @Bindable
    public LoginViewModel mViewModel;
    public final TextView actionButton;
    public final TextView captchaButton;
    public final LinearLayout agreementContainer;
    public final ImageView agreementHint;
    public final TextView agreementsText;
    public final EditText captchaInput;
    public final ImageView checkbox;
    public final ImageView clearCaptchaButton;
    public final ImageView clearPhoneButton;
    public final EditText phoneInput;
    public final ImageView qrCodeImage;

    /**
     * Parameter order must match the casts in FragmentLoginBindingImpl's constructor. For example,
     * agreements arrives from bindings[11] and qrCode from bindings[13].
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionButton, TextView captchaButton, LinearLayout agreementContainer, ImageView agreementHint, TextView agreements, EditText captchaInput, ImageView checkbox, ImageView clearCaptchaButton, ImageView clearPhoneButton, EditText phoneInput, TextView phoneRegion, ImageView qrCode, TextView welcome) {
        super(_bindingComponent, _root, _localFieldCount);
        // agreementsText takes agreements and qrCodeImage takes qrCode. phoneRegion and welcome
        // are not kept.
        this.actionButton = actionButton;
        this.captchaButton = captchaButton;
        this.agreementContainer = agreementContainer;
        this.agreementHint = agreementHint;
        this.agreementsText = agreements;
        this.captchaInput = captchaInput;
        this.checkbox = checkbox;
        this.clearCaptchaButton = clearCaptchaButton;
        this.clearPhoneButton = clearPhoneButton;
        this.phoneInput = phoneInput;
        this.qrCodeImage = qrCode;
    }
    /**
     * Setting the model marks bit 0x20, so the next pass re-reads all five LiveData. A null model
     * leaves both inputs empty and both buttons disabled.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

}
