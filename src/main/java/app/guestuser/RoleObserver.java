/*
 * Applies the role list, an update confirmation and API errors to the invite screen, with the kind
 * given at construction picking the branch. Each branch hides the loader first. Kind 0 turns the
 * received roles into UserRole entries for the role chooser. Kind 1 ignores its value and shows
 * the detail update alert. Every other kind routes an ApiResponse error by its code.
 */
package app.guestuser;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.module.guest_user.model.UserRole;
import com.pelnelio.tatapower.R;

import app.model2.LabelUtils;
import app.model3.ApiResponse;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.ScmAlertDialog;
import app.util2.CustomSnackbar;

import java.util.ArrayList;

public final class RoleObserver implements Observer {
    public final int kind;
    public final InviteUserFragment host;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                InviteUserFragment host = this.host;
                ArrayList list = (ArrayList) obj;
                host.hideLoader();
                // The received list becomes roleList as it is. It must not be null, since its size
                // is read next.
                host.roleList = list;
                host.userRoles.clear();
                int size = host.roleList.size();
                for (int i = 0; i < size; i++) {
                    // Each role keeps its id and label, with an empty third value. userRoles is
                    // cleared first, so two calls with three roles each leave three entries, not
                    // six.
                    host.userRoles.add(new UserRole(host.roleList.get(i).getRoleId(), host.roleList.get(i).getRoleLabel(), ""));
                }
                // the role chooser offers these
                host.roleOptions.clear();
                // roleOptions holds the same UserRole objects as userRoles, not copies.
                host.roleOptions.addAll(host.userRoles);
                return;
            }
            case 1: {
                InviteUserFragment host = this.host;
                host.hideLoader();
                ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                String title = host.getMlString(R.string.ML_DETAIL_UPDATE);
                FragmentActivity activity = host.requireActivity();
                // The alert's button is handled by ActionClickListener kind 3 on the host.
                ScmAlertDialog.Companion.showAlert$default(companion, title, activity, null, null, new ActionClickListener(host, 3), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                return;
            }
            default: {
                InviteUserFragment host = this.host;
                ApiResponse apiResponse = (ApiResponse) obj;
                host.hideLoader();
                int errorCode = apiResponse.errorCode;
                // Codes 102 and 103 show a retry snackbar, 105 shows the no-connection dialog, and
                // 401 shows the session expired prompt. Any other code, such as 500, opens the
                // failure screen with the response message.
                if (errorCode != 102 && errorCode != 103) {
                    if (errorCode != 105) {
                        if (errorCode != 401) {
                            SuccessArgsBuilder builder = new SuccessArgsBuilder();
                            builder.statusIconCode = LabelUtils.getResourceText(R.string.scm_failure);
                            builder.statusColor = host.requireContext().getColor(R.color.scm_failure_color);
                            builder.showStatusColor = true;
                            builder.transactionStatusLabel = host.getMlString(R.string.ML_FAILURE);
                            builder.setTransactionMessage(apiResponse.message);
                            Bundle bundle = builder.toBundle();
                            // The failure screen uses the failure icon, colour and label, and is
                            // given a CancelCallback.
                            SuccessFragment.Companion.show(host.getChildFragmentManager(), bundle, new InviteUserFragment.CancelCallback(), null);
                        } else {
                            ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                            FragmentActivity activity = host.requireActivity();
                            companion.showSessionExpired(activity);
                        }
                    } else {
                        host.showNoConnectionDialog(new InviteUserFragment.ConfirmActionCallback(host, apiResponse));
                    }
                } else {
                    FragmentActivity activity = host.getActivity();
                    // The snackbar needs an activity, so when the fragment is detached the error
                    // is not shown. Its retry action is a ClickDispatcher holding this response.
                    if (activity != null) {
                        CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, host.getMlString(R.string.ML_Retry), new app.contactsupport.ClickDispatcher(host, apiResponse, 14), 224);
                    }
                }
                return;
            }
        }
    }

    public RoleObserver(InviteUserFragment inviteUserFragment, int i) {
        this.kind = i;
        this.host = inviteUserFragment;
    }
}
