/*
 * Routes LiveData emissions to one of many screens: each instance pairs a kind code with a target
 * screen, and onChanged casts both the target and the emitted value to the types that kind's
 * branch expects, then updates that screen. Nearly every branch first dismisses the screen's
 * loading dialog and then fills views from the new data, shows an alert, snackbar or result
 * screen, or opens another module. Neither the target nor the value is type-checked before its
 * cast, so the kind given to the constructor must match both the target's class and the type the
 * observed LiveData emits. Several branches read fields of the value directly, so a null emission
 * throws in those branches.
 */
package app.observers;

import kotlin.text.StringsKt;
import app.account.UtilityAccount;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.address.PaymentConfigUpdater;
import app.address.ServiceAddressHelper;
import app.emailsettings.EmailAlertFragment;
import app.emailsettings.SmsAlertFragment;
import app.base2.BaseActivity;
import app.billing.model2.MumbaiCurrentBillData;
import app.callbacks2.LifecycleCallbacks;
import app.consumerinfo.ConsumerInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.billing4.AccountHolder;
import app.billing4.CustomerAccount;
import download.ServiceTopicAdapterDelegate;
import eservice.EserviceData;
import eservice.EserviceItem;
import app.account.model.InputItem;
import app.core.GeneralUtils;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;
import app.billing7.NonEnergyChargesFragment;
import app.outage2.ActionClickListener;
import app.billing.AccountNumberPreLoginFragment;
import app.serviceaccount2.ServiceAccountListFragment;
import app.serviceaccount2.WhatsAppPreferenceFragment;
import app.metrics.codec.ResourceUtils;
import settings.AppSettingsFragment;
import settings.ConfigurePaymentClickListener;
import app.actions.ClickDispatcher;
import app.actions.SmartHomeFragment;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import support.HolidayCalendar;
import support.SavedRequest;
import support.SupportReason;
import app.usage.DatePickerClickListener;
import app.usage.EnergyDisaggregationFragment;
import app.usage.HighUsageAlertFragment;
import app.usage.ReloadCallback;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ModuleNavigator;
import app.util2.ScmAlertDialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;
import com.pelnelio.scm.module.usage.model.UsageMeterData;
import com.pelnelio.scm.mumbai.billing.view.nonenrgycharges.MumNonEnergyChargesPayBillActivity;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

// Shared LiveData observer; kind selects which screen's handler runs for target.
public final class SwitchingObserver implements Observer<Object> {
    /**
     * Chooses the branch in onChanged. Values 0 to 4 and 9 to 17 have their own cases, and every
     * other value runs the meter-list branch.
     */
    public final int kind;
    /**
     * The screen that updates are applied to. It is held as Object and cast in each branch, so its
     * class must match the kind.
     */
    public final Object target;

