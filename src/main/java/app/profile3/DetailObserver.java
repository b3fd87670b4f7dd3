/*
 * Feeds profile LiveData emissions into MyProfileFragment, and the branch given at construction
 * decides how each value is read. With branch 0 the value is a ProfileData: the observer stores
 * its user detail and the whole object on the fragment, builds the name, mobile and e-mail rows,
 * and installs a new list adapter whose taps go to AccountActionListener. With branch 1 the value
 * is a message string shown in the fragment's profile dialog. Both branches hide the loader first;
 * any other branch value ignores emissions.
 */
package app.profile3;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import app.account.UtilityAccount;
import profile.FieldConfig;
import profile.ProfileData;
import profile.UserDetail;
import app.util2.CommonHelper;

/**
 * Branch 0 builds the account list from ProfileData, branch 1 shows a message (the branch that
 * confirmed a deletion of personal data is another version's: OtherVersionDetailObserver).
 */
public final class DetailObserver implements Observer {

    public final MyProfileFragment fragment;
    /**
     * Fixed at construction; only 0 and 1 have cases in onChanged.
     */
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        switch (branch) {
            case 0: {
                MyProfileFragment this$0 = fragment;
                ProfileData it = (ProfileData) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The loader is hidden before the null check, so it is dismissed even when that
                // check throws.
                this$0.hideLoader();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // Stored before the adapter is built, so dialogs opened from the new rows read
                // this profile and these settings.
                this$0.profile = it.userDetail;
                this$0.settings = it;
                RecyclerView view = (RecyclerView) this$0._$_findCachedViewById(R.id.rcvMyAccount);
                FragmentActivity requireActivity = this$0.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                UserDetail userDetail = it.userDetail;
                ArrayList<FieldConfig> list = new ArrayList<>();
                String nameLabel = this$0.getMlString(R.string.ML_lbl_Name);
                CommonHelper.Utils helper = CommonHelper.helper;
                UtilityAccount account = helper.getCurrentUserData();
                String name;
                // No current account or no full name gives an empty name.
                if (account == null || (name = account.getFullName()) == null) {
                    name = "";
                }
                // The name row uses input type 1, which AccountActionListener ignores on tap, and
                // its editable flag is false.
                list.add(new FieldConfig(1, nameLabel, name, false, null, null, 0, 480));
                String mobileLabel = helper.getLabel(R.string.ML_MobileNumber);
                String mobileNumber = userDetail.mobilePhone;
                String mobileBlankMessage = helper.getLabel(R.string.ML_ENTER_MOBILE_NUMBER);
                String mobileInvalidMessage = this$0.getMlString(R.string.ML_Msg_onetimepayment_InvalidMobileNumber);
                // This version's UserDetail holds no number length: the phone dialog's own limit applies.
                int mobileNumberLength = 0;
                boolean canEditMobile = helper.isFeatureEnabled("MyAccount.EditMobile");
                // Input type 2 makes a tap open the phone dialog for the primary number; the
                // editable flag follows the MyAccount.EditMobile feature.
                list.add(new FieldConfig(2, mobileLabel, mobileNumber, canEditMobile, mobileBlankMessage, mobileInvalidMessage, mobileNumberLength, 32));
                String emailLabel = helper.getLabel(R.string.ML_Primary_Email);
                // String.valueOf turns a null e-mail into the text "null" rather than an empty
                // value.
                String email = String.valueOf(userDetail.emailId);
                String emailBlankMessage = this$0.getMlString(R.string.ML_Please_enter_Primary_Email_Address);
                String emailInvalidMessage = this$0.getMlString(R.string.ML_valid_Primary_Email);
                boolean canEditEmail = helper.isFeatureEnabled("MyAccount.EditEmail");
                // Input type 5 opens the text editor with field type 4, and its result goes
                // through updateEmail.
                list.add(new FieldConfig(5, emailLabel, email, canEditEmail, emailBlankMessage, emailInvalidMessage, 0, 288));
                AccountActionListener listener = new AccountActionListener(this$0);
                // A new adapter is set on every emission, so each ProfileData rebuilds the list
                // from scratch.
                view.setAdapter(new ProfileListAdapter(requireActivity, list, listener));
                return;
            }
            case 1: {
                MyProfileFragment this$0 = fragment;
                String it = (String) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideLoader();
                // Throws if the emitted message is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                this$0.showProfileDialog(it);
                return;
            }
        }
    }

    public DetailObserver(MyProfileFragment myProfileFragment, int branch) {
        this.branch = branch;
        this.fragment = myProfileFragment;
    }
}
