/*
 * Drives the follow-up actions of a BankDetailFragment from observed events, with kind choosing
 * how the value is read, and both paths first dismiss the shared dialog. Kind 0 ignores the value
 * and resumes the step recorded in the fragment's selectedIndex. Any other kind reads an
 * ApiResponse and shows it as an error.
 */
package payment2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model3.ApiResponse;
import app.payment4.PaymentMethodViewModel;
import app.util2.ScmAlertDialog;
import com.pelnelio.scm.application.utils.SharedUser;

public final class StepObserver implements Observer {

    /** 0: continues with the pending step; any other value: API errors. */
    public final int kind;

    public final BankDetailFragment owner;

    public StepObserver(BankDetailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onChanged(Object changed) {
        switch (this.kind) {
            case 0: {
                BankDetailFragment this$0 = this.owner;
                BankDetailFragment.Companion factory = BankDetailFragment.Companion;
                this$0.dismissSharedDialog();
                // Steps map one to one: 1 calls addPaymentMode, 2 sends paymentMethodData to the
                // view model for update, 3 calls the fragment's own updatePaymentMethod, 4 calls
                // fetchAchTypes and 5 calls fetchRoutingNumber. Any other value, such as 0, does
                // nothing further.
                int step = this$0.selectedIndex;
                if (step != 1) {
                    if (step != 2) {
                        if (step != 3) {
                            if (step != 4) {
                                if (step == 5) {
                                    this$0.fetchRoutingNumber();
                                }
                            } else {
                                this$0.fetchAchTypes();
                            }
                        } else {
                            this$0.updatePaymentMethod();
                        }
                    } else {
                        PaymentMethodViewModel viewModel = this$0.viewModel;
                        viewModel.updatePaymentMethod(this$0.paymentMethodData);
                    }
                } else {
                    this$0.addPaymentMode();
                }
                return;
            }
            default: {
                BankDetailFragment this$0 = this.owner;
                ApiResponse apiResponse = (ApiResponse) changed;
                BankDetailFragment.Companion factory = BankDetailFragment.Companion;
                this$0.dismissSharedDialog();
                // A 401 shows the session-expired dialog only while a user is logged in; a 401
                // with no logged-in user falls through to the plain alert with the response
                // message.
                if (apiResponse.code == 401) {
                    SharedUser sharedUser = SharedUser.instance;
                    if (SharedUser.isLoggedIn()) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        FragmentActivity activity = this$0.requireActivity();
                        dialogHelper.showSessionExpired(activity);
                        return;
                    }
                }
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                String str = apiResponse.message;
                // requireActivity throws if the fragment is no longer attached when the error
                // arrives.
                FragmentActivity requireActivity = this$0.requireActivity();
                ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, str, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
        }
    }
}
