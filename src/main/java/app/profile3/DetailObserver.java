package app.profile3;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.account.AppConfig;
import app.account.UtilityAccount;
import logging.ErrorLogger;
import profile.FieldConfig;
import profile.ProfileData;
import profile.UserDetail;
import app.address.UtilityQuery;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;

/**
 * Branch 0 builds the account list from ProfileData, branch 1 shows a message, and any other
 * branch confirms that personal data was deleted.
 */
public final class DetailObserver implements Observer {

    public final MyProfileFragment fragment;
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        switch (branch) {
            case 0: {
                MyProfileFragment this$0 = fragment;
                ProfileData it = (ProfileData) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideProgress();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // Both the user detail and the whole ProfileData are kept on the fragment, because
                // the edit dialogs later read the profile and the security question list from
                // them.
                this$0.profile = it.userDetail;
                this$0.settings = it;
                RecyclerView view = (RecyclerView) this$0.findViewCached(R.id.rcvMyAccount);
                FragmentActivity requireActivity = this$0.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                UserDetail userDetail = it.userDetail;
                ArrayList<FieldConfig> list = new ArrayList<>();
                String nameLabel = this$0.getMlString(R.string.ML_lbl_Name);
                CommonHelper.Utils helper = CommonHelper.helper;
                UtilityAccount account = helper.getCurrentUserData();
                String name;
                // A missing account or full name becomes an empty string, so the row never shows
                // null.
                if (account == null || (name = account.getFullName()) == null) {
                    name = "";
                }
                // The name row has input type 1 and editing is turned off, so it is always
                // read-only.
                list.add(new FieldConfig(1, nameLabel, name, false, null, null, 0, 480));
                String mobileLabel = helper.getLabel(R.string.ML_MobileNumber);
                String mobileNumber = userDetail.mobileNumber;
                String mobileBlankMessage = helper.getLabel(R.string.ML_ENTER_MOBILE_NUMBER);
                String mobileInvalidMessage = this$0.getMlString(R.string.ML_Msg_onetimepayment_InvalidMobileNumber);
                int mobileNumberLength = userDetail.mobileNumberLength;
                boolean canEditMobile = helper.isFeatureEnabled("MyAccount.EditMobile");
                // The mobile row has input type 2, and whether it can be edited depends on the
                // "MyAccount.EditMobile" feature flag. The mobile number length goes to the row as
                // its maximum length.
                list.add(new FieldConfig(2, mobileLabel, mobileNumber, canEditMobile, mobileBlankMessage, mobileInvalidMessage, mobileNumberLength, 32));
                String emailLabel = helper.getLabel(R.string.ML_Primary_Email);
                // String.valueOf turns a null email into the text "null", not an empty string.
                String email = String.valueOf(userDetail.email);
                String emailBlankMessage = this$0.getMlString(R.string.ML_Please_enter_Primary_Email_Address);
                String emailInvalidMessage = this$0.getMlString(R.string.ML_valid_Primary_Email);
                boolean canEditEmail = helper.isFeatureEnabled("MyAccount.EditEmail");
                // The email row has input type 5, and the "MyAccount.EditEmail" feature flag
                // decides whether it can be edited.
                list.add(new FieldConfig(5, emailLabel, email, canEditEmail, emailBlankMessage, emailInvalidMessage, 0, 288));
                AccountActionListener listener = new AccountActionListener(this$0);
                // Replacing the adapter rebuilds the whole list each time new profile data is
                // emitted.
                view.setAdapter(new ProfileListAdapter(requireActivity, list, listener));
                return;
            }
            case 1: {
                MyProfileFragment this$0 = fragment;
                String it = (String) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideProgress();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                this$0.showProfileDialog(it);
                return;
            }
            default: {
                MyProfileFragment this$0 = fragment;
                String it = (String) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideProgress();
                String string = this$0.getMlString(R.string.ML_Msg_MYAccount_DeletePersonalData_SuccessFul);
                // When the success text is empty, the generic "takes time to delete" message is
                // used in its place.
                String msg = AppUtils.isEmptyValue(string) ? this$0.getMlString(R.string.ML_Take_Time_Del) : string;
                SharedUser sharedUser = SharedUser.INSTANCE;
                int selectedUtilityId = SharedUser.getSelectedUtilityId();
                UtilityQuery task = new UtilityQuery(selectedUtilityId, 1);
                // The utility config is loaded on a one-shot executor, and get() blocks this
                // thread until it finishes.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Future submit = newSingleThreadExecutor.submit(task);
                newSingleThreadExecutor.shutdown();
                String str = null;
                Object result;
                try {
                    // If the task is interrupted or fails, it is logged and the result is treated
                    // as null, so the placeholder is replaced with an empty string.
                    result = submit.get();
                } catch (InterruptedException e2) {
                    ErrorLogger.log(e2);
                    result = null;
                } catch (ExecutionException e3) {
                    ErrorLogger.log(e3);
                    result = null;
                }
                AppConfig appConfig = (AppConfig) result;
                // Every "[CUSTOMER SERVICE NUMBER]" placeholder in the message is replaced with
                // the configured number.
                String answer = lt.k_2.A(msg, "[CUSTOMER SERVICE NUMBER]", AppUtils.trimToEmpty(appConfig != null ? appConfig.getCustomerServiceNumber() : str), false);
                String string2 = this$0.getMlString(R.string.ML_ForgetMe);
                // When the localized "forget me" title is empty, the master label is used as the
                // dialog title.
                String str2 = AppUtils.isEmptyValue(string2) ? this$0.getMlString(R.string.ML_Master_forgetMe) : string2;
                FragmentActivity activity = this$0.getActivity();
                if (activity != null) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    int mask = 262104;
                    ScmAlertDialog.DialogHelper.show$default(dialogHelper, answer, activity, str2, null, new ServiceItemListener(activity, 1), null, null, null, null, 0, 0, 0, 0, 0, mask);
                }
                return;
            }
        }
    }

    public DetailObserver(MyProfileFragment myProfileFragment, int branch) {
        this.branch = branch;
        this.fragment = myProfileFragment;
    }
}
