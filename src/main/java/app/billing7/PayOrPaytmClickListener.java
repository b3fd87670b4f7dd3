/*
 * Handles clicks on the pay-bill screen for non-energy charges, with the action fixed by the
 * constructor's mode. Mode 0 gathers user, account, utility and bill data into a JSON request and
 * encrypts it with a key chosen by login state. It then builds a payment URL, opens it in
 * SCMBrowserActivity and finishes the activity. Any other mode selects the second gateway row and
 * stores payment mode 1 on the activity, the same shared field CancelOrStandardClickListener sets
 * to 3 and the request sends as PaymentVendor. Checked exceptions from JSON building are rethrown
 * unchecked.
 */
package app.billing7;

import kotlin.text.StringsKt;
import app.core.GeneralUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.mumbai.billing.view.nonenrgycharges.MumNonEnergyChargesPayBillActivity;
import com.pelnelio.tatapower.R;

import app.account.AppConfig;
import app.account.UtilityAccount;



import org.json.JSONObject;

import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.AppUtils;

import app.maintenance.UserProfile;

import app.crypto.CryptoHelper;

import app.config2.Constants;

public final class PayOrPaytmClickListener implements View.OnClickListener
{
    public final MumNonEnergyChargesPayBillActivity activity;
    /**
     * 0 runs the payment request; any other value selects the second gateway row.
     */
    public final int mode;
    
