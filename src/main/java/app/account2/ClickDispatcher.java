/*
 * Routes clicks from many unrelated screens through one listener class. Each instance pairs a
 * target object with an action number, and onClick switches on that number, casts the target to
 * the type that branch expects, and runs that screen's handling. Branches variously forward to a
 * listener held by the target, build and show dialogs, start activities, copy text to the
 * clipboard, run form validation, or send billing receipt requests. Several branches block the
 * calling thread: one waits on a coroutine load of service accounts, and two wait on a
 * single-thread executor for app configuration. The action number and the target's type must
 * agree, since a mismatched target fails at the cast.
 */
package app.account2;

import kotlin.text.StringsKt;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.address.ServiceAddressHelper;
import app.address.ServiceAddressListLoader;
import app.address.UtilityQuery;

import accountinfo.ServiceAddress;

import app.base2.BasePickerFragment;
import app.base2.BaseMapFragment;

import app.billing5.BillingHistoryFragment;
import app.billing5.BillingQueriesFragment;
import app.billing5.BottomSheetHolder2;
import app.billing5.BudgetMyBillFragment;
import app.billing5.DirectDebitFragment;
import app.billing5.DuplicatePaymentSheet;
import app.billing5.EnrollPaymentMethodFragment;
import app.billing5.LevelPayBottomSheet;
import app.billing5.MyReferrerFragment;
import app.billing5.NumberInputCallback;
import app.ui.options.ItemSelectionDialogFragment2;
import app.billing5.PaymentDetailsFragment;
import app.billing5.PaymentMethodSelectListener;
import app.billing5.ReferFriendFragment;
import app.billing5.ReviewPayBilDetailsFragment;
import app.billing5.ReviewPreLoginBillDetailsFragment;
import app.billing5.ScheduledPaymentsFragment;
import app.billing5.SliderPermissionHandler;
import app.billing5.TextToPayFragment;

import billing.parser.BillingApi;

import app.ui.options.BackPressedCallback;

import app.collections.ListUtils;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.scm.module.billing.view.BillingPaymentSummaryActivity;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.chat.view.ChatActivity;
import com.pelnelio.tatapower.R;

import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.ModuleNavigator;
import app.util2.ScmAlertDialog;

import app.clicks2.CongratulationDialogFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.attachment.MapTypeBottomSheet;
import app.attachment.ReviewDetailsFragment;
import app.attachment.ReviewPaymentPlanDetailsFragment;
import app.attachment.SingleTextFieldDialogFragment;

import app.camera.capture.LengthKind;

import app.callbacks2.EventListener;

import app.account.model.InputItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.NoWhenBranchMatchedException;


import app.billing4.PaymentLocation;

import logging.ErrorLogger;

import app.login.observers.MfaStep1Fragment;
import app.login.observers.OtpFragment;

import app.account.AppConfig;
import app.account.UtilityAccount;

import app.api2.ApiRequest;

import app.payment.map.PaymentLocationContainerFragment;
import app.payment.map.PaymentLocationDetailFragment;
import app.payment.map.PaymentLocationMapFragment;

import payment.PaymentMethodDetails;

import app.config2.PreferenceStore;

import app.dialog.ChangePhoneDialog;
import app.dialog.MobileNumberCallback;

import kotlin.jvm.internal.Intrinsics;


import app.contactsupport.ContactSupportFragment;

import app.password.FormValidator;
import app.password.TextInputRules;

import billing2.BillingDocumentsViewModel;
import billing2.BillingViewModel;

