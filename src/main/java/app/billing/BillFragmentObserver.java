/*
 * Observes values for the pre-login account-number screen, and classId picks one of two handlers
 * that is fixed at construction. With classId 0 the value is a CustomerAccount: it is stored on
 * the fragment's billDataHolder and stamped with the typed account number, and then an
 * invoice-amount fetch starts on the fragment's BillingViewModel. Any other classId treats the
 * value as an ApiResponse error and picks a UI reaction from its statusCode: a retry snackbar, a
 * no-connection dialog, a login or session-expired flow, or a failure screen. Both handlers first
 * dismiss the fragment's shared dialog.
 */
package app.billing;

import app.billing4.AccountHolder;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account.model.InputItem;
import app.model3.ApiResponse;
import app.base2.BasePickerFragment;
import app.billing4.BillingSummary;
import app.billing4.CustomerAccount;
import app.response.UserRepository;
import app.serviceaccount.ClickDispatcher;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.model2.AppUtils;
import billing2.BillingViewModel;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

public final class BillFragmentObserver implements Observer {
    /**
     * Selects the handler in onChanged: 0 for the customer-account result, and any other value for
     * the error response.
     */
    public final int classId;
    public final AccountNumberPreLoginFragment fragment;

    public BillFragmentObserver(AccountNumberPreLoginFragment accountNumberPreLoginFragment, int classId) {
        this.classId = classId;
        this.fragment = accountNumberPreLoginFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                AccountNumberPreLoginFragment accountNumberPreLoginFragment = this.fragment;
                // The cast assumes the observed source emits a CustomerAccount when classId is 0,
                // and any other type throws ClassCastException.
                CustomerAccount customerAccount = (CustomerAccount) obj;
                int initialZero = AccountNumberPreLoginFragment.INITIAL_ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountNumberPreLoginFragment, "this$0");
                accountNumberPreLoginFragment.dismissSharedDialog();
                AccountHolder billingSummary = accountNumberPreLoginFragment.billDataHolder;
                // With no holder, the account is dropped and the number stamping below is skipped,
                // because paymentSummary is then null; a null obj likewise leaves nothing to
                // stamp.
                if (billingSummary != null) {
                    billingSummary.customerAccount = customerAccount;
                }
                CustomerAccount paymentSummary = billingSummary != null ? billingSummary.customerAccount : null;
                if (paymentSummary != null) {
                    InputItem inputItem = accountNumberPreLoginFragment.accountInputView;
                    String filteredText = inputItem != null ? inputItem.getFilteredText() : null;
                    // Throws NullPointerException if accountInputView is null, so the input view
                    // must exist whenever both a holder and an account are present.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(filteredText);
                    paymentSummary.utilityAccountNumber = filteredText;
                }
                accountNumberPreLoginFragment.hideLoader();
                BillingViewModel billingViewModel = accountNumberPreLoginFragment.currentBillViewModel;
                // currentBillViewModel is a Kotlin late-initialised property, so reaching this
                // point before it is set throws UninitializedPropertyAccessException.
                if (billingViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentBillViewModel");
                    throw null;
                }
                InputItem inputItem2 = accountNumberPreLoginFragment.accountInputView;
                // Sends the same filtered text that was stored as the account number, and falls
                // back to an empty string if the input view is gone.
                billingViewModel.fetchInvoiceAmount(inputItem2 != null ? inputItem2.getFilteredText() : "", accountNumberPreLoginFragment.accountType);
                return;
            default:
                AccountNumberPreLoginFragment accountNumberPreLoginFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountNumberPreLoginFragment2, "this$0");
                accountNumberPreLoginFragment2.dismissSharedDialog();
                final ApiResponse apiResponse = (ApiResponse) obj;
                final int statusCode = apiResponse.statusCode;
                int initialZero2 = AccountNumberPreLoginFragment.INITIAL_ZERO;
                // Codes 102 and 103 skip this block and fall through to the retry snackbar at the
                // end, while 105, 401 and every other code are handled inside it.
                if (statusCode != 102 && statusCode != 103) {
                    if (statusCode == 105) {
                        accountNumberPreLoginFragment2.showNoConnectionDialog(new AccountNumberPreLoginFragment.AuthCallback(accountNumberPreLoginFragment2, apiResponse));
                        return;
                    }
                    if (statusCode != 401) {
                        // Any status other than 102, 103, 105 and 401 ends here; for example, 500
                        // shows the failure screen with the response message.
                        SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                        successArgsBuilder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                        // requireContext throws IllegalStateException if the fragment is detached
                        // when the response arrives.
                        successArgsBuilder.statusColor = accountNumberPreLoginFragment2.requireContext().getColor(R.color.scm_failure_color);
                        successArgsBuilder.showStatusColor = true;
                        successArgsBuilder.transactionStatusLabel = accountNumberPreLoginFragment2.getMlString(R.string.ML_FAILURE);
                        successArgsBuilder.setTransactionMessage(apiResponse.message);
                        Bundle bundle = successArgsBuilder.toBundle();
                        SuccessFragment.Companion.show(accountNumberPreLoginFragment2.getChildFragmentManager(), bundle, new AccountNumberPreLoginFragment.EmptyCallback(), null);
                        return;
                    }
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    // For 401 the branch depends on login state: a logged-out user gets a new
                    // user-id fetch, and a logged-in user gets the session-expired dialog.
                    if (!SharedUser.isLoggedIn()) {
                        // The response tag is stored as a string in a static field before the
                        // user-id fetch starts.
                        BasePickerFragment.cachedTag = String.valueOf(apiResponse.tag);
                        accountNumberPreLoginFragment2.hideLoader();
                        new UserRepository(new AccountNumberPreLoginFragment.LoginResultCallback(accountNumberPreLoginFragment2)).fetchUserId();
                        return;
                    }
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    FragmentActivity requireActivity = accountNumberPreLoginFragment2.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    dialogHelper.showSessionExpired(requireActivity);
                    return;
                }
                FragmentActivity activity = accountNumberPreLoginFragment2.getActivity();
                // With no attached activity, the snackbar is skipped and this error is not shown.
                if (activity != null) {
                    CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, accountNumberPreLoginFragment2.getMlString(R.string.ML_Retry), new ClickDispatcher(accountNumberPreLoginFragment2, apiResponse, 5), 224);
                    return;
                }
                return;
        }
    }
}
