/*
 * Router screen for the electric vehicle module: onCreate takes the module id from the launch
 * extras, defaulting to the vehicle tabs, and dispatches it through onEvent on first creation
 * only. onEvent maps four known ids to their fragments, adding each to the shared container with
 * the caller's bundle as arguments. Any other id is handed to ModuleNavigator, so this activity
 * can also open screens outside its own module.
 */
package com.pelnelio.scm.module.electric_vehicle.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import java.util.LinkedHashMap;

import app.electric_vehicle.charging.ChargingStationDetailFragment;
import app.electric_vehicle.charging.ElectricVehicleDetailFragment;
import app.electric_vehicle.charging.ElectricVehicleTabsFragment;
import app.electric_vehicle.charging.EvChargingStationsFragment;

import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import app.base2.BaseActivity;
import app.base2.ToolbarBuilder;
import app.callbacks2.EventListener;

public final class EVActivity extends BaseActivity implements EventListener {
    public static final EVCompanion Companion = new EVCompanion();
    /**
     * Default route; with no module id extra the activity opens the vehicle tabs fragment.
     */
    public String currentModuleId = "ELECTRIC_VEHICLE";

    public EVActivity() {
        super();
        new LinkedHashMap<>();
    }

    public static final class EVCompanion {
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
        // Runs only on first creation, because on recreation the fragment manager restores the
        // fragments that were already added.
        if (bundle == null) {
            onEvent(moduleId, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public final ToolbarBuilder.ToolbarConfig getToolbarConfig() {
        // Toolbar title comes from a localized string resource, and the zero bottom margin removes
        // the gap under the toolbar.
        ToolbarBuilder.ToolbarConfig createToolbar = createToolbar(AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_ElectricVehicle));
        createToolbar.marginBottom = 0.0f;
        return createToolbar;
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Each case returns after adding its fragment, so only the default branch reaches the
        // ModuleNavigator call below.
        switch (moduleId) {
            case "ELECTRIC_VEHICLE_DETAIL": {
                CommonHelper.Utils utils = CommonHelper.helper;
                Fragment fragment = new ElectricVehicleDetailFragment();
                // A null bundle leaves the detail fragment with no arguments at all.
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "EVDetailFragment", true, true);
                return;
            }
            case "ELECTRIC_VEHICLE": {
                CommonHelper.Utils utils = CommonHelper.helper;
                Fragment fragment = new ElectricVehicleTabsFragment();
                // The tabs fragment always receives a non-null Bundle: a copy of the incoming
                // extras, or an empty one when none were passed.
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "EVFragment", true, true);
                return;
            }
            case "EV_CHARGING_STATION": {
                CommonHelper.Utils utils = CommonHelper.helper;
                Fragment fragment = new EvChargingStationsFragment();
                // The charging station cases pass the bundle as is, so these fragments get null
                // arguments when no extras were supplied.
                fragment.setArguments(bundle);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "EVChargingStationsFragment", true, true);
                return;
            }
            case "EV_CHARGING_STATION_DETAIL": {
                CommonHelper.Utils utils = CommonHelper.helper;
                Fragment fragment = new ChargingStationDetailFragment();
                fragment.setArguments(bundle);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "ChargingStationDetailFragment", true, true);
                return;
            }
            default:
                break;
        }
        // Unrecognised module ids are delegated, along with the same bundle, instead of being
        // dropped.
        ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }
}
