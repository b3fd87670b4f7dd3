/*
 * Handles the result of validating the WhatsApp preference form. On success it hides the loader
 * and then acts on the first checked of three radio buttons. The enroll and DE-WhatsApp choices
 * store the WhatsApp field's text in the account view model. The DE-both choice stores nothing and
 * asks for confirmation in an alert dialog instead. Failed validation takes no action here.
 */
package app.paperless;

import androidx.fragment.app.FragmentActivity;

import app.account.viewmodel.AccountViewModel;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import app.password.FormValidator;
import app.account.model.InputItem;
import app.util2.ScmAlertDialog;

import java.util.List;

public final class PreferenceSelectionListener implements FormValidator.ValidationCallback {
    public final WhatsAppPreferenceFragment fragment;

    @Override
    public void onInvalid(List<String> list) {

    }
    @Override
    public void onValid(List<String> list) {
        this.fragment.hideLoader();
        WhatsAppPreferenceFragment fragment2 = this.fragment;
        int rbEnroll = R.id.rbEnroll;
        // The buttons are tested in order and only the first checked one acts; if none is checked,
        // nothing happens after the loader is hidden.
        if (((SCMRadioButton) fragment2.findCachedView(rbEnroll)).isChecked()) {
            AccountViewModel viewModel = fragment2.viewModel;
            InputItem whatsappField = fragment2.whatsappField;
            // A null field passes the four-letter string "null" through String.valueOf, not a null
            // value.
            viewModel.setWhatsappMobile(String.valueOf(whatsappField != null ? whatsappField.getText() : null));
        } else if (((SCMRadioButton) fragment2.findCachedView(R.id.rbDEWhatsapp)).isChecked()) {
            AccountViewModel viewModel2 = fragment2.viewModel;
            InputItem whatsappField2 = fragment2.whatsappField;
            viewModel2.setWhatsappMobile(String.valueOf(whatsappField2 != null ? whatsappField2.getText() : null));
        } else if (((SCMRadioButton) fragment2.findCachedView(R.id.rbDEBoth)).isChecked()) {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            FragmentActivity requireActivity = fragment2.requireActivity();
            String mlString = fragment2.getMlString(R.string.ML_WHATSAPP_DE_MESSAGE);
            String mlString2 = fragment2.getMlString(R.string.ML_WHATSAPP_DE_TITLE);
            String mlString3 = fragment2.getMlString(R.string.ML_CustomerRegistration_rdb_Poolno);
            String mlString4 = fragment2.getMlString(R.string.ML_EFFICIENCY_Yes);
            // Dialog button clicks go back to the fragment through a shared listener built with
            // the fragment and the argument 12.
            com.google.mlkit.vision.demo.java.SharedClickListener clickRouter = new com.google.mlkit.vision.demo.java.SharedClickListener(fragment2, 12);
            ScmAlertDialog.DialogHelper.show3(dialogHelper, mlString, requireActivity, mlString2, mlString4, clickRouter, null, null, mlString3, null, 0, 0, 0, 0, 0, 261832);

        }
    }

    public PreferenceSelectionListener(WhatsAppPreferenceFragment whatsAppPreferenceFragment) {
        this.fragment = whatsAppPreferenceFragment;
    }
}
