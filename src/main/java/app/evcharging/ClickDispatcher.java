/*
 * A single click listener shared by many unrelated screens. The constructor stores a target, a
 * payload and a kind, and onClick switches on the kind and casts target and payload to the types
 * that case expects. A case then forwards the payload to a listener, passes an ApiResponse action
 * to a fragment handler, or does the work inline (OTP validation request, form validation, units
 * bottom sheet, registration, dialing). Because the casts happen only at click time, a wrong
 * pairing of objects and kind surfaces as a ClassCastException when the view is tapped, not when
 * the listener is built.
 */
package app.evcharging;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.core.GeneralUtils;
import app.util2.AppUtils;
import app.util2.NumberFormatUtil;
import app.util2.ScmAlertDialog;
import app.payment2.Note;
import app.payment.api.PaymentApi2;
import app.maintenance.UserProfile;
import app.api2.ApiRequest;
import app.model3.ApiResponse;
import app.location3.PreferredLocationDialog;
import app.station.details.FilterBinding;
import app.station.details.SearchFilterBinding;
import app.station.details.AccountNotFoundBinding;
import app.account.model.InputItem;
import app.login2.AccountNotFoundFragment;
import app.login2.CustomerSubmitListener;
import app.login2.ValidationErrorListener;
import app.password.FormValidator;
import app.rfid3.RfidCardListFragment;
import app.rfid3.RfidRegisterStepOneFragment;
import app.base2.OptionDismissClickListener;
import app.schedule.ChargingSchedule;
import schedule2.AddScheduleFragment;
import schedule2.ScheduleEditFragment;
import schedule2.ViewScheduleSessionFragment;
import galnotec.schedule.adapter.ManageScheduleSessionAdapterDelegate;
import ev.home.adapter.HomeWalletAdapterDelegate;
import notificationinbox.ui.NotificationInboxAdapterDelegate;
import app.notification.Notification;
import app.wallet.EzChargeFragment;
import app.wallet.AddMoneyFragment;
import app.wallet.PaymentMethodsFragment;
import app.location.adapters.PreferredLocationTypeAdapterDelegate;
import app.clicks3.AttachmentListenerInterface;
import app.clicks3.ScheduledPaymentAdapterDelegate;
import app.clicks3.AttachmentAdapter;
import app.mailbox.MailAttachment;
import app.billing4.BillRecord;
import app.billing4.FuturePayment;
import app.billing5.BillingQueriesFragment;
import app.billing5.CurrentBillFragment;
import app.billing5.PreLoginPaymentStepOneFragment;
import app.contactsupport.ContactSupportAdapter;
import app.usage.adapter.UsageListener;
import app.charging.ChargingSession;
import app.account2.ServiceAccountFragment;
import app.payment.map.PaymentLocationContainerFragment;
import bindings.ChartSummaryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * First object of the pair; depending on kind this is a fragment, a view binding, a listener,
     * a dialog or a view holder.
     */
    private final Object target;
    /**
     * Second object of the pair: the data or helper that case acts on, for example an ApiResponse,
     * a list item or the owning fragment.
     */
    private final Object payload;
    // selects which of the click handlers below runs
    private final int kind;

    /**
     * Every case returns on its own; kind values outside 0 to 29 fall to the default dial handler
     * instead of doing nothing.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Shared defaults for the cases below: userId is only replaced in case 7, i is the cursor
        // position in case 5, z is the four-digit check in case 11, and z2 is the "OTP missing"
        // flag in case 7.
        String userId = "";
        int i = 0;
        boolean z = false;
        boolean z2 = true;
        switch (kind) {
            case 0: {
                PreviewTripDetailsFragment target = (PreviewTripDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ApiResponse payload = (ApiResponse) this.payload;
                PreviewTripDetailsFragment.Companion chargingStationCallbacks = PreviewTripDetailsFragment.COMPANION;
                String action = payload.action;
                return;
            }
            // List-row style case: a null listener makes the click a no-op, but the row data must
            // be non-null or checkNotNullParameter throws.
            case 1: {
                HomeWalletAdapterDelegate.Listener target = (HomeWalletAdapterDelegate.Listener) this.target;
                HomeWalletAdapterDelegate.ModuleHolder.ModuleData payload = (HomeWalletAdapterDelegate.ModuleHolder.ModuleData) this.payload;
                Intrinsics.checkNotNullParameter(payload, "$data");
                if (target != null) {
                    target.onWalletClick(payload.getWalletDetailsData());
                    return;
                }
                return;
            }
            // Same shape as case 1: forwards the notification to the delete callback only when a
            // listener was supplied.
            case 2: {
                NotificationInboxAdapterDelegate.Listener target = (NotificationInboxAdapterDelegate.Listener) this.target;
                Notification payload = (Notification) this.payload;
                Intrinsics.checkNotNullParameter(payload, "$notificationData");
                if (target != null) {
                    target.onDeleteClick(payload);
                    return;
                }
                return;
            }
            // Passes the server response's action string to the fragment, which decides what to
            // do. Cases 6, 10, 14, 18, 20, 21, 22, 23 and 28 follow the same pattern with their
            // own fragment and handler.
            case 4: {
                EzChargeFragment ezChargeFragment = (EzChargeFragment) this.target;
                Intrinsics.checkNotNullParameter(ezChargeFragment, "this$0");
                ApiResponse apiResponse2 = (ApiResponse) this.payload;
                EzChargeFragment.Companion companion = EzChargeFragment.Companion;
                ezChargeFragment.handleCallbackAction(apiResponse2.action);
                return;
            }
            // Here the binding is the target and the AddMoney fragment is the payload, the reverse
            // of case 6.
            case 5: {
                FilterBinding filterBinding = (FilterBinding) this.target;
                Intrinsics.checkNotNullParameter(filterBinding, "$this_with");
                Intrinsics.checkNotNullParameter((AddMoneyFragment) this.payload, "this$0");
                SCMEditText editTextWithDrawable = filterBinding.edtAmount;
                NumberFormatUtil.Formatter numberFormatUtil = NumberFormatUtil.Formatter;
                // Fills the amount box with only the numeric characters of a string resource, so
                // the field keeps digits whatever text the resource adds around them.
                editTextWithDrawable.setText(numberFormatUtil.stripNonNumeric(((AddMoneyFragment) this.payload).getString(R.string.rupees_Thousand)));
                SCMEditText editTextWithDrawable2 = filterBinding.edtAmount;
                CharSequence text = editTextWithDrawable2.getText();
                // Puts the cursor after the last character; if the field reports null text, i
                // stays 0 and the cursor goes to the start.
                if (text != null) {
                    i = text.length();
                }
                editTextWithDrawable2.setSelection(i);
                return;
            }
            case 6: {
                AddMoneyFragment addMoneyFragment = (AddMoneyFragment) this.target;
                Intrinsics.checkNotNullParameter(addMoneyFragment, "this$0");
                ApiResponse apiResponse3 = (ApiResponse) this.payload;
                AddMoneyFragment.ArgsFactory companion2 = AddMoneyFragment.companion;
                addMoneyFragment.dispatchApiResult(apiResponse3.action);
                return;
            }
            // Validates the entered OTP and, when the fragment still holds OTP state, sends it to
            // the payment service.
            case 7: {
                PassCodeView passCodeView = (PassCodeView) this.target;
                PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) this.payload;
                PaymentMethodsFragment.Companion companion3 = PaymentMethodsFragment.companion;
                Intrinsics.checkNotNullParameter(paymentMethodsFragment, "this$0");
                // z2 stays true unless the pass-code view exists and has text, so a missing view
                // or empty input counts as "no OTP".
                if (passCodeView != null && passCodeView.getText() != null && passCodeView.getText().length() > 0) {
                    z2 = false;
                }
                // Only exactly six characters pass. Example: "12345" sets z2 false but fails the
                // length test, so the dialog is shown and nothing is sent.
                if (z2 || passCodeView.getText() == null || passCodeView.getText().length() != 6) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    FragmentActivity requireActivity = paymentMethodsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ScmAlertDialog.DialogHelper.show$default(dialogHelper, "Please enter the OTP", requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
                String valueOf = String.valueOf(passCodeView.getText());
                // With no stored OTP data the click ends here silently, without a loader or a
                // request.
                if (paymentMethodsFragment.otpData != null) {
                    paymentMethodsFragment.showLoader();
                    String str = paymentMethodsFragment.deviceId;
                    String str2 = paymentMethodsFragment.pendingOption;
                    Note note = paymentMethodsFragment.otpData;
                    Intrinsics.checkNotNull(note);
                    Intrinsics.checkNotNullParameter(str, "deviceID");
                    Intrinsics.checkNotNullParameter(str2, "mobileNumber");
                    // The request goes through the view model's payment repo; checkNotNull above
                    // means a missing deviceId or pending option throws before any map is built.
                    PaymentApi2 paymentRepo = paymentMethodsFragment.getViewModel().getPaymentRepo();
                    Objects.requireNonNull(paymentRepo);
                    HashMap hashMap = new HashMap();
                    SharedUser sharedUser = SharedUser.instance;
                    // userId keeps its initial value when there is no login data or the profile
                    // has no id, so the request always has a userid entry.
                    UserProfile loginData = SharedUser.getLoginData();
                    if (loginData != null) {
                        String profileUserId = loginData.userId;
                        if (profileUserId != null) {
                            userId = profileUserId;
                        }
                    }
                    // Five parameters: user id, device id, the pending option sent as the mobile
                    // number, the typed OTP, and the stored note text as state.
                    hashMap.put("userid", userId);
                    hashMap.put("deviceId", str);
                    hashMap.put("mobileno", str2);
                    hashMap.put("otp", valueOf);
                    hashMap.put("state", note.text);
                    // Sent under the tag VALIDATE_PAYTM_OTP with the map as the request
                    // parameters.
                    ApiRequest.sendRequest(paymentRepo, "https://payments-svc.example/EVPaymentAPI/api/1/Paytm/ValidateOTP", "VALIDATE_PAYTM_OTP", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
                    return;
                }
                return;
            }
            // Forwards the tapped location type to the callback; a null callback ignores the
            // click.
            case 8: {
                PreferredLocationTypeAdapterDelegate.PreferredLocationTypeCallback target = (PreferredLocationTypeAdapterDelegate.PreferredLocationTypeCallback) this.target;
                PreferredLocationTypeAdapterDelegate.PreferredLocationTypeModule.ModuleData payload = (PreferredLocationTypeAdapterDelegate.PreferredLocationTypeModule.ModuleData) this.payload;
                Intrinsics.checkNotNullParameter(payload, "$data");
                if (target != null) {
                    target.onTypeSelected(payload.getData());
                    return;
                }
                return;
            }
            // Resets the preferred-location search: clears the text, hides the results label and
            // list, and forgets any picked coordinates.
            case 9: {
                ChartSummaryBinding chartSummaryBinding = (ChartSummaryBinding) target;
                Intrinsics.checkNotNullParameter(chartSummaryBinding, "$this_with");
                Intrinsics.checkNotNullParameter((PreferredLocationDialog) payload, "this$0");
                // The text is cleared before this call attaches the watcher, so the watcher added
                // here does not react to the clearing edit.
                chartSummaryBinding.edtSearch.setText("");
                SCMTextView sCMTextView = chartSummaryBinding.tvSearchResults;
                Intrinsics.checkNotNullExpressionValue(sCMTextView, "tvSearchResults");
                AppUtils.setGone(sCMTextView);
                ((PreferredLocationDialog) this.payload).hideSearchResults();
                ((PreferredLocationDialog) this.payload).latLng = null;
                // Attaches whatever watcher the dialog returns, so typing starts a fresh search
                // after the reset.
                chartSummaryBinding.edtSearch.addTextChangedListener(((PreferredLocationDialog) this.payload).getTextWatcher());
                return;
            }
            case 10: {
                PreferredLocationDialog preferredLocationDialog = (PreferredLocationDialog) this.target;
                Intrinsics.checkNotNullParameter(preferredLocationDialog, "this$0");
                ApiResponse apiResponse4 = (ApiResponse) this.payload;
                PreferredLocationDialog.Companion companion4 = PreferredLocationDialog.Companion;
                preferredLocationDialog.dispatchApiAction(apiResponse4.action);
                return;
            }
            // Runs the customer form validation; which callback gets the outcome depends on
            // whether a full four-character code was entered.
            case 11: {
                AccountNotFoundBinding accountInputBinding = (AccountNotFoundBinding) this.target;
                Intrinsics.checkNotNullParameter(accountInputBinding, "$this_with");
                Intrinsics.checkNotNullParameter((AccountNotFoundFragment) this.payload, "this$0");
                CharSequence text2 = accountInputBinding.passCodeView.getText();
                // Exactly four characters sets z; three or five leave it false.
                if (text2 != null && text2.length() == 4) {
                    z = true;
                }
                if (z) {
                    // Four validators in a fixed order: name, email, GSTIN, pin code. Each is
                    // asserted non-null, so an uninitialised field throws here.
                    ArrayList arrayList = new ArrayList();
                    InputItem inputItem = ((AccountNotFoundFragment) this.payload).nameValidator;
                    Intrinsics.checkNotNull(inputItem);
                    arrayList.add(inputItem.getValidationManager());
                    InputItem inputItem2 = ((AccountNotFoundFragment) this.payload).emailValidator;
                    Intrinsics.checkNotNull(inputItem2);
                    arrayList.add(inputItem2.getValidationManager());
                    InputItem inputItem3 = ((AccountNotFoundFragment) this.payload).gstInValidator;
                    Intrinsics.checkNotNull(inputItem3);
                    arrayList.add(inputItem3.getValidationManager());
                    InputItem inputItem4 = ((AccountNotFoundFragment) this.payload).pinCodeValidator;
                    Intrinsics.checkNotNull(inputItem4);
                    arrayList.add(inputItem4.getValidationManager());
                    Context requireContext = ((AccountNotFoundFragment) this.payload).requireContext();
                    FormValidator formValidator = new FormValidator(requireContext);
                    // A complete code sends the validation result to the submit listener.
                    formValidator.callback = new CustomerSubmitListener((AccountNotFoundFragment) this.payload);
                    formValidator.replaceValidations(arrayList);
                    return;
                }
                // Same four validators as above; only the callback differs.
                ArrayList arrayList2 = new ArrayList();
                InputItem inputItem5 = ((AccountNotFoundFragment) this.payload).nameValidator;
                Intrinsics.checkNotNull(inputItem5);
                arrayList2.add(inputItem5.getValidationManager());
                InputItem inputItem6 = ((AccountNotFoundFragment) this.payload).emailValidator;
                Intrinsics.checkNotNull(inputItem6);
                arrayList2.add(inputItem6.getValidationManager());
                InputItem inputItem7 = ((AccountNotFoundFragment) this.payload).gstInValidator;
                Intrinsics.checkNotNull(inputItem7);
                arrayList2.add(inputItem7.getValidationManager());
                InputItem inputItem8 = ((AccountNotFoundFragment) this.payload).pinCodeValidator;
                Intrinsics.checkNotNull(inputItem8);
                arrayList2.add(inputItem8.getValidationManager());
                Context requireContext2 = ((AccountNotFoundFragment) this.payload).requireContext();
                FormValidator formValidator2 = new FormValidator(requireContext2);
                // Without a complete code the result goes to the error listener instead.
                formValidator2.callback = new ValidationErrorListener((AccountNotFoundFragment) this.payload);
                formValidator2.replaceValidations(arrayList2);
                return;
            }
            // Checks the estimated units: inside the range it opens the charge-info bottom sheet,
            // otherwise it shows the info card.
            case 12: {
                RfidCardListFragment rfidCardListFragment = (RfidCardListFragment) this.target;
                Intrinsics.checkNotNullParameter(rfidCardListFragment, "this$0");
                Intrinsics.checkNotNullParameter((SearchFilterBinding) this.payload, "$this_with");
                InputItem inputItem9 = rfidCardListFragment.getUnitsField();
                // A missing field is passed as null, and the value must be strictly greater than
                // zero.
                if (AppUtils.parseDoubleOrZero(inputItem9 != null ? inputItem9.getFilteredText() : null) > 0.0d) {
                    InputItem inputItem10 = rfidCardListFragment.getUnitsField();
                    // The bound is exclusive: 250 passes, 251 falls through to the info card.
                    if (AppUtils.parseDoubleOrZero(inputItem10 != null ? inputItem10.getFilteredText() : null) < 251.0d) {
                        CardView cardView = ((SearchFilterBinding) this.payload).secondCard;
                        Intrinsics.checkNotNullExpressionValue(cardView, "cvEstimatedUnitsInfo");
                        AppUtils.setGone(cardView);
                        InputItem inputItem11 = rfidCardListFragment.getUnitsField();
                        if (!(inputItem11 == null || (view = inputItem11.getEditText()) == null)) {
                            view.clearFocus();
                        }
                        // Preselects the first RFID card only when the list has one, so an empty
                        // list skips selection and the wallet refresh.
                        if (rfidCardListFragment.getRfidList().size() > 0) {
                            rfidCardListFragment.setSelectedRfid(rfidCardListFragment.getRfidList().get(0));
                            rfidCardListFragment.updateRfidWallet();
                        }
                        // The sheet is built fresh on each valid click from its own layout and
                        // shown over a transparent window background.
                        View inflate = rfidCardListFragment.getLayoutInflater().inflate(R.layout.em_session_charge_info_bottomsheet, null);
                        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…e_info_bottomsheet, null)");
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(rfidCardListFragment.requireActivity());
                        Window window = bottomSheetDialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        CardView cardView2 = (CardView) GeneralUtils.setupBottomSheet(bottomSheetDialog, inflate, false, true, R.id.llSessionCharges);
                        if (cardView2 != null) {
                            rfidCardListFragment.styleCardView(cardView2);
                        }
                        TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.tvSessionUsageInfo);
                        if (textView != null) {
                            // Puts the typed units into the message. Example: units "40" turns
                            // "[units]" into "40".
                            String mlString = rfidCardListFragment.getMlString(R.string.ML_Session_Usage_Info);
                            InputItem inputItem12 = rfidCardListFragment.getUnitsField();
                            textView.setText(StringsKt.replace(mlString, "[units]", String.valueOf(inputItem12 != null ? inputItem12.getFilteredText() : null), false));
                        }
                        SCMButton sCMButton = (SCMButton) bottomSheetDialog.findViewById(R.id.btnOk);
                        if (sCMButton != null) {
                            sCMButton.setOnClickListener(new OptionDismissClickListener(bottomSheetDialog, 10));
                        }
                        bottomSheetDialog.show();
                        return;
                    }
                }
                // Reached for zero, negative or values of 251 and above: the estimated-units info
                // card is shown again.
                CardView cardView3 = ((SearchFilterBinding) this.payload).secondCard;
                Intrinsics.checkNotNullExpressionValue(cardView3, "cvEstimatedUnitsInfo");
                AppUtils.showView(cardView3);
                return;
            }
            // Sets the card status to true first, then closes the confirmation sheet.
            case 13: {
                RfidCardListFragment rfidCardListFragment2 = (RfidCardListFragment) this.target;
                Intrinsics.checkNotNullParameter(rfidCardListFragment2, "this$0");
                Intrinsics.checkNotNullParameter((BottomSheetDialog) this.payload, "$dialog");
                rfidCardListFragment2.toggleCardStatus(true);
                ((BottomSheetDialog) this.payload).dismiss();
                return;
            }
            case 14: {
                RfidRegisterStepOneFragment rfidRegisterStepOneFragment = (RfidRegisterStepOneFragment) this.target;
                Intrinsics.checkNotNullParameter(rfidRegisterStepOneFragment, "this$0");
                ApiResponse apiResponse5 = (ApiResponse) this.payload;
                int i3 = RfidRegisterStepOneFragment.ZERO_ARG;
                rfidRegisterStepOneFragment.handleAction(apiResponse5.action);
                return;
            }
            // Sends the schedule row to the edit callback when a listener exists.
            case 15: {
                ManageScheduleSessionAdapterDelegate.ScheduleSessionListener target2 = (ManageScheduleSessionAdapterDelegate.ScheduleSessionListener) this.target;
                ChargingSchedule chargingSchedule = (ChargingSchedule) this.payload;
                Intrinsics.checkNotNullParameter(chargingSchedule, "$scheduleSessionData");
                if (target2 != null) {
                    target2.onEdit(chargingSchedule);
                    return;
                }
                return;
            }
            // Acts only when the action is exactly ADD_SCHEDULE; any other action is ignored.
            case 16: {
                AddScheduleFragment addScheduleFragment = (AddScheduleFragment) this.target;
                Intrinsics.checkNotNullParameter(addScheduleFragment, "this$0");
                ApiResponse apiResponse6 = (ApiResponse) this.payload;
                AddScheduleFragment.Companion schedulingCompanion = AddScheduleFragment.Companion;
                if (Intrinsics.areEqual(apiResponse6.action, "ADD_SCHEDULE")) {
                    addScheduleFragment.submitSchedule();
                    return;
                }
                return;
            }
            // Acts only for UPDATE_SCHEDULE, mirroring case 16.
            case 17: {
                ScheduleEditFragment scheduleEditFragment = (ScheduleEditFragment) this.target;
                Intrinsics.checkNotNullParameter(scheduleEditFragment, "this$0");
                ApiResponse apiResponse7 = (ApiResponse) this.payload;
                ScheduleEditFragment.Companion companion5 = ScheduleEditFragment.Companion;
                if (Intrinsics.areEqual(apiResponse7.action, "UPDATE_SCHEDULE")) {
                    scheduleEditFragment.updateSchedule();
                    return;
                }
                return;
            }
            case 18: {
                ViewScheduleSessionFragment viewScheduleSessionFragment = (ViewScheduleSessionFragment) this.target;
                Intrinsics.checkNotNullParameter(viewScheduleSessionFragment, "this$0");
                ApiResponse apiResponse8 = (ApiResponse) this.payload;
                ViewScheduleSessionFragment.Companion companion6 = ViewScheduleSessionFragment.Companion;
                viewScheduleSessionFragment.handleAction(apiResponse8.action);
                return;
            }
            // Opens the usage history item through the listener; a null listener ignores the
            // click.
            case 19: {
                UsageListener target3 = (UsageListener) this.target;
                ChargingSession chargingSession = (ChargingSession) this.payload;
                Intrinsics.checkNotNullParameter(chargingSession, "$usageHistoryData");
                if (target3 != null) {
                    target3.onItemClick(chargingSession);
                    return;
                }
                return;
            }
            case 20: {
                ServiceAccountFragment serviceAccountFragment = (ServiceAccountFragment) this.target;
                Intrinsics.checkNotNullParameter(serviceAccountFragment, "this$0");
                ApiResponse apiResponse9 = (ApiResponse) this.payload;
                ServiceAccountFragment.Companion companion7 = ServiceAccountFragment.COMPANION;
                serviceAccountFragment.handleTag(apiResponse9.action);
                return;
            }
            case 21: {
                BillingQueriesFragment billingQueriesFragment = (BillingQueriesFragment) this.target;
                Intrinsics.checkNotNullParameter(billingQueriesFragment, "this$0");
                ApiResponse apiResponse10 = (ApiResponse) this.payload;
                BillingQueriesFragment.Factory factory = BillingQueriesFragment.FACTORY;
                billingQueriesFragment.handleAction(apiResponse10.action);
                return;
            }
            case 22: {
                CurrentBillFragment currentBillFragment = (CurrentBillFragment) this.target;
                Intrinsics.checkNotNullParameter(currentBillFragment, "this$0");
                ApiResponse apiResponse11 = (ApiResponse) this.payload;
                CurrentBillFragment.Factory factory2 = CurrentBillFragment.factory;
                currentBillFragment.handleAction(apiResponse11.action);
                return;
            }
            // The action string is passed on to start the pre-login billing step.
            case 23: {
                PreLoginPaymentStepOneFragment preLoginPaymentStepOneFragment = (PreLoginPaymentStepOneFragment) this.target;
                Intrinsics.checkNotNullParameter(preLoginPaymentStepOneFragment, "this$0");
                ApiResponse apiResponse12 = (ApiResponse) this.payload;
                int i4 = PreLoginPaymentStepOneFragment.DEFAULT_INDEX;
                preLoginPaymentStepOneFragment.proceedWithBillingAuth(apiResponse12.action);
                return;
            }
            // Removes the attachment through the listener; a null listener means nothing happens.
            case 24: {
                AttachmentListenerInterface target4 = (AttachmentListenerInterface) this.target;
                MailAttachment mailAttachment = (MailAttachment) this.payload;
                int i5 = AttachmentAdapter.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mailAttachment, "$attachment");
                if (target4 != null) {
                    target4.onRemove(mailAttachment);
                    return;
                }
                return;
            }
            // Unlike the listener cases above, the callback is checked non-null, so a missing
            // callback throws instead of skipping.
            case 27: {
                ScheduledPaymentAdapterDelegate.CancelCallback cancelCallback = (ScheduledPaymentAdapterDelegate.CancelCallback) this.target;
                FuturePayment futurePayment = (FuturePayment) this.payload;
                Intrinsics.checkNotNullParameter(cancelCallback, "$callBack");
                Intrinsics.checkNotNullParameter(futurePayment, "$scheduledPaymentData");
                cancelCallback.onCancel(futurePayment.futurePayId);
                return;
            }
            case 28: {
                PaymentLocationContainerFragment paymentLocationContainerFragment = (PaymentLocationContainerFragment) this.target;
                Intrinsics.checkNotNullParameter(paymentLocationContainerFragment, "this$0");
                ApiResponse apiResponse13 = (ApiResponse) this.payload;
                PaymentLocationContainerFragment.Companion companion8 = PaymentLocationContainerFragment.Companion;
                paymentLocationContainerFragment.handleLocationUpdate(apiResponse13.action);
                return;
            }
            case 29: {
                // sign-up from the connector selection's register sheet: close the sheet, open registration
                BottomSheetDialog registerDialog = (BottomSheetDialog) this.target;
                app.dispatch.ConnectorSelectionFragment connectorFragment = (app.dispatch.ConnectorSelectionFragment) this.payload;
                // The sheet is closed first; requireActivity then throws if the fragment is no
                // longer attached.
                registerDialog.dismiss();
                connectorFragment.startActivity(new Intent(connectorFragment.requireActivity(),
                        com.pelnelio.scm.module.registration.view.RegistrationActivity.class));
                return;
            }
            // Also reached by kinds 3, 25 and 26, which have no case of their own.
            default: {
                ContactSupportAdapter.ContactSupportViewHolder contactSupportViewHolder = (ContactSupportAdapter.ContactSupportViewHolder) this.target;
                ContactSupportAdapter contactSupportAdapter = (ContactSupportAdapter) this.payload;
                int i6 = ContactSupportAdapter.ContactSupportViewHolder.$stable;
                Intrinsics.checkNotNullParameter(contactSupportViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(contactSupportAdapter, "this$1");
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user. Example: number text "12345" gives the URI "tel:12345".
                Intent intent = new Intent("android.intent.action.DIAL");
                StringBuilder dialUri = android.support.v4.media.SharedHelpers.builderOf("tel:");
                dialUri.append((Object) contactSupportViewHolder.numberDial.getText());
                intent.setData(Uri.parse(dialUri.toString()));
                // Started from the adapter's context, not the view's.
                contactSupportAdapter.context.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Stores the pair and kind unchecked; types are only checked when the click happens.
     */
    public ClickDispatcher(Object obj, Object obj2, int i) {
        this.target = obj;
        this.payload = obj2;
        this.kind = i;
    }

    
}
