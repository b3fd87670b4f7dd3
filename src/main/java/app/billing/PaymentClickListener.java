/*
 * Handles two kinds of click on the non-energy-charges payment screen, chosen by the type given at
 * construction. Type 0 gathers account, login, utility and bill details into a JSONObject and
 * encrypts its text with a key picked by login state. It then opens an in-app browser on a payment
 * URL that carries the ciphertext, that key and the language code. Any other type marks the
 * rbPayTm option as the chosen gateway and sets the fragment's paymentMode, which type 0 later
 * sends as PaymentVendor. Every throwable from either branch, JSONException included, passes
 * through rethrow unchanged.
 */
package app.billing;

import kotlin.text.StringsKt;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.account.UtilityAccount;
import app.account.UtilityInfo;
import app.config2.AppConfig;
import app.core.GeneralUtils;
import app.maintenance.UserProfile;
import app.crypto.CryptoHelper;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.utils.AppUtils;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PaymentClickListener implements View.OnClickListener {
    /**
     * 0 builds and opens the payment request; every other value selects the rbPayTm gateway.
     */
    public final int type;
    public final NonEnergyChargesFragment2 owner;

    @Override
    public final void onClick(View view) {
        try {
            switch (type) {
                case 0: {
                    NonEnergyChargesFragment2 fragment = (NonEnergyChargesFragment2) owner;
                    int initialZero = NonEnergyChargesFragment2.INITIAL_ZERO;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Logged-in users get the session key and everyone else gets the pre-login
                    // key. The same string is later appended to the URL after &EncType=.
                    String key = SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
                    CryptoHelper helper = new CryptoHelper();
                    JSONObject obj = new JSONObject();
                    CommonHelper.Utils utils = CommonHelper.helper;
                    // Current user data is fetched again before each field that needs it rather
                    // than once. Each lookup may return null, and every use checks for that.
                    UtilityAccount accountObj = utils.getCurrentUserData();
                    String userId;
                    // UserID is sent as an int. A non-numeric id throws NumberFormatException,
                    // which reaches the catch and is rethrown. When the account or id is missing
                    // the value is null, and Android's JSONObject.put removes the key for a null
                    // value, so the field is left out.
                    obj.put("UserID", accountObj != null && (userId = accountObj.getUserId()) != null
                            ? Integer.parseInt(userId) : null);
                    accountObj = utils.getCurrentUserData();
                    obj.put("AccountNumber", accountObj != null ? accountObj.getAccountNumber() : null);
                    // Amount, TotalAmount, BillAmt and NetBillAmt all carry the same dueAmount,
                    // and ServiceFee is fixed at 0.
                    obj.put("Amount", fragment.dueAmount);
                    obj.put("TotalAmount", fragment.dueAmount);
                    obj.put("ServiceFee", 0);
                    // paymentMode is whatever the gateway-selection branch last stored; for
                    // example, it is 1 after the rbPayTm click.
                    obj.put("PaymentVendor", fragment.paymentMode);
                    UtilityInfo utilityInfo = AppUtils.fetchForSharedUser();
                    obj.put("UtilityID", utilityInfo != null ? Integer.valueOf(utilityInfo.getUtilityId()) : null);
                    UserProfile loginData = SharedUser.getLoginData();
                    obj.put("Email", loginData != null ? loginData.email : null);
                    loginData = SharedUser.getLoginData();
                    obj.put("Mobile", loginData != null ? loginData.mobile : null);
                    obj.put("Channel", "Android");
                    loginData = SharedUser.getLoginData();
                    obj.put("FirstName", loginData != null ? loginData.firstName : null);
                    loginData = SharedUser.getLoginData();
                    obj.put("LastName", loginData != null ? loginData.lastName : null);
                    loginData = SharedUser.getLoginData();
                    obj.put("CustomerName", loginData != null ? loginData.customerName : null);
                    // IsPreLogin mirrors the key choice above: it is true exactly when the
                    // pre-login key was used.
                    obj.put("IsPreLogin", !SharedUser.isLoggedIn());
                    DateUtils utils2 = DateUtils.instance;
                    UtilityBillingResponse billResponse = fragment.currentBillResponse;
                    String billDueDate;
                    // A missing bill response or due date becomes an empty string before
                    // conversion, so convertDateFormat never receives null here.
                    if (billResponse == null || (billDueDate = billResponse.getBillDueDate()) == null) {
                        billDueDate = "";
                    }
                    // Converts from month/day/year with a 12-hour clock to year-month-day with a T
                    // separator and a 24-hour clock.
                    obj.put("DueDate", utils2.convertDateFormat(billDueDate,
                            "MM/dd/yyyy hh:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", false));
                    utilityInfo = AppUtils.fetchForSharedUser();
                    obj.put("UtilityName", utilityInfo != null ? utilityInfo.getUtilityName() : null);
                    obj.put("OSVersion", utils.getAndroidMajorVersion());
                    accountObj = utils.getCurrentUserData();
                    // True only when the payment type is exactly the string "0", compared
                    // case-sensitively. A null payment type gives false.
                    obj.put("IsPrepaid", StringsKt.equals(
                            accountObj != null ? accountObj.getDefaultPaymentType() : null, "0", false));
                    accountObj = utils.getCurrentUserData();
                    // The account's own utility account number is used when hasValue accepts it.
                    // Otherwise the bill response's value is used, or null, which drops the key.
                    if (app.util2.AppUtils.hasValue(accountObj != null ? accountObj
                            .getUtilityAccountNumber() : null)) {
                        accountObj = utils.getCurrentUserData();
                        obj.put("UtilityAccountNumber", accountObj != null ? accountObj
                                .getUtilityAccountNumber() : null);
                    } else {
                        obj.put("UtilityAccountNumber", fragment.currentBillResponse != null
                                ? fragment.currentBillResponse.getUtilityAccountNumber() : null);
                    }
                    obj.put("DocumentNo", fragment.billNumber);
                    obj.put("BillNo", fragment.billNumber);
                    obj.put("BillAmt", fragment.dueAmount);
                    obj.put("NetBillAmt", fragment.dueAmount);
                    obj.put("DueDate", fragment.currentBillResponse != null ? fragment.currentBillResponse
                            .getBillDate() : null);
                    obj.put("DiscountDate", fragment.currentBillResponse != null ? fragment.currentBillResponse
                            .getBillDate() : null);
                    obj.put("BillingPeriod", "");
                    obj.put("BillDate", fragment.currentBillResponse != null ? fragment.currentBillResponse
                            .getBillDate() : null);
                    // Selection 3 sends BillType SecurityDeposit, fixed literal date strings and
                    // the invoice number as BillNo. Selection 2 sends RequestSegment with fields
                    // taken from the request date. Any other value sends no BillType and keeps the
                    // bill-date fields set just above.
                    if (fragment.nonEnergyChargesSelected == 3) {
                        obj.put("BillType", "SecurityDeposit");
                        obj.put("BillDate", "01/01/9999");
                        obj.put("BillNo", fragment.currentBillResponse != null ? fragment.currentBillResponse
                                .getInVoiceNumber() : null);
                        obj.put("DueDate", "01/01/9999");
                        obj.put("DiscountDate", "01/01/9999");
                    } else if (fragment.nonEnergyChargesSelected == 2) {
                        obj.put("BillType", "RequestSegment");
                        billResponse = fragment.currentBillResponse;
                        String requestDate;
                        if (billResponse == null || (requestDate = billResponse.getRequestDate()) == null) {
                            requestDate = "";
                        }
                        // Only BillDate gets the reformatted request date; DueDate and
                        // DiscountDate below carry the request date as returned.
                        obj.put("BillDate", utils2.convertDateFormat(requestDate,
                                "MM/dd/yyyy hh:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", false));
                        obj.put("BillNo", fragment.currentBillResponse != null ? fragment.currentBillResponse
                                .getInVoiceNumber() : null);
                        obj.put("DueDate", fragment.currentBillResponse != null ? fragment.currentBillResponse
                                .getRequestDate() : null);
                        obj.put("DiscountDate", fragment.currentBillResponse != null ? fragment.currentBillResponse
                                .getRequestDate() : null);
                    }
                    // Encrypts the JSON text with the key's bytes and a second byte array taken
                    // from AppConfig.secureValue.
                    String payload = helper.encrypt(obj.toString(), helper.getKeyBytes(key),
                            helper.getKeyBytes(AppConfig.secureValue));
                    Intrinsics.checkNotNullExpressionValue(payload, "dataEncryptDecrypt.Encry…onstants.IVKEY)\n        )");
                    // Newline and carriage-return characters are trimmed from both ends of the
                    // ciphertext so none trail into the query string. The URL is then joined as
                    // base address, ciphertext, &EncType=, key, &langCode= and the current
                    // language code.
                    String finalUrl = GeneralUtils.buildStrings(
                            "https://customerportal.example/portal/PaymentRequestHandlerMobile.aspx?EncQuery="
                            , StringsKt.trim(payload, '\n', '\r'), "&EncType=", key, "&langCode=")
                            .append(utils.getLanguageCode()).toString();
                    SCMBrowserActivity.SCMBrowserLauncher browserLauncher = SCMBrowserActivity.launcher;
                    Context requireContext = fragment.requireContext();
                    String title = utils.getML(R.string.ML_RecurringBill_lbl_MakePayment);
                    billResponse = fragment.currentBillResponse;
                    String utilityAccountNumber;
                    // Without a bill response or account number, the launcher gets an empty string
                    // instead of null.
                    if (billResponse == null || (utilityAccountNumber = billResponse.getUtilityAccountNumber()) == null) {
                        utilityAccountNumber = "";
                    }
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Opens the built URL under the localized make-payment title. The flags, nulls
                    // and trailing integer are passed to the launcher as they stand.
                    browserLauncher.launch(requireContext, finalUrl, title, false, false, true
                            , null, utilityAccountNumber, null, 848);
                    return;
                }
                default: {
                    NonEnergyChargesFragment2 singlePagerFragment = (NonEnergyChargesFragment2) owner;
                    int initial = NonEnergyChargesFragment2.INITIAL_ZERO;
                    Intrinsics.checkNotNullParameter(singlePagerFragment, "this$0");
                    // Each radio button and row is looked up through the fragment's view cache and
                    // skipped when absent, so a missing view does not stop the selection.
                    AppCompatRadioButton billDeskRadioButton = (AppCompatRadioButton)
                            singlePagerFragment.findViewCached(R.id.rbBillDesk);
                    if (billDeskRadioButton != null) {
                        billDeskRadioButton.setChecked(false);
                    }
                    LinearLayout billDeskLayout = (LinearLayout)
                            singlePagerFragment.findViewCached(R.id.llBillDesk);
                    if (billDeskLayout != null) {
                        billDeskLayout.setSelected(false);
                    }
                    // rbPayTm and its row are checked and selected, while rbBillDesk and rbStanC
                    // and their rows are cleared, so only this entry among the three stays marked.
                    AppCompatRadioButton paytmRadioButton = (AppCompatRadioButton)
                            singlePagerFragment.findViewCached(R.id.rbPayTm);
                    if (paytmRadioButton != null) {
                        paytmRadioButton.setChecked(true);
                    }
                    LinearLayout paytmLayout = (LinearLayout)
                            singlePagerFragment.findViewCached(R.id.llPayTm);
                    if (paytmLayout != null) {
                        paytmLayout.setSelected(true);
                    }
                    AppCompatRadioButton stanCRadioButton = (AppCompatRadioButton)
                            singlePagerFragment.findViewCached(R.id.rbStanC);
                    if (stanCRadioButton != null) {
                        stanCRadioButton.setChecked(false);
                    }
                    LinearLayout stanCLayout = (LinearLayout)
                            singlePagerFragment.findViewCached(R.id.llStanC);
                    if (stanCLayout != null) {
                        stanCLayout.setSelected(false);
                    }
                    // paymentMode 1 is the value the payment branch later sends as PaymentVendor.
                    // The description view below is cast without a null check, and every "</br>"
                    // in its text becomes a newline.
                    singlePagerFragment.paymentMode = 1;
                    ((SCMTextView) singlePagerFragment.findViewCached(R.id.tvPaymentGatewayDescription))
                            .setText(StringsKt.replace(singlePagerFragment
                            .getMlString(R.string.ML_PaytmDesc), "</br>", "\n", false));
                    return;
                }
            }
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions such as the JSONException from put, so
            // rethrow lets them escape without wrapping. The throw keyword tells the compiler that
            // this path ends.
            throw rethrow(throwable);
        }
    }

    /**
     * The type picks the onClick branch. Both branches use the fragment, so it must be the screen
     * that owns the clicked views.
     */
    public PaymentClickListener(NonEnergyChargesFragment2 nonEnergyChargesFragment2, int i) {
        this.type = i;
        this.owner = nonEnergyChargesFragment2;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T do nothing at runtime, so the original object is
        // thrown as it is and the method never returns normally.
        throw (T) thrown;
    }
}
