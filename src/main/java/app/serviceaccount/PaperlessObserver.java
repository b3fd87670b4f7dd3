/*
 * Reacts to a completed profile update on the service account detail screen. Type 0 only dismisses
 * the fragment's shared dialog. Any other type also branches on the fragment's pendingRequestCode.
 * For 17 it shows a paperless enroll or unenroll success message and rebuilds the detail list. For
 * 11 it closes the nickname dialog, posts an analytics event, refreshes the header and the list,
 * and shows a nickname success message.
 */
package app.serviceaccount;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import accountinfo.ServiceAddress;
import analytics.Analytics;
import app.base2.BasePickerFragment;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PaperlessObserver implements Observer {
    /**
     * 0 selects the dismiss-only branch, and every other value selects the request-code branch.
     */
    public final int type;
    public final ServiceAccountDetailFragment owner;

    public PaperlessObserver(ServiceAccountDetailFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object it) {
        switch (type) {
            case 0: {

                // Held through its BasePickerFragment type, which is enough because this branch
                // only calls dismissSharedDialog.
                BasePickerFragment this$0 = this.owner;
                ArrayList it2 = (ArrayList) it;
                ServiceAccountDetailFragment.Companion companion = ServiceAccountDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismissSharedDialog();
                break;
            }
            default: {

                ServiceAccountDetailFragment this$02 = this.owner;
                ArrayList it3 = (ArrayList) it;
                ServiceAccountDetailFragment.Companion companion2 = ServiceAccountDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismissSharedDialog();
                if (Intrinsics.areEqual(Integer.valueOf(this$02.pendingRequestCode), 17)) {
                    ServiceAddress serviceAddress = this$02.accountInfo;
                    // A missing accountInfo counts as not enrolled and picks the unenroll message.
                    // When the address exists, paperlessEnrolled is unboxed, so it has to be
                    // non-null.
                    boolean z = serviceAddress == null ? false : serviceAddress.paperlessEnrolled;
                    String x = this$02.getMlString(z ? R.string.ML_PaperlessEnrollSuccessMessage : R.string.ML_PaperlessUnEnrollSuccessMessage);
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    // requireActivity throws IllegalStateException when the fragment is detached;
                    // the other observers check getActivity instead.
                    FragmentActivity requiredActivity = this$02.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
                    ScmAlertDialog.DialogHelper.showMessage(dialogHelper, x, requiredActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    // Rebuilds the detail items from the fragment's current state so the list
                    // matches the new enrollment.
                    this$02.showItems(this$02.buildDetailItems());
                }
                // This check is independent of the one above, but both compare the same int, so at
                // most one of them runs per call.
                if (Intrinsics.areEqual(Integer.valueOf(this$02.pendingRequestCode), 11)) {
                    DialogFragment nicknameDialog = this$02.dialogFragment;
                    if (nicknameDialog != null) {
                        nicknameDialog.dismiss();
                    }
                    Analytics.INSTANCE.post(4, Boolean.FALSE);
                    // The header is refreshed before the list is rebuilt and the message is shown.
                    this$02.applyHeader();
                    this$02.showItems(this$02.buildDetailItems());
                    ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                    String mlString = this$02.getMlString(R.string.ML_NickNameUpdateSuccessMessage);
                    FragmentActivity requireActivity = this$02.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ScmAlertDialog.DialogHelper.showMessage(dialogHelper2, mlString, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    break;
                }
                break;
            }
        }
    }
}
