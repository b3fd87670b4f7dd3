/*
 * Renders what the fragment's vehicle streams emit. Observer type 0 takes a list of vehicles and
 * switches between the list and the empty-state panel. Any other type takes an ApiResponse error,
 * forces the empty state and reacts according to the response code. Both paths first dismiss the
 * shared dialog and call updateEnrollButtons after setting visibility; retries go through
 * RetryActionListener, which replays the request by its type.
 */
package app.electric_vehicle.charging;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import app.model3.ApiResponse;
import app.metrics.codec.ResourceUtils;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import java.util.ArrayList;

public final class VehicleStateObserver implements Observer {
    /**
     * 0 selects list rendering and every other value selects the error branch, so the stream each
     * observer is attached to must emit the type that branch casts to.
     */
    public final int observerType;
    public final ElectricVehicleFragment fragment;

    public VehicleStateObserver(ElectricVehicleFragment electricVehicleFragment, int observerType) {
        this.observerType = observerType;
        this.fragment = electricVehicleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerType) {
            case 0: {
                ElectricVehicleFragment fragment = this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                fragment.dismissSharedDialog();
                // Stored before bindVehicleList so that the new adapter and later detail-screen
                // bundles both use this list.
                fragment.vehicles = arrayList;
                fragment.bindVehicleList();
                // A non-empty list shows the list and the add button; an empty one hides both,
                // shows the empty panel and enables the enroll button instead.
                if (arrayList.size() > 0) {
                    View clNoElectricVehicles = fragment.findCachedView(R.id.clNoElectricVehicles);
                    AppUtils.setGone(clNoElectricVehicles);
                    RecyclerView rcvElectricVehicle = (RecyclerView) fragment.findCachedView(R.id.rcvElectricVehicle);
                    AppUtils.showView(rcvElectricVehicle);
                    SCMButton btnAddEV = (SCMButton) fragment.findCachedView(R.id.btnAddEV);
                    AppUtils.showView(btnAddEV);
                    RecyclerView.Adapter adapter = ((RecyclerView) fragment.findCachedView(R.id.rcvElectricVehicle)).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    SCMButton btnAddEV2 = (SCMButton) fragment.findCachedView(R.id.btnAddEV);
                    AppUtils.setGone(btnAddEV2);
                    RecyclerView rcvElectricVehicle2 = (RecyclerView) fragment.findCachedView(R.id.rcvElectricVehicle);
                    AppUtils.setGone(rcvElectricVehicle2);
                    View clNoElectricVehicles2 = fragment.findCachedView(R.id.clNoElectricVehicles);
                    AppUtils.showView(clNoElectricVehicles2);
                    ((SCMButton) fragment.findCachedView(R.id.btnEnrollEv)).setEnabled(true);
                }
                // Runs last so the feature flag decides the final state of both buttons.
                fragment.updateEnrollButtons();
                return;
            }
            default: {
                ElectricVehicleFragment fragment = this.fragment;
                ApiResponse apiResponse = (ApiResponse) obj;
                // Every error, whatever its code, hides the list and add button and shows the
                // empty panel before the code-specific reaction below.
                fragment.dismissSharedDialog();
                SCMButton btnAddEV = (SCMButton) fragment.findCachedView(R.id.btnAddEV);
                AppUtils.setGone(btnAddEV);
                SCMButton btnAddEV2 = (SCMButton) fragment.findCachedView(R.id.btnAddEV);
                AppUtils.setGone(btnAddEV2);
                RecyclerView rcvElectricVehicle = (RecyclerView) fragment.findCachedView(R.id.rcvElectricVehicle);
                AppUtils.setGone(rcvElectricVehicle);
                View clNoElectricVehicles = fragment.findCachedView(R.id.clNoElectricVehicles);
                AppUtils.showView(clNoElectricVehicles);
                fragment.updateEnrollButtons();
                // Codes 102 and 103 get a snackbar with a retry action, 105 a no-connection dialog
                // with retry, and 401 the session-expired dialog; any other code takes the default
                // branch even though it is written before 105 and 401.
                switch (apiResponse.code) {
                    case 102:
                    case 103:
                        // Offer a retry of the failed request through a snackbar
                        FragmentActivity activity = fragment.getActivity();
                        // Without an attached activity, neither the snackbar nor the retry is
                        // offered.
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, fragment.getMlString(R.string.ML_Retry), view -> new RetryActionListener(fragment, apiResponse).onRetry(), 224);
                        }
                        return;
                    default:
                        // A failed GET_ELECTRIC_VEHICLE shows only the empty panel; any other
                        // request type also opens the failure screen with the response message and
                        // a do-nothing dismiss callback.
                        if (!"GET_ELECTRIC_VEHICLE".equals(apiResponse.requestType)) {
                            SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                            successArgsBuilder.statusIconCode = ResourceUtils.getResourceText(R.string.scm_failure);
                            successArgsBuilder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color);
                            successArgsBuilder.showStatusColor = true;
                            successArgsBuilder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE);
                            successArgsBuilder.setTransactionMessage(apiResponse.message);
                            Bundle bundle = successArgsBuilder.toBundle();
                            SuccessFragment.FACTORY.show(fragment.getChildFragmentManager(), bundle, new EmptyDismissCallback(), null);
                        }
                        return;
                    case 105:
                        fragment.showNoConnectionDialog(new RetryActionListener(fragment, apiResponse));
                        return;
                    case 401:
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        FragmentActivity requireActivity = fragment.requireActivity();
                        dialogHelper.showSessionExpired(requireActivity);
                        return;
                }
            }
        }
    }
}