/**
 * One instance serves one button, and the target-and-action pair decides which screen and which
 * handling run. That lets the same class be attached to views on unrelated screens.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Branch selector read by onClick. Values 0 to 28 pick a named branch, and any other value
     * falls to the default branch, which treats the target as a congratulation dialog.
     */
    private final int action;
    /**
     * Screen object that the chosen branch casts to its own type. It is held strongly for as long
     * as the listener exists.
     */
    private final Object target;

    /**
     * Nothing is checked here. A null or wrongly typed target fails only on click, in the null
     * check or the cast of the chosen branch.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Each branch returns at its end, so exactly one handler runs per click. The clicked view is
     * used only by the two validation branches, which take its context.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ServiceAccountFragment fragment = ((ServiceAccountFragment) this.target);
                ServiceAccountFragment.Companion companion = ServiceAccountFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Progress is requested before the blocking load below starts.
                fragment.showProgress();
                List<UtilityAccount> serviceAddressList;
                // runBlocking holds the clicking thread until the loader finishes on the IO
                // dispatcher, so the screen cannot respond while accounts load.
                try {
                    // The blocking load may throw checked exceptions that this method does not declare.
                    serviceAddressList = (List<UtilityAccount>) BuildersKt.runBlocking(Dispatchers.getIO(),
                            new ServiceAddressListLoader(null));
                } catch (Throwable thrown) {
                    // The throwable, checked or not, propagates unchanged. Writing it as a throw
                    // statement tells the compiler the list is assigned on every path that
                    // continues.
                    throw rethrow(thrown);
                }
                // Every loaded account is copied into this list, so it ends with the same size and
                // order as the source; only the default flags differ.
                ArrayList<UtilityAccount> arrayList = new ArrayList<>();
                int count = 0;
                int size = serviceAddressList.size();

                // An account becomes the default only when both its customer number and account
                // number match the selected account, each compared ignoring case. Every other
                // account gets default number "0" and false. For example, with selected customer
                // "C1" and account "A2", entry C1/A2 becomes default with number "A2", while C1/A3
                // and C9/A2 are both cleared.
                while (count < size) {
                    UtilityAccount utilityAccount = serviceAddressList.get(count);
                    String number = utilityAccount.getCustomerNumber();
                    ServiceAddress serviceAddress = fragment.selectedAccount;
                    // selectedAccount must be set before this click, or the check throws on the
                    // first iteration. An empty loaded list skips the loop and so skips this check
                    // too.
                    Intrinsics.checkNotNull(serviceAddress);
                    if (!StringsKt.equals(number, serviceAddress.customerNumber, true)) {
                        utilityAccount.setDefaultAccountNumber("0");
                        utilityAccount.setDefaultAccount(false);
                    } else {
                        number = utilityAccount.getAccountNumber();
                        serviceAddress = fragment.selectedAccount;
                        Intrinsics.checkNotNull(serviceAddress);
                        if (StringsKt.equals(number, serviceAddress.accountNumber, true)) {
                            serviceAddress = fragment.selectedAccount;
                            Intrinsics.checkNotNull(serviceAddress);
                            utilityAccount.setDefaultAccountNumber(serviceAddress.accountNumber);
                            utilityAccount.setDefaultAccount(true);
                        } else {
                            utilityAccount.setDefaultAccountNumber("0");
                            utilityAccount.setDefaultAccount(false);
                        }
                    }

                    arrayList.add(utilityAccount);

                    ++count;
                }

                // An empty result leaves the stored addresses and the current selection untouched.
                // Otherwise the selection is cleared first, and then the stored set is replaced
                // with the flagged accounts.
                if (arrayList.size() > 0) {
                    ServiceAddressHelper.selectedAddress = null;
                    try {
                        ServiceAddressHelper.replaceServiceAddresses(arrayList);
                    } catch (InterruptedException interrupted) {
                        // Interruption during the replace is rethrown unchanged, through the same
                        // helper as the load failure.
                        throw rethrow(interrupted);
                    }
                }

                return;
            }
            case 1: {
                DirectDebitFragment fragment = ((DirectDebitFragment) this.target);
                DirectDebitFragment.Factory companion = DirectDebitFragment.factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                fragment.loadAutoPayStatus();
                return;
            }
            case 2: {
                BottomSheetHolder2 fragment = ((BottomSheetHolder2) this.target);
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetHolder2.BottomSheetListener listener = fragment.listener;
                // Without a listener the click does nothing, and the sheet is not closed here.
                if (listener != null) {
                    listener.onConfirm();
                }
                return;
            }
            case 3: {
                BasePickerFragment fragement = ((BillingHistoryFragment) this.target);
                BillingHistoryFragment.Companion companion = BillingHistoryFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fragement, "this$0");
                EventListener listener = fragement.getCommListener();
                // The event name "Pay_Bill" is sent with no bundle. A screen without a
                // communication listener ignores the click.
                if (listener != null) {
                    listener.onEvent("Pay_Bill", null);
                }
                return;
            }
            case 4: {
                BillingPaymentSummaryActivity fragment = ((BillingPaymentSummaryActivity) this.target);
                BillingPaymentSummaryActivity.PaymentSummaryIntentFactory companion = BillingPaymentSummaryActivity.factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");


                fragment.showProgress();
                // Utility type five uses its own endpoint and sends extra transaction fields:
                // receipt number, mode, agency, date and amount. Other utilities send a shorter
                // parameter set to one of two other endpoints.
                if (SharedUser.isUtilityTypeFive()) {
                    // The stored transaction date is converted from the pattern with a literal T
                    // between date and time into day, short month name and four-digit year. That
                    // is the form sent as Payment_Date.
                    String formatedCurreentDate = DateUtils.INSTANCE.convertDateFormat(fragment.transactionBaseDate,
                            "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy", false);
                    BillingDocumentsViewModel vm = fragment.viewModel;
                    // A viewModel that was never assigned throws Kotlin's uninitialized-property
                    // exception. The throw null after it only marks the branch as ended.
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String id = fragment.billingTransactionId;
                    String receipt_number = fragment.receiptNumber;
                    String mode = fragment.channel;
                    String agency = fragment.agency;
                    String paymentAmt = fragment.transactionAmount;
                    // These checks throw if any transaction field is null. That happens before any
                    // parameter is added or any request is sent.
                    Intrinsics.checkNotNullParameter(id, "billingTransactionId");
                    Intrinsics.checkNotNullParameter(receipt_number, "receiptNumber");
                    Intrinsics.checkNotNullParameter(mode, "mode");
                    Intrinsics.checkNotNullParameter(agency, "agency");
                    Intrinsics.checkNotNullParameter(paymentAmt, "paymentAmount");

                    BillingApi repo = vm.getBillingRepo();
                    HashMap<String, String> params = new HashMap<>();
                    // Each account field looks up the selected address again. A missing address or
                    // a null field becomes an empty string, so every key in this branch is always
                    // present in the map.
                    UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                    String utilityAccountNumber;
                    if (account == null || (utilityAccountNumber = account.getUtilityAccountNumber()) == null) {
                        utilityAccountNumber = "";
                    }
                    params.put("UtilityAccountNumber", utilityAccountNumber);
                    // TempUtilityAccountNumber gets the same value as UtilityAccountNumber, read
                    // from the same selected address.
                    UtilityAccount tempAccount = ServiceAddressHelper.getSelectedAddress();
                    String tempUtilityAccountNumber;
                    if (tempAccount == null || (tempUtilityAccountNumber = tempAccount.getUtilityAccountNumber()) == null) {
                        tempUtilityAccountNumber = "";
                    }
                    params.put("TempUtilityAccountNumber", tempUtilityAccountNumber);
                    // "EN" is passed as the fallback value when reading the stored language code.
                    params.put("LanguageCode", (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
                    UtilityAccount userAccount = ServiceAddressHelper.getSelectedAddress();
                    String userId;
                    if (userAccount == null || (userId = userAccount.getUserId()) == null) {
                        userId = "";
                    }
                    params.put("UserID", userId);
                    UtilityAccount numberAccount = ServiceAddressHelper.getSelectedAddress();
                    String accountNumber;
                    if (numberAccount == null || (accountNumber = numberAccount.getAccountNumber()) == null) {
                        accountNumber = "";
                    }
                    params.put("AccountNumber", accountNumber);
                    params.put("BillingTransactionId", id);
                    params.put("reciept_number", receipt_number);
                    params.put("mode", mode);
                    params.put("agency", agency);
                    params.put("Payment_Date", formatedCurreentDate);
                    params.put("Payment_Amount", paymentAmt);
                    // 4088 marks which trailing arguments keep their default values
                    ApiRequest.sendRequest(repo,
                            "https://api.utility.example/NorthGrid-API/Billing/GetPaymentReceiptPdf",
                            "GET_PAYMENT_RECEIPT", params, null, null, false, false, 0, null, false, null, false,
                            4088, null);
                } else {
                    // Other utilities take the account fields from the current user data instead
                    // of the selected address. They send no receipt number, mode, agency, date or
                    // amount, and use the helper's language code.
                    BillingDocumentsViewModel vm = fragment.viewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String id = fragment.billingTransactionId;

                    // Only the transaction id is required here; a null id throws before the
                    // request is built.
                    Intrinsics.checkNotNullParameter(id, "billingTransactionId");
                    BillingApi repo = vm.getBillingRepo();
                    HashMap<String, String> params = new HashMap<>();
                    CommonHelper.Utils helper = CommonHelper.Utils;
                    UtilityAccount account = helper.getCurrentUserData();
                    String utilityAccountNumber;
                    if (account == null || (utilityAccountNumber = account.getUtilityAccountNumber()) == null) {
                        utilityAccountNumber = "";
                    }
                    params.put("UtilityAccountNumber", utilityAccountNumber);
                    params.put("LanguageCode", helper.getLanguageCode());
                    UtilityAccount userAccount = helper.getCurrentUserData();
                    String userId;
                    if (userAccount == null || (userId = userAccount.getUserId()) == null) {
                        userId = "";
                    }
                    params.put("UserID", userId);
                    UtilityAccount numberAccount = helper.getCurrentUserData();
                    String accountNumber;
                    if (numberAccount == null || (accountNumber = numberAccount.getAccountNumber()) == null) {
                        accountNumber = "";
                    }
                    params.put("AccountNumber", accountNumber);
                    params.put("BillingTransactionId", id);
                    // Alternate utilities send to a fixed endpoint. The rest pass the portal path
                    // through getPortalApiUrl before sending.
                    if (SharedUser.isAlternateUtility()) {
                        ApiRequest.sendRequest(repo,
                                "https://api.utility.example/CentralGrid-API/Billing/GetPaymentReceiptPdf",
                                "GET_PAYMENT_RECEIPT", params, null, null, false, false, 0, null, false, null,
                                false, 4088, null);
                    } else {
                        ApiRequest.sendRequest(repo,
                                helper.getPortalApiUrl("https://api.utility.example/PortalAPI/Billing/GetPaymentReceiptPdf"),
                                "GET_PAYMENT_RECEIPT", params, null, null, false, false, 0, null, false, null,
                                false, 4088, null);
                    }
                }

                return;
            }
            case 5: {
                BasePickerFragment fragment = ((BillingQueriesFragment) this.target);
                BillingQueriesFragment.Factory factory = BillingQueriesFragment.FACTORY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");


                fragment.goBack();
                return;
            }
            case 6: {
                BudgetMyBillFragment fragment = ((BudgetMyBillFragment) this.target);
                BudgetMyBillFragment.Companion companion = BudgetMyBillFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // budgetMax records the checkbox as 1 or 0, and a missing checkbox counts as
                // unchecked. It is set before validation starts, whether or not validation then
                // passes.
                CompoundButton chkTerms = fragment.notificationCheckBox;
                boolean isChecked = false;
                if (chkTerms != null && chkTerms.isChecked()) {
                    isChecked = true;
                }
                FormValidator formValidator1;
                if (isChecked) {
                    fragment.budgetMax = Integer.valueOf(1);
                } else {
                    fragment.budgetMax = Integer.valueOf(0);
                }

                // Validation runs on the manual amount field alone, using the clicked view's
                // context, and SliderPermissionHandler receives the outcome for this fragment.
                formValidator1 = new FormValidator(v.getContext());
                formValidator1.callback = new SliderPermissionHandler(fragment);
                FormValidator validator = formValidator1;
                TextInputRules[] rules = new TextInputRules[1];
                InputItem input = fragment.manualSetField;
                // manualSetField must exist by this point; a null field throws here before
                // validation starts.
                Intrinsics.checkNotNull(input);
                rules[0] = input.getValidationManager();
                validator.validateWith(rules);

                return;
            }
            case 7: {
                DuplicatePaymentSheet fragment = ((DuplicatePaymentSheet) this.target);
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DuplicatePaymentSheet.Listener listener = fragment.listener;
                if (listener != null) {
                    listener.onContinue();
                }
                // The sheet is hidden after the listener runs, and it is also hidden when there is
                // no listener.
                fragment.hide();
                return;
            }
            case 8: {
                ItemSelectionDialogFragment2 dialog = ((ItemSelectionDialogFragment2) this.target);
                int factory = ItemSelectionDialogFragment2.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // The dialog is dismissed before the callback runs, and it is dismissed even when
                // no callback is set.
                dialog.dismiss();
                BackPressedCallback callback = dialog.resultCallback;
                if (callback != null) {
                    callback.onBackPressed();
                }
                return;
            }
            case 9: {
                EnrollPaymentMethodFragment fragment = ((EnrollPaymentMethodFragment) this.target);
                int tagForRequired = EnrollPaymentMethodFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Three fixed choices always lead the list in this order, so index 0 is always
                // Manual Pay. The manual-mode preselection below relies on that.
                ArrayList<OptionItem> optionItems = new ArrayList<>();
                optionItems.add(new OptionItemImpl("MANUAL", "Manual Pay", null, false, 28));
                optionItems.add(new OptionItemImpl("DC", "Direct debit from credit card", null, false, 28));
                optionItems.add(new OptionItemImpl("DD", "Direct debit from bank account", null, false, 28));


                // When saved methods exist, a heading entry with id "001" precedes them. Each
                // saved method is then added with its linked payment method as the entry id.
                if (!fragment.directDebitOptions.isEmpty()) {
                    optionItems.add(new OptionItemImpl("001", "Choose Existing Payment Method", null, true, 20));

                    ArrayList<PaymentMethodDetails> paymentMethodList = fragment.directDebitOptions;

                    Iterator iterator = paymentMethodList.iterator();
                    while (iterator.hasNext()) {

                        PaymentMethodDetails paymentMethodDetail = (PaymentMethodDetails) iterator.next();

                        String id = paymentMethodDetail.linkedPaymentMethod;
                        // The label is the part of the description before the first "-", then "- ",
                        // then the card number for cards or the bank account number for direct debit. For
                        // example, description "Visa-Credit" with card number "1111" gives "Visa- 1111".
                        Object val = (String) StringsKt.split(paymentMethodDetail.description, new String[]{"-"}, false, 0).get(0);
                        // Card methods show the card number and direct debit methods show the bank
                        // account number; isDirectDebit decides which.
                        String alias = !paymentMethodDetail.isDirectDebit() ? paymentMethodDetail.creditCardNumber : paymentMethodDetail.bankAccountNumber;
                        val = val + "- " + alias;
                        OptionItemImpl itemImpl = new OptionItemImpl(id, (String) val, null, false, 28);

                        optionItems.add(itemImpl);
                    }
                }


                OptionItem selectedItem = null;
                // In manual mode, Manual Pay is preselected only when there are no saved methods
                // or only manual pay is allowed, and otherwise nothing is preselected. In any
                // other mode, the first entry whose id matches the selected method's linked id,
                // ignoring case, is preselected. If there is no match, or no selected method, the
                // selection stays empty.
                if (Intrinsics.areEqual(fragment.paymentMode, "MANUAL")) {

                    if (fragment.directDebitOptions.isEmpty() || fragment.isManualPayOnly) {
                        selectedItem = optionItems.get(0);
                    }
                } else if (fragment.selectedDebitOption != null) {
                    Iterator iterator = optionItems.iterator();

                    while (iterator.hasNext()) {

                        OptionItem optionItem = (OptionItem) iterator.next();
                        if (StringsKt.equals(optionItem.getId(), fragment.selectedDebitOption.linkedPaymentMethod, true)) {
                            selectedItem = optionItem;
                            break;
                        }
                    }
                }

                // The selection list stays empty unless an item was found, and then holds exactly
                // that one item.
                ArrayList<OptionItem> arrayList = new ArrayList();

                ArrayList<OptionItem> optionItems1 = new ArrayList<>();
                PaymentMethodSelectListener listener = null;
                listener = new PaymentMethodSelectListener(fragment);

                if (selectedItem != null) {
                    arrayList = ListUtils.toArrayList(new OptionItem[]{selectedItem});
                }
                FragmentManager fm = fragment.getChildFragmentManager();

                ItemSelectionDialogFragment2 dialogFragment = null;
                String title = "Edit your payment details";
                String buttonTitle = "NEXT";
                boolean multiChoice = false;

                // The dialog must receive at least one option; an empty list throws before the
                // dialog is created.
                if (optionItems.isEmpty()) {
                    throw new IllegalArgumentException("Option items list can not be empty.");
                }

                dialogFragment = new ItemSelectionDialogFragment2();
                // The options, selection and titles travel in the arguments Bundle, which the
                // fragment framework keeps when it recreates the dialog. The keys must match the
                // ones the dialog reads.
                Bundle args = new Bundle();
                args.putString("extra_page_title", title);
                args.putString("extra_button_title", buttonTitle);
                args.putParcelableArrayList("extra_option_items", optionItems);
                args.putParcelableArrayList("extra_selected_items", arrayList);
                args.putBoolean("extra_is_multi_choice", false);
                args.putInt("extra_nav_button_style", 1);
                args.putBoolean("extra_enable_search", false);
                args.putString("extra_search_hint", "");

                dialogFragment.setArguments(args);
                dialogFragment.listener = listener;
                // With resultCallback null, the close handling in action 8 skips its callback for
                // this dialog. Only PaymentMethodSelectListener hears about the user's pick.
                dialogFragment.resultCallback = null;


                // The dialog is shown through the fragment's child manager under a fixed tag, so
                // it can be looked up by that tag later.
                dialogFragment.show(fm, "EditPaymentDetailsDialogFragment");

                return;
            }
            case 10: {

                PaymentDetailsFragment fragment = ((PaymentDetailsFragment) this.target);
                int classInit = PaymentDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                SingleTextFieldDialogFragment.Builder builder = new SingleTextFieldDialogFragment.Builder();
                builder.fieldLabel = "Mobile Phone Number";
                CharSequence charSequence = null;
                String textString = null;
                // The field is prefilled with the current contact text. A missing view or null
                // text gives an empty field.
                if (fragment.contactSubtitle != null) {
                    TextView view = fragment.contactSubtitle;
                    charSequence = view.getText();
                    textString = "";
                    if (charSequence != null) {
                        textString = charSequence.toString();
                    }
                } else {
                    textString = "";
                }
                builder.fieldValue = textString;
                builder.fieldType = 6;
                // Blank and invalid input get separate messages. NumberInputCallback receives the
                // entered number on behalf of this fragment.
                builder.setBlankMessage("Please enter Mobile Phone Number.");
                builder.setInvalidMessage("Please enter valid Mobile Phone Number.");
                FragmentManager fm = fragment.getChildFragmentManager();
                // The child fragment manager must not be null; the check throws before the dialog
                // is shown.
                Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");

                builder.show(fm, new NumberInputCallback(fragment));
                return;
            }
            case 11: {
                LevelPayBottomSheet fragment = ((LevelPayBottomSheet) this.target);
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                CompoundButton termsCheckbox = fragment.termsCheckbox;
                boolean isChecked = false;
                // Checked terms confirm and then close the sheet. Unchecked terms call the
                // secondary action and leave the sheet open.
                isChecked = termsCheckbox != null && termsCheckbox.isChecked() ? true : false;
                if (isChecked) {
                    LevelPayBottomSheet.PrimaryActionListener listener = fragment.primaryListener;
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    fragment.dismissSheet();
                } else {
                    LevelPayBottomSheet.SecondaryActionListener listener = fragment.secondaryListener;
                    if (listener != null) {
                        listener.onSecondaryAction();
                    }
                }
                return;
            }
            case 12: {
                ReviewPayBilDetailsFragment fragment = ((ReviewPayBilDetailsFragment) this.target);

                Intrinsics.checkNotNullParameter(fragment, "this$0");


                ReviewPayBilDetailsFragment.ReviewPayBillCallback callback = fragment.callback;
                // Without a callback the click does nothing.
                if (callback != null) {
                    callback.onConfirm();
                }
                return;
            }
            case 13: {
                ReviewPreLoginBillDetailsFragment fragment = ((ReviewPreLoginBillDetailsFragment) this.target);
                ReviewPreLoginBillDetailsFragment.Companion factory = ReviewPreLoginBillDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");


                ReviewPreLoginBillDetailsFragment.ReviewPayBillCallback callback = fragment.getCallback();
                if (callback != null) {
                    callback.onNextClicked();
                }
                return;
            }
            case 14: {
                MyReferrerFragment fragment = ((MyReferrerFragment) this.target);
                MyReferrerFragment.Companion companion = MyReferrerFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Context context = fragment.requireContext();
                String message = fragment.referralCode;
                // referralCode must be non-null; the check throws before anything is copied.
                Intrinsics.checkNotNullParameter(message, "message");

                if (context != null) {
                    ClipboardManager clipboardManager = null;
                    Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The service is used only after an instanceof test, so a missing clipboard
                    // service skips both the copy and the toast.
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    }

                    if (clipboardManager != null) {
                        // The referral code is used as both the clip label and the clip text.
                        ClipData clipData = ClipData.newPlainText(message, message);
                        clipboardManager.setPrimaryClip(clipData);

                        String str = app.model2.AppUtils.getResourceText(R.string.ML_Copied);

                        // One shared toast is created from the application context on first use
                        // and afterwards only gets new text. Repeated taps therefore reuse one
                        // toast showing the latest text instead of creating several.
                        Toast toast = CommonHelper.toast;
                        if (toast == null) {
                            Context applicationContext = context.getApplicationContext();
                            CommonHelper.toast = Toast.makeText(applicationContext, str, Toast.LENGTH_SHORT);
                        } else {
                            toast.setText(str);
                        }
                        Toast finalToast = CommonHelper.toast;
                        if (finalToast != null) {
                            finalToast.show();
                        }
                    }
                }


                return;
            }
            case 15: {
                BasePickerFragment fragment = ((ReferFriendFragment) this.target);
                ReferFriendFragment.Companion companion = ReferFriendFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EventListener listener = fragment.getCommListener();
                if (listener != null) {
                    listener.onEvent("REWARDS_HOW_IT_WORKS", null);
                }

                return;
            }
            case 16: {
                ScheduledPaymentsFragment fragment = ((ScheduledPaymentsFragment) this.target);
                ScheduledPaymentsFragment.Companion companion = ScheduledPaymentsFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");


                // The loader is hidden before the view model is asked to fetch the scheduled
                // payment list again.
                fragment.hideLoader();
                BillingViewModel vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                vm.fetchScheduledPaymentList();

                return;
            }
            case 17: {
                TextToPayFragment fragment = ((TextToPayFragment) this.target);
                TextToPayFragment.Companion companion = TextToPayFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ModuleNavigator navigator = ModuleNavigator.INSTANCE;

                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The enrolled layout is shown and the unenrolled one hidden right after the
                // module is opened, without waiting for any result from it. Either view missing
                // from the cache is skipped.
                navigator.openModule(context, "ENROLL_TEXT_TO_PAY", null);
                LinearLayout enrolledLayout = (LinearLayout) fragment.findCachedView(R.id.llEnrolled);
                if (enrolledLayout != null) {
                    AppUtils.show(enrolledLayout);
                }
                ConstraintLayout unenrolledLayout = (ConstraintLayout) fragment.findCachedView(R.id.clUnEnrolled);
                if (unenrolledLayout != null) {
                    AppUtils.hide(unenrolledLayout);
                }

                return;
            }
            case 18: {
                PaymentLocationDetailFragment fragment = ((PaymentLocationDetailFragment) this.target);
                PaymentLocationDetailFragment.ArgsFactory companion = PaymentLocationDetailFragment.ARGS_FACTORY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // No website to open when it is blank or "NA"
                PaymentLocation paymentLocation = fragment.location;
                if (Intrinsics.areEqual(paymentLocation != null ? paymentLocation.website : null, "")) {
                    return;
                }
                paymentLocation = fragment.location;
                if (Intrinsics.areEqual(paymentLocation != null ? paymentLocation.website : null, "NA")) {
                    return;
                }

                // The stored website is appended after a fixed http scheme prefix and opened with
                // a view intent. Which app handles the address is left to the system.
                StringBuilder builder = android.support.v4.media.SharedHelpers.builderOf("http://");
                PaymentLocation paymentLocation2 = fragment.location;
                Object arg = (paymentLocation2 != null ? paymentLocation2.website : null);
                Uri uri = Uri.parse(builder.append(arg).toString());

                fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));

                return;
            }
            case 19: {
                PaymentLocationContainerFragment fragment = ((PaymentLocationContainerFragment) this.target);
                PaymentLocationContainerFragment.Companion companion = PaymentLocationContainerFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The current tab is mapped through LengthKind.toIndex: index 0 switches to
                // position 2, index 1 to position 1, and any other index throws
                // NoWhenBranchMatchedException. The new position is stored before selectTab shows
                // it.
                int currentButtonId = fragment.getTabPosition();
                int newbuttonId = 0;
                switch (LengthKind.toIndex(currentButtonId)) {
                    case 0:
                        newbuttonId = 2;
                        break;
                    case 1:
                        newbuttonId = 1;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                fragment.setTabPosition(newbuttonId);
                fragment.selectTab(newbuttonId);
                return;
            }
            case 20: {
                PaymentLocationMapFragment fragment = ((PaymentLocationMapFragment) this.target);
                int action = PaymentLocationMapFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Bundle bundle = new Bundle();
                // The full location list is sent to the listener under "EXTRA_PAYMENT_LOCATION"
                // with the event "PAYMENT_LOCATION_LIST". Without a listener the bundle is simply
                // dropped.
                bundle.putParcelableArrayList("EXTRA_PAYMENT_LOCATION", fragment.locations);
                EventListener listener = fragment.getCommListener();
                if (listener != null) {
                    listener.onEvent("PAYMENT_LOCATION_LIST", bundle);
                }
                return;
            }
            case 21: {
                ChangePhoneDialog fragment = ((ChangePhoneDialog) this.target);
                ChangePhoneDialog.Companion companion = ChangePhoneDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                boolean z = false;
                // For the primary number, or when a number has been typed, the input is validated and
                // MobileNumberCallback gets the result.
                if (fragment.isPrimary) {
                    z = true;
                } else {
                    InputItem currentInput = fragment.phoneInputHelper;
                    Intrinsics.checkNotNull(currentInput);
                    z = AppUtils.isNotEmpty(
                            currentInput.getValue());
                }

                if (z) {
                    // The validator uses the clicked view's context and checks only the phone
                    // input's rules.
                    FormValidator formValidator = new FormValidator(v.getContext());
                    formValidator.callback = new MobileNumberCallback(fragment);
                    TextInputRules[] rules = new TextInputRules[1];
                    InputItem currentInput = fragment.phoneInputHelper;
                    Intrinsics.checkNotNull(currentInput);
                    rules[0] = currentInput.getValidationManager();
                    formValidator.validateWith(rules);
                } else {
                    // This point is reached only for a secondary number whose input is empty. If
                    // the current value differs from initialValue the number is submitted; for
                    // example, initial "5551234" cleared to empty is submitted. If both match, an
                    // alert asks for a different number.
                    InputItem currentInput = fragment.phoneInputHelper;
                    Intrinsics.checkNotNull(currentInput);
                    if (!Intrinsics.areEqual(currentInput.getValue(), fragment.initialValue)) {
                        // The profile event is reported before submission, and only for utility
                        // type five.
                        if (SharedUser.isUtilityTypeFive()) {
                            fragment.reportProfileEvent("My Account", "My Profile.Edit Profile Phone");
                        }
                        fragment.submitPhoneNumber();
                    } else {
                        ScmAlertDialog.DialogHelper dialogHelper1 = ScmAlertDialog.helper;
                        String message;
                        message = app.model2.AppUtils.getResourceText(R.string.ML_DiffMobileNumber);
                        FragmentActivity act = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
                        // 262140 marks which trailing arguments keep their default values
                        ScmAlertDialog.DialogHelper.showAlert(dialogHelper1, message, act, null, null, null, null,
                                null, null, null, 0, 0, 0, 0, 0, 262140);
                    }
                }

                return;
            }
            case 22: {
                ChatActivity fragment = ((ChatActivity) this.target);
                int action = ChatActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The page's endConversation function is invoked through a javascript: URL, and
                // the progress bar is then shown. A missing web view or progress bar is skipped
                // without error.
                String jscript = "javascript:endConversation()";
                WebView webView = fragment.webView;
                if (webView != null) {
                    webView.loadUrl(jscript);
                }
                ProgressBar progressBar = fragment.progressBar;
                if (progressBar != null) {
                    AppUtils.show(progressBar);
                }
                return;
            }
            case 23: {
                MapTypeBottomSheet fragment = ((MapTypeBottomSheet) this.target);
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectMapType(BaseMapFragment.MapType.MAP);
                return;
            }
            case 24: {
                ReviewDetailsFragment fragment = ((ReviewDetailsFragment) this.target);
                int action = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ReviewDetailsFragment.ReviewCallback listener = fragment.getCallback();
                if (listener != null) {
                    listener.onNextClicked();
                }
                return;
            }
            case 25: {
                ReviewPaymentPlanDetailsFragment fragment = ((ReviewPaymentPlanDetailsFragment) this.target);
                int action = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ReviewPaymentPlanDetailsFragment.ReviewCallback listener = fragment.getCallback();
                if (listener != null) {
                    listener.onNextClicked();
                }
                return;
            }
            case 26: {
                MfaStep1Fragment fragment = ((MfaStep1Fragment) this.target);
                MfaStep1Fragment.Companion companion = MfaStep1Fragment.COMPANION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.authType = 2;
                fragment.updateSelection();
                return;
            }
            case 27: {
                OtpFragment fragment = ((OtpFragment) this.target);
                OtpFragment.Companion companion = OtpFragment.instance;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The passcode text is read again for each test. For example, a forgot-password
                // code of 6 digits fails all three tests and gets the alert. A 6-digit code with
                // authFor 1 and no forgot-password flag passes the third test and is submitted.
                if (AppUtils.isNotEmpty(String.valueOf(((PassCodeView) fragment._$_findCachedViewById(R.id.passCodeView)).getText()))) {
                    // Accepted lengths: 4 digits for a forgot-password code, 4 when authFor is 1,
                    // and 6 otherwise. Any other length gets the same alert as empty input.
                    if (fragment.isForgotPassword && String.valueOf(((PassCodeView) fragment._$_findCachedViewById(R.id.passCodeView)).getText()).length()
                            == 4) {
                        fragment.submitOtp();
                    } else if (fragment.authFor == 1 && String.valueOf(((PassCodeView) fragment._$_findCachedViewById(R.id.passCodeView))
                            .getText()).length() == 4) {
                        fragment.submitOtp();
                    } else if (!fragment.isForgotPassword && String.valueOf(((PassCodeView) fragment._$_findCachedViewById(R.id.passCodeView)).getText())
                            .length() == 6) {
                        fragment.submitOtp();
                    } else {
                        ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                        String message = fragment.getMlString(R.string.ML_Blank_Otp);
                        FragmentActivity act = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
                        ScmAlertDialog.DialogHelper.showAlert(helper, message, act, null, null, null, null, null,
                                null, null, 0, 0, 0, 0, 0, 262140);
                    }
                } else {
                    ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                    String message = fragment.getMlString(R.string.ML_Blank_Otp);
                    FragmentActivity act = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
                    ScmAlertDialog.DialogHelper.showAlert(helper, message, act, null, null, null, null, null, null,
                            null, 0, 0, 0, 0, 0, 262140);
                }
                return;
            }
            case 28: {
                ContactSupportFragment fragment = ((ContactSupportFragment) this.target);
                ContactSupportFragment.Companion companion = ContactSupportFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                SharedUser sharedUser = SharedUser.instance;
                int repoType = 1;
                // The app configuration for the selected utility is fetched on a one-off
                // single-thread executor. Calling shutdown right after submit still lets the
                // queued task run, and the thread ends once it finishes.
                UtilityQuery appConfigTask = new UtilityQuery(SharedUser.getSelectedUtilityId(), repoType);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(appConfigTask);
                executor.shutdown();

                AppConfig result = null;
                try {
                    // future.get blocks the clicking thread until the query finishes. Interruption
                    // or a failed query is logged and leaves result null.
                    result = (AppConfig) future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }

                String url;
                // A missing config, or a null link from getTwitter, opens the browser with an
                // empty address.
                if (result == null || (url = result.getTwitter()) == null) {
                    url = "";
                }
                // Nothing opens when the fragment has no activity, although the config fetch has
                // already run by then.
                FragmentActivity act = fragment.getActivity();
                if (act != null) {
                    SCMBrowserActivity.SCMBrowserLauncher launcher = SCMBrowserActivity.launcher;
                    SCMBrowserActivity.SCMBrowserLauncher.launch(act, url, app.model2.AppUtils.getResourceText(R.string.ML_ConnectMe_tw),
                            false, false, false, null, null, null, 1016);
                }
                return;
            }
            default:
                // Any action number not matched above lands here. The dialog is dismissed first,
                // and then the same blocking config fetch as action 28 runs, using the link from
                // getFacebook instead.
                CongratulationDialogFragment fragment = ((CongratulationDialogFragment) this.target);
                int action = CongratulationDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();

                SharedUser sharedUser = SharedUser.instance;
                int repoType = 1;
                UtilityQuery appConfigTask = new UtilityQuery(SharedUser.getSelectedUtilityId(), repoType);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(appConfigTask);
                executor.shutdown();

                AppConfig result = null;
                try {
                    result = (AppConfig) future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }

                String url;
                // A missing config, or a null link from getFacebook, opens the browser with an
                // empty address.
                if (result == null || (url = result.getFacebook()) == null) {
                    url = "";
                }
                FragmentActivity act = fragment.getActivity();
                if (act != null) {
                    SCMBrowserActivity.SCMBrowserLauncher launcher = SCMBrowserActivity.launcher;
                    SCMBrowserActivity.SCMBrowserLauncher.launch(act, url, app.model2.AppUtils.getResourceText(R.string.ML_FaceBook),
                            false, false, false, null, null, null, 1016);
                }
                return;
        }
    }

    // Rethrows the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. Callers
        // write throw rethrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
