/*
 * Click handler for PayBillStepOneFragment whose action is fixed by the type code. Type 0
 * validates the reward field through a FormValidator that reports to PayBillValidationCallback.
 * Type 1 selects the BillDesk gateway row, unchecks and deselects Paytm and HDFC, and records
 * gateway 2. Type 2 opens PaymentMethodActivity for a result with request code 1001. Any other
 * type blanks the referral code in the request JSON, encrypts the JSON and launches the payment
 * URL with it; all throwables are rethrown unchanged.
 */
package app.billing5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;

import app.account.model.InputItem;
import app.config2.AppConfig;
import app.password.FormValidator;
import app.password.TextInputRules;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.payment_method.view.PaymentMethodActivity;
import com.pelnelio.tatapower.R;
import app.crypto.CryptoHelper;

import org.json.JSONObject;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final int type;
    public final PayBillStepOneFragment owner;


    /**
     * type is read on every click to choose the branch; owner supplies all views, fields and
     * activity access.
     */
    public PaymentMethodClickListener(PayBillStepOneFragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (this.type) {
                case 0: {
                    PayBillStepOneFragment fragment = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The callback is assigned before validateWith runs, so it is in place
                        // during validation. With no attached activity, the click does nothing.
                        FormValidator callback = new FormValidator(activity);
                        callback.callback = new PayBillValidationCallback(fragment);
                        TextInputRules[] textInputRulesArray = new TextInputRules[1];
                        InputItem object = fragment.rewardField;
                        // rewardField must already be set by the fragment; checkNotNull throws
                        // NullPointerException otherwise.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
                        textInputRulesArray[0] = object.getValidationManager();
                        callback.validateWith(textInputRulesArray);
                    }
                    break;
                }
                case 1: {
                    PayBillStepOneFragment fragment = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // findCachedView may return null, so each radio button and row changes only
                    // when present. selectedGateway becomes 2 even if none of the views are found.
                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) fragment.findCachedView(R.id.rbBillDesk);
                    if (appCompatRadioButton != null) {
                        appCompatRadioButton.setChecked(true);
                    }
                    AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) fragment.findCachedView(R.id.rbPaytm);
                    if (appCompatRadioButton2 != null) {
                        appCompatRadioButton2.setChecked(false);
                    }
                    LinearLayout linearLayout = (LinearLayout) fragment.findCachedView(R.id.llBillDesk);
                    if (linearLayout != null) {
                        linearLayout.setSelected(true);
                    }
                    LinearLayout linearLayout2 = (LinearLayout) fragment.findCachedView(R.id.llPaytm);
                    if (linearLayout2 != null) {
                        linearLayout2.setSelected(false);
                    }
                    AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) fragment.findCachedView(R.id.rbHDFC);
                    if (appCompatRadioButton3 != null) {
                        appCompatRadioButton3.setChecked(false);
                    }
                    LinearLayout linearLayout3 = (LinearLayout) fragment.findCachedView(R.id.llHDFC);
                    if (linearLayout3 != null) {
                        linearLayout3.setSelected(false);
                    }
                    fragment.selectedGateway = 2;
                    break;
                }
                case 2: {
                    PayBillStepOneFragment fragment = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    PaymentMethodActivity.Companion companion = PaymentMethodActivity.companion;
                    FragmentActivity activity2 = fragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                    // When paymentState is null, the service account is passed as null. The result
                    // returns to this fragment with request code 1001.
                    fragment.startActivityForResult(companion.createIntent(activity2, companion.createArguments(fragment.paymentState != null ? fragment.paymentState.serviceAccount : null, fragment.payDateType, 2, 2, 0, false, 216)), 1001);
                    break;
                }
                default: {
                    PayBillStepOneFragment fragment = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    JSONObject jSONObject = fragment.requestJson;
                    if (jSONObject != null) {
                        // The referral code is overwritten with an empty string in the fragment's
                        // own request JSON before encryption. JSONObject.put declares the checked
                        // JSONException, which the surrounding try hands to rethrow.
                        jSONObject.put("ReferralCode", "");
                    }
                    // The key depends on login state: the user's encryption key when logged in,
                    // otherwise the pre-login key.
                    String childEncKey = SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
                    CryptoHelper dataEncryptDecrypt = new CryptoHelper();
                    // String.valueOf turns a null requestJson into the text null, which is what
                    // then gets encrypted.
                    String encryptData = String.valueOf(fragment.requestJson);
                    byte[] encryptBytes = dataEncryptDecrypt.toBytes(childEncKey);
                    // Both the key text and AppConfig.secureValue are turned into bytes by
                    // toBytes, and both are passed to encrypt with the JSON text.
                    String currentEncryptedData = dataEncryptDecrypt.encrypt(encryptData, encryptBytes, dataEncryptDecrypt.toBytes(AppConfig.secureValue));
                    String propertyValue = currentEncryptedData;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(propertyValue, "dataEncryptDecrypt.Encry\u2026                        )");
                    // Only newline and carriage-return characters at either end are removed, so a
                    // value ending in \r\n loses both before the URL is launched.
                    PayBillStepOneFragment.Companion.launchPaymentUrl(fragment, kotlin.text.StringsKt.trim(propertyValue, new char[]{'\n', '\r'}).toString());
                    break;
                }
            }
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so the throwable is passed on through
            // rethrow without wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets any
        // Throwable be thrown from a method without a throws clause. The declared return value is
        // never produced.
        throw (T) thrown;
    }
}
