/*
 * Shows the result of the invite form, with the kind given at construction picking the branch, and
 * both branches hide the loader first. Kind 0 receives a success message and opens the success
 * screen in the host's child fragment manager. That screen lists the name, email, role and access
 * period as entered, and is given a PaymentRefreshAction for the host. Any other kind shows the
 * message in an alert whose button is handled by ActionClickListener kind 2.
 */
package app.guestuser;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.model2.LabelUtils;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.ScmAlertDialog;

import java.util.ArrayList;

public final class ReviewObserver implements Observer {
    public final int kind;
    public final InviteUserFragment host;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                InviteUserFragment host = this.host;
                String message = (String) obj;
                // The loader is hidden before the context check, so it goes away even when the
                // fragment is no longer attached and no screen is shown.
                host.hideLoader();
                if (host.getContext() != null) {
                    SuccessArgsBuilder builder = new SuccessArgsBuilder();
                    ArrayList<ReviewItem> list = new ArrayList<>();
                    // The name row is labelled with the invite guest user text. Each row reads its
                    // picker's current text and falls back to an empty string when the picker or
                    // its text is missing. All four rows pass an empty string as the first value.
                    String nameLabel = host.getMlString(R.string.ML_MYACCOUNT_InviteGuestUser);
                    InputItem nameField = host.namePicker;
                    CharSequence nameText;
                    String name;
                    if (nameField == null || (nameText = nameField.getText()) == null || (name = nameText.toString()) == null) {
                        name = "";
                    }
                    list.add(new ReviewItem("", nameLabel, name));
                    String emailLabel = LabelUtils.getResourceText(R.string.ML_MYACCOUNT_Txt_EmailId);
                    InputItem emailField = host.emailPicker;
                    CharSequence emailText;
                    String email;
                    if (emailField == null || (emailText = emailField.getText()) == null || (email = emailText.toString()) == null) {
                        email = "";
                    }
                    list.add(new ReviewItem("", emailLabel, email));
                    String roleLabel = LabelUtils.getResourceText(R.string.ML_Role);
                    InputItem roleField = host.rolePicker;
                    CharSequence roleText;
                    String role;
                    if (roleField == null || (roleText = roleField.getText()) == null || (role = roleText.toString()) == null) {
                        role = "";
                    }
                    list.add(new ReviewItem("", roleLabel, role));
                    String accessPeriodLabel = LabelUtils.getResourceText(R.string.ML_Access_Period);
                    InputItem accessPeriodField = host.accessPeriodPicker;
                    CharSequence accessPeriodText;
                    String accessPeriod;
                    if (accessPeriodField == null || (accessPeriodText = accessPeriodField.getText()) == null || (accessPeriod = accessPeriodText.toString()) == null) {
                        accessPeriod = "";
                    }
                    list.add(new ReviewItem("", accessPeriodLabel, accessPeriod));
                    builder.reviewItems = list;
                    builder.transactionStatusLabel = host.getMlString(R.string.ML_SUCCESS);
                    // An empty message falls back to the link instruction text: "" shows that
                    // text, while "Invite sent" is shown as received. The message is read for its
                    // length, so it must not be null.
                    builder.setTransactionMessage(message.length() > 0 ? message : host.getMlString(R.string.ML_LINK_INSTRUCTION));
                    Bundle bundle = builder.toBundle();
                    SuccessFragment.Companion.show(host.getChildFragmentManager(), bundle, new PaymentRefreshAction(host), null);
                }
                return;
            }
            default: {
                InviteUserFragment host = this.host;
                String message = (String) obj;
                host.hideLoader();
                ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                FragmentActivity activity = host.requireActivity();
                // The alert's title is the received message.
                ScmAlertDialog.Companion.showAlert$default(companion, message, activity, null, null, new ActionClickListener(host, 2), null, null, null, null, 0, 0, 0, 0, 0, 262100);
                return;
            }
        }
    }

    public ReviewObserver(InviteUserFragment inviteUserFragment, int i) {
        this.kind = i;
        this.host = inviteUserFragment;
    }
}
