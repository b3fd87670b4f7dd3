/*
 * Observes two kinds of LiveData for the charging stations list, chosen by the kind passed in:
 * kind 0 receives station data, and any other kind receives API responses. Station data is kept on
 * the fragment as connectorRepository, and its connectors are shown. Responses are routed by
 * status code to a retry snackbar, a no-connection dialog, a session-expired alert, or
 * request-specific fallbacks. Both branches close the fragment's shared progress dialog.
 */
package app.evcharging;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.booking3.ChargingStation;
import app.core.GeneralUtils;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model2.ResourceStrings;
import app.model3.ApiResponse;
import app.ui.clicks2.ClickDispatcher;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class ChargingStationObserver implements Observer {
    /**
     * Selects the branch in onChanged; one instance serves one kind of data for its whole life.
     */
    public final int kind;
    public final ChargingStationsFragment fragment;

    public ChargingStationObserver(ChargingStationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                ChargingStationsFragment fragment = this.fragment;
                ChargingStation stations = (ChargingStation)object;
                ChargingStationsFragment.Companion companion = ChargingStationsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Stored even when null, so a later "No Active Bookings Found" response then falls
                // back to an empty list.
                fragment.connectorRepository = stations;
                ArrayList connectors = stations == null ? null : stations.getConnectors();
                // A null station or a null connector list is shown as an empty list, so
                // setConnectorsData never receives null from here.
                if (connectors == null) {
                    connectors = new ArrayList();
                }
                fragment.setConnectorsData(connectors);
                fragment.dismissSharedDialog();
                return;
            default:
                ChargingStationsFragment fragment2 = this.fragment;
                ApiResponse response = (ApiResponse)object;
                ChargingStationsFragment.Companion companion2 = ChargingStationsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Closed before the status code is inspected, so every outcome below runs with the
                // dialog gone.
                fragment2.dismissSharedDialog();
                switch (response.statusCode) {
                    case 102:
                    case 103:
                        FragmentActivity activity = fragment2.getActivity();
                        if (activity != null) {
                            String str = ResourceStrings.getResourceText(R.string.ML_Retry);
                            // The retry action wraps the same response in a
                            // ChargingCommandCallback and calls its onRetry.
                            CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, str, view -> new ChargingCommandCallback(fragment2, response).onRetry(), 224);
                        }
                        break;
                    case 105:
                        FragmentManager childFragmentManager = fragment2.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        ChargingCommandCallback callback = new ChargingCommandCallback(fragment2, response);
                        NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                        // The retry listener is set directly on the dialog, so its retry reaches
                        // the same callback type that the snackbar uses.
                        GeneralUtils.setEmptyArguments(dialog);
                        dialog.retryListener = callback;
                        dialog.show(childFragmentManager, "NoConnectionDialogFragment");
                        break;
                    case 401:
                        ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                        FragmentActivity frag = fragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(frag, "requireActivity()");
                        // A 401 shows the session-expired alert whichever request failed.
                        helper.showSessionExpired(frag);
                        break;
                    default:
                        // Other codes depend on the request. A failed station list or
                        // station-details request clears the list, and unmatched requests show the
                        // message on the fragment's view if it still exists.
                        if (Intrinsics.areEqual(response.requestName, "GET_CHARGING_STATIONS")) {
                            fragment2.setConnectorsData(new ArrayList());
                        } else if (Intrinsics.areEqual(response.requestName, "GET_ALL_ACTIVE_BOOKINGS")
                                && StringsKt.equals(StringsKt.trim((CharSequence)response.message).toString(), "No Active Bookings Found", true)) {
                            // The message is trimmed and compared ignoring case, so " no active
                            // bookings found " also matches. The last stored station's connectors
                            // are then shown unchanged.
                            ArrayList connectors2 = fragment2.connectorRepository == null ? null : fragment2.connectorRepository.getConnectors();
                            if (connectors2 == null) {
                                connectors2 = new ArrayList();
                            }
                            fragment2.setConnectorsData(connectors2);
                        } else if (Intrinsics.areEqual(response.requestName, "GET_CHARGING_STATION_DETAILS")) {
                            fragment2.setConnectorsData(new ArrayList());
                        } else {
                            View view = fragment2.getView();
                            if (view != null) {
                                CustomSnackbar.SnackbarUtils.showMessage(view, response.message);
                            }
                        }
                }
                return;
        }
    }
}
