/*
 * Observes LiveData for a MenuFragment in one of two modes, chosen by selector. Selector 0 takes a
 * query string, builds an encrypted WebViewKey from it and the current account's address id, and
 * opens a service-request portal URL in a browser with an auth header. Any other selector takes an
 * ApiResponse, dismisses the shared dialog and turns its status code into a retry snackbar, a
 * no-connection dialog, a session-expired dialog or an alert.
 */
package app.home;

import kotlin.text.StringsKt;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import app.account.UtilityAccount;
import app.clicks3.ClickDispatcher;
import app.config2.AppConfig;
import app.config2.PreferenceStore;
import app.crypto.CryptoHelper;
import app.model3.ApiResponse;
import app.profile.ProfileUtils;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.util2.UrlBuilder;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class HomeMailObserver implements Observer {
	public final int selector;
	public final MenuFragment owner;

	@Override
	public final void onChanged(Object value) {
		switch (selector) {
			case 0:
				{
					MenuFragment fragment = this.owner;
					String query = (String) value;
					MenuFragment.Companion companion = MenuFragment.Companion;
					fragment.dismissSharedDialog();
					CryptoHelper keyEncoder = new CryptoHelper();
					StringBuilder builder = ProfileUtils.builderWithChar(query, '&');
					CommonHelper.Utils helper = CommonHelper.helper;
					UtilityAccount account = helper.getCurrentUserData();
					// When there is no current user the address id passed is null; the plain text
					// is built by ProfileUtils from the query, an '&' and the template suffix.
					String plainText = ProfileUtils.appendStrings(builder, account != null ? account.getAddressId() : null, "&service-request_template.aspx");
					CryptoHelper encryptor = new CryptoHelper();
					SharedUser sharedUser = SharedUser.instance;
					byte[] keyBytes = keyEncoder.toBytes(SharedUser.getEncryptionKey());
					AppConfig.Holder configHolder = AppConfig.holder;
					// Two helpers are used: keyEncoder only converts the SharedUser key and the
					// AppConfig value to bytes, and encryptor does the encryption.
					String encrypted = encryptor.Encrypt(plainText, keyBytes, keyEncoder.toBytes(AppConfig.secureValue));
					// Only leading and trailing newline and carriage-return characters are trimmed
					// from the encrypted text before it goes into the URL.
					String webViewKey = StringsKt.trim(encrypted, '\n', '\r');
					// The portal base URL depends on SharedUser.isUtilityTypeFive.
					String portalUrl = SharedUser.isUtilityTypeFive() ? "https://customerportal.example/RegionA/default.aspx" : "https://customerportal.example/RegionB/default.aspx";
					UrlBuilder urlBuilder = new UrlBuilder(portalUrl);
					// The language parameter falls back to "EN" when no language code is stored.
					String languageCode = (String) PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN");
					UrlBuilder.addParam(urlBuilder, "LanguageCode", languageCode);
					// withMobileRequest gets 2 in dark mode and 1 otherwise.
					if (helper.isDarkMode()) {
						urlBuilder.withMobileRequest(2);
					} else {
						urlBuilder.withMobileRequest(1);
					}

					UrlBuilder.addParam(urlBuilder, "WebViewKey", webViewKey);
					UrlBuilder.addParam(urlBuilder, "Platform", "Android");
					String url = urlBuilder.build();
					HashMap<String, String> headers = new HashMap<>();
					// The same SharedUser key used for encryption is also sent as the AUTH_TOKEN
					// header.
					headers.put("AUTH_TOKEN", SharedUser.getEncryptionKey());
					GlobalAccess.GlobalAccessCompanion globalAccess = GlobalAccess.companion;
					// Kotlin's checkNotNull throws here if the application context is null, before
					// the browser is opened.
					Intrinsics.checkNotNull(GlobalAccess.appContext);
					Context context = fragment.requireContext();
					String title = fragment.getMlString(R.string.ML_Notification_Cell_Label_Service);
					helper.openUrlInBrowser(context, url, headers, title, true);
					break;
				}

			default:
				MenuFragment fragment = this.owner;
				ApiResponse response = (ApiResponse) value;
				MenuFragment.Companion companion = MenuFragment.Companion;
				fragment.dismissSharedDialog();
				// Responses tagged "GET_MAIL_COUNT_TAG" stop here after the dialog is dismissed,
				// so no message is shown for them.
				if (Intrinsics.areEqual(response.tag, "GET_MAIL_COUNT_TAG")) {
					return;
				}

				// Codes 102 and 103 share the retry snackbar, 105 shows the no-connection dialog,
				// 401 shows the session-expired dialog, and any other code shows an alert with the
				// response message.
				switch (response.statusCode) {
					case 102:
					case 103:
						FragmentActivity retryActivity = fragment.getActivity();
						if (retryActivity != null) {
							// The snackbar is skipped when the fragment has no activity. The retry
							// action is a ClickDispatcher holding the response and the fragment.
							CustomSnackbar.SnackbarUtils.show(retryActivity, response.message, -2, fragment.getMlString(R.string.ML_Retry), new ClickDispatcher(response, fragment, 14), 224);
						}
						break;
					case 105:
						fragment.showNoConnectionDialog(new MenuFragment.MenuFragmentCallback(fragment));
						break;
					case 401:
						ScmAlertDialog.DialogHelper sessionHelper = ScmAlertDialog.helper;
						FragmentActivity sessionActivity = fragment.requireActivity();
						// Unlike the other branches, this uses requireActivity, which throws if
						// the fragment is detached.
						sessionHelper.showSessionExpired(sessionActivity);
						break;
					default:
						if (Intrinsics.areEqual(response.tag, "GET_MAIL_COUNT_TAG")) {
							fragment.setUnreadMessageCount(0);
							fragment.refreshInboxBadge();
							return;
						}

						// The alert is skipped when the fragment is detached.
						FragmentActivity alertActivity = fragment.getActivity();
						if (alertActivity != null) {
							ScmAlertDialog.DialogHelper alertHelper = ScmAlertDialog.helper;
							String message = response.message;
							ScmAlertDialog.DialogHelper.showAlertDialog(alertHelper, message, alertActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
						}
				}
		}

	}

	public HomeMailObserver(MenuFragment owner, int selector) {
		this.selector = selector;
		this.owner = owner;
	}
}
