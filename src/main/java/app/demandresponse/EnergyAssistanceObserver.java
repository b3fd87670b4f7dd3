/*
 * Reacts to two LiveData results for the ways to save detail fragment, with the kind code choosing
 * the branch. Kind 0 receives a parameter string and extends it with the current account number
 * and the selected tip's code. It then encrypts the result and opens it as the WebViewKey of a
 * portal page in a web view titled with the contact-us string. Any other kind receives a Boolean
 * and, when it is true, shows an alert about the selected saving tips. Both branches dismiss the
 * fragment's shared dialog first.
 */
package app.demandresponse;

import kotlin.text.StringsKt;
import android.content.Context;

import androidx.lifecycle.Observer;

import app.account.UtilityAccount;
import app.config2.AppConfig;
import app.config2.PreferenceStore;
import app.crypto.CryptoHelper;
import kotlin.jvm.internal.Intrinsics;
import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;
import app.util2.UrlBuilder;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.HashMap;

public final class EnergyAssistanceObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 expects a String value, and every other code expects a
     * Boolean.
     */
    public final int kind;
    public final WaysToSaveDetailFragment owner;

    public EnergyAssistanceObserver(WaysToSaveDetailFragment waysToSaveDetailFragment, int i) {
        kind = i;
        owner = waysToSaveDetailFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                WaysToSaveDetailFragment waysToSaveDetailFragment = owner;
                String baseParams = (String) value;
                Intrinsics.checkNotNullParameter(waysToSaveDetailFragment, "this$0");
                waysToSaveDetailFragment.dismissSharedDialog();
                CryptoHelper keyHelper = new CryptoHelper();
                // The query is built in this order: base parameters, '&', account number, the
                // template page with the tip code in single quotes, then isEncryption=1.
                StringBuilder builder = new StringBuilder(baseParams).append('&');
                CommonHelper.Utils helper = CommonHelper.helper;
                UtilityAccount account = helper.getCurrentUserData();
                String query = builder.append(account != null ? account.getAccountNumber() : null)
                        .append("&connect-me_template.aspx?Ct='")
                        .append(waysToSaveDetailFragment.getSelectedTip().getCode()).append("'&isEncryption=1").toString();
                // The query is encrypted with the user's key and the configured IV before it goes into the URL
                CryptoHelper cipher = new CryptoHelper();
                byte[] keyBytes = keyHelper.toKeyBytes(SharedUser.getSecretKey());
                String encrypted = cipher.encrypt(query, keyBytes, keyHelper.toKeyBytes(AppConfig.IV_KEY));
                Intrinsics.checkNotNullExpressionValue(encrypted, "DataEncryptDecrypt().Enc\u2026ants.IVKEY)\n            )");
                // Line feeds and carriage returns are stripped from both ends of the cipher text
                // before it becomes a URL parameter.
                String webViewKey = StringsKt.trim(encrypted, '\n', '\r');
                UrlBuilder urlBuilder = new UrlBuilder("https://customerportal.example/portal/default.aspx");
                // The language falls back to EN when no code is stored in preferences.
                UrlBuilder.addParam(urlBuilder, "LanguageCode", (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
                // Alternate mode sends mobile request code 2, and otherwise code 1.
                if (helper.isAlternateMode()) {
                    urlBuilder.withMobileRequest(2);
                } else {
                    urlBuilder.withMobileRequest(1);
                }
                UrlBuilder.addParam(urlBuilder, "WebViewKey", webViewKey);
                String url = urlBuilder.build();
                HashMap<String, String> headers = new HashMap<>();
                Context context = waysToSaveDetailFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The page opens with an empty header map.
                helper.openWebPage(context, url, headers, waysToSaveDetailFragment.getMlString(R.string.ML_CONTACT_US), true);
                return;
            }
            default: {
                WaysToSaveDetailFragment waysToSaveDetailFragment = owner;
                Boolean readStatus = (Boolean) value;
                Intrinsics.checkNotNullParameter(waysToSaveDetailFragment, "this$0");
                waysToSaveDetailFragment.dismissSharedDialog();
                // A null Boolean throws here, and false only dismisses the dialog without showing
                // anything.
                Intrinsics.checkNotNullExpressionValue(readStatus, "it");
                if (readStatus.booleanValue()) {
                    // The alert's action listener is bound back to the fragment with code 1.
                    ScmAlertDialog.Helper.show$default(ScmAlertDialog.helper,
                            waysToSaveDetailFragment.getMlString(R.string.ML_ENERGY_EFFICIENCY_Alert_SelectedSavingTips),
                            waysToSaveDetailFragment.requireActivity(), null, null,
                            new ActionClickListener(waysToSaveDetailFragment, 1), null, null, null, null, 0, 0, 0, 0, 0,
                            262108);
                    return;
                }
                return;
            }
        }
    }
}
