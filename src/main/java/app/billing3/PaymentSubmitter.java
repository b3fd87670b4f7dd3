/*
 * Acts on a validated pre-login bill payment form. It reads the amount and builds a JSON payment
 * request from the host fragment's billing summary and inputs. It then encrypts the request with
 * the pre-login key and a fixed IV, puts it into the portal's payment handler URL, opens that URL
 * in the in-app browser and finishes the host activity. For bill types 12, 13 and 21 an expired
 * due date shows an error dialog instead. The other types skip the due date check and go through a
 * second copy of the same request building. Fetching the utility name blocks the calling thread,
 * and any throwable raised in the body is rethrown unchecked.
 */
package app.billing3;

import prelogin.BillPaymentFragment;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import app.account.model.InputItem;
import app.address.UtilityQuery;
import app.billing4.BillingSummary;
import app.billing4.CustomerAccount;
import app.config2.PreferenceStore;
import app.config2.Constants;
import app.core.GeneralUtils;
import app.crypto.CryptoHelper;
import app.account.AppConfig;
import labels.LabelProvider;
import logging.ErrorLogger;
import app.password.FormValidator;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class PaymentSubmitter implements FormValidator.ValidationCallback {

    /**
     * Supplies the billing summary, form inputs and selected payment mode, receives the parsed
     * amount, and has its activity finished after launch.
     */
    public final BillPaymentFragment host;

    public PaymentSubmitter(BillPaymentFragment host) {
        this.host = host;
    }

    /**
     * Called once the form passes validation; every request field is read from the host fragment.
     */
    @Override
    public void onValid(List<String> values) {
        // JSONObject.put declares the checked JSONException, and the future and crypto calls can
        // fail too; catching Throwable here lets sneakyThrow rethrow any of them unchanged.
        try {
            // These locals receive the paymentSummary from each null-safe chain below, and the
            // same variables are reused across both branches.
            CustomerAccount paymentSummary;
            CustomerAccount paymentSummary2;
            CustomerAccount paymentSummary3;
            CustomerAccount paymentSummary4;
            CustomerAccount paymentSummary5;
            CustomerAccount paymentSummary6;
            CustomerAccount paymentSummary7;
            CustomerAccount paymentSummary8;
            CustomerAccount paymentSummary9;
            CustomerAccount paymentSummary10;
            CustomerAccount paymentSummary11;
            CustomerAccount paymentSummary12;
            CustomerAccount paymentSummary13;
            CustomerAccount paymentSummary14;
            CustomerAccount paymentSummary15;
            CustomerAccount paymentSummary16;
            // Bill types 12, 13 and 21 may only be paid while their due date has not passed
            if (DelhiPreLoginPayBillFragment.stepNumber == 12 || DelhiPreLoginPayBillFragment.stepNumber == 13 || DelhiPreLoginPayBillFragment.stepNumber == 21) {
                DateUtils dateUtils = DateUtils.INSTANCE;
                BillingSummary billingData = this.host.billingData;
                // A missing summary or due date is passed to the check as an empty string.
                String dueDateToCheck = (billingData == null || (paymentSummary16 = billingData.paymentSummary) == null || paymentSummary16.dueDate == null) ? "" : paymentSummary16.dueDate;
                // Only a due date that is not before now leads on to the request; otherwise
                // control falls through to the error dialog after this block.
                if (!dateUtils.isDateBeforeNow(dueDateToCheck, "yyyyMMdd")) {
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    // The same key is used for encryption and is also sent in clear as EncType in
                    // the URL.
                    String encryptionKey = SharedUser.getPreLoginEncryptionKey();
                    BillPaymentFragment preLoginPaymentsStepTwoFragment = this.host;
                    InputItem inputItem = preLoginPaymentsStepTwoFragment.amountInput;
                    // String.valueOf turns a missing amount input into the text "null", and 0.0 is
                    // given as the default; the result is stored on the host before it is read for
                    // Amount and TotalAmount.
                    preLoginPaymentsStepTwoFragment.amount = AppUtils.parseDoubleOrDefault(String.valueOf(inputItem != null ? inputItem.getFilteredText() : null), 0.0d);
                    CryptoHelper dataEncryptDecrypt = new CryptoHelper();
                    // With org.json, putting a null value removes the key, so any field whose
                    // summary or input is missing is left out of the request rather than sent as
                    // null.
                    JSONObject paymentData = new JSONObject();
                    BillingSummary billingSummary2 = this.host.billingData;
                    paymentData.put("UtilityAccountNumber", (billingSummary2 == null || (paymentSummary15 = billingSummary2.paymentSummary) == null) ? null : paymentSummary15.utilityAccountNumber);
                    BillingSummary billingData2 = this.host.billingData;
                    paymentData.put("UserID", (billingData2 == null || (paymentSummary14 = billingData2.paymentSummary) == null) ? null : paymentSummary14.userId);
                    BillingSummary billingData3 = this.host.billingData;
                    paymentData.put("AccountNumber", (billingData3 == null || (paymentSummary13 = billingData3.paymentSummary) == null) ? null : paymentSummary13.accountNumber);
                    // Amount and TotalAmount carry the same parsed amount and ServiceFee is always
                    // 0; for example, an entry of 250.50 sends Amount 250.5, ServiceFee 0 and
                    // TotalAmount 250.5.
                    paymentData.put("Amount", this.host.amount);
                    paymentData.put("ServiceFee", 0);
                    paymentData.put("TotalAmount", this.host.amount);
                    paymentData.put("PaymentVendor", this.host.selectedPaymentMode);
                    BillingSummary billingData4 = this.host.billingData;
                    paymentData.put("UtilityID", (billingData4 == null || (paymentSummary12 = billingData4.paymentSummary) == null) ? null : paymentSummary12.premiseAttribute1);
                    InputItem inputItem2 = this.host.emailInput;
                    paymentData.put("Email", inputItem2 != null ? inputItem2.getText() : null);
                    InputItem inputItem3 = this.host.mobileInput;
                    paymentData.put("Mobile", inputItem3 != null ? inputItem3.getText() : null);
                    paymentData.put("Channel", "Android");
                    BillingSummary billingData5 = this.host.billingData;
                    paymentData.put("FirstName", (billingData5 == null || (paymentSummary11 = billingData5.paymentSummary) == null) ? null : paymentSummary11.firstName);
                    BillingSummary billingData6 = this.host.billingData;
                    paymentData.put("LastName", (billingData6 == null || (paymentSummary10 = billingData6.paymentSummary) == null) ? null : paymentSummary10.lastName);
                    BillingSummary billingData7 = this.host.billingData;
                    paymentData.put("CustomerName", (billingData7 == null || (paymentSummary9 = billingData7.paymentSummary) == null) ? null : paymentSummary9.name);
                    BillingSummary billingData8 = this.host.billingData;
                    paymentData.put("ReferralCode", (billingData8 == null || (paymentSummary8 = billingData8.paymentSummary) == null) ? null : paymentSummary8.portalAccessType);
                    paymentData.put("IsPreLogin", true);
                    BillingSummary billingData9 = this.host.billingData;
                    // DueDate falls back to an empty string rather than null, so this key is
                    // always present, unlike the summary fields above.
                    String dueDate = "";
                    if (!(billingData9 == null || (paymentSummary7 = billingData9.paymentSummary) == null || paymentSummary7.dueDate == null)) {
                        dueDate = paymentSummary7.dueDate;
                    }
                    paymentData.put("DueDate", dueDate);
                    // A fresh single-thread executor runs the utility lookup; shutdown straight
                    // after submit still lets that task finish, and future.get blocks this thread
                    // until it does.
                    ExecutorService pool = Executors.newSingleThreadExecutor();
                    Future future = pool.submit(new UtilityQuery(SharedUser.getSelectedUtilityId(), 1));
                    pool.shutdown();
                    AppConfig appConfig;
                    try {
                        // If the wait is interrupted or the query fails, the error is logged and
                        // the config stays null, which drops UtilityName from the request.
                        appConfig = (AppConfig) future.get();
                    } catch (InterruptedException e) {
                        ErrorLogger.log(e);
                        appConfig = null;
                    } catch (ExecutionException e2) {
                        ErrorLogger.log(e2);
                        appConfig = null;
                    }
                    paymentData.put("UtilityName", appConfig != null ? appConfig.getUtilityName() : null);
                    String RELEASE = Build.VERSION.RELEASE;
                    Intrinsics.checkNotNullExpressionValue(RELEASE, "RELEASE");
                    // Only the major part of the OS release is sent, so "9.0" splits into "9" and
                    // "0" and gives 9. A first part that is not a number throws
                    // NumberFormatException, which leaves onValid through the outer catch.
                    List versionParts = StringsKt.split(RELEASE, new String[]{"."}, false, 0);
                    paymentData.put("OSVersion", !versionParts.isEmpty() ? Integer.parseInt((String) versionParts.get(0)) : 0);
                    BillingSummary billingData10 = this.host.billingData;
                    paymentData.put("IsPrepaid", (billingData10 == null || (paymentSummary6 = billingData10.paymentSummary) == null) ? null : paymentSummary6.prepaid);
                    BillingSummary billingData11 = this.host.billingData;
                    paymentData.put("BillNo", (billingData11 == null || (paymentSummary5 = billingData11.paymentSummary) == null) ? null : paymentSummary5.billNumber);
                    paymentData.put("BillType", DelhiPreLoginPayBillFragment.stepNumber);
                    String paymentQuery = paymentData.toString();
                    String encType = encryptionKey;
                    // The JSON text is encrypted with the key bytes and Constants.IVKEY, and any
                    // newline and carriage-return characters at either end are trimmed. It is then
                    // joined into the URL with EncType and a langCode read from preferences that
                    // defaults to "EN".
                    String billPayMobileURL = GeneralUtils.buildStrings("https://customerportal.example/portal/PaymentRequestHandlerMobile.aspx?EncQuery=", StringsKt.trim(dataEncryptDecrypt.encryptDecrypt(paymentQuery, dataEncryptDecrypt.toBytes(encType), dataEncryptDecrypt.toBytes(Constants.IVKEY)), '\n', '\r'), "&EncType=", encType, "&langCode=").append(PreferenceStore.getString("com.pelnelio.scm.language_code", "EN")).toString();
                    SCMBrowserActivity.SCMBrowserLauncher browserLauncher = SCMBrowserActivity.launcher;
                    FragmentActivity requireActivity = this.host.requireActivity();
                    String resourceText = LabelProvider.getResourceText(R.string.ML_RecurringBill_lbl_MakePayment);
                    BillingSummary billingData12 = this.host.billingData;
                    // The browser gets the payment label as title and the utility account number,
                    // or an empty string when it is missing.
                    SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity, billPayMobileURL, resourceText, false, false, true, null, (billingData12 == null || (paymentSummary4 = billingData12.paymentSummary) == null || paymentSummary4.utilityAccountNumber == null) ? "" : paymentSummary4.utilityAccountNumber, null, 848);
                    // The host activity is finished right after the browser is started, so this
                    // form is closed once the payment page opens.
                    this.host.requireActivity().finish();
                    return;
                }
                ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
                // The error label's "({date})" placeholder is replaced with the due date
                // reformatted from yyyyMMdd to month name, day and year.
                String errorMessage = this.host.getLabelText(R.string.ML_Alert_Error_DueDate);
                BillingSummary billingData13 = this.host.billingData;
                String expiredDueDate = (billingData13 == null || (paymentSummary16 = billingData13.paymentSummary) == null) ? null : paymentSummary16.dueDate;
                // Throws if the summary or its due date is null, so a missing due date that
                // reaches this path fails here instead of showing the dialog.
                Intrinsics.checkNotNull(expiredDueDate);
                String dialogText = StringsKt.replace(errorMessage, "({date})", dateUtils.convertDateFormat(expiredDueDate, "yyyyMMdd", "MMMM dd, yyyy", false), false);
                FragmentActivity dialogActivity = this.host.requireActivity();
                Intrinsics.checkNotNullExpressionValue(dialogActivity, "requireActivity()");
                ScmAlertDialog.Companion.show(alertCompanion, dialogText, dialogActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
            // Bill types outside 12, 13 and 21 skip the due date check but build the identical
            // request; any change to the fields or URL must be made in both copies.
            SharedUser sharedUser2 = SharedUser.INSTANCE;
            String encryptionKey2 = SharedUser.getPreLoginEncryptionKey();
            BillPaymentFragment preLoginPaymentsStepTwoFragment2 = this.host;
            InputItem inputItem4 = preLoginPaymentsStepTwoFragment2.amountInput;
            preLoginPaymentsStepTwoFragment2.amount = AppUtils.parseDoubleOrDefault(String.valueOf(inputItem4 != null ? inputItem4.getFilteredText() : null), 0.0d);
            CryptoHelper dataEncryptDecrypt2 = new CryptoHelper();
            JSONObject paymentData2 = new JSONObject();
            BillingSummary billingSummary3 = this.host.billingData;
            paymentData2.put("UtilityAccountNumber", (billingSummary3 == null || (paymentSummary3 = billingSummary3.paymentSummary) == null) ? null : paymentSummary3.utilityAccountNumber);
            BillingSummary billingData13 = this.host.billingData;
            paymentData2.put("UserID", (billingData13 == null || (paymentSummary2 = billingData13.paymentSummary) == null) ? null : paymentSummary2.userId);
            BillingSummary billingData14 = this.host.billingData;
            paymentData2.put("AccountNumber", (billingData14 == null || (paymentSummary = billingData14.paymentSummary) == null) ? null : paymentSummary.accountNumber);
            paymentData2.put("Amount", this.host.amount);
            paymentData2.put("ServiceFee", 0);
            paymentData2.put("TotalAmount", this.host.amount);
            paymentData2.put("PaymentVendor", this.host.selectedPaymentMode);
            BillingSummary billingData15 = this.host.billingData;
            paymentData2.put("UtilityID", (billingData15 == null || (paymentSummary10 = billingData15.paymentSummary) == null) ? null : paymentSummary10.premiseAttribute1);
            InputItem inputItem5 = this.host.emailInput;
            paymentData2.put("Email", inputItem5 != null ? inputItem5.getText() : null);
            InputItem inputItem6 = this.host.mobileInput;
            paymentData2.put("Mobile", inputItem6 != null ? inputItem6.getText() : null);
            paymentData2.put("Channel", "Android");
            BillingSummary billingData16 = this.host.billingData;
            paymentData2.put("FirstName", (billingData16 == null || (paymentSummary9 = billingData16.paymentSummary) == null) ? null : paymentSummary9.firstName);
            BillingSummary billingData17 = this.host.billingData;
            paymentData2.put("LastName", (billingData17 == null || (paymentSummary8 = billingData17.paymentSummary) == null) ? null : paymentSummary8.lastName);
            BillingSummary billingData18 = this.host.billingData;
            paymentData2.put("CustomerName", (billingData18 == null || (paymentSummary7 = billingData18.paymentSummary) == null) ? null : paymentSummary7.name);
            BillingSummary billingData19 = this.host.billingData;
            paymentData2.put("ReferralCode", (billingData19 == null || (paymentSummary6 = billingData19.paymentSummary) == null) ? null : paymentSummary6.portalAccessType);
            paymentData2.put("IsPreLogin", true);
            BillingSummary billingData20 = this.host.billingData;
            // As in the first branch, a missing due date is sent as an empty string, so the
            // DueDate key is always present.
            paymentData2.put("DueDate", (billingData20 == null || (paymentSummary5 = billingData20.paymentSummary) == null || paymentSummary5.dueDate == null) ? "" : paymentSummary5.dueDate);
            ExecutorService pool2 = Executors.newSingleThreadExecutor();
            // Same blocking lookup as the first branch; a failure leaves UtilityName out of the
            // request.
            Future future2 = pool2.submit(new UtilityQuery(SharedUser.getSelectedUtilityId(), 1));
            pool2.shutdown();
            AppConfig appConfig2;
            try {
                appConfig2 = (AppConfig) future2.get();
            } catch (InterruptedException e3) {
                ErrorLogger.log(e3);
                appConfig2 = null;
            } catch (ExecutionException e4) {
                ErrorLogger.log(e4);
                appConfig2 = null;
            }
            paymentData2.put("UtilityName", appConfig2 != null ? appConfig2.getUtilityName() : null);
            String RELEASE2 = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(RELEASE2, "RELEASE");
            List versionParts2 = StringsKt.split(RELEASE2, new String[]{"."}, false, 0);
            // Sends the OS major version here too, with the same NumberFormatException risk for a
            // non-numeric release.
            paymentData2.put("OSVersion", !versionParts2.isEmpty() ? Integer.parseInt((String) versionParts2.get(0)) : 0);
            BillingSummary billingData21 = this.host.billingData;
            paymentData2.put("IsPrepaid", (billingData21 == null || (paymentSummary4 = billingData21.paymentSummary) == null) ? null : paymentSummary4.prepaid);
            BillingSummary billingData22 = this.host.billingData;
            paymentData2.put("BillNo", (billingData22 == null || (paymentSummary3 = billingData22.paymentSummary) == null) ? null : paymentSummary3.billNumber);
            paymentData2.put("BillType", DelhiPreLoginPayBillFragment.stepNumber);
            String paymentQuery2 = paymentData2.toString();
            String encType2 = encryptionKey2;
            // Encrypted, trimmed and joined into the URL exactly as in the restricted branch.
            String billPayMobileURL2 = GeneralUtils.buildStrings("https://customerportal.example/portal/PaymentRequestHandlerMobile.aspx?EncQuery=", StringsKt.trim(dataEncryptDecrypt2.encryptDecrypt(paymentQuery2, dataEncryptDecrypt2.toBytes(encType2), dataEncryptDecrypt2.toBytes(Constants.IVKEY)), '\n', '\r'), "&EncType=", encType2, "&langCode=").append(PreferenceStore.getString("com.pelnelio.scm.language_code", "EN")).toString();
            SCMBrowserActivity.SCMBrowserLauncher browserLauncher2 = SCMBrowserActivity.launcher;
            FragmentActivity requireActivity2 = this.host.requireActivity();
            String resourceText2 = LabelProvider.getResourceText(R.string.ML_RecurringBill_lbl_MakePayment);
            BillingSummary billingData23 = this.host.billingData;
            SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity2, billPayMobileURL2, resourceText2, false, false, true, null, (billingData23 == null || (paymentSummary2 = billingData23.paymentSummary) == null || paymentSummary2.utilityAccountNumber == null) ? "" : paymentSummary2.utilityAccountNumber, null, 848);
            // Finishing the activity here ends the flow for the other bill types, just as the
            // return does in the first branch.
            this.host.requireActivity().finish();
        } catch (Throwable th) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler,
            // and the original throwable propagates as it was.
            throw sneakyThrow(th);
        }
    }

    /**
     * Nothing happens on invalid input; no request is built and the form stays open.
     */
    @Override
    public void onInvalid(List<String> list) {
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast is never checked and the original throwable is
        // thrown with its own type and stack trace; the RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
