/*
 * Handles the submit button and one payment option on the first pay-bill step, chosen by kind.
 * Kind 0 validates the payable amount against zero, the bill's minimum due and any credit or
 * negative bill total, showing an alert and stopping at the first failure. When all checks pass,
 * it gathers account, login, bill and app-config values into a JSONObject and encrypts its text
 * with a key chosen by login state. It then builds the gateway URL, opens it in SCMBrowserActivity
 * and finishes the host activity. Any other kind selects the llPayTm option and records mode 1.
 */
package app.billing.ui;

import kotlin.text.StringsKt;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;

import app.account.UtilityAccount;

import app.billing4.TextTriple;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.billing.model.UtilityBillMapDataSet;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import app.config2.Constants;

import app.crypto.CryptoHelper;

import app.currency.CurrencySymbols;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.maintenance.UserProfile;

import app.metrics.codec.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;



import app.core.GeneralUtils;

import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;

/**
 * Click handler for the payment submit button and the Paytm option.
 * On submit it validates the amount, builds the encrypted payment request and opens the payment gateway.
 */
public final class PaymentSubmitClickListener implements View.OnClickListener {

    /**
     * 0 runs validation and submission; any other value selects the llPayTm option.
     */
    public final int kind;
    public final PayBillStepOneFragment fragment;

