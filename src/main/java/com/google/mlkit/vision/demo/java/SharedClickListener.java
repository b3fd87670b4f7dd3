/*
 * Routes each click to one of several screen actions picked by an integer code given at
 * construction, so one listener class serves many unrelated buttons. The constructor stores the
 * target object and the code, and onClick switches on the code. Each branch casts the target to
 * the class it expects and then calls into that object. A code with no case makes the click do
 * nothing. A target of the wrong class for its code is not caught when the listener is built; it
 * fails with a ClassCastException when the view is clicked.
 */
package com.google.mlkit.vision.demo.java;

import android.app.Activity;
import android.view.View;

import com.pelnelio.scm.application.widget.monthdatepicker.views.MonthPicker;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import app.account.model.InputItem;
import app.base2.BaseActivity;
import app.billing3.NonEnergyFragment;
import app.billing3.PermissionCallback;
import app.booking.detail.EditAccountFragment;
import app.booking4.BookingCancellationPolicyDialogFragment;
import app.booking4.BookingConfirmFragment;
import app.booking4.UpcomingBookingsFragment;
import app.chooser3.OptionSelectionDialog;
import app.charge.WelteRenPersonaFragment;
import app.dispatch.TariffOthersDetailsFragment;
import app.feedback2.FeedbackSheet;
import app.model2.AppUtils;
import app.paperless.WhatsAppPreferenceFragment;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.station.details.ChargeForm;
import app.ui.monthyear.MonthYearPickerDialog;
import app.ui.options.BackPressedCallback;
import app.util2.ScmAlertDialog;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import kotlin.text.StringsKt;

/**
 * Shared click listener; {@code kind} selects which action runs for {@code target}. Each kind
 * expects the target class its caller passes.
 */
