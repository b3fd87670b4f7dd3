/*
 * Handles a units preset, an hours preset and, for any other type, the calculate action of the
 * charging fragment, chosen by the type given at construction. The presets raise the fragment
 * flags that its text watchers read before they write input text. The calculate path hides the
 * keyboard and checks the input for the chosen charge type. It calls requestEstimation only when
 * that input is usable; every failure shows the same charge type error snackbar.
 */
package app.charge;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;

public final class ChargeSubmitClickListener implements View.OnClickListener {
    public final int type;
    public final WelteRenPersonaFragment fragment;

    public ChargeSubmitClickListener(WelteRenPersonaFragment welteRenPersonaFragment, int type) {
        this.type = type;
        this.fragment = welteRenPersonaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                WelteRenPersonaFragment fragment = this.fragment;
                // The flag is raised first, so the watcher run by setText keeps the checked unit
                // chip and clears the flag.
                fragment.isDurationMode = true;
                InputItem unitsInput = fragment.unitsInput;
                if (unitsInput != null) {
                    unitsInput.setText("10");
                }
                return;
            }
            case 1: {
                WelteRenPersonaFragment fragment = this.fragment;
                // Hours are set to 1 and minutes are emptied, and both flags are raised first so
                // neither time edit clears the chips.
                fragment.hasPendingRequest = true;
                fragment.isChargingStarted = true;
                InputItem hoursInput = fragment.hoursInput;
                if (hoursInput != null) {
                    hoursInput.setText("1");
                }
                InputItem minsInput = fragment.minsInput;
                if (minsInput != null) {
                    minsInput.setText("");
                }
                return;
            }
            default: {
                WelteRenPersonaFragment fragment = this.fragment;
                fragment.requireContext();
                AppUtils.hideKeyboard(view);
                // chargeType is compared against the exact strings "UNITS" and "DURATION"; any
                // other value, including empty, reaches the error snackbar at the end.
                if ("UNITS".equals(fragment.chargeType)) {
                    InputItem unitsInput = fragment.unitsInput;
                    // Units only need non-empty filtered text here; the value itself is not
                    // range-checked before requestEstimation.
                    if (unitsInput != null && unitsInput.getFilteredText().length() != 0) {
                        fragment.requestEstimation();
                    } else {
                        FragmentActivity activity = fragment.requireActivity();
                        CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Charge_type_Error_Info), 0, null, null, 252);
                    }
                } else if ("DURATION".equals(fragment.chargeType)) {
                    InputItem hoursInput = fragment.hoursInput;
                    // Traced: hours "2" goes straight to requestEstimation whatever the minutes
                    // hold. Hours "0" or empty with minutes "30" also passes, while minutes "0" or
                    // empty shows the error.
                    boolean hasHours = hoursInput != null && hoursInput.getFilteredText().length() != 0;
                    InputItem hours = fragment.hoursInput;
                    // Without a positive hour count, a positive minute count is required
                    if (!hasHours || AppUtils.parseIntOrDefault(hours != null ? hours.getFilteredText() : null, 0) <= 0) {
                        InputItem minsInput = fragment.minsInput;
                        // Empty minutes and non-positive minutes show the same message and return
                        // before requestEstimation.
                        if (!(minsInput != null && minsInput.getFilteredText().length() != 0)) {
                            FragmentActivity activity = fragment.requireActivity();
                            CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Charge_type_Error_Info), 0, null, null, 252);
                            return;
                        }
                        InputItem mins = fragment.minsInput;
                        if (AppUtils.parseIntOrDefault(mins != null ? mins.getFilteredText() : null, 0) <= 0) {
                            FragmentActivity activity = fragment.requireActivity();
                            CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Charge_type_Error_Info), 0, null, null, 252);
                            return;
                        }
                    }
                    fragment.requestEstimation();
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Charge_type_Error_Info), 0, null, null, 252);
                }
                return;
            }
        }
    }
}
