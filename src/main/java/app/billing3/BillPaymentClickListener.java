/*
 * Handles taps on the first bill-payment step, with one listener class serving two buttons picked
 * by kind. Kind 0 checks the outstanding amount and due date held by BillPaymentStepOneFragment.
 * It then builds a JSON payment request from the fragment's bill, the current account, the login
 * profile and the app config, encrypts it with the session or pre-login key, opens the result in
 * an in-app browser and finishes the activity. Any other kind marks one of three payment-option
 * radio-button and row pairs as chosen and stores 1 in the fragment's selectedPaymentMode, which
 * kind 0 later sends as PaymentVendor.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;

import app.account.AppConfig;
import app.account.UtilityAccount;
import app.crypto.CryptoHelper;
import app.maintenance.UserProfile;
import app.model2.AppUtils;
import app.security.SecurityConstants;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is made per button, and kind fixes which branch runs. All fragment fields are read
 * at tap time, not at construction, so the request reflects whatever the fragment holds when the
 * user taps.
 */
public final class BillPaymentClickListener implements View.OnClickListener {
    public final BillPaymentStepOneFragment fragment;
    /**
     * Kind 0 runs the pay flow; every other value runs the option-selection branch.
     */
    public final int kind;

    public BillPaymentClickListener(BillPaymentStepOneFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0:
                    // Validates the amount and due date, then opens the payment gateway.
                    BillPaymentStepOneFragment fragment = this.fragment;
                    // Zero or negative amounts stop here with an alert and no request is built;
                    // for example an outstanding of 0.0 shows the cannot-be-zero message.
                    if (fragment.currentOutstanding <= (double) 0) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        String message = AppUtils.getResourceText(R.string.ML_Msg_Billing_PaymentCanNotBeZero);
                        FragmentActivity activity = fragment.requireActivity();
                        ScmAlertDialog.DialogHelper.showAlert(dialogHelper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    } else {
                        DateUtils dateUtils = DateUtils.instance;
                        UtilityBillingResponse bill = fragment.currentBill;
                        String dueDate;
                        // A missing bill and a missing due date both become an empty string, so
                        // isDateBeforeNow is never handed null.
                        if (bill == null) {
                            dueDate = "";
                        } else {
                            dueDate = bill.getBillDueDate();
                            if (dueDate == null) {
                                dueDate = "";
                            }
                        }

                        // An overdue date blocks payment only when nonEnergyChargeType is nonzero;
                        // type 0, which is sent as BillType 11 further down, goes through even
                        // when the due date has passed.
                        if (dateUtils.isDateBeforeNow(dueDate, "yyyyMMdd") && fragment.nonEnergyChargeType != 0) {
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                            String template = fragment.getMlString(R.string.ML_Alert_Error_DueDate);
                            UtilityBillingResponse dueBill = fragment.currentBill;
                            String billDueDate = dueBill != null ? dueBill.getBillDueDate() : null;
                            // If currentBill or its due date is null at this point, checkNotNull
                            // throws instead of passing null to the date formatter.
                            Intrinsics.checkNotNull(billDueDate);
                            // The due date is reformatted from yyyyMMdd to MMM dd, yyyy and
                            // replaces the literal "({date})" in the template, matched
                            // case-sensitively.
                            String message = StringsKt.replace(template, "({date})", dateUtils.convertDateFormat(billDueDate, "yyyyMMdd", "MMM dd, yyyy", false), false);
                            FragmentActivity activity = fragment.requireActivity();
                            ScmAlertDialog.DialogHelper.showAlert(dialogHelper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        } else {
                            String encryptionKey;
                            // Both this key choice and IsPreLogin below test isLoggedIn, so they
                            // agree. The chosen key string is also appended to the URL as EncType.
                            if (SharedUser.isLoggedIn()) {
                                encryptionKey = SharedUser.getEncryptionKey();
                            } else {
                                encryptionKey = SharedUser.getPreLoginEncryptionKey();
                            }

                            CryptoHelper cryptoHelper = new CryptoHelper();
                            JSONObject paymentDetailsJson = new JSONObject();
                            bill = fragment.currentBill;
                            // On the platform's JSONObject, putting a null value removes the key,
                            // so a missing bill, account or profile leaves that field out of the
                            // request instead of sending null.
                            paymentDetailsJson.put("UtilityAccountNumber", bill == null ? null : bill.getUtilityAccountNumber());
                            CommonHelper.Utils helper = CommonHelper.helper;
                            UtilityAccount account = helper.getCurrentUserData();
                            Integer userId;
                            if (account == null) {
                                userId = null;
                            } else {
                                String userIdText = account.getUserId();
                                if (userIdText == null) {
                                    userId = null;
                                } else {
                                    // parseInt throws NumberFormatException for a non-numeric user
                                    // ID. Only JSONException is caught below, so that error leaves
                                    // onClick uncaught.
                                    userId = Integer.parseInt(userIdText);
                                }
                            }

                            paymentDetailsJson.put("UserID", userId);
                            // The current user data and the login profile are fetched again for
                            // each field rather than reused from a local variable.
                            account = helper.getCurrentUserData();
                            paymentDetailsJson.put("AccountNumber", account != null ? account.getAccountNumber() : null);
                            // Amount and TotalAmount are the same value and ServiceFee is 0, so
                            // the full outstanding is requested with nothing added.
                            paymentDetailsJson.put("Amount", fragment.currentOutstanding);
                            paymentDetailsJson.put("TotalAmount", fragment.currentOutstanding);
                            paymentDetailsJson.put("ServiceFee", 0);
                            // The default branch of this listener sets this field to 1; otherwise
                            // it holds whatever the fragment last stored.
                            paymentDetailsJson.put("PaymentVendor", fragment.selectedPaymentMode);
                            AppConfig appConfig = app.utils.AppUtils.fetchForSharedUser();
                            Integer utilityId;
                            if (appConfig == null) {
                                utilityId = null;
                            } else {
                                utilityId = Integer.valueOf(appConfig.getUtilityId());
                            }

                            paymentDetailsJson.put("UtilityID", utilityId);
                            UserProfile profile = SharedUser.getLoginData();
                            paymentDetailsJson.put("Email", profile != null ? profile.email : null);
                            profile = SharedUser.getLoginData();
                            paymentDetailsJson.put("Mobile", profile != null ? profile.mobile : null);
                            paymentDetailsJson.put("Channel", "Android");
                            profile = SharedUser.getLoginData();
                            paymentDetailsJson.put("FirstName", profile != null ? profile.firstName : null);
                            profile = SharedUser.getLoginData();
                            paymentDetailsJson.put("LastName", profile != null ? profile.lastName : null);
                            profile = SharedUser.getLoginData();
                            paymentDetailsJson.put("CustomerName", profile != null ? profile.customerName : null);
                            paymentDetailsJson.put("IsPreLogin", !SharedUser.isLoggedIn());
                            bill = fragment.currentBill;
                            if (bill == null) {
                                dueDate = "";
                            } else {
                                dueDate = bill.getBillDueDate();
                                if (dueDate == null) {
                                    dueDate = "";
                                }
                            }

                            paymentDetailsJson.put("DueDate", dueDate);
                            appConfig = app.utils.AppUtils.fetchForSharedUser();
                            paymentDetailsJson.put("UtilityName", appConfig != null ? appConfig.getUtilityName() : null);
                            paymentDetailsJson.put("OSVersion", helper.getAndroidMajorVersion());
                            account = helper.getCurrentUserData();
                            // IsPrepaid is true only when the default payment type is exactly "0";
                            // a null account or null type gives false.
                            paymentDetailsJson.put("IsPrepaid", StringsKt.equals(account != null ? account.getDefaultPaymentType() : null, "0", false));
                            bill = fragment.currentBill;
                            paymentDetailsJson.put("BillNo", bill != null ? bill.getInVoiceNumber() : null);
                            int bt = fragment.nonEnergyChargeType;
                            // A type of 0 is sent as 11, and any other type is sent unchanged, so
                            // 5 stays 5.
                            paymentDetailsJson.put("BillType", bt == 0 ? 11 : bt);
                            String request = paymentDetailsJson.toString();
                            // The cipher takes two byte arrays: one derived from the session or
                            // pre-login key, and one from SecurityConstants.secureValue.
                            byte[] keyBytes = cryptoHelper.getKeyBytes(encryptionKey);
                            String encrypted = cryptoHelper.encrypt(request, keyBytes, cryptoHelper.getKeyBytes(SecurityConstants.secureValue));
                            StringBuilder urlBuilder = new StringBuilder();
                            urlBuilder.append("https://customerportal.example/PaymentRequestHandlerMobile.aspx?EncQuery=");
                            // Only leading and trailing newline and carriage-return characters are
                            // stripped, so line breaks at the edges of the encrypted text do not
                            // end up in the query string.
                            urlBuilder.append(StringsKt.trim(encrypted, '\n', '\r'));
                            urlBuilder.append("&EncType=");
                            urlBuilder.append(encryptionKey);
                            urlBuilder.append("&langCode=");
                            urlBuilder.append(helper.getLanguageCode());
                            String url = urlBuilder.toString();
                            FragmentActivity activity = fragment.requireActivity();
                            String title = helper.getLabel(R.string.ML_RecurringBill_lbl_MakePayment);
                            SCMBrowserActivity.SCMBrowserLauncher.launch(activity, url, title, false, false, true, null, null, null, 976);
                            // The activity is finished right after the browser launches, so
                            // pressing back from the browser does not return to this step.
                            fragment.requireActivity().finish();
                        }
                    }
                    break;
                default:
                    // Selects the PayU payment option.
                    BillPaymentStepOneFragment selectedFragment = this.fragment;
                    // Each cached view lookup can return null, for example when the view is not in
                    // the current layout, so every lookup is null-checked before it is used.
                    CompoundButton rbBillDesk = (AppCompatRadioButton) selectedFragment.findCachedView(R.id.rbBillDesk);
                    if (rbBillDesk != null) {
                        // The first option's button and row are cleared and the second option's
                        // are set, so exactly one radio button shows as checked among the three
                        // pairs.
                        rbBillDesk.setChecked(false);
                    }

                    LinearLayout llBillDesk = (LinearLayout) selectedFragment.findCachedView(R.id.llBillDesk);
                    if (llBillDesk != null) {
                        llBillDesk.setSelected(false);
                    }

                    CompoundButton rbPayU = (AppCompatRadioButton) selectedFragment.findCachedView(R.id.rbPayU);
                    if (rbPayU != null) {
                        rbPayU.setChecked(true);
                    }

                    LinearLayout llPayU = (LinearLayout) selectedFragment.findCachedView(R.id.llPayU);
                    if (llPayU != null) {
                        llPayU.setSelected(true);
                    }

                    // The third option is cleared as well, even when it was not the one selected
                    // before.
                    CompoundButton rbHDFC = (AppCompatRadioButton) selectedFragment.findCachedView(R.id.rbHDFC);
                    if (rbHDFC != null) {
                        rbHDFC.setChecked(false);
                    }

                    LinearLayout llHDFC = (LinearLayout) selectedFragment.findCachedView(R.id.llHDFC);
                    if (llHDFC != null) {
                        llHDFC.setSelected(false);
                    }

                    // This value is read later by kind 0 and sent as PaymentVendor.
                    selectedFragment.selectedPaymentMode = 1;
            }
        } catch (JSONException e) {
            // The platform's JSONObject.put throws for NaN or infinite doubles. A NaN outstanding
            // passes the <= 0 check, so it would reach put("Amount") and be rethrown here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so it performs no check; because T
        // is inferred as unchecked, the compiler does not require callers to declare
        // JSONException. The RuntimeException return type lets callers write throw sneakyThrow(e)
        // as a statement that ends the branch.
        throw (T) thrown;
    }
}
