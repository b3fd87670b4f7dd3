/*
 * Observes EzChargeFragment's LiveData in two roles chosen by mode. Mode 0 receives the signed
 * initiate payload, stores it and requests the process parameters. Any other mode treats the value
 * as an ApiResponse, closes the shared dialog and reacts to the code. Codes 102 and 103 show a
 * snackbar with a retry action. Code 105 opens a no-connection dialog whose retry replays the
 * failed action. Code 401 shows the session-expired alert. Any other code shows the message on the
 * fragment's view.
 */
package app.wallet;

import app.core.GeneralUtils;
import app.evcharging.ClickDispatcher;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.metrics.codec.ResourceUtils;
import app.model3.ApiResponse;
import app.payment2.SignedPayload;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

public final class PaymentEventObserver implements Observer {
    public final int mode;
    public final EzChargeFragment fragment;

    public PaymentEventObserver(EzChargeFragment ezChargeFragment, int mode) {
        this.mode = mode;
        this.fragment = ezChargeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View view;
        switch (this.mode) {
            case 0: {
                EzChargeFragment owner = this.fragment;
                // The cast requires that mode 0 observe only a LiveData of SignedPayload; any
                // other value type throws here.
                SignedPayload payload = (SignedPayload) obj;
                owner.transactionResponse = payload;
                // The payload is stored before the next request is sent.
                owner.requestOpelProcessParams();
                return;
            }
            default: {
                EzChargeFragment owner = this.fragment;
                ApiResponse apiResponse = (ApiResponse) obj;
                // The shared dialog closes for every code before the branches run.
                owner.dismissSharedDialog();
                int code = apiResponse.code;
                // Codes 102 and 103 fall through to the retry snackbar further down.
                if (code != 102 && code != 103) {
                    if (code == 105) {
                        FragmentManager childFragmentManager = owner.getChildFragmentManager();
                        // The response travels with the listener, so a retry replays exactly its
                        // action.
                        NoConnectionRetryListener retryListener = new NoConnectionRetryListener(owner, apiResponse);
                        NoConnectionDialogFragment noConnectionDialogFragment = new NoConnectionDialogFragment();
                        GeneralUtils.setEmptyArguments(noConnectionDialogFragment);
                        noConnectionDialogFragment.retryListener = retryListener;
                        noConnectionDialogFragment.show(childFragmentManager, "NoConnectionDialogFragment");
                        return;
                    } else if (code != 401) {
                        // Once the fragment's view is gone, the message is dropped.
                        view = owner.getView();
                        if (view != null) {
                            CustomSnackbar.SnackbarUtils.showMessage(view, apiResponse.message);
                            return;
                        }
                        return;
                    } else {
                        FragmentActivity requireActivity = owner.requireActivity();
                        ScmAlertDialog.helper.showSessionExpired(requireActivity);
                        return;
                    }
                }
                // With the fragment detached the activity is null, so no retry snackbar is shown.
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, ResourceUtils.getResourceText(R.string.ML_Retry), new ClickDispatcher(owner, apiResponse, 4), 224);
                    return;
                }
                return;
            }
        }
    }
}
