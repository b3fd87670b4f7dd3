/*
 * Routes observed updates to a ContactSupportFragment, with the action code given at construction
 * choosing how each value is read. Action 0 treats the value as a list of meters. It refreshes the
 * fragment's option list and current selection. It then submits a query at once when exactly one
 * meter exists, shows a picker dialog when there are several, or shows an alert when there are
 * none. Any other action treats the value as an ApiResponse and turns its status code into a retry
 * snackbar, a no-connection dialog, a session-expired dialog or a message alert, after clearing
 * the fragment's view cache.
 */
package app.contactsupport;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.model3.ApiResponse;
import app.ui.options.ItemSelectionDialogFragment2;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.wallet.MultiClickListener;

import com.pelnelio.scm.module.smart_form.model.OptionItem;
import com.pelnelio.tatapower.R;

import app.billing3.ActionClickListener;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class MeterListObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 expects an ArrayList of meters, and any other value
     * expects an ApiResponse; a mismatched value makes the cast throw ClassCastException.
     */
    public final int action;
    public final ContactSupportFragment fragment;

    public MeterListObserver(ContactSupportFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                ContactSupportFragment contactSupportFragment = fragment;
                ArrayList<OptionItem> list = OptionItem.CREATOR.createListFromItems((ArrayList) obj);
                contactSupportFragment.clearViewCache();
                contactSupportFragment.optionItems.clear();
                contactSupportFragment.optionItems.addAll(list);
                // The selection defaults to the first option, or to null when the list is empty,
                // so the picker opens with the first meter already chosen.
                contactSupportFragment.selectedOption = CollectionsKt.firstOrNull(contactSupportFragment.optionItems);
                // With exactly one meter the user is not asked to choose, and its value is
                // submitted directly; if the selection or its value is null, nothing further
                // happens.
                if (!list.isEmpty() && list.size() == 1) {
                    com.pelnelio.scm.application.chooser.OptionItem optionItem = contactSupportFragment.selectedOption;
                    if (optionItem != null) {
                        String value = optionItem.getValue();
                        if (value != null) {
                            contactSupportFragment.submitGarvaVioQuery(value);
                            break;
                        }
                    }
                } else if (!list.isEmpty()) {
                    ItemSelectionDialogFragment2.Builder builderItems = new ItemSelectionDialogFragment2.Builder();
                    builderItems.setButtonTitle(contactSupportFragment.getMlString(R.string.ML_UserRegistration_Btn_Next));
                    builderItems.setTitle(contactSupportFragment.getMlString(R.string.ML_Common_SelectMeter));
                    // SelectedItemListener receives the meter the user picks, and the current
                    // selection is passed to the dialog as its preselected item.
                    builderItems.setItems(contactSupportFragment.optionItems, new SelectedItemListener(contactSupportFragment), contactSupportFragment.selectedOption, null);
                    FragmentManager childFragmentManager = contactSupportFragment.getChildFragmentManager();
                    builderItems.show(childFragmentManager);
                    break;
                } else {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    String mlString = contactSupportFragment.getMlString(R.string.ML_Alert_No_Meter_Found_for_Address);
                    FragmentActivity activity = contactSupportFragment.requireActivity();
                    // Reached only when the list is empty, telling the user that no meter was
                    // found for the address.
                    ScmAlertDialog.DialogHelper.show3(dialogHelper, mlString, activity, "", contactSupportFragment.getMlString(R.string.ML_Others_Span_OK), ActionClickListener.ACTION_OPEN_PAGE, null, null, null, null, 0, 0, 0, 0, 0, 262080);
                    break;
                }
                break;
            default:
                ContactSupportFragment contactSupportFragment2 = fragment;
                ApiResponse apiResponse = (ApiResponse) obj;
                contactSupportFragment2.clearViewCache();
                // Codes 102 and 103 offer a retry, 105 shows the fragment's no-connection dialog,
                // 401 shows a session-expired dialog, and any other code shows the response
                // message.
                switch (apiResponse.statusCode) {
                    case 102:
                    case 103:
                        FragmentActivity activity2 = contactSupportFragment2.getActivity();
                        if (activity2 != null) {
                            // getActivity is used instead of requireActivity, so a detached
                            // fragment skips the snackbar instead of throwing; the retry listener
                            // is given both the response and the fragment.
                            CustomSnackbar.SnackbarUtils.show(activity2, apiResponse.message, -2, contactSupportFragment2.getMlString(R.string.ML_Retry), new MultiClickListener(apiResponse, contactSupportFragment2), 224);
                            break;
                        }
                        break;
                    case 105:
                        contactSupportFragment2.showNoConnectionDialog(new GuidTagCallback(apiResponse, contactSupportFragment2));
                        break;
                    case 401:
                        ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                        // Unlike the other branches, requireActivity throws IllegalStateException
                        // if the fragment is no longer attached.
                        FragmentActivity activity3 = contactSupportFragment2.requireActivity();
                        dialogHelper2.showSessionExpired(activity3);
                        break;
                    default:
                        FragmentActivity activity4 = contactSupportFragment2.getActivity();
                        if (activity4 != null) {
                            ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.helper, apiResponse.message, activity4, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                            break;
                        }
                        break;
                }
        }
    }
}
