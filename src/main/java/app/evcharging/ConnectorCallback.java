/*
 * Handles the two actions offered on a home charger entry in the charging stations screen. One
 * opens the scheduled-sessions module with the connector in a bundle. The other, only when the
 * fragment holds station data, stores the connector's session info and the station as JSON
 * preferences and then opens the charge-now module without a bundle.
 */
package app.evcharging;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import app.booking.HomeChargerAdapterDelegate;
import app.booking3.EvseStation;
import app.config2.PreferenceStore;
import app.util2.ModuleNavigator;
import schedule2.ViewScheduleSessionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectorCallback implements HomeChargerAdapterDelegate.ChargerActionListener {

    /**
     * Host fragment; it supplies the context for navigation and the station data.
     */
    private final ChargingStationsFragment fragment;

    /**
     * Opens the scheduled-sessions view marked as launched from home, with the connector attached
     * as a parcelable.
     */
    @Override
    public final void onWelteRen(EvseStation connector) {
        ModuleNavigator moduleNavigator1 = ModuleNavigator.INSTANCE;
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ViewScheduleSessionFragment.Companion companion = ViewScheduleSessionFragment.Companion;
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FROM_HOME", true);
        bundle.putParcelable("EXTRA_CONNECTOR_DETAILS", connector);
        moduleNavigator1.openModule(requireContext, "VIEW_SCHEDULED_SESSIONS", bundle);
    }

    @Override
    public final void onManageSchedule(EvseStation connector) {
        ChargingStationsFragment chargingStationsFragment = this.fragment;
        // With no station data on the fragment the tap does nothing.
        if (chargingStationsFragment.connectorRepository != null) {
            // Both preferences are written before navigation, because CHARGE_NOW is opened with a
            // null bundle and receives nothing else from this call.
            PreferenceStore.put("EV_CONNECTOR_DETAILS", new Gson().toJson(connector.toSessionInfo()));
            PreferenceStore.put("EM_STATION_DETAILS", new Gson().toJson(chargingStationsFragment.connectorRepository));
            ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            moduleNavigator.openModule(requireContext, "CHARGE_NOW", null);
        }
    }

    public ConnectorCallback(ChargingStationsFragment chargingStationsFragment) {
        this.fragment = chargingStationsFragment;
    }
}