    /**
     * Runs on each emission. The value is cast to the chosen branch's type without a check, so a
     * value of another type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object changedValue) {
        // Each case ends in break, so exactly one branch runs per emission.
        switch (this.kind) {
            case 0: {
                ServiceOptionsFragment serviceOptionsFragment = (ServiceOptionsFragment) this.target;
                HolidayCalendar response = (HolidayCalendar) changedValue;
                ServiceOptionsFragment.Companion companion = ServiceOptionsFragment.companion;
                // This check, repeated in most branches, throws a NullPointerException at once if
                // the observer was built with a null target.
                Intrinsics.checkNotNullParameter(serviceOptionsFragment, "this$0");
                // The dialog is dismissed before the response is inspected, so it also goes away
                // when the response is null or has no reasons.
                serviceOptionsFragment.dismissSharedDialog();
                if (response != null) {
                    // An empty reason list leaves whatever adapter the list already has in place.
                    if (response.reasons.size() > 0) {
                        ArrayList<AdapterItem> servicelist = new ArrayList<>();
                        for (Object o : response.reasons) {
                            SupportReason obj = (SupportReason) o;
                            // Each support reason is wrapped in its own module item, keeping the
                            // server's order.
                            ServiceTopicAdapterDelegate.ServiceTopicModule.ModuleData moduleData = new ServiceTopicAdapterDelegate.ServiceTopicModule.ModuleData(obj);
                            servicelist.add(moduleData);
                        }
                        // The cached lookup can return null when the view is not present, and then
                        // the list is left untouched.
                        RecyclerView recyclerView = (RecyclerView) serviceOptionsFragment.findCachedView(R.id.rcvOptions);
                        if (recyclerView != null) {
                            // A fresh registry is built on every emission. View type 1 is bound to
                            // the topic delegate, which is given a launcher built from this
                            // fragment.
                            ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
                            GarvaVioLauncher advanceBooking = new GarvaVioLauncher(serviceOptionsFragment);
                            itemTypeRegistry.register(1, new ServiceTopicAdapterDelegate(advanceBooking));
                            // Setting a new adapter replaces the previous list entirely rather
                            // than appending to it.
                            recyclerView.setAdapter(new ItemAdapter(servicelist, itemTypeRegistry));
                        }
                    }
                }
                break;
            }
            case 1: {
                TrackRequestFragment billingFragment = (TrackRequestFragment) this.target;
                // The saved request is used without a null check, so a null emission throws at the
                // getter calls below.
                SavedRequest savedRequest = (SavedRequest) changedValue;
                TrackRequestFragment.Companion companion = TrackRequestFragment.Companion;
                Intrinsics.checkNotNullParameter(billingFragment, "this$0");
                billingFragment.dismissSharedDialog();
                GarvaVioActivity.GarvaVioArgsFactory garvaVioArgsFactory = GarvaVioActivity.Companion;
                // Builds the form arguments from the request's template id, its reason name and
                // the current text of the search box. The other literal arguments are passed
                // through exactly as written.
                Bundle args = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(
                        savedRequest.getTemplateTypeId(), savedRequest.getReasonName(), false,
                        String.valueOf(((SCMEditText) (billingFragment._$_findCachedViewById(R.id.edtSearch)))
                                .getText()), 0, null, 0, null, true,
                        null, 1780
                );
                // Only callFor equal to 1 selects the service flow. Any other value, for example 0
                // or 2, opens "DYNAMIC_FORM_CONNECT_ME".
                String flow = billingFragment.callFor == 1 ? "DYNAMIC_FORM_SERVICE" : "DYNAMIC_FORM_CONNECT_ME";
                ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                Context requireContext = billingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The chosen flow name and the argument bundle go to the module navigator together
                // with the fragment's context.
                moduleNavigator.openModule(requireContext, flow, args);
                break;
            }
            case 2: {
                TrackRequestDetailFragment attachmentFragment = (TrackRequestDetailFragment) this.target;
                // Whatever text is emitted, the branch only dismisses the dialog and reloads the
                // message body.
                String message = (String) changedValue;
                TrackRequestDetailFragment.Companion companion = TrackRequestDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(attachmentFragment, "this$0");
                attachmentFragment.dismissSharedDialog();
                attachmentFragment.loadMessageBody();
                break;
            }
            case 3: {
                AppSettingsFragment appSettingsFragment = (AppSettingsFragment) this.target;
                String message = (String) changedValue;
                AppSettingsFragment.Companion companion = AppSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(appSettingsFragment, "this$0");
                appSettingsFragment.dismissSharedDialog();
                // The payment setting is saved only when a save was pending. Otherwise the branch
                // goes straight to showing the message.
                if (appSettingsFragment.pendingSave) {
                    OptionItem optionItem = appSettingsFragment.selectedPaymentOption;
                    // The result is "1" only when the selected option's title equals the
                    // monthly-billing label exactly, since ignoreCase is false. A null option or
                    // any other title gives "0".
                    String paymentType = StringsKt.equals(optionItem != null ? optionItem.getTitle() : null, appSettingsFragment.getMlString(R.string.ML_MONTHLY_BILLING), false) ? "1" : "0";
                    // The selected address is updated in memory first, so later reads in the app
                    // see the new payment type before the remote update finishes.
                    UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                    if (selectedAddress != null) {
                        selectedAddress.setDefaultPaymentType(paymentType);
                    }
                    SharedUser sharedUser = SharedUser.instance;
                    // The address is read again so that a missing address or account number
                    // becomes an empty string instead of null.
                    UtilityAccount currentAddress = ServiceAddressHelper.getSelectedAddress();
                    String accountNumber;
                    if (currentAddress == null || (accountNumber = currentAddress.getUtilityAccountNumber()) == null) {
                        accountNumber = "";
                    }
                    // The update runs in a new coroutine scope on the IO dispatcher and is not
                    // awaited, so the alert below appears without waiting for it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentConfigUpdater(accountNumber, paymentType, null));
                }
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                // A null message throws here, before any dialog is built.
                Intrinsics.checkNotNullExpressionValue(message, "it");
                FragmentActivity requireActivity = appSettingsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Shows the emitted message in an alert whose button handler is a
                // payment-configuration listener built from this fragment with argument 1. The
                // trailing literals are passed as given.
                ScmAlertDialog.DialogHelper.showAlert(dialogHelper,
                        message,
                        requireActivity,
                        null,
                        null,
                        new ConfigurePaymentClickListener(appSettingsFragment, 1),
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        262108
                );
                break;
            }
            case 4: {
                SmartHomeFragment smartHomeFragment = (SmartHomeFragment) this.target;
                ApiResponse apiResponse = (ApiResponse) changedValue;
                SmartHomeFragment.Companion companion = SmartHomeFragment.companion;
                Intrinsics.checkNotNullParameter(smartHomeFragment, "this$0");
                smartHomeFragment.dismissSharedDialog();
                // Routes on the status code. 102 and 103 show a retry snackbar, 105 shows the
                // no-connection dialog, and 401 shows session expiry. Any other code shows a
                // failure screen.
                int errorCode = apiResponse.statusCode;
                if (errorCode != 102 && errorCode != 103) {
                    if (errorCode != 105) {
                        if (errorCode != 401) {
                            // For a request of type "GET_THERMOSTATE_IN_DB", a non-special status
                            // code shows nothing at all.
                            if (!Intrinsics.areEqual(apiResponse.requestType, "GET_THERMOSTATE_IN_DB")) {
                                // The failure screen's icon, color, message and label are set on
                                // the builder, then turned into a bundle for SuccessFragment.
                                SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                                successArgsBuilder.statusIconCode = ResourceUtils.getResourceText(R.string.scm_failure);
                                successArgsBuilder.statusColor = smartHomeFragment.requireContext().getColor(R.color.scm_failure_color);
                                successArgsBuilder.showStatusColor = true;
                                successArgsBuilder.setTransactionMessage(apiResponse.errorMessage);
                                successArgsBuilder.transactionStatusLabel = smartHomeFragment.getMlString(R.string.ML_FAILURE);
                                Bundle successArgs = successArgsBuilder.toBundle();
                                // The screen is shown in the child fragment manager, so it belongs
                                // to this fragment, and an empty callback is passed for its
                                // result.
                                SuccessFragment.FACTORY.show(smartHomeFragment.getChildFragmentManager(), successArgs, new app.actions.EmptyCallback(), null);
                            }
                        } else {
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                            FragmentActivity requireActivity = smartHomeFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            // A 401 response leads only to the session-expired prompt in the
                            // hosting activity.
                            dialogHelper.showSessionExpired(requireActivity);
                        }
                    } else {
                        // The listener holds both the fragment and the failed response and is
                        // handed to the no-connection dialog.
                        app.actions.DeviceActionListener deviceActionListener = new app.actions.DeviceActionListener(smartHomeFragment, apiResponse);
                        smartHomeFragment.showNoConnectionDialog(deviceActionListener);
                    }
                } else {
                    // getActivity can be null once the fragment is detached, and then no snackbar
                    // is shown.
                    FragmentActivity activity = smartHomeFragment.getActivity();
                    if (activity != null) {
                        // The snackbar shows the response's error message with a Retry action,
                        // whose listener holds the fragment, the response and argument 10.
                        CustomSnackbar.SnackbarUtils.show(activity, apiResponse.errorMessage, -2, smartHomeFragment.getMlString(R.string.ML_Retry), new ActionClickListener(smartHomeFragment, apiResponse, 10), 224);
                    }
                }
                break;
            }
            case 9: {
                BaseActivity mumNonEnergyChargesPayBillActivity = (MumNonEnergyChargesPayBillActivity) this.target;
                // The emitted text is not read. This kind only closes the activity's progress
                // dialog.
                String message = (String) changedValue;
                MumNonEnergyChargesPayBillActivity.Companion companion = MumNonEnergyChargesPayBillActivity.Companion;
                Intrinsics.checkNotNullParameter(mumNonEnergyChargesPayBillActivity, "this$0");
                mumNonEnergyChargesPayBillActivity.dismissProgressDialog();
                break;
            }
            case 10: {
                NonEnergyChargesFragment nonEnergyChargesFragment = (NonEnergyChargesFragment) this.target;
                MumbaiCurrentBillData mumbaiCurrentBillData = (MumbaiCurrentBillData) changedValue;
                int i = NonEnergyChargesFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(nonEnergyChargesFragment, "this$0");
                nonEnergyChargesFragment.dismissSharedDialog();
                // The bill data is stored before showChargeList is called, so that call runs after
                // the fragment holds the newest bill.
                nonEnergyChargesFragment.currentBillData = mumbaiCurrentBillData;
                nonEnergyChargesFragment.showChargeList();
                break;
            }
            case 11: {
                AccountNumberPreLoginFragment accountNumberPreLoginFragment = (AccountNumberPreLoginFragment) this.target;
                CustomerAccount customerAccount = (CustomerAccount) changedValue;
                int i = AccountNumberPreLoginFragment.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(accountNumberPreLoginFragment, "this$0");
                accountNumberPreLoginFragment.dismissSharedDialog();
                // When the fragment has no holder, the account is not stored, and the non-null
                // check two lines below then throws.
                AccountHolder accountHolder = accountNumberPreLoginFragment.billDataHolder;
                if (accountHolder != null) {
                    accountHolder.customerAccount = customerAccount;
                }
                CustomerAccount heldAccount = accountHolder != null ? accountHolder.customerAccount : null;
                Intrinsics.checkNotNull(heldAccount);
                CustomerAccount cp = heldAccount;
                InputItem accountInput = accountNumberPreLoginFragment.accountInputView;
                // The filtered text of the account field is read. A missing field or null text
                // throws at the next check.
                String unFormattedAccountNumber = accountInput != null ? accountInput.getFilteredText() : null;
                Intrinsics.checkNotNull(unFormattedAccountNumber);
                // The held account's number is overwritten with the text the user typed, replacing
                // whatever number came in the response.
                cp.utilityAccountNumber = unFormattedAccountNumber;
                AccountHolder currentHolder = accountNumberPreLoginFragment.billDataHolder;
                CustomerAccount currentAccount = (currentHolder != null ? currentHolder.customerAccount : null);
                // Because the holder's account was just set above, this branch is only taken when
                // that account is missing.
                if (currentAccount == null) {
                    // Reaching this branch always throws a NullPointerException.
                    Intrinsics.checkNotNull(null);
                    throw null;
                }
                // The callback must already be set. Otherwise an
                // UninitializedPropertyAccessException naming "callBack" is thrown.
                LifecycleCallbacks lifecycleCallbacks = accountNumberPreLoginFragment.getCallback();
                if (lifecycleCallbacks == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callBack");
                    throw null;
                }
                // onFinished is reached only after the account and its number have both been
                // stored on the holder.
                lifecycleCallbacks.onFinished();
                break;
            }
            case 12: {
                EmailAlertFragment emailAlertFragment = (EmailAlertFragment) this.target;
                EserviceData eserviceData = (EserviceData) changedValue;
                int i = EmailAlertFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(emailAlertFragment, "this$0");
                emailAlertFragment.dismissSharedDialog();
                // A null emission throws here before any settings are stored.
                Intrinsics.checkNotNullExpressionValue(eserviceData, "it");
                emailAlertFragment.alertSettings = eserviceData;
                ((SCMRadioButton) emailAlertFragment.findCachedViewById(R.id.rb_EmailOne)).setChecked(true);
                // Each of the three addresses is copied only when it has a value. Blank entries
                // leave the field's current text as it is.
                if (AppUtils.hasValue(eserviceData.emails.emailOne)) {
                    InputItem emailField = emailAlertFragment.emailFieldOne;
                    if (emailField != null) {
                        emailField.setLayoutText(eserviceData.emails.emailOne);
                    }
                }
                if (AppUtils.hasValue(eserviceData.emails.emailTwo)) {
                    InputItem emailField = emailAlertFragment.emailFieldTwo;
                    if (emailField != null) {
                        emailField.setLayoutText(eserviceData.emails.emailTwo);
                    }
                }
                if (AppUtils.hasValue(eserviceData.emails.emailThree)) {
                    InputItem emailField = emailAlertFragment.emailFieldThree;
                    if (emailField != null) {
                        emailField.setLayoutText(eserviceData.emails.emailThree);
                    }
                }
                // Each item whose type matches one of four alert types and whose value is exactly
                // "YES" checks that box. Matching is case-sensitive, so "yes" checks nothing.
                if (!eserviceData.items.isEmpty()) {
                    Iterator<EserviceItem> iterator = eserviceData.items.iterator();
                    while (iterator.hasNext()) {
                        EserviceItem next = iterator.next();
                        // Boxes are only ever checked here and never unchecked, so a box checked
                        // before this load stays checked even if its item now says otherwise.
                        if (next.type.equals("BILL_GEN_EMAIL") && next.value.equals("YES")) {
                            ((SCMCheckBox) emailAlertFragment.findCachedViewById(R.id.checkbox_BillGeneration)).setChecked(true);
                        }
                        if (next.type.equals("DISC_DATE_REMINDER_EMAIL") && next.value.equals("YES")) {
                            ((SCMCheckBox) emailAlertFragment.findCachedViewById(R.id.checkboxDiscountDateReminder)).setChecked(true);
                        }
                        if (next.type.equals("DUE_DATE_REMINDER_EMAIL") && next.value.equals("YES")) {
                            ((SCMCheckBox) emailAlertFragment.findCachedViewById(R.id.checkboxDueDateReminder)).setChecked(true);
                        }
                        if (next.type.equals("PAYMENT_RECEIVED_EMAIL") && next.value.equals("YES")) {
                            ((SCMCheckBox) emailAlertFragment.findCachedViewById(R.id.checkbox_PaymentReciept)).setChecked(true);
                        }
                    }
                }
                break;
            }
            case 13: {
                SmsAlertFragment smsAlertFragment = (SmsAlertFragment) this.target;
                smsAlertFragment.dismissSharedDialog();
                // A null emission throws before the settings are stored.
                Intrinsics.checkNotNullExpressionValue(changedValue, "it");
                // Works like the email branch, but the phone numbers are read from the same emails
                // object and the alert types end in "_SMS".
                smsAlertFragment.smsSettings = (EserviceData) changedValue;
                ((SCMRadioButton) smsAlertFragment.findCachedView(R.id.rb_MobileOne)).setChecked(true);
                // Each number is copied only when it has a value, so empty slots keep their
                // current text.
                if (AppUtils.hasValue(((EserviceData) changedValue).emails.mobileOne)) {
                    InputItem phoneInput = smsAlertFragment.phone1Input;
                    if (phoneInput != null) {
                        phoneInput.setLayoutText(((EserviceData) changedValue).emails.mobileOne);
                    }
                }
                if (AppUtils.hasValue(((EserviceData) changedValue).emails.mobileTwo)) {
                    InputItem phoneInput = smsAlertFragment.phone2Input;
                    if (phoneInput != null) {
                        phoneInput.setLayoutText(((EserviceData) changedValue).emails.mobileTwo);
                    }
                }
                if (AppUtils.hasValue(((EserviceData) changedValue).emails.mobileThree)) {
                    InputItem phoneInput = smsAlertFragment.phone3Input;
                    if (phoneInput != null) {
                        phoneInput.setLayoutText(((EserviceData) changedValue).emails.mobileThree);
                    }
                }
                // As in the email branch, matching items with value "YES" only turn boxes on and
                // never turn any off.
                if (!((EserviceData) changedValue).items.isEmpty()) {
                    for (EserviceItem eserviceItem : ((EserviceData) changedValue).items) {
                        if (eserviceItem.type.equals("BILL_GEN_SMS") && eserviceItem.value.equals("YES")) {
                            ((SCMCheckBox) smsAlertFragment.findCachedView(R.id.checkbox_BillGeneration)).setChecked(true);
                        }
                        if (eserviceItem.type.equals("DISC_DATE_REMINDER_SMS") && eserviceItem.value.equals("YES")) {
                            ((SCMCheckBox) smsAlertFragment.findCachedView(R.id.checkboxDiscountDateReminder)).setChecked(true);
                        }
                        if (eserviceItem.type.equals("DUE_DATE_REMINDER_SMS") && eserviceItem.value.equals("YES")) {
                            ((SCMCheckBox) smsAlertFragment.findCachedView(R.id.checkboxDueDateReminder)).setChecked(true);
                        }
                        if (eserviceItem.type.equals("PAYMENT_RECEIVED_SMS") && eserviceItem.value.equals("YES")) {
                            ((SCMCheckBox) smsAlertFragment.findCachedView(R.id.checkbox_PaymentReciept)).setChecked(true);
                        }
                    }
                }
                break;
            }
            case 14: {
                ServiceAccountListFragment serviceAccountListFragment = (ServiceAccountListFragment) this.target;
                String message = (String) changedValue;
                ServiceAccountListFragment.Companion2 companion = ServiceAccountListFragment.Companion;
                Intrinsics.checkNotNullParameter(serviceAccountListFragment, "this$0");
                serviceAccountListFragment.dismissSharedDialog();
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                // A null message throws before the alert is built.
                Intrinsics.checkNotNullExpressionValue(message, "it");
                FragmentActivity requireActivity = serviceAccountListFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Shows the message with a click dispatcher built from this fragment with code 14.
                // The trailing literals are passed as given.
                ScmAlertDialog.DialogHelper.showAlert(dialogHelper,
                        message,
                        requireActivity,
                        null,
                        null,
                        new ClickDispatcher(serviceAccountListFragment, 14),
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        262108
                );
                break;
            }
            case 15: {
                WhatsAppPreferenceFragment whatsAppPreferenceFragment = (WhatsAppPreferenceFragment) this.target;
                ConsumerInfo response = (ConsumerInfo) changedValue;
                WhatsAppPreferenceFragment.Companion2 companion = WhatsAppPreferenceFragment.Companion;
                Intrinsics.checkNotNullParameter(whatsAppPreferenceFragment, "this$0");
                whatsAppPreferenceFragment.dismissSharedDialog();
                // A null emission throws before the preferences are stored.
                Intrinsics.checkNotNullExpressionValue(response, "it");
                // The preferences are stored before applyPreferenceValues runs, and the container
                // is made visible only after that.
                whatsAppPreferenceFragment.preferences = response;
                whatsAppPreferenceFragment.applyPreferenceValues();
                ScrollView scrollView = (ScrollView) whatsAppPreferenceFragment.findCachedView(com.karumi.dexter.R.id.container);
                // Throws if the container view is not found, so the screen is never revealed
                // without it.
                Intrinsics.checkNotNullExpressionValue(scrollView, "container");
                AppUtils.showView(scrollView);
                break;
            }
            case 16: {
                HighUsageAlertFragment highUsageAlertFragment = (HighUsageAlertFragment) this.target;
                ApiResponse apiResponse = (ApiResponse) changedValue;
                int i = HighUsageAlertFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(highUsageAlertFragment, "this$0");
                highUsageAlertFragment.dismissProgressDialog();
                // Uses the same status-code routing as the smart-home branch, but any other code
                // shows a plain alert with the error message instead of a failure screen.
                int errorCode = apiResponse.statusCode;
                if (errorCode != 102 && errorCode != 103) {
                    if (errorCode != 105) {
                        if (errorCode != 401) {
                            FragmentActivity activity = highUsageAlertFragment.getActivity();
                            // No alert is shown when the fragment is detached and has no activity.
                            if (activity != null) {
                                ScmAlertDialog.DialogHelper.showAlert(ScmAlertDialog.helper,
                                        apiResponse.errorMessage,
                                        activity,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        0,
                                        0,
                                        0,
                                        0,
                                        0,
                                        262140
                                );
                            }
                        } else {
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                            FragmentActivity requireActivity = highUsageAlertFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            dialogHelper.showSessionExpired(requireActivity);
                        }
                    } else {
                        // For 105, a no-connection dialog is built here directly, with a reload
                        // callback for this fragment as its retry listener.
                        FragmentManager childFragmentManager = highUsageAlertFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        ReloadCallback reloadCallback = new ReloadCallback(highUsageAlertFragment);
                        NoConnectionDialogFragment noConnectionDialog = new NoConnectionDialogFragment();
                        // Empty arguments are attached before the dialog is shown.
                        GeneralUtils.setEmptyArguments(noConnectionDialog);
                        noConnectionDialog.retryListener = reloadCallback;
                        // The tag "NoConnectionDialogFragment" identifies the dialog in the child
                        // fragment manager.
                        noConnectionDialog.show(childFragmentManager, "NoConnectionDialogFragment");
                    }
                } else {
                    FragmentActivity activity = highUsageAlertFragment.getActivity();
                    if (activity != null) {
                        // Shows the error in a snackbar whose Retry action uses a date-picker
                        // click listener for this fragment with argument 2.
                        CustomSnackbar.SnackbarUtils.show(activity, apiResponse.errorMessage, -2, ResourceUtils.getResourceText(R.string.ML_Retry),
                                new DatePickerClickListener(highUsageAlertFragment, 2), 224);
                    }
                }
                break;
            }
            // The last kind also takes any value no caller uses.
            default:
            case 17: {
                EnergyDisaggregationFragment energyDisaggregationFragment = (EnergyDisaggregationFragment) this.target;
                ArrayList<UsageMeterData> usageMeterData = (ArrayList) changedValue;
                EnergyDisaggregationFragment.Companion companion = EnergyDisaggregationFragment.Companion;
                Intrinsics.checkNotNullParameter(energyDisaggregationFragment, "this$0");
                energyDisaggregationFragment.dismissSharedDialog();
                // Both lists are cleared and refilled from the emission, so an earlier load's
                // meters never remain. Only meters, not filteredMeters, gets the "All" entry
                // below.
                energyDisaggregationFragment.meters.clear();
                energyDisaggregationFragment.meters.addAll(usageMeterData);
                energyDisaggregationFragment.filteredMeters.clear();
                energyDisaggregationFragment.filteredMeters.addAll(usageMeterData);
                // A combined entry is added only when there are at least two meters, so a single
                // meter is shown on its own.
                if (energyDisaggregationFragment.meters.size() > 1) {
                    // fromJson is called with null to create an empty meter, which is then turned
                    // into the "All" entry.
                    UsageMeterData allData = UsageMeterData.CREATOR.fromJson(null);
                    Iterator<UsageMeterData> it = energyDisaggregationFragment.meters.iterator();
                    int index = 0;
                    // Scans for the first non-AMI meter and stops there. For [AMI, non-AMI, AMI]
                    // the scan stops at 1, so "All" is not AMI. For [AMI, AMI] it reaches the end
                    // and sets -1.
                    do {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (!it.next().isAMI()) {
                            break;
                        } else {
                            index++;
                        }
                    } while (true);
                    // The "All" entry is AMI only when every meter is AMI.
                    allData.setAMI(index == -1);
                    allData.setMeterNumber("All");
                    // Inserting at position 0 makes "All" the first entry, so the selection below
                    // picks it by default.
                    energyDisaggregationFragment.meters.add(0, allData);
                }
                // The meters are offered by the screen's meter chooser (showFilterDialog).
                ArrayList<UsageMeterData> arrayList = energyDisaggregationFragment.meters;
                // With no meters the selection is cleared so bindHeader does not use a meter from
                // an earlier load.
                if (arrayList != null && !arrayList.isEmpty()) {
                    // The first meter is chosen. With two or more meters, that is the "All" entry.
                    energyDisaggregationFragment.selectedMeter = energyDisaggregationFragment.meters.get(0);
                } else {
                    energyDisaggregationFragment.selectedMeter = null;
                }
                // The header is bound only after selectedMeter has been set for this load.
                energyDisaggregationFragment.bindHeader();
                break;
            }
        }
    }

    /**
     * The pair is stored as given, with no check that the target's class fits the kind. A mismatch
     * shows up only as a ClassCastException on the first emission.
     */
    public SwitchingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
