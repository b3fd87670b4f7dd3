/*
 * Handles help-menu choices on the profile screen, reading each item's id as an integer. Id 11
 * shows the loader and sends a personal-information request through the profile view model's API
 * client. Id 12 asks for confirmation before deleting personal data and passes the answer to a
 * ConfirmActionListener built with code 2. Ids that do not parse become 0 and, like any other
 * value, do nothing.
 */
package app.profile3;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.HashMap;
import java.util.Objects;

import app.account.UtilityAccount;
import app.api2.ApiRequest;
import confirm.ConfirmActionListener;
import app.popup.MenuItem2;
import app.popup.HelpMenuPopup;
import account.service.LogoutViewModel;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;
import profile.viewmodel.ProfileViewModel;

public final class MenuClickListener implements HelpMenuPopup.MenuItemCallback {

    public final MyProfileFragment fragment;

    @Override
    public final void onItemSelected(MenuItem2 item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        switch (AppUtils.parseIntOrDefault(item.id, 0)) {
            case 11: {
                MyProfileFragment this$0 = this.fragment;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                // The loader is shown before the request is sent.
                this$0.showLoader();
                ProfileViewModel profileViewModel = this$0.myProfileViewModel;
                // myProfileViewModel must be set before the menu is used; otherwise an
                // uninitialized-property exception is thrown.
                if (profileViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                    throw null;
                }
                LogoutViewModel apiClient = profileViewModel.getApiClient();
                Objects.requireNonNull(apiClient);
                // LanguageCode is always sent; the user and account keys are added only when a
                // current account exists, so with no account the request carries the language
                // alone.
                HashMap params = new HashMap<>();
                CommonHelper.Utils helper = CommonHelper.helper;
                params.put("LanguageCode", helper.getLanguageCode());
                UtilityAccount account = helper.getCurrentUserData();
                if (account != null) {
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    var loggedInUserDetail = SharedUser.getLoginData();
                    // Missing login data or user ID sends an empty UserId.
                    params.put("UserId", AppUtils.trimToEmpty(loggedInUserDetail != null ? loggedInUserDetail.userId : null));
                    params.put("AccountNumber", account.getAccountNumber());
                    params.put("UtilityAccountNumber", account.getUtilityAccountNumber());
                }
                ApiRequest.sendRequest(apiClient, helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Account/GetPersonalInfo"), "TAG_PERSONAL_INFO", params, null, null, false, false, 0, null, false, null, false, 4088, null);
                break;
            }
            case 12: {
                MyProfileFragment this$02 = this.fragment;
                MyProfileFragment.Companion companion2 = MyProfileFragment.Companion;
                String title = this$02.getMlString(R.string.ML_Master_lnkBtn_Warn);
                String description = this$02.getMlString(R.string.ML_Msg_MYAccount_DeletePersonalData_Warning);
                String positive = this$02.getMlString(R.string.ML_Master_btn_Proceed);
                String negative = this$02.getMlString(R.string.ML_Master_btn_Decline);
                // Each empty localized string falls back: the description to the really-delete
                // text and the title to the forget-me text. The proceed and decline fallbacks
                // reload the same keys, so they stay empty when those strings are empty.
                String description2 = TextUtils.isEmpty(description) ? this$02.getMlString(R.string.ML_Really_delete) : description;
                String title2 = TextUtils.isEmpty(title) ? this$02.getMlString(R.string.ML_Master_forgetMe) : title;
                String positive2 = TextUtils.isEmpty(positive) ? this$02.getMlString(R.string.ML_Master_btn_Proceed) : positive;
                String negative2 = TextUtils.isEmpty(negative) ? this$02.getMlString(R.string.ML_Master_btn_Decline) : negative;
                FragmentActivity activity = this$02.getActivity();
                // The confirmation is shown only while the fragment is attached to an activity.
                if (activity != null) {
                    ScmAlertDialog.DialogHelper.show$default(ScmAlertDialog.helper, description2, activity, title2, positive2, new ConfirmActionListener(this$02, 2), null, null, negative2, null, 0, 0, 0, 0, 0, 261832);
                }
                break;
            }
            default: {
            }
        }
    }

    public MenuClickListener(MyProfileFragment myProfileFragment) {
        this.fragment = myProfileFragment;
    }
}
