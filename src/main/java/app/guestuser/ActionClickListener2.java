/*
 * Handles clicks on the invite screen, with the kind given at construction picking the action.
 * Kind 0 handles an existing guest user by asking the user to confirm revoking access, and wires
 * the confirm button to a new listener of kind 3. With no guest user, kind 0 just navigates back.
 * Kind 1 hides the keyboard and opens the access period date picker, and kind 3 sends the revoke
 * action. Every other kind, including 2, navigates back.
 */
package app.guestuser;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.billing5.DateSelectionListener;
import app.model2.LabelUtils;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;

import java.util.Date;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final InviteUserFragment host;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                InviteUserFragment host = this.host;
                // With no guest user there is nothing to revoke, so the click leaves the screen
                // instead.
                if (host.guestUser != null) {
                    ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                    String title = host.getMlString(R.string.ML_REVOKE_ACCESS);
                    FragmentActivity activity = host.requireActivity();
                    String message = host.getMlString(R.string.ML_REMOVE_GUEST_USER);
                    String cancelText = LabelUtils.getResourceText(R.string.ML_OTP_Btn_Cancel);
                    String confirmText = host.getMlString(R.string.ML_REMOVE_GUEST);
                    // The alert's confirm button reuses this class with kind 3, so the revoke is
                    // sent only after the user confirms.
                    ActionClickListener2 confirmListener = new ActionClickListener2(host, 3);
                    ScmAlertDialog.Companion.showAlert$default(companion, title, activity, message, confirmText, confirmListener, null, null, cancelText, null, 0, 0, 0, 0, 0, 261832);
                } else {
                    host.navigateBack();
                }
                return;
            }
            case 1: {
                InviteUserFragment host = this.host;
                // The keyboard is hidden first so it does not cover the picker. If there is no
                // container view, this step is skipped and the picker still opens.
                CoordinatorLayout layout = (CoordinatorLayout) host.findCachedViewById(com.karumi.dexter.R.id.container);
                if (layout != null) {
                    view.getContext();
                    AppUtils.hideKeyboard(layout);
                }
                if (host.getContext() != null) {
                    FragmentManager childFragmentManager = host.getChildFragmentManager();
                    // The chosen date goes to a DateSelectionListener of kind 1 on the same
                    // fragment.
                    DateSelectionListener dateListener = new DateSelectionListener(host, 1);
                    String title = LabelUtils.getResourceText(R.string.ML_CHOOSE_ACCESS_PERIOD);
                    Date today = new Date();
                    // A null stored date counts as 0, so nothing is preselected. A date one day
                    // ahead compares above 0 and is preselected, while a past date compares below
                    // 0 and is dropped.
                    Date selectedDate = host.invitationDate;
                    // Preselect the stored date only while it still lies in the future
                    DateUtils.showDatePicker(childFragmentManager, dateListener, title, today, null,
                            (selectedDate != null ? selectedDate.compareTo(new Date()) : 0) > 0 ? host.invitationDate : null, 80);
                }
                return;
            }
            case 3: {
                // Confirmed in the revoke alert: sends the revoke request for the guest and its
                // role.
                this.host.handleAction("REVOKE_GUEST_USER");
                return;
            }
            // Kind 2, which the message alert in OptionsObserver uses, also lands here.
            default: {
                this.host.navigateBack();
                return;
            }
        }
    }

    public ActionClickListener2(InviteUserFragment inviteUserFragment, int i) {
        this.kind = i;
        this.host = inviteUserFragment;
    }
}
