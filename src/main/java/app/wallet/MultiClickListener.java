/*
 * Shared click handler whose kind picks one action across many screens. Most kinds are retries
 * that hand an ApiResponse's requestTag back to the screen whose request failed. Others confirm a
 * dialog, select a payment option, check an OTP or open a mail attachment. target and data are
 * plain Objects cast per kind, so whoever builds the listener must pair the kind with the matching
 * types, or the click throws ClassCastException. Kinds without a case run the default branch,
 * which treats target as a ContactSupportFragment and data as an ApiResponse; this includes 29,
 * set by the second constructor.
 */
package app.wallet;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.scm.module.billing.view.BillingSummaryActivity;
import com.pelnelio.tatapower.R;


import app.booking.ui.CancellationPolicyBinding;
import app.booking4.DialogDismissListener;
import app.billing5.DirectDebitFragment;
import app.billing5.PayBillFragment;
import app.billing5.PayBillStepOneFragment;
import app.billing5.PaymentMethodStepFragment;
import app.billing5.PaymentOptionsFragment;
import app.clicks3.AttachmentListenerInterface;
import app.contactsupport.ContactSupportFragment;
import app.location3.PreferredLocationDetailFragment;
import app.location3.PreferredLocationFragment;
import app.login.observers.OtpFragment;
import app.rfid3.RfidCardListFragment;
import app.rfid3.RfidFlowFragment;
import app.login2.AccountNotFoundFragment;
import app.login2.RegisterFragment;
import app.mailbox.MailAttachment;
import app.model3.ApiResponse;
import app.util2.ScmAlertDialog;
import billing2.AutoPayViewModel;
import profile.viewmodel.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
   /**
    * Chooses the switch branch in onClick and is fixed at construction. Any value without its own
    * case, such as 29 or 4, takes the default branch.
    */
   public final int kind;
   /**
    * Second operand, meaning different things per kind: usually the ApiResponse whose requestTag
    * drives a retry, otherwise a dialog, another fragment, a recurring id string or a mail
    * attachment.
    */
   public final Object data;
   public final Object target;

   /**
    * The argument order is target, data, kind, and the types passed must match the casts of the
    * chosen kind's branch.
    */
   public MultiClickListener(Object target, Object data, int kind) {
      this.kind = kind;
      this.target = target;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            PaymentMethodsFragment fragment = (PaymentMethodsFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            // Retry on the wallet screen: the failed request's tag tells the fragment which call
            // to repeat.
            fragment.handleWalletEvent(response.requestTag);
            return;
         }
         case 1: {
            PaymentMethodsFragment fragment = (PaymentMethodsFragment) this.target;
            BottomSheetDialog dialog = (BottomSheetDialog) this.data;
            ScmAlertDialog.DialogHelper helper = ScmAlertDialog.dialogHelper;
            // Asks for confirmation before stopping the linking. The bottom sheet in data is not
            // dismissed here; it is handed to the Yes action (DialogDismissListener kind 5), and
            // the No button gets no action.
            String message = fragment.getLabelText(R.string.ML_Are_You_Sure_Stop_Linking_Paytm);
            FragmentActivity activity = fragment.requireActivity();
            ScmAlertDialog.DialogHelper.showDialog(helper, message, activity, null,
                  fragment.getLabelText(R.string.ML_EFFICIENCY_Yes), new DialogDismissListener(dialog, 5), null, null,
                  fragment.getLabelText(R.string.ML_Notification_Msg_NO), null, 0, 0, 0, 0, 0, 261836);
            return;
         }
         case 2: {
            CancellationPolicyBinding binding = (CancellationPolicyBinding) this.target;
            PaymentMethodFragment fragment = (PaymentMethodFragment) this.data;
            // Both the card's selected state and its radio button are set, and the other pair is
            // cleared, so the two stay in step. The fragment then records option index 2.
            binding.cvBillDesk.setSelected(true);
            binding.rbBillDesk.setChecked(true);
            binding.cvTataPay.setSelected(false);
            binding.rbTataPay.setChecked(false);
            fragment.setSelectedIndex(2);
            return;
         }
         case 3: {
            // The payment history's snackbar retry (app/evcharging/ResultObserver).
            PaymentHistoryFragment fragment = (PaymentHistoryFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            fragment.handleApiAction(response.requestTag);
            return;
         }
         case 5: {
            PreferredLocationDetailFragment fragment = (PreferredLocationDetailFragment) this.target;
            BottomSheetDialog dialog = (BottomSheetDialog) this.data;
            // The location is removed before the confirmation sheet is closed.
            fragment.removePreferredLocation();
            dialog.dismiss();
            return;
         }
         case 6: {
            PreferredLocationFragment fragment = (PreferredLocationFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            // Only a GET_PREFERRED_LOCATION failure reloads the list; areEqual also handles a null
            // tag, which does nothing.
            if (Intrinsics.areEqual(response.requestTag, "GET_PREFERRED_LOCATION")) {
               fragment.loadPreferredLocations();
            }
            return;
         }
         case 7: {
            AccountNotFoundFragment fragment = (AccountNotFoundFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            // Retry on the account-not-found screen, dispatched by tag.
            fragment.dispatchAction(response.requestTag);
            return;
         }
         case 8: {
            RegisterFragment fragment = (RegisterFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            // Only a failed SEND_REGISTRATION_OTP request is repeated; any other tag is ignored.
            if (Intrinsics.areEqual(response.requestTag, "SEND_REGISTRATION_OTP")) {
               fragment.requestOtp();
            }
            return;
         }
         case 9: {
            RfidCardListFragment fragment = (RfidCardListFragment) this.target;
            BottomSheetDialog dialog = (BottomSheetDialog) this.data;
            // The disable confirmation: the card is disabled, then the sheet closes (enabling is
            // app/evcharging/ClickDispatcher kind 13).
            fragment.toggleCardStatus(false);
            dialog.dismiss();
            return;
         }
         case 10: {
            PassCodeView passCodeView = (PassCodeView) this.target;
            RfidCardListFragment fragment = (RfidCardListFragment) this.data;
            CharSequence text;
            // Null-safe check: a null view, a null text or an empty text all fall through to the
            // "please enter OTP" alert below.
            boolean hasText = passCodeView != null && (text = passCodeView.getText()) != null && text.length() > 0;
            if (hasText) {
               CharSequence fullText = passCodeView.getText();
               // the OTP has exactly four digits
               if (fullText != null && fullText.length() == 4) {
                  // The entered code is stored on the fragment first, then verification runs. For
                  // example, "1234" is verified, while "12" shows the alert.
                  fragment.setOtp(String.valueOf(passCodeView.getText()));
                  fragment.verifyRfidOtp();
                  return;
               }
            }
            ScmAlertDialog.DialogHelper helper = ScmAlertDialog.dialogHelper;
            String message = fragment.getLabelText(R.string.ML_Please_Enter_OTP);
            FragmentActivity activity = fragment.requireActivity();
            ScmAlertDialog.DialogHelper.showDialog(helper, message, activity, null, null, null, null, null, null, null,
                  0, 0, 0, 0, 0, 262140);
            return;
         }
         case 11: {
            RfidFlowFragment fragment = (RfidFlowFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            // Retry on the RFID flow, passing the tag to the fragment's result handler.
            fragment.onApiResult(response.requestTag);
            return;
         }
         case 14: {
            DirectDebitFragment fragment = (DirectDebitFragment) this.target;
            String recurringId = (String) this.data;
            // The confirmed delete of the installment popup (InstallmentActionListener): old items
            // are cleared and the list redrawn before the delete is sent, so the deleted entry is
            // not shown while it runs.
            fragment.paymentMethods.clear();
            fragment.setupRecyclerView();
            fragment.showLoader();
            // The id is kept on the fragment as well as passed to deleteAutoPay.
            fragment.recurringId = recurringId;
            AutoPayViewModel viewModel = fragment.viewModel;
            // viewModel is a late-initialised property; clicking before it is set throws
            // UninitializedPropertyAccessException instead of deleting.
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }
            viewModel.deleteAutoPay(recurringId);
            return;
         }
         case 15: {
            BillingSummaryActivity activity = (BillingSummaryActivity) this.target;
            ApiResponse response = (ApiResponse) this.data;
            // Only a GET_BILL_SUMMARY failure refetches the summary; any other tag does nothing.
            if (Intrinsics.areEqual(response.requestTag, "GET_BILL_SUMMARY")) {
               activity.fetchBillSummary();
            }
            return;
         }
         case 16: {
            PayBillFragment fragment = (PayBillFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            // Same handler as kind 19; both route a pay-bill retry by tag.
            fragment.handleTagResult(response.requestTag);
            return;
         }
         case 17: {
            PayBillStepOneFragment fragment = (PayBillStepOneFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            // Same handler as kind 20.
            fragment.handleApiTag(response.requestTag);
            return;
         }
         case 18: {
            PaymentMethodStepFragment fragment = (PaymentMethodStepFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            // Retry for the payment-method step, routed by the failed request's tag.
            fragment.onPaymentTagResult(response.requestTag);
            return;
         }
         case 19: {
            // The pay-bill screen's snackbar retry (BillingResultObserver).
            PayBillFragment fragment = (PayBillFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            fragment.handleTagResult(response.requestTag);
            return;
         }
         case 20: {
            // The pay-bill step one retry (BillDetailsObserver).
            PayBillStepOneFragment fragment = (PayBillStepOneFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            fragment.handleApiTag(response.requestTag);
            return;
         }
         case 21: {
            // The payment options retry (BillingStateObserver).
            PaymentOptionsFragment fragment = (PaymentOptionsFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            fragment.handleAction(response.requestTag);
            return;
         }
         case 22: {
            AttachmentListenerInterface listener = (AttachmentListenerInterface) this.target;
            MailAttachment attachment = (MailAttachment) this.data;
            // With no listener, tapping the attachment does nothing.
            if (listener != null) {
               listener.onView(attachment);
            }
            return;
         }
         case 28: {
            // The OTP screen's snackbar retry (LoginEventObserver), like its no-connection retry
            // (DismissCallback).
            OtpFragment fragment = (OtpFragment) this.target;
            ApiResponse response = (ApiResponse) this.data;
            String tag = response.requestTag;
            return;
         }
         default: {
            // data is cast before target, so a wrong data type fails first.
            ApiResponse response = (ApiResponse) this.data;
            ContactSupportFragment fragment = (ContactSupportFragment) this.target;
            String tag = response.requestTag;
            if (tag != null) {
               switch (tag) {
                  // A null tag or an unknown tag does nothing. Meter details need a selected meter
                  // with a non-null value (its device number).
                  case "GET_METER_DETAILS_FOR_MUMBAI": {
                     // Without a selected meter, or when the meter's value is null, the query is
                     // not sent.
                     OptionItem item = fragment.selectedOption;
                     if (item != null) {
                        String optionId = item.getValue();
                        if (optionId != null) {
                           fragment.submitGarvaVioQuery(optionId);
                        }
                     }
                     break;
                  }
                  case "GET_GUID_TAG": {
                     // The loader appears before the lookup starts; myProfileViewModel must
                     // already be initialised or this throws.
                     fragment.showLoader();
                     ProfileViewModel profileViewModel = fragment.myProfileViewModel;
                     if (profileViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                        throw null;
                     }
                     profileViewModel.fetchSolarGuid();
                     break;
                  }
                  case "GET_METER_LIST_FOR_MUMBAI":
                     // The meter-list retry refreshes through the fragment without checking a
                     // selection.
                     fragment.refreshGarvaVio();
                     break;
                  default:
                     break;
               }
            }
            return;
         }
      }
   }

   /**
    * Constructor for the ContactSupportFragment retry (MeterListObserver). Kind 29 falls into the default branch.
    */
   public MultiClickListener(ApiResponse data, ContactSupportFragment target) {
      this.kind = 29;
      this.data = data;
      this.target = target;
   }
}
