/*
 * Single-purpose host screen that shows ChargingStationDetailFragment for the stations at one map
 * marker or cluster. show packs the module id, tapped position, station list and cluster flag into
 * the launch Intent. On first creation onCreate forwards all of those extras as the fragment's
 * arguments through onEvent, which adds the fragment to the container.
 */
package com.pelnelio.scm.module.electric_vehicle.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.electric_vehicle.charging.ChargingStationDetailFragment;
import app.util2.CommonHelper;

public final class ChargingStationDetailActivity extends BaseActivity implements EventListener {
    public static final ChargingStationDetailCompanion Companion = new ChargingStationDetailCompanion();
    /**
     * Falls back to this value when the launch Intent has no module id extra; show always supplies
     * one.
     */
    public String currentModuleId = "EV_CHARGING_STATION_DETAIL";

    public ChargingStationDetailActivity() {
        super();
        new LinkedHashMap<>();
    }

    public static final class ChargingStationDetailCompanion {
    }

    /**
     * Opens the detail of the stations at a marker or cluster position; the extras become the detail
     * fragment's arguments (onCreate hands them on).
     */
    public static void show(Activity activity, String moduleId, LatLng position, ArrayList<ChargingStationUpdated> stations,
            boolean isClusterDetail) {
        Intent intent = new Intent(activity, ChargingStationDetailActivity.class);
        intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
        intent.putExtra("com.pelnelio.scm.KEY_ICON_POSITION", position);
        // The ArrayList goes in as a Serializable extra, which is why ChargingStationUpdated
        // implements Serializable.
        intent.putExtra("com.pelnelio.scm.KEY_CHARGING_STATIONS", stations);
        intent.putExtra("com.pelnelio.scm.KEY_IS_FOR_CLUSTER_DETAIL", isClusterDetail);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.currentModuleId);
            this.currentModuleId = string;
        }
        String moduleId = this.currentModuleId;
        Intent intent = getIntent();
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the existing fragment, so adding another here would stack a duplicate.
        if (bundle == null) {
            onEvent(moduleId, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        // The moduleId argument is ignored; every call adds a fresh ChargingStationDetailFragment.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CommonHelper.Utils utils = CommonHelper.helper;
        Fragment fragment = new ChargingStationDetailFragment();
        // The arguments are the raw launch extras, so the fragment reads the same keys show wrote;
        // the value may be null if the Intent had no extras.
        fragment.setArguments(bundle);
        utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "ChargingStationDetailFragment", true, true);
    }

    /**
     * Refresh and reset are no-ops on this screen.
     */
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }
}
