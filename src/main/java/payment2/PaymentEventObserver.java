package payment2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import app.clicks3.ClickDispatcher;
import app.model3.ApiResponse;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

/**
 * Kind 0 reports the ApiResponse errors of CardDetailFragment: 102 and 103 offer a retry in a
 * snackbar and 105 the no-connection dialog (both tap Next again), 401 shows the session expiry,
 * and any other code the server message.
 */
public final class PaymentEventObserver implements Observer {

    public final CardDetailFragment fragment;
    public final int kind;

    public PaymentEventObserver(CardDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        CardDetailFragment fragment = this.fragment;
        ApiResponse response = (ApiResponse) value;
        // The dialog is dismissed first, on every code.
        fragment.dismissSharedDialog();
        switch (response.code) {
            case 102:
            case 103: {
                FragmentActivity activity = fragment.getActivity();
                // With no activity, nothing is shown for 102 and 103.
                if (activity != null) {
                    // Retry goes through ClickDispatcher kind 20.
                    CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, fragment.getMlString(R.string.ML_Retry), new ClickDispatcher(fragment, response, 20), 224);
                }
                return;
            }
            case 105:
                fragment.showNoConnectionDialog(new CardDetailFragment.ClickCallback(fragment, response));
                return;
            case 401:
                // requireActivity throws IllegalStateException when the fragment is detached.
                ScmAlertDialog.helper.showSessionExpired(fragment.requireActivity());
                return;
            // Every other code shows response.message as an alert.
            default:
                ScmAlertDialog.DialogHelper.showAlert$default(ScmAlertDialog.helper, response.message, fragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    }
}