public final class SharedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and stays fixed for the listener's life, since the field is
     * final.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime class must match the cast in the branch
     * for kind.
     */
    public final Object target;

    /**
     * The parameters come in the order target, then kind, the reverse of the field order. Nothing
     * is checked here, so a mismatched pair shows up only on click.
     */
    public SharedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 6: {
                // Session expired: the user is signed out and taken back to the login screen.
                BaseActivity activity = (BaseActivity) this.target;
                // The callback is built and fired at once with null for both arguments, so this
                // branch shows no dialog before it runs.
                new ScmAlertDialog.Builder.LogoutCallback(activity).onResult(null, null);
                return;
            }
            case 7: {
                // OK of the month/year picker: reports the chosen year and month, then closes.
                MonthYearPickerDialog dialog = (MonthYearPickerDialog) this.target;
                MonthYearPickerDialog.DateSetListener listener = dialog.dateListener;
                // The date listener is optional; when none is set the dialog still closes, but no
                // date is reported.
                if (listener != null) {
                    // Year and month are read from the controller at click time, so whatever it
                    // holds at that moment is what gets reported.
                    listener.onDateSet(dialog.controller.getYear(), dialog.controller.getMonth());
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                dialog.dismiss();
                return;
            }
            case 8: {
                // Cancel of the "update Google Play services" dialog: the map screen can't work
                // without it, so it closes.
                ((Activity) this.target).finish();
                return;
            }
            case 9: {
                // Back arrow of the month picker: shows the previous year.
                MonthPicker picker = (MonthPicker) this.target;
                // The current year comes from getYearFromTitle and is decremented; for example, a
                // title year of 2024 gives 2023.
                int year = picker.getYearFromTitle() - 1;
                picker.setTitle(String.valueOf(year));
                // The title and the adapter are both given the new year, so the next back click
                // starts from 2023 and the month cells use the same year.
                picker.get_monthViewAdapter().setYear(year);
                // The adapter is told to rebind so the month cells reflect the year just set.
                picker.get_monthViewAdapter().notifyDataSetChanged();
                return;
            }
            case 10: {
                // Pay button: the bill is fetched once the three fields pass validation.
                NonEnergyFragment fragment = (NonEnergyFragment) this.target;
                // The validator gets the fragment's context and a PermissionCallback that wraps
                // the fragment, so what happens after validation lives in that callback.
                FormValidator validator = new FormValidator(fragment.getContext());
                validator.callback = new PermissionCallback(fragment);
                ArrayList<TextInputRules> rules = new ArrayList<>();
                // Rule sets are added in a fixed order: notification input, then mobile, then
                // email.
                rules.add(fragment.notificationInput.getValidationManager());
                rules.add(fragment.mobileInput.getValidationManager());
                rules.add(fragment.emailInput.getValidationManager());
                // The click only hands the three rule sets over through replaceValidations; this
                // branch fetches nothing itself.
                validator.replaceValidations(rules);
                return;
            }
            case 12: {
                // "Yes" on the de-enrol-both question: saves the WhatsApp number as the other
                // choices do.
                WhatsAppPreferenceFragment fragment = (WhatsAppPreferenceFragment) this.target;
                InputItem whatsappField = fragment.whatsappField;
                fragment.viewModel.setWhatsappMobile(String.valueOf(whatsappField != null ? whatsappField.getText() : null));
                return;
            }
            case 14: {
                // Cancel in the toolbar: leaves the edit screen.
                EditAccountFragment fragment = (EditAccountFragment) this.target;
                // getActivity returns null once the fragment is detached, and in that case the
                // back press is skipped.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 19: {
                // Confirm: a Paytm wallet's balance is checked first; other wallets book at once.
                BookingConfirmFragment fragment = (BookingConfirmFragment) this.target;
                WalletOptionItem wallet = fragment.screenViews;
                // The wallet id is compared ignoring case, so "paytm" also takes the first path. A
                // null wallet, or a null wallet id, takes the else path.
                if (wallet != null && StringsKt.equals(wallet.getWalletID(), "Paytm", true)) {
                    fragment.bulkDelete();
                } else {
                    fragment.resendEmail();
                }
                return;
            }
            case 20: {
                // Booking policy card: shows the booking and cancellation policy of the booking.
                UpcomingBookingsFragment fragment = (UpcomingBookingsFragment) this.target;
                // Without booking info nothing opens, because the policy handed to the dialog
                // comes from it.
                if (fragment.bookingInfo != null) {
                    // Title and button text are fetched as resource text. show gets both the child
                    // fragment manager and the fragment itself.
                    new BookingCancellationPolicyDialogFragment.Builder()
                            .setPageTitle(AppUtils.getResourceText(R.string.ML_Booking_And_Cancellation_Policy))
                            .setDialogButtonTitle(AppUtils.getResourceText(R.string.ML_OK_Got_It))
                            .setCancellationPolicy(fragment.bookingInfo)
                            .show(fragment.getChildFragmentManager(), fragment, null);
                }
                return;
            }
            case 21: {
                // Close icon of the rating sheet.
                FeedbackSheet sheet = (FeedbackSheet) this.target;
                FeedbackSheet.Callback callback = sheet.callback;
                // With no callback set, the close icon does nothing, because this branch never
                // dismisses the sheet itself.
                if (callback != null) {
                    callback.onCancel();
                }
                return;
            }
            case 25: {
                // The 30-minute chip; the flags are raised before the edits so the time watchers
                // keep the chip checked.
                WelteRenPersonaFragment fragment = (WelteRenPersonaFragment) this.target;
                fragment.hasPendingRequest = true;
                fragment.isChargingStarted = true;
                // Each input may be null; a missing one is skipped and the other is still set.
                InputItem hoursInput = fragment.hoursInput;
                if (hoursInput != null) {
                    hoursInput.setText("");
                }
                InputItem minsInput = fragment.minsInput;
                if (minsInput != null) {
                    minsInput.setText("30");
                }
                return;
            }
            case 26: {
                // Dismiss on the repeat-session card hides the card.
                ChargeForm form = (ChargeForm) this.target;
                // This uses the util2 AppUtils, not the model2 AppUtils imported above, which is
                // why the name is fully qualified.
                app.util2.AppUtils.setGone(form.cvRepeatSession);
                return;
            }
            case 27: {
                // The close icon of the option picker closes it, then tells the host.
                OptionSelectionDialog dialog = (OptionSelectionDialog) this.target;
                // The dialog is dismissed before the host's callback runs.
                dialog.dismiss();
                BackPressedCallback callback = dialog.getCallback();
                // With no callback set, the dismissal is the only effect.
                if (callback != null) {
                    callback.onBackPressed();
                }
                return;
            }
            case 28: {
                // The connector row goes back to the connector choice.
                TariffOthersDetailsFragment fragment = (TariffOthersDetailsFragment) this.target;
                // This is the same detached-fragment guard as the cancel on the edit screen; with
                // no activity the click does nothing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
