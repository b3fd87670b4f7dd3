/*
 * Reacts to three kinds of invite screen data, with the kind given at construction picking the
 * branch, and each branch hides the loader first. Kind 0 takes a list of utility accounts, stores
 * it on the screen and rebuilds the account chooser options from it. Kind 1 takes a check result
 * and either continues with the invite or shows an alert. Every other kind shows the received
 * message in an alert whose button, through ActionClickListener2 kind 2, leaves the screen.
 */
package app.guestuser;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.tatapower.R;

import app.guest.GuestUser;
import app.util2.ScmAlertDialog;

import java.util.ArrayList;
import java.util.Objects;

public final class OptionsObserver implements Observer {
    public final int kind;
    public final InviteUserFragment host;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                InviteUserFragment host = this.host;
                ArrayList list = (ArrayList) obj;
                host.hideLoader();
                (host.accounts = new ArrayList<>()).clear();
                ArrayList accountOptions = host.accounts;
                if (accountOptions != null) {
                    accountOptions.addAll(list);
                }
                // Options are rebuilt from scratch. For accounts numbered A1 and null, the options
                // come out as id A1 with title A1, then an empty id with an empty title.
                host.accountOptions.clear();
                ArrayList<UtilityAccount> currentOptions = host.accounts;
                int size = currentOptions != null ? currentOptions.size() : 0;
                for (int i = 0; i < size; i++) {
                    ArrayList<OptionItem> optionItems = host.accountOptions;
                    ArrayList<UtilityAccount> idSource = host.accounts;
                    UtilityAccount idOption;
                    String id;
                    // The account number is used as both id and title; a null account or number becomes
                    // an empty string.
                    if (idSource == null || (idOption = idSource.get(i)) == null || (id = idOption.utilityAccountNumber) == null) {
                        id = "";
                    }
                    ArrayList<UtilityAccount> titleSource = host.accounts;
                    UtilityAccount titleOption;
                    String title;
                    if (titleSource == null || (titleOption = titleSource.get(i)) == null || (title = titleOption.utilityAccountNumber) == null) {
                        title = "";
                    }
                    optionItems.add(new OptionItemImpl(id, title, null, false, 28));
                }
                // For an existing guest user, preselect the account matching the chosen option
                GuestUser guestUser = host.guestUser;
                String assetId;
                // This block runs only when the guest user has a non-empty asset id. Each account
                // number is compared with the selected option's id, and the first equal account
                // wins; with no match, selectedAccount becomes null. When the block is skipped,
                // selectedAccount keeps its earlier value.
                if (guestUser != null && (assetId = guestUser.assetId) != null && assetId.length() > 0) {
                    ArrayList<UtilityAccount> options = host.accounts;
                    UtilityAccount match = null;
                    if (options != null) {
                        for (UtilityAccount option : options) {
                            OptionItem selectedOption = host.selectedOption;
                            if (Objects.equals(option.utilityAccountNumber, selectedOption != null ? selectedOption.getOptionId() : null)) {
                                match = option;
                                break;
                            }
                        }
                    }
                    host.selectedAccount = match;
                }
                return;
            }
            case 1: {
                InviteUserFragment host = this.host;
                String result = (String) obj;
                host.hideLoader();
                // Only the value 0, in any letter case, lets the invite go on. Any other value, or
                // null, shows an alert titled with the alternative email address text and no
                // listener attached.
                if (StringsKt.equals(result, "0", true)) {
                    host.inviteGuestUser();
                } else {
                    ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                    String title = host.getMlString(R.string.ML_Alternative_Email_Address);
                    FragmentActivity activity = host.requireActivity();
                    ScmAlertDialog.Companion.showAlert$default(companion, title, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                }
                return;
            }
            default: {
                InviteUserFragment host = this.host;
                String message = (String) obj;
                host.hideLoader();
                ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                FragmentActivity activity = host.requireActivity();
                // The alert's title is the received message itself.
                ScmAlertDialog.Companion.showAlert$default(companion, message, activity, null, null, new ActionClickListener2(host, 2), null, null, null, null, 0, 0, 0, 0, 0, 262100);
                return;
            }
        }
    }

    public OptionsObserver(InviteUserFragment inviteUserFragment, int i) {
        this.kind = i;
        this.host = inviteUserFragment;
    }
}
