package app.station.details;

import android.widget.RelativeLayout;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;

/**
 * The views of layout/em_register_account_notfound_fragment.xml (the new-customer form with its
 * OTP box), in the order AccountNotFoundFragment finds them.
 */
public final class AccountNotFoundBinding {
    /**
     * This class has no getRoot and does not implement ViewBinding, so callers use the root field.
     */
    public final RelativeLayout root;
    public final SCMButton btnProceed;
    public final ExSCMEditText eltEmail;
    public final ExSCMEditText eltGSTIn;
    public final ExSCMEditText eltName;
    public final ExSCMEditText eltPincode;
    public final PassCodeView passCodeView;
    public final RelativeLayout rlTimer;
    public final SCMTextView tvResendOTP;
    public final SCMTextView tvStateZip;
    public final SCMTextView tvtimer;

    /**
     * Arguments are assigned one to one. Four ExSCMEditText and three SCMTextView share types, so
     * swapping two of them still compiles but binds the wrong views.
     */
    public AccountNotFoundBinding(RelativeLayout root, SCMButton btnProceed, ExSCMEditText eltEmail, ExSCMEditText eltGSTIn,
            ExSCMEditText eltName, ExSCMEditText eltPincode, PassCodeView passCodeView, RelativeLayout rlTimer,
            SCMTextView tvResendOTP, SCMTextView tvStateZip, SCMTextView tvtimer) {
        this.root = root;
        this.btnProceed = btnProceed;
        this.eltEmail = eltEmail;
        this.eltGSTIn = eltGSTIn;
        this.eltName = eltName;
        this.eltPincode = eltPincode;
        this.passCodeView = passCodeView;
        this.rlTimer = rlTimer;
        this.tvResendOTP = tvResendOTP;
        this.tvStateZip = tvStateZip;
        this.tvtimer = tvtimer;
    }
}
