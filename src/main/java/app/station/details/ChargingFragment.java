package app.station.details;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;

/**
 * Views of layout/em_rfid_registration_stepone_fragment.xml (the EZ Charge card application form),
 * as RfidRegisterStepOneFragment binds them.
 */
public final class ChargingFragment {
    public final RelativeLayout root;
    public final SCMButton btnSubmit;
    public final SCMCheckBox cbAcceptTerms;
    public final ExSCMEditText eltAddressLineOne;
    public final ExSCMEditText eltAddressLineTwo;
    public final ExSCMEditText eltEmail;
    public final ExSCMEditText eltGSTIn;
    public final ExSCMEditText eltMobilePhone;
    public final ExSCMEditText eltName;
    public final ExSCMEditText eltPincode;
    public final LinearLayout llDetails;
    public final NestedScrollView nestedScroll;
    public final SCMTextView tvStateZip;
    public final SCMTextView tvTermsAndConditions;

    /**
     * Seven ExSCMEditText parameters come in a row, from eltAddressLineOne to eltPincode. Swapping
     * two still compiles but sends input to the wrong field, such as email into GSTIN.
     */
    public ChargingFragment(RelativeLayout root, SCMButton btnSubmit, SCMCheckBox cbAcceptTerms,
                            ExSCMEditText eltAddressLineOne, ExSCMEditText eltAddressLineTwo,
                            ExSCMEditText eltEmail, ExSCMEditText eltGSTIn, ExSCMEditText eltMobilePhone,
                            ExSCMEditText eltName, ExSCMEditText eltPincode, LinearLayout llDetails,
                            NestedScrollView nestedScroll, SCMTextView tvStateZip,
                            SCMTextView tvTermsAndConditions) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.cbAcceptTerms = cbAcceptTerms;
        this.eltAddressLineOne = eltAddressLineOne;
        this.eltAddressLineTwo = eltAddressLineTwo;
        this.eltEmail = eltEmail;
        this.eltGSTIn = eltGSTIn;
        this.eltMobilePhone = eltMobilePhone;
        this.eltName = eltName;
        this.eltPincode = eltPincode;
        this.llDetails = llDetails;
        this.nestedScroll = nestedScroll;
        this.tvStateZip = tvStateZip;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }

    /**
     * This class does not implement ViewBinding. Root is reached only through this getter or the
     * field.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
