/*
 * Handles clicks on the charging fragment's preset and confirm controls, with behaviour chosen by
 * the type given at construction. Types 0 and 1 put a preset unit count into the units input, and
 * type 2 sets hours to 1 and minutes to 30. Each preset first raises the fragment flags that the
 * text watchers check, so the text written here does not clear the checked chips. Any other type
 * requires a chosen charge type and a showing estimate, then opens a bottom sheet whose confirm
 * button goes to a ClickDispatcher and whose cancel button goes to a dismiss listener.
 */
package app.charge;

import android.view.View;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.base2.OptionDismissClickListener;
import app.core.GeneralUtils;
import app.ui.clicks2.ClickDispatcher;
import app.util2.CustomSnackbar;

public final class ChargeShortcutClickListener implements View.OnClickListener {
    public final int type;
    public final WelteRenPersonaFragment fragment;

    public ChargeShortcutClickListener(WelteRenPersonaFragment welteRenPersonaFragment, int type) {
        this.type = type;
        this.fragment = welteRenPersonaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                WelteRenPersonaFragment fragment = this.fragment;
                // The flag is set before setText so that the watcher run during setText keeps the
                // checked chip and resets the flag. If unitsInput is null, the flag stays raised
                // until the next edit.
                fragment.isDurationMode = true;
                InputItem unitsInput = fragment.unitsInput;
                if (unitsInput != null) {
                    unitsInput.setText("5");
                }
                return;
            }
            case 1: {
                WelteRenPersonaFragment fragment = this.fragment;
                fragment.isDurationMode = true;
                InputItem unitsInput = fragment.unitsInput;
                if (unitsInput != null) {
                    unitsInput.setText("15");
                }
                return;
            }
            case 2: {
                WelteRenPersonaFragment fragment = this.fragment;
                // Both flags are raised before the two setText calls: TimeTextWatcher consumes
                // hasPendingRequest and DurationTextWatcher consumes isChargingStarted on their
                // next afterTextChanged.
                fragment.hasPendingRequest = true;
                fragment.isChargingStarted = true;
                InputItem hoursInput = fragment.hoursInput;
                if (hoursInput != null) {
                    hoursInput.setText("1");
                }
                InputItem minsInput = fragment.minsInput;
                if (minsInput != null) {
                    minsInput.setText("30");
                }
                return;
            }
            default: {
                WelteRenPersonaFragment fragment = this.fragment;
                boolean canConfirm = true;
                // An empty chargeType is checked first, so when both conditions fail only its
                // message shows.
                if (fragment.chargeType.length() == 0) {
                    FragmentActivity activity = fragment.requireActivity();
                    CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Charge_type_Error_Info), 0, null, null, 252);
                    canConfirm = false;
                } else if (!fragment.showingEstimate) {
                    FragmentActivity activity = fragment.requireActivity();
                    CustomSnackbar.SnackbarUtils.show(activity, fragment.getMlString(R.string.ML_Please_Click_Calculate), 0, null, null, 252);
                    canConfirm = false;
                }
                if (canConfirm) {
                    View contentView = fragment.getLayoutInflater().inflate(R.layout.em_confirm_charge_now_bottomsheet, null);
                    BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireActivity());
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    // The returned view is cast to CardView and styled by the fragment only when
                    // it is non-null.
                    CardView confirmCard = (CardView) GeneralUtils.setupBottomSheet(dialog, contentView, false, false, R.id.llConfirmConnection);
                    if (confirmCard != null) {
                        fragment.styleCardView(confirmCard);
                    }
                    // The buttons are looked up on the dialog after setupBottomSheet, and a button
                    // that is not found simply gets no listener.
                    View confirmButton = (SCMButton) dialog.findViewById(R.id.btnConfirm);
                    View cancelButton = (SCMButton) dialog.findViewById(R.id.btnCancel);
                    if (confirmButton != null) {
                        confirmButton.setOnClickListener(new ClickDispatcher(fragment, dialog, 14));
                    }
                    if (cancelButton != null) {
                        cancelButton.setOnClickListener(new OptionDismissClickListener(dialog, 4));
                    }
                    dialog.show();
                }
                return;
            }
        }
    }
}
