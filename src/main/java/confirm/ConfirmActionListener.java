package confirm;

import android.view.View;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.HashMap;

import account.service.LogoutViewModel;
import app.account.UtilityAccount;
import app.api2.ApiRequest;
import app.maintenance.UserProfile;
import app.profile3.MyProfileFragment;
import app.util2.AppUtils;
import app.util2.CommonHelper;

/**
 * Positive button of a confirmation dialog; action picks what is confirmed. 2: the forget-me
 * warning of MyProfileFragment's help menu: the deletion of the personal data is requested with
 * the same parameters as the personal information export, and its answer ("TAG_FORGET_ME")
 * reaches the screen through the view model's forgetMe.
 */
public final class ConfirmActionListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ConfirmActionListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only action 2 is handled; any other value makes the click do nothing.
        if (action == 2) {
            MyProfileFragment fragment = (MyProfileFragment) target;
            // The loader is shown before the request so it covers the whole wait.
            fragment.showLoader();
            LogoutViewModel apiClient = fragment.myProfileViewModel.getApiClient();
            HashMap<String, Object> params = new HashMap<>();
            CommonHelper.Utils helper = CommonHelper.helper;
            params.put("LanguageCode", helper.getLanguageCode());
            UtilityAccount account = helper.getCurrentUserData();
            // Without a current account, only LanguageCode is sent; the user and account keys are
            // left out.
            if (account != null) {
                UserProfile loginData = SharedUser.getLoginData();
                // With no stored login, null is handed to trimToEmpty instead of a user id.
                params.put("UserId", AppUtils.trimToEmpty(loginData != null ? loginData.userId : null));
                params.put("AccountNumber", account.getAccountNumber());
                params.put("UtilityAccountNumber", account.getUtilityAccountNumber());
            }
            ApiRequest.sendRequest(apiClient, helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Account/ForgetMe"), "TAG_FORGET_ME", params, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }
}
