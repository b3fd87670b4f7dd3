package app.guestuser;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import app.model2.LabelUtils;
import app.model3.ApiResponse;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

/**
 * Reports the failed requests of GuestUserFragment: 102 and 103 offer a retry in a snackbar, 105
 * the no-connection dialog (both load the guest users again), 401 the session expiry, and any
 * other code the failure screen with the server message.
 */
public final class GuestUserErrorObserver implements Observer {
    public final GuestUserFragment fragment;

    public GuestUserErrorObserver(GuestUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        GuestUserFragment host = this.fragment;
        ApiResponse apiResponse = (ApiResponse) value;
        // The loader is hidden before any branch runs, so no error code leaves it showing.
        host.hideLoader();
        int errorCode = apiResponse.statusCode;
        if (errorCode == 102 || errorCode == 103) {
            FragmentActivity activity = host.getActivity();
            // getActivity is null while the fragment is detached, and then no snackbar is shown.
            if (activity != null) {
                CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, host.getMlString(R.string.ML_Retry), new app.contactsupport.ClickDispatcher(apiResponse, host, 13), 224);
            }
        } else if (errorCode == 105) {
            host.showNoConnectionDialog(new GuestUserFragment.RefreshCallback(host, apiResponse));
        } else if (errorCode == 401) {
            // requireActivity throws while the fragment is detached, unlike the null check used
            // for the snackbar.
            ScmAlertDialog.Companion.showSessionExpired(host.requireActivity());
        } else {
            // Every code not handled above, including unexpected ones, ends on the failure screen.
            SuccessArgsBuilder builder = new SuccessArgsBuilder();
            builder.statusIconCode = LabelUtils.getResourceText(R.string.scm_failure);
            builder.statusColor = host.requireContext().getColor(R.color.scm_failure_color);
            builder.showStatusColor = true;
            builder.transactionStatusLabel = host.getMlString(R.string.ML_FAILURE);
            builder.setTransactionMessage(apiResponse.message);
            Bundle bundle = builder.toBundle();
            SuccessFragment.Companion.show(host.getChildFragmentManager(), bundle, new GuestUserFragment.EmptyCallback(), null);
        }
    }
}
