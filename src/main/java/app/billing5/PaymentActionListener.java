/*
 * Handles clicks on a bill-payment step fragment, switching on the type fixed at construction.
 * Type 0 validates the entered amount and builds a JSON payment request from the fragment, the
 * current account and the shared user session. It then either runs referral-field validation
 * through a callback that receives the request, or encrypts the request into a portal URL and
 * opens it in the in-app browser. Type 1 selects one payment gateway, type 2 opens a pay-date
 * dialog, and other types show an info note. Any throwable, checked or not, leaves onClick
 * unchanged.
 */
package app.billing5;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;

import app.account.AppConfig;
import app.account.UtilityAccount;
import app.account.model.InputItem;
import app.billing4.BillingSummary;
import app.maintenance.UserProfile;
import app.password.FormValidator;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;


import app.crypto.CryptoHelper;

import app.currency.CurrencySymbols;


import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.module.billing.model.UtilityBillMapDataSet;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class PaymentActionListener implements View.OnClickListener {
    /**
     * 0 builds and submits a payment, 1 selects a gateway, 2 opens the pay-date dialog, and any
     * other value shows the referral or filled-in note.
     */
    public final int type;
    public final PayBillStepOneFragment fragment;

    public PaymentActionListener(PayBillStepOneFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PayBillStepOneFragment payBillStepOneFragment = this.fragment;
        try {
            switch (this.type) {
                case 0:
                    Intrinsics.checkNotNullParameter(payBillStepOneFragment, "this$0");
                    double amount = payBillStepOneFragment.billAmount;
                    // Zero or negative amounts stop here before any minimum or credit check is
                    // made.
                    if (amount <= 0.0d) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        String resourceText = app.model2.AppUtils.getResourceText(R.string.ML_Msg_Billing_PaymentCanNotBeZero);
                        FragmentActivity requireActivity = payBillStepOneFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        ScmAlertDialog.DialogHelper.show3(dialogHelper, resourceText, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                    UtilityBillingResponse minimumResponse = payBillStepOneFragment.billingResponse;
                    // With no billing response the minimum is taken as 0.0, so only the
                    // positive-amount check above applies.
                    if (amount < (minimumResponse != null ? minimumResponse.getMinDueAmount() : 0.0d)) {
                        ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                        String mlString = payBillStepOneFragment.getMlString(R.string.ML_Min_Amt);
                        StringBuilder messageBuilder = new StringBuilder();
                        messageBuilder.append(mlString);
                        messageBuilder.append(' ');
                        // The appended symbol always equals the fixed literal, because getSymbol's
                        // result is only used when it already matches that literal.
                        String currencySymbol = kotlin.text.StringsKt.equals(CurrencySymbols.getSymbol(), "\u20b9", false) ? CurrencySymbols.getSymbol() : "\u20b9";
                        Intrinsics.checkNotNull(currencySymbol);
                        messageBuilder.append(currencySymbol);
                        UtilityBillingResponse amountResponse = payBillStepOneFragment.billingResponse;
                        // The minimum is appended as a Double, so a minimum due of 150 prints as
                        // "150.0" after the symbol.
                        messageBuilder.append(amountResponse != null ? Double.valueOf(amountResponse.getMinDueAmount()) : null);
                        String message = messageBuilder.toString();
                        FragmentActivity requireActivity2 = payBillStepOneFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        ScmAlertDialog.DialogHelper.show3(dialogHelper2, message, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                    // The credit and negative-balance check is skipped when amountType is 3.
                    if (payBillStepOneFragment.amountType != 3) {
                        UtilityBillingResponse creditResponse = payBillStepOneFragment.billingResponse;
                        LinkedHashMap<String, UtilityBillMapDataSet> creditMap;
                        UtilityBillMapDataSet creditDetails;
                        String creditAmount;
                        // A total such as "120.00 CR" is treated as a credit balance; any missing
                        // link in the response-to-text chain makes this false rather than failing.
                        boolean isCredit = creditResponse != null && (creditMap = creditResponse.getOnlyShowedItemMapList()) != null
                                && (creditDetails = creditMap.get("BillDetails")) != null
                                && (creditAmount = creditDetails.getTotalAmountValue()) != null
                                && kotlin.text.StringsKt.contains(creditAmount, "CR", false);
                        boolean isNegative = false;
                        if (!isCredit) {
                            UtilityBillingResponse negativeResponse = payBillStepOneFragment.billingResponse;
                            LinkedHashMap<String, UtilityBillMapDataSet> negativeMap;
                            UtilityBillMapDataSet negativeDetails;
                            String negativeAmount;
                            // Only checked when no credit marker was found, so a total like
                            // "-45.00" is also rejected as an invalid amount.
                            isNegative = negativeResponse != null && (negativeMap = negativeResponse.getOnlyShowedItemMapList()) != null
                                    && (negativeDetails = negativeMap.get("BillDetails")) != null
                                    && (negativeAmount = negativeDetails.getTotalAmountValue()) != null
                                    && kotlin.text.StringsKt.contains(negativeAmount, "-", false);
                        }
                        if (isCredit || isNegative) {
                            ScmAlertDialog.DialogHelper dialogHelper3 = ScmAlertDialog.helper;
                            String resourceText2 = app.model2.AppUtils.getResourceText(R.string.ML_BillDashboard_Span_Msg_EnterValidAmt);
                            FragmentActivity requireActivity4 = payBillStepOneFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                            ScmAlertDialog.DialogHelper.show3(dialogHelper3, resourceText2, requireActivity4, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                            return;
                        }
                    }
                    boolean isLoggedIn = SharedUser.isLoggedIn();
                    // Logged-in users encrypt with the session key and others with the pre-login
                    // key; the same key is also sent as EncType in the URL.
                    String encryptionKey = isLoggedIn ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    JSONObject request = new JSONObject();
                    // The session token is added only for utilities in this range; pre-login
                    // payments in other utilities omit it.
                    if (SharedUser.isUtilityTypeInRange()) {
                        request.put("SessionToken", SharedUser.getSessionToken());
                    }
                    CommonHelper.Utils utils = CommonHelper.helper;
                    UtilityAccount currentUserData = utils.getCurrentUserData();
                    // With org.json, putting a null value removes the key, so absent account or
                    // profile data simply leaves those fields out of the request.
                    request.put("UtilityAccountNumber", currentUserData != null ? currentUserData.getUtilityAccountNumber() : null);
                    UtilityAccount currentUserData2 = utils.getCurrentUserData();
                    String userId;
                    Integer userIdValue;
                    if (currentUserData2 != null && (userId = currentUserData2.getUserId()) != null) {
                        // A user id that is not numeric throws NumberFormatException here, which
                        // the catch below rethrows as is.
                        userIdValue = Integer.parseInt(userId);
                    } else {
                        userIdValue = null;
                    }
                    request.put("UserID", userIdValue);
                    UtilityAccount currentUserData3 = utils.getCurrentUserData();
                    request.put("AccountNumber", currentUserData3 != null ? currentUserData3.getAccountNumber() : null);
                    request.put("ServiceFee", 0);
                    request.put("PaymentVendor", payBillStepOneFragment.selectedGateway);
                    AppConfig appConfig = app.utils.AppUtils.fetchForSharedUser();
                    request.put("UtilityID", appConfig != null ? Integer.valueOf(appConfig.getUtilityId()) : null);
                    UserProfile loginData = SharedUser.getLoginData();
                    request.put("Email", loginData != null ? loginData.email : null);
                    UserProfile loginData2 = SharedUser.getLoginData();
                    request.put("Mobile", loginData2 != null ? loginData2.mobile : null);
                    request.put("Channel", "Android");
                    UserProfile loginData3 = SharedUser.getLoginData();
                    request.put("FirstName", loginData3 != null ? loginData3.firstName : null);
                    UserProfile loginData4 = SharedUser.getLoginData();
                    request.put("LastName", loginData4 != null ? loginData4.lastName : null);
                    UserProfile loginData5 = SharedUser.getLoginData();
                    request.put("CustomerName", loginData5 != null ? loginData5.customerName : null);
                    // Recomputed from the session state, so it is the inverse of isLoggedIn read
                    // above.
                    request.put("IsPreLogin", !SharedUser.isLoggedIn());
                    DateUtils dateUtils = DateUtils.instance;
                    UtilityBillingResponse dueDateResponse = payBillStepOneFragment.billingResponse;
                    String dueDate;
                    // A missing bill or due date is passed on as an empty string to the date
                    // converter.
                    if (dueDateResponse == null || (dueDate = dueDateResponse.getBillDueDate()) == null) {
                        dueDate = "";
                    }
                    // Converts the due date from the long month-name form to a day-month-year
                    // numeric form.
                    request.put("DueDate", dateUtils.convertDateFormat(dueDate, "MMMM dd, yyyy", "dd-MM-yyyy", false));
                    AppConfig appConfig2 = app.utils.AppUtils.fetchForSharedUser();
                    request.put("UtilityName", appConfig2 != null ? appConfig2.getUtilityName() : null);
                    request.put("OSVersion", utils.getAndroidMajorVersion());
                    UtilityAccount currentUserData4 = utils.getCurrentUserData();
                    // True only when the account's default payment type is the string "0"; a
                    // missing account gives false.
                    request.put("IsPrepaid", kotlin.text.StringsKt.equals(currentUserData4 != null ? currentUserData4.getDefaultPaymentType() : null, "0", false));
                    if (SharedUser.isUtilityTypeInRange()) {
                        // A placeholder zero; the reward-mode branch below replaces this key if it
                        // applies.
                        request.put("RewardPoint", 0);
                    }
                    if (SharedUser.isUtilityTypeOne()) {
                        // In reward mode 3 both amount fields use finalAmount, and the reward
                        // points come from the reward field, defaulting to 0 when empty or not a
                        // number.
                        if (payBillStepOneFragment.rewardMode == 3) {
                            request.put("Amount", payBillStepOneFragment.finalAmount);
                            request.put("TotalAmount", payBillStepOneFragment.finalAmount);
                            InputItem inputItem = payBillStepOneFragment.rewardField;
                            request.put("RewardPoint", AppUtils.parseIntOrDefault(inputItem != null ? inputItem.getFilteredText() : null, 0));
                            // A stored referral code takes priority; otherwise the field's raw
                            // text is sent, and a null field drops the key.
                            if (AppUtils.hasValue(payBillStepOneFragment.referralCode)) {
                                request.put("ReferralCode", payBillStepOneFragment.referralCode);
                            } else {
                                InputItem inputItem2 = payBillStepOneFragment.referralField;
                                request.put("ReferralCode", inputItem2 != null ? inputItem2.getText() : null);
                            }
                        } else {
                            // Outside reward mode 3 the plain bill amount is sent as both Amount
                            // and TotalAmount.
                            request.put("Amount", payBillStepOneFragment.billAmount);
                            request.put("TotalAmount", payBillStepOneFragment.billAmount);
                            if (AppUtils.hasValue(payBillStepOneFragment.referralCode)) {
                                request.put("ReferralCode", payBillStepOneFragment.referralCode);
                            } else {
                                InputItem inputItem3 = payBillStepOneFragment.referralField;
                                request.put("ReferralCode", inputItem3 != null ? inputItem3.getText() : null);
                            }
                        }
                    } else {
                        // Utilities other than type one always use the bill amount, with the same
                        // referral-code fallback.
                        request.put("Amount", payBillStepOneFragment.billAmount);
                        request.put("TotalAmount", payBillStepOneFragment.billAmount);
                        if (AppUtils.hasValue(payBillStepOneFragment.referralCode)) {
                            request.put("ReferralCode", payBillStepOneFragment.referralCode);
                        } else {
                            InputItem inputItem4 = payBillStepOneFragment.referralField;
                            request.put("ReferralCode", inputItem4 != null ? inputItem4.getText() : null);
                        }
                    }
                    // When the referral switch is on, the referral field must exist (checked just
                    // below), and its validation decides what happens next.
                    if (((SCMSwitchButton) payBillStepOneFragment.findCachedView(R.id.switchReferalCode)).isChecked()) {
                        ArrayList arrayList = new ArrayList();
                        InputItem inputItem5 = payBillStepOneFragment.referralField;
                        Intrinsics.checkNotNull(inputItem5);
                        arrayList.add(inputItem5.getValidationManager());
                        FormValidator formValidator = new FormValidator(payBillStepOneFragment.getContext());
                        // The callback receives the finished request, crypto helper and key, and
                        // this click returns without launching the browser.
                        formValidator.callback = new PaymentRedirectCallback(payBillStepOneFragment, request, cryptoHelper, encryptionKey);
                        formValidator.replaceValidations(arrayList);
                        return;
                    }
                    // Reached only when the referral switch is off, so the request is encrypted
                    // and opened directly.
                    String requestJson = request.toString();
                    // Encrypts with bytes from both the chosen key and the configured secure
                    // value, then trims leading and trailing newline and carriage-return
                    // characters so the result fits on one URL line.
                    String encryptedQuery = kotlin.text.StringsKt.trim(cryptoHelper.encrypt(requestJson, cryptoHelper.getKeyBytes(encryptionKey), cryptoHelper.getKeyBytes(app.config2.AppConfig.secureValue)), new char[]{'\n', '\r'}).toString();
                    StringBuilder urlBuilder = new StringBuilder();
                    // The URL carries the encrypted request, the key name and the current language
                    // code as query parameters.
                    urlBuilder.append("https://customerportal.utility.example");
                    urlBuilder.append("/portal/PaymentRequestHandlerMobile.aspx?EncQuery=");
                    urlBuilder.append(encryptedQuery);
                    urlBuilder.append("&EncType=");
                    urlBuilder.append(encryptionKey);
                    urlBuilder.append("&langCode=");
                    urlBuilder.append(utils.getLanguageCode());
                    String paymentUrl = urlBuilder.toString();
                    SCMBrowserActivity.SCMBrowserLauncher sCMBrowserLauncher = SCMBrowserActivity.launcher;
                    FragmentActivity requireActivity3 = payBillStepOneFragment.requireActivity();
                    String title = utils.getString2(R.string.ML_RecurringBill_lbl_MakePayment);
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                    // The trailing integer is passed to the launcher together with the flags and
                    // nulls.
                    SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity3, paymentUrl, title, false, false, true, null, null, null, 976);
                    // The hosting activity is finished after the browser starts, so it no longer
                    // sits behind the browser screen.
                    payBillStepOneFragment.requireActivity().finish();
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter(payBillStepOneFragment, "this$0");
                    // Selects the first gateway option: its radio button and row are marked, and
                    // the other two options are cleared, each only if its view is present.
                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) payBillStepOneFragment.findCachedView(R.id.rbPaytm);
                    if (appCompatRadioButton != null) {
                        appCompatRadioButton.setChecked(true);
                    }
                    AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) payBillStepOneFragment.findCachedView(R.id.rbBillDesk);
                    if (appCompatRadioButton2 != null) {
                        appCompatRadioButton2.setChecked(false);
                    }
                    LinearLayout linearLayout = (LinearLayout) payBillStepOneFragment.findCachedView(R.id.llPaytm);
                    if (linearLayout != null) {
                        linearLayout.setSelected(true);
                    }
                    LinearLayout linearLayout2 = (LinearLayout) payBillStepOneFragment.findCachedView(R.id.llBillDesk);
                    if (linearLayout2 != null) {
                        linearLayout2.setSelected(false);
                    }
                    AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) payBillStepOneFragment.findCachedView(R.id.rbHDFC);
                    if (appCompatRadioButton3 != null) {
                        appCompatRadioButton3.setChecked(false);
                    }
                    LinearLayout linearLayout3 = (LinearLayout) payBillStepOneFragment.findCachedView(R.id.llHDFC);
                    if (linearLayout3 != null) {
                        linearLayout3.setSelected(false);
                    }
                    // Gateway value 1 is what type 0 later sends as PaymentVendor.
                    payBillStepOneFragment.selectedGateway = 1;
                    return;
                case 2:
                    Intrinsics.checkNotNullParameter(payBillStepOneFragment, "this$0");
                    int dateType = payBillStepOneFragment.payDateType;
                    DateUtils dateUtils2 = DateUtils.instance;
                    BillingSummary billingSummary = payBillStepOneFragment.paymentState;
                    Date date = billingSummary != null ? billingSummary.date : null;
                    // Throws if there is no payment state or it has no date, so this click needs
                    // that state loaded first.
                    Intrinsics.checkNotNull(date);
                    String formatLongDate = dateUtils2.formatLongDate(date);
                    PaymentDateDialogFragment paymentDateDialogFragment = new PaymentDateDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("com.pelnelio.scm.DUE_AMOUNT", "December 20, 2021");
                    // The dialog receives the current date-type choice and the long-format
                    // pay-later date through its arguments.
                    bundle.putInt("KEY_SELECTED_DATE_TYPE", dateType);
                    bundle.putString("KEY_PAY_LATER_DATE", formatLongDate);
                    paymentDateDialogFragment.setArguments(bundle);
                    // Shown on the child fragment manager under a fixed tag.
                    paymentDateDialogFragment.show(payBillStepOneFragment.getChildFragmentManager(), "PaymentDateDialogFragment");
                    return;
                default:
                    Intrinsics.checkNotNullParameter(payBillStepOneFragment, "this$0");
                    // Type-one utilities see the referral-code info, and all others see the
                    // filled-in note.
                    if (SharedUser.isUtilityTypeOne()) {
                        ScmAlertDialog.DialogHelper dialogHelper4 = ScmAlertDialog.helper;
                        String mlString2 = payBillStepOneFragment.getMlString(R.string.ML_REFERRAL_CODE_INFO);
                        FragmentActivity requireActivity5 = payBillStepOneFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                        ScmAlertDialog.DialogHelper.show3(dialogHelper4, mlString2, requireActivity5, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                    ScmAlertDialog.DialogHelper dialogHelper5 = ScmAlertDialog.helper;
                    String mlString3 = payBillStepOneFragment.getMlString(R.string.ML_FilledByTata);
                    FragmentActivity requireActivity6 = payBillStepOneFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity()");
                    ScmAlertDialog.DialogHelper.show3(dialogHelper5, mlString3, requireActivity6, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast does nothing at runtime, so the original throwable
        // propagates while the compiler treats it as unchecked.
        throw (T) thrown;
    }
}
