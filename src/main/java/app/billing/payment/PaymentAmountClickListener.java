/*
 * Handles clicks on the first bill-payment step, with `mode` choosing one of three actions against
 * the shared `BillPaymentStepOneFragment`. Mode 0 shows a fixed informational message. Mode 1
 * opens a `PaymentAmountDialogFragment` seeded from the current bill's total due. Any other mode
 * checks the fragment's `payableAmount`, builds a JSON payment request from the fragment, the
 * current account and the login profile, encrypts it and opens it in `SCMBrowserActivity`, then
 * finishes the host activity; when the referral switch is on, the request is instead handed to a
 * `NextClickListener` through a `FormValidator`. The listener keeps no state of its own beyond the
 * fixed mode and fragment, so every click reads the fragment's fields afresh.
 */
package app.billing.payment;

import kotlin.text.StringsKt;
import app.account.AppConfig;
import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.billing5.PaymentAmountDialogFragment;

import com.google.gson.Gson;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.module.billing.model.UtilityBillMapDataSet;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;


import app.core.GeneralUtils;

import app.crypto.CryptoHelper;

import app.currency.CurrencySymbols;

import app.account.model.InputItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.maintenance.UserProfile;

import resources.TextResources;

import app.config2.Constants;


import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.NumberFormatUtil;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

import app.password.FormValidator;
import app.password.TextInputRules;

