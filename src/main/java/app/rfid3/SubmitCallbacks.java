/*
 * Handles the result of validating the RFID registration form. Any errors show a snackbar asking
 * for mandatory fields. A valid form continues only when the terms checkbox is ticked: an empty
 * GST entry goes straight to reviewing details, and a filled one starts GST validation. Without
 * the tick, the form scrolls to its last detail row and shows a prompt to accept the terms.
 */
package app.rfid3;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import app.station.details.ChargingFragment;
import app.password.FormValidator;
import app.account.model.InputItem;
import app.util2.CustomSnackbar;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubmitCallbacks implements FormValidator.ValidationCallback {
    public final RfidRegisterStepOneFragment owner;

    public SubmitCallbacks(RfidRegisterStepOneFragment rfidRegisterStepOneFragment) {
        this.owner = rfidRegisterStepOneFragment;
    }

    @Override
    public void onInvalid(List<String> errors) {
        // The snackbar is shown whenever there is at least one error.
        if (errors.size() > 0) {
            FragmentActivity requireActivity = this.owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // The trailing arguments pass the message and a flags value through to the snackbar
            // helper, leaving the other parameters at its defaults.
            CustomSnackbar.SnackbarUtils.show$default(requireActivity, this.owner.getMlString(R.string.ML_Fill_Out_Mandatory_Fields), 0, null, null, 252);
        }
    }

    @Override
    public void onValid(List<String> list) {
        CharSequence charSequence;
        // Stays true when the GST input is missing, has null text or has zero-length text.
        boolean gstEmpty = true;
        ChargingFragment binding = this.owner.getBinding();
        Intrinsics.checkNotNull(binding);
        if (binding.cbAcceptTerms.isChecked()) {
            InputItem inputItem = this.owner.getGstValidator();
            if (inputItem != null) {
                charSequence = inputItem.getText();
            } else {
                charSequence = null;
            }
            if (charSequence != null && charSequence.length() != 0) {
                gstEmpty = false;
            }
            if (gstEmpty) {
                // No GST entered, so the GST check is skipped.
                this.owner.notifyReviewDetails();
                return;
            } else {
                this.owner.validateGst();
                return;
            }
        }
        // Terms not accepted: scroll to the last detail row and ask for agreement.
        ChargingFragment binding2 = this.owner.getBinding();
        Intrinsics.checkNotNull(binding2);
        ViewGroup detailsLayout = binding2.llDetails;
        ChargingFragment binding3 = this.owner.getBinding();
        Intrinsics.checkNotNull(binding3);
        // Requires llDetails to have at least one child: with none, getChildAt(-1) returns null
        // and the check below throws.
        View childAt = detailsLayout.getChildAt(binding3.llDetails.getChildCount() - 1);
        Intrinsics.checkNotNullExpressionValue(childAt, "binding.llDetails.getChi…llDetails.childCount - 1)");
        ChargingFragment binding4 = this.owner.getBinding();
        Intrinsics.checkNotNull(binding4);
        // Scrolls so the bottom edge of that last row is at the top of the scroll view.
        binding4.nestedScroll.scrollTo(0, childAt.getBottom());
        View view = this.owner.getView();
        if (view != null) {
            CustomSnackbar.SnackbarUtils.showMessage(view, this.owner.getMlString(R.string.ML_Please_Agree_TC));
        }
    }
}
