/*
 * Opens the vehicle's web page in the in-app browser when the link span on the detail screen is
 * clicked. The title is the vehicle name, or the localized EV list label when the vehicle or its
 * name is null. The URL is the vehicle's url, or an empty string when it is missing.
 */
package app.electric_vehicle.charging;

import android.content.Context;
import android.view.View;

import app.model2.AppUtils;
import app.stations.ChargingStation;
import app.text.LinkSpan;

import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

public final class WebsiteClickSpan implements LinkSpan.OnLinkClickListener {
    public final ElectricVehicleDetailFragment fragment;

    public WebsiteClickSpan(ElectricVehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLinkClick(View view) {
        ChargingStation chargingStation = fragment.electricVehicle;
        String title;
        if (chargingStation != null && chargingStation.name != null) {
            title = chargingStation.name;
        } else {
            title = AppUtils.getResourceText(R.string.ML_SETTING_Lbl_EV_List);
        }
        ChargingStation station = fragment.electricVehicle;
        String stationUrl = (station != null && station.url != null) ? station.url : "";
        SCMBrowserActivity.SCMBrowserLauncher launcher = SCMBrowserActivity.launcher;
        // requireContext throws IllegalStateException if the fragment is detached when the click
        // arrives.
        Context context = fragment.requireContext();
        SCMBrowserActivity.SCMBrowserLauncher.launch(context, stationUrl, title, false, false, false, null, null, null, 1016);
    }
}
