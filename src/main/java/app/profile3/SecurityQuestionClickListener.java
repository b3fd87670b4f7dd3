/*
 * Click handler for SecurityQuestionDialog selected by type. Type 0 opens an
 * ItemSelectionDialogFragment that lists the dialog's options with resource-based title and button
 * labels. Any other type calls e1 on the dialog.
 */
package app.profile3;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import labels.ResourceTextUtils;
import settings.ItemSelectionDialogFragment;

import com.pelnelio.tatapower.R;

public final class SecurityQuestionClickListener implements View.OnClickListener {

    public final  int type;

    public final SecurityQuestionDialog owner;

    public SecurityQuestionClickListener(SecurityQuestionDialog owner, int i10) {
        this.type = i10;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SecurityQuestionDialog securityQuestionDialog = owner;
                // The callback writes the pick back into the dialog's selectedOption. The current
                // selectedOption is also passed to the chooser, so both work on that one field.
                OptionSelectionCallback optionSelectionCallback = new OptionSelectionCallback(securityQuestionDialog);
                ItemSelectionDialogFragment.Builder builder = new ItemSelectionDialogFragment.Builder();
                // Title and button texts are looked up by resource id on each click rather than
                // stored.
                String resourceText = ResourceTextUtils.getResourceText(R.string.ML_Register_Lbl_SecurtyQustn);
                builder.pageTitle = resourceText;
                String resourceText2 = ResourceTextUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next);
                builder.buttonTitle = resourceText2;
                // Mask 8 leaves the fourth argument at its default value
                builder.configure(securityQuestionDialog.options, optionSelectionCallback, securityQuestionDialog.selectedOption, null);
                // requireActivity throws IllegalStateException when the dialog is not attached to
                // an activity, so the click must happen while it is attached.
                FragmentManager supportFragmentManager = securityQuestionDialog.requireActivity().getSupportFragmentManager();
                builder.show(supportFragmentManager);
                return;
            default:
                DialogFragment fragment2 = owner;

                fragment2.e1();
                return;
        }

    }
}