    public PaymentSubmitClickListener(PayBillStepOneFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The try lets checked exceptions from JSONObject.put leave through sneakyThrow without a
        // throws clause on onClick.
        try {
            switch (kind) {
                case 0:
                    PayBillStepOneFragment fragment = this.fragment;
                    int defaultCode = PayBillStepOneFragment.defaultCode;

                    double val = fragment.payableAmount;
                    double minDueAmount = 0.0;
                    UtilityBillingResponse bill = fragment.currentBill;
                    // Without a current bill the minimum due stays 0.0, so no minimum check can
                    // fail and only the zero and credit checks remain.
                    if (bill != null) minDueAmount = bill.getMinDueAmount();

                    // Checks run in order, and the first failure shows an alert. For example,
                    // payable 0 gives the zero message, and payable 150 with minimum due 200 gives
                    // the minimum message. Only payable 200 or more reaches the credit check.
                    if (val <= 0.0) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        String msg = ResourceUtils.getResourceText(R.string.ML_Msg_Billing_PaymentCanNotBeZero);
                        FragmentActivity act = fragment.requireActivity();
                        ScmAlertDialog.DialogHelper.show3(dialogHelper, msg, act, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    } else if (val < minDueAmount) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        // The currency text ends as the rupee sign on both paths, since the
                        // configured symbol is only used when it equals that sign.
                        String currency = "\u20b9";
                        if (StringsKt.equals(CurrencySymbols.getCurrencySymbol(), "\u20b9", false)) {
                            currency = CurrencySymbols.getCurrencySymbol();
                            Intrinsics.checkNotNull(currency);
                        }
                        // This branch needs a minimum due above a positive payable amount, which
                        // only a non-null bill can give, so the null fallback is not reached here.
                        String msg = fragment.getMlString(R.string.ML_Min_Amt) + " " + currency
                                + (fragment.currentBill != null ? fragment.currentBill.getMinDueAmount() : null);

                        FragmentActivity act = fragment.requireActivity();
                        ScmAlertDialog.DialogHelper.show3(dialogHelper, msg, act, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    } else {
                        int paymentType = fragment.paymentType;
                        boolean invalidAmount = false;
                        // Credit or negative balances can only be paid with payment type 3
                        if (paymentType != 3) {
                            UtilityBillingResponse bill2 = fragment.currentBill;
                            boolean hasCr = false;
                            if (bill2 != null) {
                                LinkedHashMap<String, UtilityBillMapDataSet> itemMap = bill2.getOnlyShowedItemMapList();
                                if (itemMap != null) {
                                    UtilityBillMapDataSet billDetails = itemMap.get("BillDetails");
                                    if (billDetails != null) {
                                        String totalAmount = billDetails.getTotalAmountValue();
                                        if (totalAmount != null && StringsKt.contains(totalAmount, "CR", false)) hasCr = true;
                                    }
                                }
                            }
                            // Either a CR marker or a minus sign in the BillDetails total text
                            // blocks the payment, e.g. "850.00 CR" or "-40". Payment type 3 skips
                            // both checks.
                            if (hasCr) {
                                invalidAmount = true;
                            } else {
                                UtilityBillingResponse bill3 = fragment.currentBill;
                                boolean hasDash = false;
                                if (bill3 != null) {
                                    LinkedHashMap<String, UtilityBillMapDataSet> itemMap2 = bill3.getOnlyShowedItemMapList();
                                    if (itemMap2 != null) {
                                        UtilityBillMapDataSet billDetails = itemMap2.get("BillDetails");
                                        if (billDetails != null) {
                                            String totalAmount = billDetails.getTotalAmountValue();
                                            if (totalAmount != null && StringsKt.contains(totalAmount, "-", false)) hasDash = true;
                                        }
                                    }
                                }
                                if (hasDash) {
                                    invalidAmount = true;
                                }
                            }
                        }
                        if (invalidAmount) {
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                            String msg = ResourceUtils.getResourceText(R.string.ML_BillDashboard_Span_Msg_EnterValidAmt);
                            FragmentActivity act = fragment.requireActivity();
                            ScmAlertDialog.DialogHelper.show3(dialogHelper, msg, act, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                            // Returning here means no request is built and the gateway is not
                            // opened.
                            return;
                        } else {
                            SharedUser sharedUser = SharedUser.instance;
                            // Logged-in users get the session key and others the pre-login key.
                            // The same value encrypts the body below, and IsPreLogin reports the
                            // same login state.
                            String encKey = SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
                            CryptoHelper crypto = new CryptoHelper();
                            JSONObject requestObj = new JSONObject();
                            CommonHelper.Utils helper = CommonHelper.helper;
                            UtilityAccount currentAccount = helper.getCurrentUserData();
                            // The account number comes from the current user data when hasValue
                            // accepts it, otherwise from the current bill.
                            if (AppUtils.hasValue(currentAccount != null ? currentAccount.getUtilityAccountNumber() : null)) {
                                UtilityAccount currentAccount2 = helper.getCurrentUserData();
                                requestObj.put("UtilityAccountNumber", currentAccount2 != null ? currentAccount2.getUtilityAccountNumber() : null);
                            } else {
                                UtilityBillingResponse bill3 = fragment.currentBill;
                                requestObj.put("UtilityAccountNumber", bill3 != null ? bill3.getUtilityAccountNumber() : null);
                            }

                            UtilityAccount currentAccount3 = helper.getCurrentUserData();
                            String userId;
                            Integer userIdValue;
                            if (currentAccount3 != null && (userId = currentAccount3.getUserId()) != null) {
                                // A user id that is not a whole number makes parseInt throw
                                // NumberFormatException, which leaves onClick through the catch.
                                userIdValue = Integer.parseInt(userId);
                            } else {
                                userIdValue = null;
                            }
                            // With org.json, putting a null value removes the key. A missing user
                            // id, account number or similar value therefore leaves that field out
                            // of the request rather than sending null.
                            requestObj.put("UserID", userIdValue);

                            UtilityAccount currentAccount4 = helper.getCurrentUserData();
                            requestObj.put("AccountNumber", currentAccount4 != null ? currentAccount4.getAccountNumber() : null);

                            Double payAmount;
                            UtilityAccount currentAccount5 = helper.getCurrentUserData();
                            // For a non-prepaid account whose discount date lies after now, Amount
                            // is the bill's discounted net amount; otherwise it is the payable
                            // amount. For example, a discount date tomorrow and a discounted net
                            // amount of 980 send 980 even when payable is 1000.
                            if (!Intrinsics.areEqual(currentAccount5 != null ? currentAccount5.getDefaultPaymentType() : null, "0")) {
                                DateUtils dateUtils = DateUtils.instance;
                                UtilityBillingResponse bill3 = fragment.currentBill;
                                String discountDate = bill3 != null ? bill3.getDiscountDate() : null;
                                if (dateUtils.isDateAfterNow(dateUtils.parseDateOrNow(discountDate != null ? discountDate : "", "MM/dd/yyyy hh:mm:ss"))) {
                                    UtilityBillingResponse bill4 = fragment.currentBill;
                                    payAmount = bill4 != null ? Double.valueOf(bill4.getDiscountedNetAmount()) : null;
                                } else {
                                    payAmount = fragment.payableAmount;
                                }
                            } else {
                                payAmount = fragment.payableAmount;
                            }
                            requestObj.put("Amount", payAmount);

                            UtilityAccount currentAccount6 = helper.getCurrentUserData();
                            Double totalAmount;
                            // TotalAmount repeats the Amount rule step by step, so the two carry
                            // the same value.
                            if (!Intrinsics.areEqual(currentAccount6 != null ? currentAccount6.getDefaultPaymentType() : null, "0")) {
                                DateUtils dateUtils = DateUtils.instance;
                                UtilityBillingResponse bill3 = fragment.currentBill;
                                String discountDate = bill3 != null ? bill3.getDiscountDate() : null;
                                if (dateUtils.isDateAfterNow(dateUtils.parseDateOrNow(discountDate != null ? discountDate : "", "MM/dd/yyyy hh:mm:ss"))) {
                                    UtilityBillingResponse bill4 = fragment.currentBill;
                                    totalAmount = bill4 != null ? Double.valueOf(bill4.getDiscountedNetAmount()) : null;
                                } else {
                                    totalAmount = fragment.payableAmount;
                                }
                            } else {
                                totalAmount = fragment.payableAmount;
                            }
                            requestObj.put("TotalAmount", totalAmount);
                            // ServiceFee is sent as 0 on every submission.
                            requestObj.put("ServiceFee", 0);
                            // PaymentVendor is whatever mode the fragment holds, which the option
                            // handlers set to 2, 1 or 3 depending on the option last clicked.
                            requestObj.put("PaymentVendor", fragment.selectedPaymentMode);

                            app.account.AppConfig pref = app.utils.AppUtils.fetchForSharedUser();
                            JSONObject jo = requestObj;
                            jo.put("UtilityID", pref != null ? Integer.valueOf(pref.getUtilityId()) : null);

                            // Login data is read again before each field and each read is
                            // null-checked. When it is absent, each of these fields is left out on
                            // its own.
                            UserProfile loginData = SharedUser.getLoginData();
                            jo.put("Email", loginData != null ? loginData.email : null);
                            loginData = SharedUser.getLoginData();
                            jo.put("Mobile", loginData != null ? loginData.mobile : null);
                            jo.put("Channel", "Android");
                            loginData = SharedUser.getLoginData();
                            jo.put("FirstName", loginData != null ? loginData.firstName : null);
                            loginData = SharedUser.getLoginData();
                            jo.put("LastName", loginData != null ? loginData.lastName : null);
                            loginData = SharedUser.getLoginData();
                            jo.put("CustomerName", loginData != null ? loginData.customerName : null);
                            jo.put("IsPreLogin", !SharedUser.isLoggedIn());

                            String billDueDateStr;
                            UtilityAccount currentAccount7 = helper.getCurrentUserData();
                            // For prepaid accounts the bill fields come from fragment.billDetail.
                            // Its title gives the due date, its subtitle the document and bill
                            // numbers, and its description both the bill and discount dates. Each
                            // date is reformatted from the offset pattern with milliseconds to the
                            // plain pattern.
                            if (StringsKt.equals(currentAccount7 != null ? currentAccount7.getDefaultPaymentType() : null, "0", false)) {
                                DateUtils dateUtils = DateUtils.instance;
                                TextTriple triple = fragment.billDetail;
                                String dateStr = triple != null ? triple.title : null;
                                billDueDateStr = dateUtils.convertDateFormat(dateStr != null ? dateStr : "", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss", false);
                            } else {
                                // For other accounts the due date is sent as the bill gives it,
                                // without conversion, and as an empty string when missing.
                                UtilityBillingResponse bill3 = fragment.currentBill;
                                String dueDate = bill3 != null ? bill3.getBillDueDate() : null;
                                billDueDateStr = dueDate != null ? dueDate : "";
                            }
                            jo.put("DueDate", billDueDateStr);

                            app.account.AppConfig pref2 = app.utils.AppUtils.fetchForSharedUser();
                            jo.put("UtilityName", pref2 != null ? pref2.getUtilityName() : null);
                            jo.put("OSVersion", helper.getAndroidMajorVersion());

                            UtilityAccount currentAccount8 = helper.getCurrentUserData();
                            jo.put("IsPrepaid", StringsKt.equals(currentAccount8 != null ? currentAccount8.getDefaultPaymentType() : null, "0", false));
                            // BillType falls back to 1 when selectedNonEnergyCharges is 0.
                            jo.put("BillType", fragment.selectedNonEnergyCharges != 0 ? fragment.selectedNonEnergyCharges : 1);

                            String docNo;
                            UtilityAccount currentAccount9 = helper.getCurrentUserData();
                            if (StringsKt.equals(currentAccount9 != null ? currentAccount9.getDefaultPaymentType() : null, "0", false)) {
                                TextTriple triple = fragment.billDetail;
                                docNo = triple != null ? triple.subtitle : null;
                            } else {
                                docNo = fragment.currentBill != null ? fragment.currentBill.getInVoiceNumber() : null;
                            }
                            jo.put("DocumentNo", docNo);

                            String billNoInvoice;
                            UtilityAccount currentAccount10 = helper.getCurrentUserData();
                            if (StringsKt.equals(currentAccount10 != null ? currentAccount10.getDefaultPaymentType() : null, "0", false)) {
                                TextTriple triple = fragment.billDetail;
                                billNoInvoice = triple != null ? triple.subtitle : null;
                            } else {
                                billNoInvoice = fragment.currentBill != null ? fragment.currentBill.getInVoiceNumber() : null;
                            }
                            jo.put("BillNo", billNoInvoice);
                            // BillAmt is the payable amount for every account type, unlike Amount
                            // and TotalAmount.
                            jo.put("BillAmt", fragment.payableAmount);

                            String billDate;
                            UtilityAccount currentAccount11 = helper.getCurrentUserData();
                            if (StringsKt.equals(currentAccount11 != null ? currentAccount11.getDefaultPaymentType() : null, "0", false)) {
                                DateUtils dateUtils = DateUtils.instance;
                                TextTriple triple = fragment.billDetail;
                                String dateStr = triple != null ? triple.description : null;
                                billDate = dateUtils.convertDateFormat(dateStr != null ? dateStr : "", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss", false);
                            } else {
                                DateUtils dateUtils = DateUtils.instance;
                                UtilityBillingResponse bill3 = fragment.currentBill;
                                String dueDate = bill3 != null ? bill3.getBillDueDate() : null;
                                // Postpaid BillDate is derived from the bill's due date, converted
                                // from the MM/dd/yyyy pattern.
                                billDate = dateUtils.convertDateFormat(dueDate != null ? dueDate : "", "MM/dd/yyyy hh:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", false);
                            }
                            jo.put("BillDate", billDate);

                            String billingPeriod = fragment.currentBill != null ? fragment.currentBill.getBillingPeriod() : null;
                            // BillingPeriod is sent as an empty string when missing, so the key
                            // stays present, unlike the null-valued fields.
                            jo.put("BillingPeriod", billingPeriod != null ? billingPeriod : "");

                            String discountDateStr;
                            UtilityAccount currentAccount12 = helper.getCurrentUserData();
                            if (StringsKt.equals(currentAccount12 != null ? currentAccount12.getDefaultPaymentType() : null, "0", false)) {
                                DateUtils dateUtils = DateUtils.instance;
                                TextTriple triple = fragment.billDetail;
                                String dateStr = triple != null ? triple.description : null;
                                discountDateStr = dateUtils.convertDateFormat(dateStr != null ? dateStr : "", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss", false);
                            } else {
                                DateUtils dateUtils = DateUtils.instance;
                                UtilityBillingResponse bill3 = fragment.currentBill;
                                String discDate = bill3 != null ? bill3.getDiscountDate() : null;
                                discountDateStr = dateUtils.convertDateFormat(discDate != null ? discDate : "", "MM/dd/yyyy hh:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", false);
                            }
                            jo.put("DiscountDate", discountDateStr);

                            // Stays an empty string when there is no bill to take the amount from
                            Object netBillAmt = "";
                            UtilityAccount currentAccount13 = helper.getCurrentUserData();
                            // Prepaid accounts send the payable amount; others send the discounted
                            // net amount when a bill exists.
                            if (Intrinsics.areEqual(currentAccount13 != null ? currentAccount13.getDefaultPaymentType() : null, "0")) {
                                netBillAmt = fragment.payableAmount;
                            } else {
                                UtilityBillingResponse bill3 = fragment.currentBill;
                                if (bill3 != null) {
                                    netBillAmt = bill3.getDiscountedNetAmount();
                                }
                            }
                            jo.put("NetBillAmt", netBillAmt);

                            String requestJson = jo.toString();
                            String paymentUrl = "https://customerportal.utility.example/portal/PaymentRequestHandlerMobile.aspx?EncQuery=";
                            // The whole JSON text is encrypted with the key chosen above and the
                            // IV from Constants, both turned into bytes by toBytes.
                            String encryptedBody = crypto.encrypt(requestJson, crypto.toBytes(encKey), crypto.toBytes(Constants.IVKEY));
                            // Carriage returns and line feeds are trimmed from both ends of the
                            // ciphertext before it goes into the query string. The language code
                            // is appended last.
                            String finalUrl = GeneralUtils.buildStrings(paymentUrl,
                                    StringsKt.trim(encryptedBody, '\n', '\r'),
                                    "&EncType=", encKey, "&langCode=")
                                    .append(helper.getLanguageCode()).toString();

                            SCMBrowserActivity.SCMBrowserLauncher launcher = SCMBrowserActivity.launcher;
                            FragmentActivity act = fragment.requireActivity();
                            String mlMakePayment = helper.getString2(R.string.ML_RecurringBill_lbl_MakePayment);
                            // The gateway opens titled with the localized make-payment text. The
                            // host activity is then finished, so leaving the browser does not
                            // return to this step.
                            SCMBrowserActivity.SCMBrowserLauncher.launch(act, finalUrl, mlMakePayment, false, false, true, null, null, null, 976);
                            fragment.requireActivity().finish();
                        }
                    }
                    return;
                default:
                    PayBillStepOneFragment fragment2 = this.fragment;
                    int defaultCode2 = PayBillStepOneFragment.defaultCode;

                    // Checks the llPayTm pair, clears the other two pairs and records mode 1 for
                    // PaymentVendor. tvPaymentDescription then shows the option's text with every
                    // "</br>" turned into a line break.
                    AppCompatRadioButton rbBillDesk = (AppCompatRadioButton) fragment2.findCachedView(R.id.rbBillDesk);
                    if (rbBillDesk != null) rbBillDesk.setChecked(false);

                    LinearLayout llBillDesk = (LinearLayout) fragment2.findCachedView(R.id.llBillDesk);
                    if (llBillDesk != null) llBillDesk.setSelected(false);

                    AppCompatRadioButton rbPayTm = (AppCompatRadioButton) fragment2.findCachedView(R.id.rbPayTm);
                    if (rbPayTm != null) rbPayTm.setChecked(true);

                    LinearLayout llPayTm = (LinearLayout) fragment2.findCachedView(R.id.llPayTm);
                    if (llPayTm != null) llPayTm.setSelected(true);

                    AppCompatRadioButton rbStanC = (AppCompatRadioButton) fragment2.findCachedView(R.id.rbStanC);
                    if (rbStanC != null) rbStanC.setChecked(false);

                    LinearLayout llStanC = (LinearLayout) fragment2.findCachedView(R.id.llStanC);
                    if (llStanC != null) llStanC.setSelected(false);

                    fragment2.selectedPaymentMode = 1;

                    SCMTextView tvDesc = (SCMTextView) fragment2.findCachedView(R.id.tvPaymentDescription);
                    String descText = fragment2.getMlString(R.string.ML_PaytmDesc);
                    tvDesc.setText(StringsKt.replace(descText, "</br>", "\n", false));
                    return;
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged. The throw keyword only satisfies the
            // compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, including checked ones such as JSONException, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
