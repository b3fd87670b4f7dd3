/*
 * On successful validation of the pre-login payment form, builds a JSON payment request from the
 * fragment's amount, its contact fields and the account in prePayData.paymentSummary. It then
 * encrypts the request with the pre-login key and opens the payment page in the in-app browser.
 * The parsed amount is written back to the fragment first and read again from there for the JSON.
 * Each account value is read through a null-safe chain, so missing prePayData or paymentSummary
 * gives null for that field instead of an exception. The activity is finished once the browser is
 * launched, and failed validation does nothing.
 */
package app.billing5;

import prelogin.BillPaymentFragment;

import kotlin.text.StringsKt;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.billing4.BillingSummary;
import app.billing4.CustomerAccount;
import app.config2.AppConfig;
import app.config2.PreferenceStore;
import app.crypto.CryptoHelper;
import app.metrics.codec.ResourceUtils;
import app.password.FormValidator.ValidationCallback;
import app.util2.AppUtils;
import app.util2.DateUtils;

import java.util.List;

import org.json.JSONObject;

public final class PreLoginPaymentCallback implements ValidationCallback {
    public final BillPaymentFragment presenter;

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        try {
            SharedUser sharedUser = SharedUser.INSTANCE;
            // This one key string is decoded from hex for encryption and is also sent in plain
            // text as the EncType parameter.
            String preLoginEncryptionKey = SharedUser.getPreLoginEncryptionKey();
            BillPaymentFragment preLoginPaymentsStepTwoFragment = this.presenter;
            InputItem inputItem = preLoginPaymentsStepTwoFragment.amountField;
            Boolean prepaid = null;
            // String.valueOf turns a missing amount field into the text "null", which is passed to
            // parseDoubleOrDefault with 0.0 as the fallback.
            preLoginPaymentsStepTwoFragment.amount = AppUtils.parseDoubleOrDefault(String.valueOf(inputItem != null ? inputItem.getFilteredText() : null), 0.0d);
            CryptoHelper cryptoHelper = new CryptoHelper();
            JSONObject jSONObject = new JSONObject();
            // RewardPoint 0 and an empty SessionToken are added only when the utility type is in
            // range; otherwise both keys are absent.
            if (SharedUser.isUtilityTypeInRange()) {
                jSONObject.put("RewardPoint", 0);
                jSONObject.put("SessionToken", "");
            }
            BillingSummary billingSummary = this.presenter.prePayData;
            CustomerAccount customerAccount;
            String utilityAccountNumber;
            if (billingSummary != null && (customerAccount = billingSummary.paymentSummary) != null) {
                utilityAccountNumber = customerAccount.utilityAccountNumber;
            } else {
                utilityAccountNumber = null;
            }
            // org.json's put with a null value removes the key, so a missing account number is
            // left out of the request rather than sent as null. The same holds for every nullable
            // field below.
            jSONObject.put("UtilityAccountNumber", utilityAccountNumber);
            BillingSummary billingSummary2 = this.presenter.prePayData;
            CustomerAccount customerAccount2;
            String userId;
            if (billingSummary2 != null && (customerAccount2 = billingSummary2.paymentSummary) != null) {
                userId = customerAccount2.userId;
            } else {
                userId = null;
            }
            jSONObject.put("UserID", userId);
            BillingSummary billingSummary3 = this.presenter.prePayData;
            CustomerAccount customerAccount3;
            String accountNumber;
            if (billingSummary3 != null && (customerAccount3 = billingSummary3.paymentSummary) != null) {
                accountNumber = customerAccount3.accountNumber;
            } else {
                accountNumber = null;
            }
            jSONObject.put("AccountNumber", accountNumber);
            // Amount and TotalAmount both carry the parsed amount, with ServiceFee fixed at 0.
            jSONObject.put("Amount", this.presenter.amount);
            jSONObject.put("ServiceFee", 0);
            jSONObject.put("TotalAmount", this.presenter.amount);
            jSONObject.put("PaymentVendor", this.presenter.selectedPaymentType);
            BillingSummary billingSummary4 = this.presenter.prePayData;
            CustomerAccount customerAccount4;
            String premiseAttribute1;
            if (billingSummary4 != null && (customerAccount4 = billingSummary4.paymentSummary) != null) {
                premiseAttribute1 = customerAccount4.premiseAttribute1;
            } else {
                premiseAttribute1 = null;
            }
            jSONObject.put("UtilityID", premiseAttribute1);
            InputItem inputItem2 = this.presenter.emailField;
            // Email and Mobile use getText, not the filtered text used for the amount.
            jSONObject.put("Email", inputItem2 != null ? inputItem2.getText() : null);
            InputItem inputItem3 = this.presenter.mobileField;
            jSONObject.put("Mobile", inputItem3 != null ? inputItem3.getText() : null);
            jSONObject.put("Channel", "Android");
            BillingSummary billingSummary5 = this.presenter.prePayData;
            CustomerAccount customerAccount5;
            String firstName;
            if (billingSummary5 != null && (customerAccount5 = billingSummary5.paymentSummary) != null) {
                firstName = customerAccount5.firstName;
            } else {
                firstName = null;
            }
            jSONObject.put("FirstName", firstName);
            BillingSummary billingSummary6 = this.presenter.prePayData;
            CustomerAccount customerAccount6;
            String lastName;
            if (billingSummary6 != null && (customerAccount6 = billingSummary6.paymentSummary) != null) {
                lastName = customerAccount6.lastName;
            } else {
                lastName = null;
            }
            jSONObject.put("LastName", lastName);
            BillingSummary billingSummary7 = this.presenter.prePayData;
            CustomerAccount customerAccount7;
            String name;
            if (billingSummary7 != null && (customerAccount7 = billingSummary7.paymentSummary) != null) {
                name = customerAccount7.name;
            } else {
                name = null;
            }
            jSONObject.put("CustomerName", name);
            BillingSummary billingSummary8 = this.presenter.prePayData;
            CustomerAccount customerAccount8;
            String portalAccessType;
            if (billingSummary8 != null && (customerAccount8 = billingSummary8.paymentSummary) != null) {
                portalAccessType = customerAccount8.portalAccessType;
            } else {
                portalAccessType = null;
            }
            // ReferralCode is filled from the account's portalAccessType.
            jSONObject.put("ReferralCode", portalAccessType);
            jSONObject.put("IsPreLogin", true);
            DateUtils dateUtils = DateUtils.INSTANCE;
            BillingSummary billingSummary9 = this.presenter.prePayData;
            CustomerAccount customerAccount9;
            String str;
            // A missing due date is passed to convertDateFormat as an empty string. The call
            // converts between the "yyyy-MM-dd'T'HH:mm:ss" and "dd-MM-yyyy" patterns.
            if (billingSummary9 == null || (customerAccount9 = billingSummary9.paymentSummary) == null || (str = customerAccount9.dueDate) == null) {
                str = "";
            }
            jSONObject.put("DueDate", dateUtils.convertDateFormat(str, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy", false));
            BillingSummary billingSummary10 = this.presenter.prePayData;
            CustomerAccount customerAccount10;
            String utilityName;
            if (billingSummary10 != null && (customerAccount10 = billingSummary10.paymentSummary) != null) {
                utilityName = customerAccount10.utilityName;
            } else {
                utilityName = null;
            }
            jSONObject.put("UtilityName", utilityName);
            String RELEASE = Build.VERSION.RELEASE;
            List W = StringsKt.split(RELEASE, new String[]{"."}, false, 0);
            // Only the major version is sent: "13" gives 13 and "8.1.0" gives 8. A non-numeric
            // first segment makes parseInt throw, which ends this method through the catch.
            jSONObject.put("OSVersion", !W.isEmpty() ? Integer.parseInt((String) W.get(0)) : 0);
            BillingSummary billingSummary11 = this.presenter.prePayData;
            if (billingSummary11 != null) {
                CustomerAccount customerAccount11 = billingSummary11.paymentSummary;
                if (customerAccount11 != null) {
                    prepaid = customerAccount11.prepaid;
                }
            }
            // prepaid stays null unless both prePayData and paymentSummary exist, and a null here
            // drops the IsPrepaid key.
            jSONObject.put("IsPrepaid", prepaid);
            String jSONObject2 = jSONObject.toString();
            // The key is decoded from hex here, and AppConfig.secureValue, also hex-decoded, is
            // the third argument to encrypt.
            byte[] key = cryptoHelper.hexToByte(preLoginEncryptionKey);
            AppConfig.Holder holder = AppConfig.holder;
            String a10 = cryptoHelper.encrypt(jSONObject2, key, cryptoHelper.hexToByte(AppConfig.secureValue));
            // Line breaks at either end of the ciphertext are trimmed before it goes into the
            // query. The language code defaults to "EN".
            String str3 = "https://portal.example/portal/PaymentRequestHandlerMobile.aspx?EncQuery=" + StringsKt.trim(a10, '\n', '\r') + "&EncType=" + preLoginEncryptionKey + "&langCode=" + ((String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
            SCMBrowserActivity.SCMBrowserLauncher sCMBrowserLauncher = SCMBrowserActivity.launcher;
            FragmentActivity requireActivity = this.presenter.requireActivity();
            String resourceText = ResourceUtils.getResourceText(R.string.ML_RecurringBill_lbl_MakePayment);
            BillingSummary billingSummary12 = this.presenter.prePayData;
            CustomerAccount customerAccount12;
            String str2;
            // The account number, or an empty string when it is absent, is passed to the browser
            // launch along with the URL and title.
            if (billingSummary12 == null || (customerAccount12 = billingSummary12.paymentSummary) == null || (str2 = customerAccount12.utilityAccountNumber) == null) {
                str2 = "";
            }
            SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity, str3, resourceText, false, false, true, null, str2, null, 848);
            // The activity is finished right after the launch, which closes the payment form.
            this.presenter.requireActivity().finish();
        } catch (Throwable thrown) {
            // Any failure, checked ones such as JSONException included, propagates unchanged to
            // the caller. If it happens before the launch, no browser is opened and the activity
            // stays open.
            throw sneakyThrow(thrown);
        }
    }

    public PreLoginPaymentCallback(BillPaymentFragment preLoginPaymentsStepTwoFragment) {
        this.presenter = preLoginPaymentsStepTwoFragment;
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
