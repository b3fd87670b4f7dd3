/*
 * After the pay-bill form validates, either sends the prepared payment request to a web payment
 * page or hands it to the rewards flow, depending on SharedUser.isUtilityTypeOne(). The web path
 * encrypts the request JSON, opens it in the in-app browser and finishes the host activity. The
 * other path keeps the JSON on the fragment, shows the loader and asks the view model to set the
 * rewards referrer.
 */
package app.billing5;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.config2.AppConfig;
import app.config2.PreferenceStore;
import app.crypto.CryptoHelper;
import app.metrics.codec.ResourceUtils;
import app.password.FormValidator.ValidationCallback;
import app.util2.AppUtils;
import billing2.BillingViewModel;

import java.util.List;

import org.json.JSONObject;

public final class PaymentRedirectCallback implements ValidationCallback {
    public final PayBillStepOneFragment presenter;
    public final JSONObject requestJson;
    public final CryptoHelper encryptor;
    public final String encryptionType;

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        String str;
        SharedUser sharedUser = SharedUser.INSTANCE;
        if (!SharedUser.isUtilityTypeOne()) {
            CryptoHelper cryptoHelper = this.encryptor;
            String jSONObject = this.requestJson.toString();
            // encryptionType is used twice. It is decoded from hex as the cipher key here, and
            // also sent unchanged in the EncType query parameter. AppConfig.secureValue, also
            // hex-decoded, is the third argument to encrypt.
            byte[] key = this.encryptor.hexToByte(this.encryptionType);
            CryptoHelper cryptoHelper2 = this.encryptor;
            AppConfig.Holder holder = AppConfig.holder;
            String a10 = cryptoHelper.encrypt(jSONObject, key, cryptoHelper2.hexToByte(AppConfig.secureValue));
            // Line breaks at either end of the encrypted text are trimmed before it goes into the
            // query. The language code comes from preferences and falls back to "EN".
            String str2 = "https://portal.example/portal/PaymentRequestHandlerMobile.aspx?EncQuery=" + StringsKt.trim(a10, '\n', '\r') + "&EncType=" + this.encryptionType + "&langCode=" + ((String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
            SCMBrowserActivity.SCMBrowserLauncher sCMBrowserLauncher = SCMBrowserActivity.launcher;
            FragmentActivity requireActivity = this.presenter.requireActivity();
            String resourceText = ResourceUtils.getResourceText(R.string.ML_RecurringBill_lbl_MakePayment);
            SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity, str2, resourceText, false, false, true, null, null, null, 976);
            // The host activity is finished right after the browser launch, so the form is closed
            // rather than left behind the browser.
            this.presenter.requireActivity().finish();
            return;
        }
        PayBillStepOneFragment payBillStepOneFragment = this.presenter;
        // The JSON is stored on the fragment before the loader shows, so it stays available there
        // after this callback returns.
        payBillStepOneFragment.requestJson = this.requestJson;
        payBillStepOneFragment.showLoader();
        BillingViewModel billingViewModel = payBillStepOneFragment.viewModel;
        InputItem inputItem2 = payBillStepOneFragment.referralField;
        if (inputItem2 != null) {
            str = inputItem2.getFilteredText();
        } else {
            str = null;
        }
        // When the referral field is absent, null rather than text is passed to trimToEmpty.
        billingViewModel.setRewardsReferrer(AppUtils.trimToEmpty(str));
    }

    public PaymentRedirectCallback(PayBillStepOneFragment payBillStepOneFragment, JSONObject jSONObject, CryptoHelper cryptoHelper, String str) {
        this.presenter = payBillStepOneFragment;
        this.requestJson = jSONObject;
        this.encryptor = cryptoHelper;
        this.encryptionType = str;
    }
}
