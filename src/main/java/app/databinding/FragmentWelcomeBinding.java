/*
 * Base binding for the welcome screen, with a WelcomeViewModel variable whose setter the generated
 * subclass implements. The constructor receives nine views from the mapped layout and keeps seven
 * as final fields, among them the invite code input, the submit button, the agreement views and
 * the QR code image.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.ui.welcome.WelcomeViewModel;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {

    public WelcomeViewModel mViewModel;

    public final TextView submitButton;
    public final LinearLayout agreementContainer;
    public final ImageView agreementHintIcon;
    public final TextView agreementsText;
    public final ImageView checkbox;
    public final EditText inviteCodeInput;
    public final ImageView qrCodeImage;

    public FragmentWelcomeBinding(Object bindingComponent, View root, int localFieldCount
        , TextView submitButton
        , LinearLayout agreementContainer
        , ImageView agreementHintIcon
        , TextView agreementsText
        , TextView applyForCode
        , ImageView checkbox
        , EditText inviteCodeInput
        , ImageView image
        , ImageView qrCodeImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.agreementContainer = agreementContainer;
        this.agreementHintIcon = agreementHintIcon;
        this.agreementsText = agreementsText;
        this.checkbox = checkbox;
        this.inviteCodeInput = inviteCodeInput;
        this.qrCodeImage = qrCodeImage;
    }
    /**
     * The subclass stores the model, sets dirty bit 0x4 and requests a rebind, which re-reads the
     * invite code and the enabled state.
     */
    public abstract void setViewModel(WelcomeViewModel ViewModel);
}
