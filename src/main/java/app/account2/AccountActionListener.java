/*
 * Routes the actions chosen on an account list row to ServiceAccountFragment. Every action first
 * stores the row's account in fragment.selectedAccount, because the steps that follow read it from
 * there. "account_Switch" asks the view model to make that account the default. "viewPlan_click"
 * shows its plan details in an alert, "view_ebilling" opens a bill delivery editor whose submit
 * goes to BillingDialogListener, and "account_delete" asks the view model to delete the account.
 * Any other action string is ignored.
 */
package app.account2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import accountinfo.ServiceAddress;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class AccountActionListener implements ProfileListAdapter.ItemActionListener {
    /**
     * Every action reads and writes the selection on this fragment and uses its view model.
     */
    public final ServiceAccountFragment fragment;

    @Override
    public final void onActionSelected(ServiceAddress account, String str) {
        String mlString;
        // Action strings must match exactly, case included; ProfileItemClickListener sends the
        // first two.
        switch (str) {
            case "account_Switch":
                ServiceAccountFragment fragment = this.fragment;
                // This must be set before updateProfile runs, because updateProfile reads it and
                // does nothing while it is null.
                fragment.selectedAccount = account;
                fragment.updateProfile();
                break;
            case "viewPlan_click":
                ServiceAccountFragment fragment2 = this.fragment;
                fragment2.selectedAccount = account;
                FragmentActivity activity = fragment2.getActivity();
                // With no attached activity no alert can be shown, so the tap only changes the
                // selection.
                if (activity != null) {
                    final ServiceAccountFragment fragment3 = this.fragment;
                    ServiceAddress selectedAccount = fragment3.selectedAccount;
                    // The account was just stored here, so this check throws only when the row
                    // passed a null account.
                    Intrinsics.checkNotNull(selectedAccount);
                    ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.HELPER, selectedAccount.planDetails, activity, fragment3.getMlString(R.string.ML_ViewPlans), null, null, null, null, null, null, 0, 0, 0, 0, 0, 262136);
                    break;
                }
                break;
            case "view_ebilling":
                ServiceAccountFragment fragment4 = this.fragment;
                fragment4.selectedAccount = account;
                final PaymentMethodFragment.Builder serviceItemListener = new PaymentMethodFragment.Builder();
                serviceItemListener.label = "Edit Bill Delivery Method";
                String fieldValue = account.billDeliveryMethod;
                // Throws when the account has no bill delivery method, before any dialog is built.
                Intrinsics.checkNotNullParameter(fieldValue, "fieldValue");
                serviceItemListener.value = fieldValue;
                serviceItemListener.type = 4;
                ServiceAddress selectedAccount2 = fragment4.selectedAccount;
                Intrinsics.checkNotNull(selectedAccount2);
                serviceItemListener.accountData = selectedAccount2;
                // The two messages are looked up by localization key and are used when the field
                // is blank or fails validation.
                mlString = fragment4.getMlString(R.string.ML_PLEASE_ENTER_MOBILE_PHONE_NUMBER);
                serviceItemListener.hasValidation = true;
                serviceItemListener.blankMessage = mlString;
                mlString = fragment4.getMlString(R.string.ML_PLEASE_ENTER_VALID_MOBILE_PHONE_NUMBER);
                serviceItemListener.hasValidation = true;
                serviceItemListener.invalidMessage = mlString;
                FragmentManager childFragmentManager = fragment4.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The submit handler reads the fragment's selectedAccount, which was set at the
                // top of this case.
                serviceItemListener.show(childFragmentManager, new BillingDialogListener(fragment4));
                break;
            case "account_delete":
                ServiceAccountFragment fragment5 = this.fragment;
                fragment5.selectedAccount = account;
                // Deletion is keyed by the stored account's accountId and utilityAccountId.
                fragment5.deleteAccount();
                break;
            default:
                break;
        }
    }

    public AccountActionListener(ServiceAccountFragment serviceAccountFragment) {
        this.fragment = serviceAccountFragment;
    }
}
