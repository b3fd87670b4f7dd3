/*
 * Click handler for the station detail screen. Mode 0 starts the charge-now flow and any other
 * mode opens directions to the station. Both charge-now paths save the station details as JSON
 * under EM_STATION_DETAILS before going on.
 */
package app.evcharging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;

import app.booking3.ChargingStation;
import app.config2.PreferenceStore;
import app.util2.ModuleNavigator;
import ev.charging.viewmodel.EvChargingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class StationActionListener implements View.OnClickListener {
    public final int mode;
    public final StationDetailFragment owner;

    public StationActionListener(StationDetailFragment stationDetailFragment, int mode) {
        this.mode = mode;
        this.owner = stationDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StationDetailFragment stationDetailFragment = this.owner;
        switch (this.mode) {
            case 0:
                // Mode 0 and the default are the only branches, so every non-zero mode opens
                // directions.
                StationDetailFragment.Companion companion = StationDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(stationDetailFragment, "this$0");
                SharedUser sharedUser = SharedUser.instance;
                // Logged-in users stay on this screen. When details are present, isDataLoaded is
                // set, the loader is hidden and pending payments are requested through the view
                // model; without details the click does nothing. Logged-out users are sent to the
                // charge-now charger selection module with IS_FOR_CHARGE_NOW set to true.
                if (SharedUser.isLoggedIn()) {
                    ChargingStation chargingStation = stationDetailFragment.chargingStationDetails;
                    if (chargingStation != null) {
                        PreferenceStore.saveString("EM_STATION_DETAILS", new Gson().toJson(chargingStation));
                        stationDetailFragment.isDataLoaded = true;
                        stationDetailFragment.hideLoader();
                        EvChargingViewModel evChargingViewModel = stationDetailFragment.viewModel;
                        if (evChargingViewModel != null) {
                            evChargingViewModel.fetchPendingPayments();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    PreferenceStore.saveString("EM_STATION_DETAILS", new Gson().toJson(stationDetailFragment.chargingStationDetails));
                    ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                    Context context = stationDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_FOR_CHARGE_NOW", true);
                    navigator.openModule(context, "EV_CHARGER_SELECTION_CHARGE_NOW", bundle);
                    return;
                }
            default:
                StationDetailFragment.Companion companion2 = StationDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(stationDetailFragment, "this$0");
                EMChargingStationUpdated eMChargingStationUpdated = stationDetailFragment.chargingStationData;
                // Without station data the click does nothing.
                if (eMChargingStationUpdated != null) {
                    // Builds a maps directions request to the station's coordinates, using 0.0 in
                    // place of a missing latitude or longitude. For example, latitude 18.5 and
                    // longitude 73.8 give daddr=18.5,73.8. The intent is a plain view action, so
                    // the system chooses the app that handles the address.
                    Double latitude = eMChargingStationUpdated.getLatitude();
                    double doubleValue = latitude != null ? latitude.doubleValue() : 0.0d;
                    Double longitude = eMChargingStationUpdated.getLongitude();
                    stationDetailFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?daddr=" + doubleValue + ',' + (longitude != null ? longitude.doubleValue() : 0.0d))));
                    return;
                }
                return;
        }
    }
}