public final class PaymentAmountClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 and 1 select their own branches, and every other value, negative
     * ones included, runs the payment branch.
     */
    public final int mode;
    /**
     * Source of all state the click reads (`currentBill`, `payableAmount`, `amountMode`,
     * `currentStep`, `referralField`) and the host for dialogs and the child fragment manager.
     */
    public final BillPaymentStepOneFragment fragment;

    @Override
    public final void onClick(View view) {
        // Everything runs inside one try so checked exceptions, such as `JSONException` from
        // `put`, leave unchanged through `sneakyThrow` instead of being wrapped.
        try {
            int mode = this.mode;
            // Minimum due used by the payment branch; it stays 0 when there is no bill, so any
            // positive amount then passes the minimum check.
            double fallbackAmount = 0.0d;
            // `text` and `textRef` are shared across branches: `textRef` becomes non-null only
            // once a total due or payment type has actually been read, and it gates the dialog
            // paths.
            String text = null;
            Object textRef = null;
            switch (mode) {
                case 0: {
                    BillPaymentStepOneFragment fragment = this.fragment;
                    int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    // Mode 0 only informs the user and changes no fragment state.
                    String message = fragment.getMlString(R.string.ML_FilledByTata);
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ScmAlertDialog.DialogHelper.showMessage(dialogHelper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
                case 1: {
                    BillPaymentStepOneFragment fragment = this.fragment;
                    int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                    // Prepaid means the selected address's default payment type equals "0"
                    // exactly, case included; a missing address or a null type counts as not
                    // prepaid.
                    boolean isPrepaid = StringsKt.equals(selectedAddress != null ? selectedAddress.getDefaultPaymentType() : null, "0", false);
                    double otherAmount = 0.0d;
                    // The prepaid and non-prepaid paths below perform the same steps, so the flag
                    // does not change which dialog is built.
                    if (isPrepaid) {
                        UtilityBillingResponse billResponse = fragment.currentBill;
                        if (billResponse != null) {
                            text = billResponse.getTotalAmountDue();
                            textRef = text;
                        }
                        // With no current bill, or a bill whose total due is null, the click
                        // returns without showing anything.
                        if (textRef != null) {
                            PaymentAmountDialogFragment dialog = null;
                            // A total containing "CR" or "-" is treated as a credit balance: the
                            // dialog gets `KEY_IS_CR` true and method 3 regardless of the
                            // fragment's current `amountMode`.
                            if (StringsKt.contains(text, "CR", false) || StringsKt.contains(text, "-", false)) {
                                // Non-numeric characters are stripped before parsing, and a result
                                // that still cannot be parsed becomes 0.
                                double totalAmount = AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(text));
                                // On a credit, a previously entered amount is carried into the
                                // dialog only while the amount is locked; otherwise the
                                // other-amount field starts at 0.
                                if (fragment.paymentAmountLocked) {
                                    otherAmount = fragment.payableAmount;
                                }
                                PaymentAmountDialogFragment creditDialog = new PaymentAmountDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putDouble("KEY_TOTAL_AMOUNT", totalAmount);
                                bundle.putBoolean("KEY_IS_CR", true);
                                bundle.putInt("KEY_SELECTED_METHOD", 3);
                                bundle.putDouble("KEY_OTHER_AMOUNT", otherAmount);
                                creditDialog.setArguments(bundle);
                                dialog = creditDialog;
                            } else {
                                // For an amount owed, the dialog reopens on the fragment's current
                                // amount mode and prefilled `payableAmount`, so reopening keeps
                                // the user's last choice.
                                double totalAmount = AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(text));
                                int amountMode = fragment.amountMode;
                                double payableAmount = fragment.payableAmount;
                                PaymentAmountDialogFragment amountDialog = new PaymentAmountDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putDouble("KEY_TOTAL_AMOUNT", totalAmount);
                                bundle.putBoolean("KEY_IS_CR", false);
                                bundle.putInt("KEY_SELECTED_METHOD", amountMode);
                                bundle.putDouble("KEY_OTHER_AMOUNT", payableAmount);
                                amountDialog.setArguments(bundle);
                                dialog = amountDialog;
                            }
                            // Showing on the child fragment manager ties the dialog to this
                            // fragment's lifecycle; the tag names the instance in that manager.
                            dialog.show(fragment.getChildFragmentManager(), "PaymentAmountDialogFragment");
                            return;
                        }
                        return;
                    }
                    // Non-prepaid path, step for step the same as the prepaid one above.
                    UtilityBillingResponse billResponse = fragment.currentBill;
                    if (billResponse != null) {
                        text = billResponse.getTotalAmountDue();
                        textRef = text;
                    }
                    if (textRef != null) {
                        PaymentAmountDialogFragment dialog = null;
                        if (StringsKt.contains(text, "CR", false) || StringsKt.contains(text, "-", false)) {
                            double totalAmount = AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(text));
                            if (fragment.paymentAmountLocked) {
                                otherAmount = fragment.payableAmount;
                            }
                            PaymentAmountDialogFragment creditDialog = new PaymentAmountDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putDouble("KEY_TOTAL_AMOUNT", totalAmount);
                            bundle.putBoolean("KEY_IS_CR", true);
                            bundle.putInt("KEY_SELECTED_METHOD", 3);
                            bundle.putDouble("KEY_OTHER_AMOUNT", otherAmount);
                            creditDialog.setArguments(bundle);
                            dialog = creditDialog;
                        } else {
                            double totalAmount = AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(text));
                            int amountMode = fragment.amountMode;
                            double payableAmount = fragment.payableAmount;
                            PaymentAmountDialogFragment amountDialog = new PaymentAmountDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putDouble("KEY_TOTAL_AMOUNT", totalAmount);
                            bundle.putBoolean("KEY_IS_CR", false);
                            bundle.putInt("KEY_SELECTED_METHOD", amountMode);
                            bundle.putDouble("KEY_OTHER_AMOUNT", payableAmount);
                            amountDialog.setArguments(bundle);
                            dialog = amountDialog;
                        }
                        dialog.show(fragment.getChildFragmentManager(), "PaymentAmountDialogFragment");
                        return;
                    }
                    return;
                }
                default: {
                    BillPaymentStepOneFragment fragment = this.fragment;
                    int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Payment branch: the amount checks run in order (positive, at least the bill
                    // minimum, not a custom amount on a credit bill), and the first failure shows
                    // a message and stops.
                    double amount = fragment.payableAmount;
                    // Zero or a negative amount is rejected before any bill data is looked at.
                    if (amount <= 0.0d) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        String resourceText = TextResources.getResourceText(R.string.ML_Msg_Billing_PaymentCanNotBeZero);
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ScmAlertDialog.DialogHelper.showMessage(dialogHelper, resourceText, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                    UtilityBillingResponse billResponse = fragment.currentBill;
                    if (billResponse != null) {
                        fallbackAmount = billResponse.getMinDueAmount();
                    }
                    // Example: a minimum due of 500.0 and a payable amount of 300.0 shows the
                    // minimum-amount message; with no bill the minimum is 0 and this check never
                    // fires for a positive amount.
                    if (amount < fallbackAmount) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        String message = fragment.getMlString(R.string.ML_Min_Amt) + ' ';
                        // rupee sign unless the configured symbol says otherwise
                        String currencySymbol = "₹";
                        if (StringsKt.equals(CurrencySymbols.getCurrencySymbol(), "₹", false)) {
                            currencySymbol = CurrencySymbols.getCurrencySymbol();
                            Intrinsics.checkNotNull(currencySymbol);
                        }
                        UtilityBillingResponse minAmountBill = fragment.currentBill;
                        // The minimum is appended as a `Double`, so a minimum of 500 is printed as
                        // "500.0".
                        String minAmountMessage = message + currencySymbol + (minAmountBill != null ? Double.valueOf(minAmountBill.getMinDueAmount()) : textRef);
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ScmAlertDialog.DialogHelper.showMessage(dialogHelper, minAmountMessage, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                    // When `amountMode` is 3 the credit check below is skipped and the payment
                    // goes ahead.
                    if (fragment.amountMode != 3) {
                        // a credit or negative bill amount cannot be paid with a custom amount
                        UtilityBillingResponse detailsBill = fragment.currentBill;
                        LinkedHashMap<String, UtilityBillMapDataSet> itemMap;
                        UtilityBillMapDataSet billDetails;
                        String detailValue;
                        // The bill counts as invalid only if every link in the chain exists (bill,
                        // shown-item map, "BillDetails" entry, total value) and the value contains
                        // "CR"; any null link leaves it valid.
                        boolean invalidAmount = detailsBill != null && (itemMap = detailsBill.getOnlyShowedItemMapList()) != null
                                && (billDetails = itemMap.get("BillDetails")) != null
                                && (detailValue = billDetails.getTotalAmountValue()) != null
                                && StringsKt.contains(detailValue, "CR", false);
                        // The "-" check runs only when "CR" was not found, reading the same
                        // "BillDetails" entry again.
                        if (!invalidAmount) {
                            detailsBill = fragment.currentBill;
                            invalidAmount = detailsBill != null && (itemMap = detailsBill.getOnlyShowedItemMapList()) != null
                                    && (billDetails = itemMap.get("BillDetails")) != null
                                    && (detailValue = billDetails.getTotalAmountValue()) != null
                                    && StringsKt.contains(detailValue, "-", false);
                        }
                        if (invalidAmount) {
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                            String resourceText = TextResources.getResourceText(R.string.ML_BillDashboard_Span_Msg_EnterValidAmt);
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            ScmAlertDialog.DialogHelper.showMessage(dialogHelper, resourceText, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                            return;
                        }
                    }
                    SharedUser sharedUser = SharedUser.instance;
                    // The key depends on login state; the same key string is passed to encryption,
                    // to `NextClickListener` and into the payment URL.
                    String encryptionKey = SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    JSONObject paymentRequest = new JSONObject();
                    CommonHelper.Utils utils = CommonHelper.helper;
                    // `getCurrentUserData` is called again for each field rather than held once,
                    // so every field reflects the account at that moment, and a null account
                    // yields a null field.
                    UtilityAccount currentUser = utils.getCurrentUserData();
                    paymentRequest.put("UtilityAccountNumber", currentUser != null ? currentUser.getUtilityAccountNumber() : null);
                    UtilityAccount userAccount = utils.getCurrentUserData();
                    String userId;
                    Integer parsedUserId;
                    if (userAccount != null && (userId = userAccount.getUserId()) != null) {
                        // A user id that is not a plain integer makes `parseInt` throw
                        // `NumberFormatException`, which leaves `onClick` through the rethrow
                        // below.
                        parsedUserId = Integer.parseInt(userId);
                    } else {
                        parsedUserId = null;
                    }
                    paymentRequest.put("UserID", parsedUserId);
                    UtilityAccount accountData = utils.getCurrentUserData();
                    paymentRequest.put("AccountNumber", accountData != null ? accountData.getAccountNumber() : null);
                    // Amount and TotalAmount both carry `payableAmount` because ServiceFee is
                    // always sent as 0.
                    paymentRequest.put("Amount", fragment.payableAmount);
                    paymentRequest.put("ServiceFee", 0);
                    paymentRequest.put("TotalAmount", fragment.payableAmount);
                    // `currentStep` is sent as the vendor; `PaymentDateClickListener` sets it to 1
                    // when the DortaRix option is chosen.
                    paymentRequest.put("PaymentVendor", fragment.currentStep);
                    AppConfig appConfig = app.utils.AppUtils.fetchForSharedUser();
                    paymentRequest.put("UtilityID", appConfig != null ? Integer.valueOf(appConfig.getUtilityId()) : null);
                    UserProfile loginData = SharedUser.getLoginData();
                    paymentRequest.put("Email", loginData != null ? loginData.email : null);
                    UserProfile mobileData = SharedUser.getLoginData();
                    paymentRequest.put("Mobile", mobileData != null ? mobileData.mobile : null);
                    paymentRequest.put("Channel", "Android");
                    UserProfile firstNameData = SharedUser.getLoginData();
                    paymentRequest.put("FirstName", firstNameData != null ? firstNameData.firstName : null);
                    UserProfile lastNameData = SharedUser.getLoginData();
                    paymentRequest.put("LastName", lastNameData != null ? lastNameData.lastName : null);
                    UserProfile customerData = SharedUser.getLoginData();
                    paymentRequest.put("CustomerName", customerData != null ? customerData.customerName : null);
                    InputItem referralInput = fragment.referralField;
                    paymentRequest.put("ReferralCode", referralInput != null ? referralInput.getText() : null);
                    // IsPreLogin is the inverse of the same login check that chose the encryption
                    // key above.
                    paymentRequest.put("IsPreLogin", !SharedUser.isLoggedIn());
                    DateUtils dateUtils = DateUtils.instance;
                    UtilityBillingResponse dueDateBill = fragment.currentBill;
                    String billDueDate = dueDateBill != null ? dueDateBill.getBillDueDate() : null;
                    // A missing due date is converted as an empty string rather than null.
                    if (billDueDate == null) {
                        billDueDate = "";
                    }
                    // The bill's due date, written with the full month name, day and year, is
                    // rewritten as two-digit day, month and four-digit year.
                    paymentRequest.put("DueDate", dateUtils.convertDateFormat(billDueDate, "MMMM dd, yyyy", "dd-MM-yyyy", false));
                    AppConfig nameConfig = app.utils.AppUtils.fetchForSharedUser();
                    paymentRequest.put("UtilityName", nameConfig != null ? nameConfig.getUtilityName() : null);
                    paymentRequest.put("OSVersion", utils.getAndroidMajorVersion());
                    UtilityAccount paymentTypeAccount = utils.getCurrentUserData();
                    // `text` is reused here for the payment type; in this branch it starts null,
                    // so with no account IsPrepaid is sent as false.
                    if (paymentTypeAccount != null) {
                        text = paymentTypeAccount.getDefaultPaymentType();
                        textRef = text;
                    }
                    // Same prepaid rule as mode 1: the type must equal "0" exactly.
                    paymentRequest.put("IsPrepaid", StringsKt.equals(text, "0", false));
                    // With the referral switch on, the request, crypto helper and key go to
                    // `NextClickListener` as the validator's callback, and this method returns
                    // without encrypting or launching anything itself.
                    if (((SCMSwitchButton) fragment.findViewByIdCached(R.id.switchReferalCode)).isChecked()) {
                        ArrayList<TextInputRules> rules = new ArrayList<>();
                        InputItem referralField = fragment.referralField;
                        // The referral field must exist whenever the switch is checked; otherwise
                        // `checkNotNull` throws here.
                        Intrinsics.checkNotNull(referralField);
                        rules.add(referralField.getValidationManager());
                        Context context = fragment.getContext();
                        FormValidator formValidator = new FormValidator(context);
                        formValidator.callback = new NextClickListener(cryptoHelper, paymentRequest, fragment, encryptionKey);
                        formValidator.replaceValidations(rules);
                        return;
                    }
                    // The request is encrypted as its JSON text using the chosen key and the fixed
                    // IV from `Constants`, both converted by the same helper.
                    String encrypted = cryptoHelper.encrypt(paymentRequest.toString(), cryptoHelper.toKeyBytes(encryptionKey), cryptoHelper.toKeyBytes(Constants.IVKEY));
                    Intrinsics.checkNotNullExpressionValue(encrypted, "dataEncryptDecrypt.Encry\u2026EY)\n                    )");
                    // Line breaks are trimmed from both ends of the ciphertext so the query string
                    // has none, and the language code is appended last.
                    String paymentUrl = GeneralUtils.buildStrings("https://customerportal.example/solarportal/DortaRixPaymentRequestHandlerMobile.aspx?EncQuery=", StringsKt.trim(encrypted, '\n', '\r'), "&EncType=", encryptionKey, "&langCode=")
                            .append(utils.getLanguageCode())
                            .toString();
                    SCMBrowserActivity.SCMBrowserLauncher launcher = SCMBrowserActivity.launcher;
                    FragmentActivity activity = fragment.requireActivity();
                    String title = utils.getString(R.string.ML_RecurringBill_lbl_MakePayment);
                    // The current bill is serialized with Gson and handed to the browser screen; a
                    // null bill serializes to Gson's null text.
                    String billJson = new Gson().toJson(fragment.currentBill);
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    Intrinsics.checkNotNullExpressionValue(billJson, "toJson(billData)");
                    SCMBrowserActivity.SCMBrowserLauncher.launch(activity, paymentUrl, title, false, false, true, billJson, null, null, 912);
                    // The step-one activity is finished right after launching the browser, so it
                    // is removed from the back stack.
                    fragment.requireActivity().finish();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // `sneakyThrow` itself throws, so this `throw` only satisfies the compiler and the
            // original throwable, checked or not, reaches the caller.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both arguments are stored as-is; the fragment is checked for null only when a click arrives.
     */
    public PaymentAmountClickListener(BillPaymentStepOneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
