/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance stores
 * an action id and a target object when it is built, and onClick switches on the id, casts the
 * target to the type that branch expects, and acts on it. Branches open the app's system settings
 * page, dismiss or cancel dialogs, switch a payment-option selection, hand form rules to a
 * FormValidator with a screen-specific callback, show a cancellation-policy dialog, pass feedback
 * to callbacks, or restart a status poller. Branches share no state, and the id and target never
 * change, so the id and the target's type must be paired correctly when the listener is created.
 */
package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.account.model.InputItem;
import app.account3.BillingAdapterDelegate;
import app.base2.BaseMapFragment;
import app.billing3.BillPaymentStepOneFragment;
import app.billing3.PreLoginBillingFragment;
import app.billing3.SelectionResultCallback;
import app.booking.PreferredLocationDelegate;
import app.booking.detail.EditAccountFragment;
import app.booking.detail.EditAccountFragment.FormValidationListener;
import app.booking2.BookingDetails;
import app.booking3.ActiveBooking;
import app.booking4.AdvanceBookingFragment;
import app.booking4.BookingCancellationPolicyDialogFragment;
import app.booking4.BookingConfirmFragment;
import app.charging5.ChargingStatusClient;
import app.feedback2.FeedbackSheet;
import app.feedback2.RatingFeedbackDialog;
import app.feedback2.StopChargingEVFragment;
import app.model.ActionCallback;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.paperless.PreferenceSelectionListener;
import app.paperless.ServiceAccountFragment;
import app.paperless.WhatsAppPreferenceFragment;
import app.station.details.ScheduleFormBinding;
import app.ui.monthyear.MonthYearPickerDialog;
import app.ui.options.ItemSelectionDialogFragment2;
import app.ui.options.OptionSelectListener;
import app.ui.options.BackPressedCallback;
import static app.util2.CustomSnackbar.SnackbarUtils;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;

import galnotec.booking.BookingSuccessFragment;
import galnotec.notification.NotificationViewModel;

import java.util.ArrayList;

