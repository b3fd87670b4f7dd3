/*
 * Handles clicks for EmDashboardActivity, with the action chosen by type. Type 0 calls
 * finishAffinity, which finishes the activity and every activity below it in the same task
 * affinity. Any other type, when a connector is selected, shows the loader and asks
 * ChargingRepository for that connector's details, tagged "GET_CONNECTOR_DETAILS".
 */
package dashboard;

import android.app.Activity;
import android.view.View;

import charging.ConnectorInfo;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import galnotec.notification.NotificationViewModel;
import repository.ChargingRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 or any other value.
     */
    public final int type;
    public final EmDashboardActivity activity;

    public DashboardClickListener(EmDashboardActivity emDashboardActivity, int type) {
        this.type = type;
        this.activity = emDashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    Activity activity = this.activity;
                    EmDashboardActivity.Companion companion = EmDashboardActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finishAffinity();
                    return;
                }
            default:
                {
                    EmDashboardActivity activity = this.activity;
                    EmDashboardActivity.Companion companion = EmDashboardActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // With no selected connector the click does nothing and no loader is shown.
                    if (activity.selectedConnector != null) {
                        activity.showLoader();
                        NotificationViewModel viewModel = activity.dashboardViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
                            throw null;
                        }
                        ConnectorInfo connector = activity.selectedConnector;
                        Intrinsics.checkNotNull(connector);
                        // Both ids come from the selected connector; checkNotNullParameter throws
                        // if either is null, before any request is made.
                        String connectorId = connector.getConnectorId();
                        ConnectorInfo connector1 = activity.selectedConnector;
                        Intrinsics.checkNotNull(connector1);
                        String evseId = connector1.getEvseId();
                        Intrinsics.checkNotNullParameter(connectorId, "connectorID");
                        Intrinsics.checkNotNullParameter(evseId, "evseID");
                        ((ChargingRepository) viewModel.chargingRepository.getValue())
                                .getConnectorDetails("GET_CONNECTOR_DETAILS", connectorId, evseId);
                    }
                    return;
                }
        }
    }
}
