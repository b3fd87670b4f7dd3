/*
 * Handles two profile results, with the constructor's branch choosing how an emitted value is
 * read. Branch 0 takes a message string: it hides progress, switches touch login off, marks the
 * dashboard to prompt for it again and shows the message in an alert whose action gets the
 * fragment, the stored username and the activity. Every other branch value reads a ProfileSummary,
 * stores it as export data on the fragment and starts the personal-data export.
 */
package app.profile3;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.GlobalAccess;

import actions.ActionClickListener;
import app.weldalia.DashboardFragment;
import app.config2.PreferenceStore;
import profile.ProfileSummary;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

public final class ProfileObserver implements Observer {

    public final MyProfileFragment fragment;
    /**
     * Fixed at construction; 0 has its own case and any other value takes the ProfileSummary path.
     */
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        switch (branch) {
            case 0: {
                MyProfileFragment this$0 = fragment;
                String it = (String) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideProgress();
                PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
                DashboardFragment.showTouchPrompt = true;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // The username is read when the message arrives and handed to the dialog's action
                // together with the activity.
                String username = this$0.username;
                FragmentActivity context = this$0.getActivity();
                // The alert is shown only while the fragment is attached; the touch-login reset
                // above happens either way.
                if (context != null) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    ScmAlertDialog.DialogHelper.show$default(dialogHelper, it, context, null, null, new ActionClickListener(this$0, username, context, 13), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                }
                return;
            }
            default: {
                MyProfileFragment this$0 = fragment;
                ProfileSummary it = (ProfileSummary) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideProgress();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // Any exception from storing or exporting the data is caught and its stack trace
                // printed, so the observer itself does not rethrow it.
                try {
                    this$0.setExportData(it);
                    this$0.exportPersonalData();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    String msg = AppUtils.trimToEmpty(e2.getMessage());
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
                    GlobalAccess.GlobalAccessCompanion companion2 = GlobalAccess.companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(GlobalAccess.instance);
                }
                return;
            }
        }
    }

    public ProfileObserver(MyProfileFragment myProfileFragment, int branch) {
        this.branch = branch;
        this.fragment = myProfileFragment;
    }
}