/**
 * Click listener shared by many screens. The action id picks which handler
 * runs, and the target is the object that handler works on (a fragment,
 * dialog, activity, holder or listener), cast to its type inside each case.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Ids 8, 10, 12 to 15, 17, 18, 20, 23 and 25 to 27 have their
     * own branches, and every other value falls through to the default branch.
     */
    public final int actionId;
    /**
     * Each branch casts this to its own type, so it must match actionId or the cast throws
     * ClassCastException on click rather than at construction. Only branch 15 and the default
     * branch check for null; the other branches dereference it straight away.
     */
    public final Object target;

    /** @param target captured host/context/view; cast site-side as needed. */
    public ClickDispatcher(Object target, int actionId) {
        // Arguments arrive as target then id, the reverse of the field order, so callers must not
        // swap them.
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Neither field changes between clicks, so each click on the same view reruns the same
        // branch.
        switch (actionId) {

            case 8: {
                // target: BaseMapFragment  (lambda target is the BaseMapFragment)
                BaseMapFragment self = ((BaseMapFragment) target);
                // Opens the system details page for this app; the data URI names the package, e.g.
                // package:com.example.app for an app with that package name.
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.addCategory(Intent.CATEGORY_DEFAULT);
                Object[] objArr = new Object[1];
                FragmentActivity activity = self.getActivity();
                // When the fragment is detached, getActivity returns null, objArr[0] stays null,
                // and String.format writes the URI as package:null.
                Context appContext = activity == null ? null : activity.getApplicationContext();
                objArr[0] = appContext == null ? null : appContext.getPackageName();
                i.setData(Uri.parse(String.format("package:%s", objArr)));
                // Any result is delivered back to this fragment under request code 110.
                self.startActivityForResult(i, 110);
                break;
            }

            case 10: {
                // target: ItemSelectionDialogFragment2  (lambda target is the ItemSelectionDialogFragment2)
                ItemSelectionDialogFragment2 self = ((ItemSelectionDialogFragment2) target);
                // Dismisses before notifying, so the listener runs after the dialog has been told
                // to close; with a null resultCallback the click only dismisses.
                self.dismiss();
                BackPressedCallback backPressedCallback = self.resultCallback;
                if (backPressedCallback != null) {
                    backPressedCallback.onBackPressed();
                }
                break;
            }

            case 12: {
                // target: MonthYearPickerDialog  (lambda target is the MonthYearPickerDialog)
                MonthYearPickerDialog self = ((MonthYearPickerDialog) target);
                // Closes the picker; this branch passes no month or year anywhere.
                self.cancel();
                break;
            }

            case 13: {
                // target: BillPaymentStepOneFragment  (lambda target is the BillPaymentStepOneFragment)
                BillPaymentStepOneFragment self = ((BillPaymentStepOneFragment) target);
                // Each lookup calls requireView, which throws IllegalStateException when the
                // fragment has no view; the null checks only cover ids absent from the layout.
                AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) self.requireView().findViewById(com.pelnelio.tatapower.R.id.rbBillDesk);
                if (appCompatRadioButton != null) {
                    appCompatRadioButton.setChecked(true);
                }
                LinearLayout linearLayout = (LinearLayout) self.requireView().findViewById(com.pelnelio.tatapower.R.id.llBillDesk);
                if (linearLayout != null) {
                    linearLayout.setSelected(true);
                }
                // The other two options are unchecked and their rows unselected, so among these
                // three only the first stays checked and highlighted.
                AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) self.requireView().findViewById(com.pelnelio.tatapower.R.id.rbPayU);
                if (appCompatRadioButton2 != null) {
                    appCompatRadioButton2.setChecked(false);
                }
                LinearLayout linearLayout2 = (LinearLayout) self.requireView().findViewById(com.pelnelio.tatapower.R.id.llPayU);
                if (linearLayout2 != null) {
                    linearLayout2.setSelected(false);
                }
                AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) self.requireView().findViewById(com.pelnelio.tatapower.R.id.rbHDFC);
                if (appCompatRadioButton3 != null) {
                    appCompatRadioButton3.setChecked(false);
                }
                LinearLayout linearLayout3 = (LinearLayout) self.requireView().findViewById(com.pelnelio.tatapower.R.id.llHDFC);
                if (linearLayout3 != null) {
                    linearLayout3.setSelected(false);
                }
                // The mode number is stored after the views are updated, keeping the fragment's
                // recorded choice in step with what is shown.
                self.setSelectedPaymentMode(2);
                break;
            }

            case 14: {
                // target: PreLoginBillingFragment  (lambda target is the PreLoginBillingFragment)
                PreLoginBillingFragment self = ((PreLoginBillingFragment) target);
                // Only the account number's rules go in the list, so that is the single field
                // handed to the validator.
                ArrayList<TextInputRules> arrayList = new ArrayList<>();
                InputItem inputItem = self.getAccountNumberField();
                arrayList.add(inputItem.validationManager);
                FormValidator formValidator = new FormValidator(self.getContext());
                // The callback is assigned before replaceValidations, so the validator already
                // holds it when it receives the rules; branches 17 and 18 keep the same order.
                formValidator.callback = new SelectionResultCallback(self);
                formValidator.replaceValidations(arrayList);
                break;
            }

            case 15: {
                // target: BillingActionListener  (lambda target is the BillingActionListener)
                BillingAdapterDelegate.BillingActionListener billingActionListener = (BillingAdapterDelegate.BillingActionListener) target;
                if (billingActionListener != null) {
                    // With a null listener the click does nothing.
                    billingActionListener.onInfoIconClick();
                }
                break;
            }

            case 17: {
                // target: WhatsAppPreferenceFragment  (single-capture lambda target is the enclosing fragment)
                WhatsAppPreferenceFragment self = ((WhatsAppPreferenceFragment) target);
                // The context comes from the clicked view rather than the fragment; the list below
                // starts with capacity 0 and grows on its single add.
                Context context = v.getContext();
                FormValidator formValidator = new FormValidator(context);
                PreferenceSelectionListener listener = new PreferenceSelectionListener(self);
                formValidator.callback = listener;
                ArrayList<TextInputRules> arrayList = new ArrayList<>(0);
                InputItem inputItem = self.whatsappField;
                arrayList.add(inputItem.validationManager);
                formValidator.replaceValidations(arrayList);
                break;
            }

            case 18: {
                // target: EditAccountFragment  (single-capture lambda target is the enclosing fragment)
                EditAccountFragment self = ((EditAccountFragment) target);
                // Rules are added in form order: name, email, gstin, pin code. All four go to one
                // validator, so one callback covers the whole form.
                ArrayList<TextInputRules> arrayList = new ArrayList<>();
                InputItem inputItem = self.nameField;
                arrayList.add(inputItem.validationManager);
                InputItem inputItem2 = self.emailField;
                arrayList.add(inputItem2.validationManager);
                InputItem inputItem3 = self.gstinField;
                arrayList.add(inputItem3.validationManager);
                InputItem inputItem4 = self.pinCodeField;
                arrayList.add(inputItem4.validationManager);
                // requireContext throws IllegalStateException when the fragment is detached,
                // whereas branch 14 passes getContext, which may be null.
                FormValidator formValidator = new FormValidator(self.requireContext());
                FormValidationListener formValidationListener = new FormValidationListener(self);
                formValidator.callback = formValidationListener;
                formValidator.replaceValidations(arrayList);
                break;
            }

            case 20: {
                // target: AdvanceBookingFragment  (single-capture lambda target is the enclosing fragment)
                AdvanceBookingFragment self = ((AdvanceBookingFragment) target);
                // Closes the sheet; no result is passed back from this branch.
                self.dismiss();
                break;
            }

            case 23: {
                // target: BookingConfirmFragment  (single-capture lambda target is the enclosing fragment)
                BookingConfirmFragment self = ((BookingConfirmFragment) target);
                BookingDetails bookingDetails = self.advancedSelectedEndTimeItem;
                // Without a selected end-time item there is nothing to pass to the dialog, so the
                // click does nothing.
                if (bookingDetails != null) {
                    String resourceText = app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Booking_And_Cancellation_Policy);
                    String resourceText2 = app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_OK_Got_It);
                    FragmentManager childFragmentManager = self.getChildFragmentManager();
                    BookingCancellationPolicyDialogFragment bookingCancellationPolicyDialogFragment = new BookingCancellationPolicyDialogFragment();
                    // No close or action listener is attached, so this fragment gets no callback
                    // from the dialog.
                    bookingCancellationPolicyDialogFragment.closeListener = null;
                    bookingCancellationPolicyDialogFragment.actionListener = null;
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_page_title", resourceText);
                    bundle.putString("extra_button_title", resourceText2);
                    bundle.putParcelable("extra_advance_booking_info", bookingDetails);
                    bundle.putBoolean("IS_SHOW_CP_ONLY", false);
                    bookingCancellationPolicyDialogFragment.setArguments(bundle);
                    // Shown through the child fragment manager under a fixed tag, which ties the
                    // dialog to this fragment's lifecycle.
                    bookingCancellationPolicyDialogFragment.show(childFragmentManager, "BookingCancellationPolicyDialogFragment");
                }
                break;
            }

            case 25: {
                // target: FeedbackSheet  (lambda target is the FeedbackSheet)
                FeedbackSheet self = ((FeedbackSheet) target);
                FeedbackSheet.Callback callback = self.callback;
                // Nothing is sent when no callback is set. The cast truncates the rating, so 3.5
                // stars arrive as 3, and a missing comment input sends an empty string.
                if (callback != null) {
                    // Submit hands the picked options, the stars (whole ones) and the comment on.
                    callback.onOptionsSelected(self.selectedOptions, (int) self.binding.ratingBar.getRating(), self.commentInput != null ? self.commentInput.getText() : "");
                }
                break;
            }

            case 26: {
                // target: RatingFeedbackDialog  (lambda target is the RatingFeedbackDialog)
                RatingFeedbackDialog self = ((RatingFeedbackDialog) target);
                RatingFeedbackDialog.FeedbackListener feedbackListener = self.getListener();
                // With a null listener the click does nothing; this branch does not dismiss the
                // dialog itself.
                if (feedbackListener != null) {
                    feedbackListener.onSecondaryAction();
                }
                break;
            }

            case 27: {
                // target: StopChargingEVFragment  (lambda target is the StopChargingEVFragment)
                StopChargingEVFragment self = ((StopChargingEVFragment) target);
                // Removing before posting leaves one queued run of statusPoller from this click,
                // so repeated taps restart the poll at once instead of stacking extra runs.
                self.getMainHandler().removeCallbacks(self.statusPoller);
                self.getMainHandler().post(self.statusPoller);
                break;
            }

            default: {
                // target: PreferredLocationListener  (lambda target is the PreferredLocationListener)
                PreferredLocationDelegate.PreferredLocationListener preferredLocationListener = (PreferredLocationDelegate.PreferredLocationListener) target;
                if (preferredLocationListener != null) {
                    preferredLocationListener.onAction();
                }
                break;
            }

        }
    }
}
