/*
 * Action attached to an API error response. Only error code 110 sends a logout request; every
 * other code does nothing. The request carries a Basic Authorization value built from the stored
 * user id and session token. Its endpoint is chosen by the user's utility type, and it goes
 * through the app-wide API client. The result goes to LoginRedirectCallback, which receives the
 * fragment's activity so it can navigate away from it.
 */
package app.changepassword;

import kotlin.text.StringsKt;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import app.model.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import app.maintenance.UserProfile;
import app.model3.ApiResponse;
import requests.RequestSender;
import account.service.AccountService;
import kotlin.text.Charsets;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;

import java.util.HashMap;
import java.util.Objects;

public final class LogoutAction implements ActionCallback {
    public final ApiResponse response;

    public final ChangePasswordFragment fragment;

    public LogoutAction(ApiResponse apiResponse, ChangePasswordFragment changePasswordFragment) {
        this.response = apiResponse;
        this.fragment = changePasswordFragment;
    }

    @Override
    public final void onAction() {
        if (this.response.errorCode == 110) {
            ChangePasswordFragment changePasswordFragment = this.fragment;
            FragmentActivity requireActivity = changePasswordFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            Objects.requireNonNull(changePasswordFragment);
            // hashMap stays empty. hashMap2 collects the SourceType and Authorization entries and
            // is passed as the ninth argument of submitRequest.
            HashMap hashMap = new HashMap();
            HashMap hashMap2 = new HashMap();
            StringBuilder sb = new StringBuilder();
            SharedUser sharedUser = SharedUser.instance;
            UserProfile loginData = SharedUser.getLoginData();
            // A missing login profile appends the text "null" as the user id instead of failing.
            sb.append(loginData != null ? loginData.userId : null);
            sb.append(':');
            sb.append(SharedUser.getSessionToken());
            // The credential has the form "userId:sessionToken". It is UTF-8 encoded, then Base64
            // encoded with flag 2 (NO_WRAP), so no line break ends up inside the header value.
            byte[] bytes = sb.toString().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encodeToString = Base64.encodeToString(bytes, 2);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(authoriza…eArray(), Base64.NO_WRAP)");
            hashMap2.put("SourceType", "1");
            hashMap2.put("Authorization", "Basic " + encodeToString);
            // The progress dialog shown here is hidden by LoginRedirectCallback when any result
            // arrives.
            changePasswordFragment.showProgressDialog();
            GlobalAccess.Companion companion = GlobalAccess.companion;
            GlobalAccess instance = GlobalAccess.instance;
            // Without an application instance or API client, no request is sent.
            if (instance != null) {
                RequestSender requestManager = instance.getApiClient();
                if (requestManager != null) {
                    // The logout endpoint depends on the user's utility type.
                    String url = "https://portal-api.example/PortalAPI/UserLogin/Logout";
                    // The checks run in this order, so a user matching several utility types gets
                    // the first match. Each branch swaps only the base prefix and keeps the
                    // UserLogin/Logout path; for example, the PortalAPI prefix becomes SolarAPI.
                    if (SharedUser.isUtilityTypeSolar()) {
                        url = StringsKt.replace("https://portal-api.example/PortalAPI/UserLogin/Logout",
                                "https://portal-api.example/PortalAPI/",
                                "https://portal-api.example/SolarAPI/", false);
                    } else if (SharedUser.isUtilityTypeSix()) {
                        url = StringsKt.replace("https://portal-api.example/PortalAPI/UserLogin/Logout",
                                "https://portal-api.example/PortalAPI/",
                                "https://portal-api.example/DistributionA-API/", false);
                    } else if (SharedUser.isUtilityTypeFive()) {
                        url = StringsKt.replace("https://portal-api.example/PortalAPI/UserLogin/Logout",
                                "https://portal-api.example/PortalAPI/",
                                "https://portal-api.example/DistributionB-API/", false);
                    } else if (SharedUser.isUtilityTypeSeven()) {
                        // This branch moves the request to a different host, not just to a
                        // different base path.
                        url = StringsKt.replace("https://portal-api.example/PortalAPI/UserLogin/Logout",
                                "https://portal-api.example/PortalAPI/",
                                "https://ev-service.example/EVAPI/", false);
                    }
                    // LOGOUT_TAG labels the request. The new LoginRedirectCallback holds the
                    // fragment for hiding the dialog and the activity for the redirect.
                    requestManager.submitRequest(url, hashMap, null, null, new LoginRedirectCallback(changePasswordFragment, requireActivity), "LOGOUT_TAG", new AccountService(), 1, hashMap2, false);
                }
            }
        }
    }
}
