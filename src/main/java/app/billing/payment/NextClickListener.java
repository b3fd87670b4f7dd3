package app.billing.payment;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import app.config2.Constants;
import app.core.GeneralUtils;
import app.crypto.CryptoHelper;
import app.password.FormValidator;
import app.util2.CommonHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * Runs once the referral code on the payment step has passed validation: opens the payment portal
 * with the encrypted payment request, as the click does when no referral code is entered.
 */
public final class NextClickListener implements FormValidator.ValidationCallback {
    public final CryptoHelper cryptoHelper;
    public final JSONObject paymentRequest;
    public final BillPaymentStepOneFragment fragment;
    public final String encryptionKey;

    public NextClickListener(CryptoHelper cryptoHelper, JSONObject paymentRequest, BillPaymentStepOneFragment fragment, String encryptionKey) {
        this.cryptoHelper = cryptoHelper;
        this.paymentRequest = paymentRequest;
        this.fragment = fragment;
        this.encryptionKey = encryptionKey;
    }

    @Override
    public void onInvalid(List<String> list) {
    }

    @Override
    public void onValid(List<String> list) {
        CommonHelper.Utils utils = CommonHelper.helper;
        // The request JSON is encrypted with the key and Constants.IVKEY, both turned into bytes
        // by toKeyBytes.
        String encrypted = cryptoHelper.encrypt(paymentRequest.toString(), cryptoHelper.toKeyBytes(encryptionKey), cryptoHelper.toKeyBytes(Constants.IVKEY));
        // Line breaks at either end of the ciphertext are trimmed so they don't land in the query
        // string. The language code goes last.
        String paymentUrl = GeneralUtils.buildStrings("https://customerportal.example/solarportal/DortaRixPaymentRequestHandlerMobile.aspx?EncQuery=", StringsKt.trim(encrypted, '\n', '\r'), "&EncType=", encryptionKey, "&langCode=")
                .append(utils.getLanguageCode())
                .toString();
        FragmentActivity activity = fragment.requireActivity();
        String title = utils.getString(R.string.ML_RecurringBill_lbl_MakePayment);
        // The current bill travels to the browser screen as JSON.
        String billJson = new Gson().toJson(fragment.currentBill);
        SCMBrowserActivity.SCMBrowserLauncher.launch(activity, paymentUrl, title, false, false, true, billJson, null, null, 912);
        // The host activity finishes once the portal is launched, so back does not return to this
        // step.
        fragment.requireActivity().finish();
    }
}