    public PayOrPaytmClickListener(final MumNonEnergyChargesPayBillActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        try {
            switch (this.mode) {
                case 0: {
                    final MumNonEnergyChargesPayBillActivity activity = this.activity;
                    String encryptionKey;
                    // The logged-in key is used after login and the pre-login key otherwise. The
                    // same key encrypts the payload below, and IsPreLogin is sent as the opposite
                    // of this check.
                    if (SharedUser.isLoggedIn()) {
                        encryptionKey = SharedUser.getEncryptionKey();
                    }
                    else {
                        encryptionKey = SharedUser.getPreLoginEncryptionKey();
                    }
                    final CryptoHelper cryptoHelper = new CryptoHelper();
                    final JSONObject obj = new JSONObject();
                    final CommonHelper.Utils helper = CommonHelper.helper;
                    final UtilityAccount currentUserData = helper.getCurrentUserData();
                    String userId;
                    Integer n;
                    // The user id is parsed as a decimal integer. A non-numeric id throws
                    // NumberFormatException, which leaves onClick before anything is launched.
                    if (currentUserData != null && (userId = currentUserData.getUserId()) != null) {
                        n = Integer.parseInt(userId);
                    }
                    else {
                        n = null;
                    }
                    // In org.json, put with a null value removes the name. So a missing user or
                    // field omits the key instead of sending null, and this holds for every
                    // nullable value put below.
                    obj.put("UserID", (Object)n);
                    final UtilityAccount currentUserData1 = helper.getCurrentUserData();
                    obj.put("AccountNumber", (Object)((currentUserData1 != null) ? currentUserData1.getAccountNumber() : null));
                    // Amount, TotalAmount, BillAmt and NetBillAmt all carry the same activity
                    // amount. With ServiceFee fixed at 0, the total always equals the amount.
                    obj.put("Amount", activity.amount);
                    obj.put("TotalAmount", activity.amount);
                    obj.put("ServiceFee", 0);
                    // Sends the mode written by the row listeners: 1 from this class's default
                    // branch, 3 from CancelOrStandardClickListener's.
                    obj.put("PaymentVendor", activity.getSelectedPaymentMode());
                    final AppConfig fetchForSharedUser = app.utils.AppUtils.fetchForSharedUser();
                    Integer value;
                    if (fetchForSharedUser != null) {
                        value = Integer.valueOf(fetchForSharedUser.getUtilityId());
                    }
                    else {
                        value = null;
                    }
                    obj.put("UtilityID", (Object)value);
                    // Login data is fetched again for each of the five profile fields below; each
                    // field is omitted when there is no login data.
                    final UserProfile loginData = SharedUser.getLoginData();
                    String email;
                    if (loginData != null) {
                        email = loginData.email;
                    }
                    else {
                        email = null;
                    }
                    obj.put("Email", (Object)email);
                    final UserProfile loginData2 = SharedUser.getLoginData();
                    String mobile;
                    if (loginData2 != null) {
                        mobile = loginData2.mobile;
                    }
                    else {
                        mobile = null;
                    }
                    obj.put("Mobile", (Object)mobile);
                    obj.put("Channel", "Android");
                    final UserProfile loginData3 = SharedUser.getLoginData();
                    String firstName;
                    if (loginData3 != null) {
                        firstName = loginData3.firstName;
                    }
                    else {
                        firstName = null;
                    }
                    obj.put("FirstName", (Object)firstName);
                    final UserProfile loginData4 = SharedUser.getLoginData();
                    String lastName;
                    if (loginData4 != null) {
                        lastName = loginData4.lastName;
                    }
                    else {
                        lastName = null;
                    }
                    obj.put("LastName", (Object)lastName);
                    final UserProfile loginData5 = SharedUser.getLoginData();
                    String customerName;
                    if (loginData5 != null) {
                        customerName = loginData5.customerName;
                    }
                    else {
                        customerName = null;
                    }
                    obj.put("CustomerName", (Object)customerName);
                    obj.put("IsPreLogin", !SharedUser.isLoggedIn());
                    final AppConfig fetchForSharedUser2 = app.utils.AppUtils.fetchForSharedUser();
                    String utilityName;
                    if (fetchForSharedUser2 != null) {
                        utilityName = fetchForSharedUser2.getUtilityName();
                    }
                    else {
                        utilityName = null;
                    }
                    obj.put("UtilityName", (Object)utilityName);
                    obj.put("OSVersion", helper.getAndroidMajorVersion());
                    final UtilityAccount currentUserData2 = helper.getCurrentUserData();
                    String defaultPaymentType;
                    if (currentUserData2 != null) {
                        defaultPaymentType = currentUserData2.getDefaultPaymentType();
                    }
                    else {
                        defaultPaymentType = null;
                    }
                    // True only when the default payment type is exactly "0". A null type compares
                    // unequal and gives false.
                    obj.put("IsPrepaid", StringsKt.equals(defaultPaymentType, "0", false));
                    final UtilityAccount currentUserData3 = helper.getCurrentUserData();
                    String utilityAccountNumber = null;
                    String responseAccountNumber = null;
                    // The user's utility account number is used when AppUtils.hasValue accepts it.
                    // Otherwise the number comes from the activity's current bill, and a null
                    // there omits the key.
                    if (AppUtils.hasValue((currentUserData3 != null) ? currentUserData3.getUtilityAccountNumber() : null)) {
                        final UtilityAccount currentUserData4 = helper.getCurrentUserData();
                        if (currentUserData4 != null) {
                            utilityAccountNumber = currentUserData4.getUtilityAccountNumber();
                        }
                        obj.put("UtilityAccountNumber", (Object)utilityAccountNumber);
                    }
                    else {
                        final UtilityBillingResponse billingResponse = activity.getCurrentBill();
                        if (billingResponse != null) {
                            responseAccountNumber = billingResponse.getUtilityAccountNumber();
                        }
                        obj.put("UtilityAccountNumber", (Object)responseAccountNumber);
                    }
                    // BillNo starts as the activity's bill number and, like the three dates, may
                    // be overwritten by the charge-type branches below, because a later put
                    // replaces the earlier value.
                    obj.put("DocumentNo", activity.billNumber);
                    obj.put("BillNo", activity.billNumber);
                    obj.put("BillAmt", activity.amount);
                    obj.put("NetBillAmt", activity.amount);
                    final UtilityBillingResponse billingResponse2 = activity.getCurrentBill();
                    String billDate;
                    if (billingResponse2 != null) {
                        billDate = billingResponse2.getBillDate();
                    }
                    else {
                        billDate = null;
                    }
                    // DueDate, DiscountDate and BillDate all start as the current bill's date.
                    obj.put("DueDate", (Object)billDate);
                    final UtilityBillingResponse billingResponse3 = activity.getCurrentBill();
                    String billDate2;
                    if (billingResponse3 != null) {
                        billDate2 = billingResponse3.getBillDate();
                    }
                    else {
                        billDate2 = null;
                    }
                    obj.put("DiscountDate", (Object)billDate2);
                    obj.put("BillingPeriod", "");
                    final UtilityBillingResponse billingResponse4 = activity.getCurrentBill();
                    String billDate3;
                    if (billingResponse4 != null) {
                        billDate3 = billingResponse4.getBillDate();
                    }
                    else {
                        billDate3 = null;
                    }
                    obj.put("BillDate", (Object)billDate3);
                    // Charge types 3 and 2 add BillType and replace the dates and BillNo. Any
                    // other type sends no BillType and keeps the bill date and bill number set
                    // above.
                    final int chargeType = activity.getSelectedNonEnergyCharges();
                    if (chargeType == 3) {
                        obj.put("BillType", "SecurityDeposit");
                        // All three dates become the same fixed literal, independent of the bill,
                        // and BillNo becomes the bill's invoice number.
                        obj.put("BillDate", "01/01/9999");
                        obj.put("DueDate", "01/01/9999");
                        obj.put("DiscountDate", "01/01/9999");
                        final UtilityBillingResponse billingResponse5 = activity.getCurrentBill();
                        String inVoiceNumber;
                        if (billingResponse5 != null) {
                            inVoiceNumber = billingResponse5.getInVoiceNumber();
                        }
                        else {
                            inVoiceNumber = null;
                        }
                        obj.put("BillNo", (Object)inVoiceNumber);
                    }
                    else if (chargeType == 2) {
                        obj.put("BillType", "RequestSegment");
                        final DateUtils dateUtils = DateUtils.instance;
                        final UtilityBillingResponse billingResponse6 = activity.getCurrentBill();
                        String requestDateText;
                        // A missing bill or request date becomes an empty string before
                        // conversion, so convertDateFormat always receives a non-null input.
                        if (billingResponse6 == null || (requestDateText = billingResponse6.getRequestDate()) == null) {
                            requestDateText = "";
                        }
                        // Only BillDate is reformatted, from the 12-hour "MM/dd/yyyy hh:mm:ss"
                        // pattern to the 24-hour "yyyy-MM-dd'T'HH:mm:ss" pattern. DueDate and
                        // DiscountDate below get the request date unconverted.
                        obj.put("BillDate", (Object)dateUtils.convertDateFormat(requestDateText, "MM/dd/yyyy hh:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", false));
                        final UtilityBillingResponse billingResponse7 = activity.getCurrentBill();
                        String requestDate;
                        if (billingResponse7 != null) {
                            requestDate = billingResponse7.getRequestDate();
                        }
                        else {
                            requestDate = null;
                        }
                        obj.put("DueDate", (Object)requestDate);
                        final UtilityBillingResponse billingResponse8 = activity.getCurrentBill();
                        String requestDate2;
                        if (billingResponse8 != null) {
                            requestDate2 = billingResponse8.getRequestDate();
                        }
                        else {
                            requestDate2 = null;
                        }
                        obj.put("DiscountDate", (Object)requestDate2);
                        final UtilityBillingResponse billingResponse9 = activity.getCurrentBill();
                        String inVoiceNumber2;
                        if (billingResponse9 != null) {
                            inVoiceNumber2 = billingResponse9.getInVoiceNumber();
                        }
                        else {
                            inVoiceNumber2 = null;
                        }
                        obj.put("BillNo", (Object)inVoiceNumber2);
                    }
                    // The finished JSON text is encrypted with the chosen key and Constants.IVKEY,
                    // each turned into bytes by CryptoHelper.getKeyBytes.
                    final String string = obj.toString();
                    final byte[] keyBytes = cryptoHelper.getKeyBytes(encryptionKey);
                    final String encrypted = cryptoHelper.encrypt(string, keyBytes, cryptoHelper.getKeyBytes(Constants.IVKEY));
                    // Line breaks are trimmed from both ends of the ciphertext so they do not land
                    // in the query string. The EncType and langCode parameters are then appended,
                    // the latter taken from the helper's current language code.
                    final String paymentUrl = GeneralUtils.buildStrings("https://customerportal.utility.example/pay/PaymentRequestHandlerMobile.aspx?EncQuery=", StringsKt.trim(encrypted, '\n', '\r'), "&EncType=", encryptionKey, "&langCode=").append(helper.getLanguageCode()).toString();
                    final String title = helper.getString(R.string.ML_RecurringBill_lbl_MakePayment);
                    final UtilityBillingResponse billingResponse10 = activity.getCurrentBill();
                    String accountNumber;
                    // The browser gets the bill's utility account number, or an empty string when
                    // there is no bill or no number.
                    if (billingResponse10 == null || (accountNumber = billingResponse10.getUtilityAccountNumber()) == null) {
                        accountNumber = "";
                    }
                    // 848 is the bit mask of parameters left at their defaults
                    SCMBrowserActivity.SCMBrowserLauncher.launch(activity, paymentUrl, title, false, false, true, null, accountNumber, null, 848);
                    // Finishing after the launch removes this pay screen from the back stack, so
                    // leaving the browser does not return to it.
                    activity.finish();
                    return;
                }
                default: {
                    final MumNonEnergyChargesPayBillActivity activity2 = this.activity;
                    // Mirrors CancelOrStandardClickListener's selection branch for the second row.
                    // That row is checked and selected and the other two are cleared, each only
                    // when its view is found.
                    final AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton)activity2._$_findCachedViewById(R.id.rbBillDesk);
                    if (appCompatRadioButton != null) {
                        appCompatRadioButton.setChecked(false);
                    }
                    final LinearLayout linearLayout = (LinearLayout)activity2._$_findCachedViewById(R.id.llBillDesk);
                    if (linearLayout != null) {
                        linearLayout.setSelected(false);
                    }
                    final AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton)activity2._$_findCachedViewById(R.id.rbPayTm);
                    if (appCompatRadioButton2 != null) {
                        appCompatRadioButton2.setChecked(true);
                    }
                    final LinearLayout linearLayout2 = (LinearLayout)activity2._$_findCachedViewById(R.id.llPayTm);
                    if (linearLayout2 != null) {
                        linearLayout2.setSelected(true);
                    }
                    final AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton)activity2._$_findCachedViewById(R.id.rbStanC);
                    if (appCompatRadioButton3 != null) {
                        appCompatRadioButton3.setChecked(false);
                    }
                    final LinearLayout linearLayout3 = (LinearLayout)activity2._$_findCachedViewById(R.id.llStanC);
                    if (linearLayout3 != null) {
                        linearLayout3.setSelected(false);
                    }
                    // Payment mode 1 is read back as PaymentVendor when mode 0 builds the request.
                    activity2.setSelectedPaymentMode(1);
                    ((SCMTextView)activity2._$_findCachedViewById(R.id.tvPaymentGatewayDescription)).setText((CharSequence)StringsKt.replace(app.metrics.codec.ResourceUtils.getResourceText(R.string.ML_PaytmDesc), "</br>", "\n", false));
                    return;
                }
            }
        }
        catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable is thrown. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
