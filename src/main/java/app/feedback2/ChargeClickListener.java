/*
 * Handles the fragment's charge-related clicks, and the constructor's kind selects the action.
 * Kind 0 checks the fragment's charge type against the input field it needs, then either calls
 * startCharging or shows a snackbar with the same error label. Kind 1 presets the units field, and
 * all other kinds preset the amount field; each first raises the fragment's chip flag.
 */
package app.feedback2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.account.model.InputItem;
import app.util2.CustomSnackbar;

import com.pelnelio.tatapower.R;

import java.util.Objects;

public final class ChargeClickListener implements View.OnClickListener {
    public final WelteRenFragment owner;
    public final int kind;

    public ChargeClickListener(WelteRenFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                WelteRenFragment owner = this.owner;
                // Objects.equals accepts a null chargeType, which then falls through to the final
                // error branch.
                if (Objects.equals(owner.chargeType, "AMOUNT")) {
                    InputItem amountInput = owner.amountInput;
                    // A null amount field counts as passing, so charging starts with no value
                    // read; only a present but empty field (length 0) is rejected.
                    if (amountInput == null || amountInput.getText().length() != 0) {
                        owner.startCharging();
                    } else {
                        FragmentActivity activity = owner.requireActivity();
                        CustomSnackbar.SnackbarUtils.show(activity,
                                owner.getLabelText(R.string.ML_Charge_type_Error_Info), 0, null, null, null, null, 2);
                    }
                } else if (Objects.equals(owner.chargeType, "UNITS")) {
                    InputItem unitsInput = owner.unitsInput;
                    // The same rule applies to units: with chargeType "UNITS" and an empty units
                    // field, the snackbar shows and startCharging is not called.
                    if (unitsInput == null || unitsInput.getText().length() != 0) {
                        owner.startCharging();
                    } else {
                        FragmentActivity activity = owner.requireActivity();
                        CustomSnackbar.SnackbarUtils.show(activity,
                                owner.getLabelText(R.string.ML_Charge_type_Error_Info), 0, null, null, null, null, 2);
                    }
                } else {
                    // Reached for any other charge type, including null, so charging cannot start
                    // until the type is "AMOUNT" or "UNITS".
                    FragmentActivity activity = owner.requireActivity();
                    CustomSnackbar.SnackbarUtils.show(activity,
                            owner.getLabelText(R.string.ML_Charge_type_Error_Info), 0, null, null, null, null, 2);
                }
                return;
            }
            case 1: {
                WelteRenFragment owner = this.owner;
                owner.isUnitsFromChip = true;
                InputItem unitsInput = owner.unitsInput;
                if (unitsInput != null) {
                    unitsInput.setText("20");
                }
                return;
            }
            // Every kind other than 0 and 1 takes this branch and writes "300".
            default: {
                WelteRenFragment owner = this.owner;
                owner.isAmountFromChip = true;
                InputItem amountInput = owner.amountInput;
                if (amountInput != null) {
                    amountInput.setText("300");
                }
                return;
            }
        }
    }
}
