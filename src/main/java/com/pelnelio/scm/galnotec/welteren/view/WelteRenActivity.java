/*
 * Routes charge-now module ids to fragments in one container. onCreate always takes the module id
 * from the intent's KEY_MODULE_ID extra, defaulting to CHARGE_NOW, but calls onEvent only on a
 * fresh create. onEvent maps each known id to a fragment and tag. For CHARGE_NOW it chooses
 * between a home persona screen and the standard one by the stored profile type. Two branches
 * honour an ADD_TO_BACK_STACK flag in the data, and unknown ids go to ModuleNavigator.
 */
package com.pelnelio.scm.galnotec.welteren.view;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.UserProfile;
import app.base2.BaseActivity;
import app.booking4.BookingHostFragment;
import app.callbacks2.EventListener;
import app.feedback2.WelteRenFragment;
import app.feedback2.InitiateChargingFragment;
import app.feedback2.StopChargingEVFragment;
import app.dispatch.ConnectorSelectionFragment;
import app.immutable.ProfileManager;
import app.dispatch.TariffOthersDetailsFragment;
import app.charge.WelteRenPersonaFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import com.pelnelio.tatapower.R;

import kotlin.text.StringsKt;

/**
 * Activity for charge now option.
 */
public final class WelteRenActivity extends BaseActivity implements EventListener {

    public static final Companion Companion = new Companion();

    /**
     * Read from the intent extras on every create, including after recreation.
     */
    public String currentModuleId = "CHARGE_NOW";

    /**
     * Adds the first fragment only on a fresh create; after recreation the fragment manager
     * restores the existing fragments.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            currentModuleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", currentModuleId);
        }
        String moduleId = currentModuleId;
        // With a null intent onEvent gets null data.
        Intent intent = getIntent();
        if (savedInstanceState == null) {
            onEvent(moduleId, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public final void onReset() {}

    @Override
    public final void onRefresh() {}

    @Override
    public final void onEvent(String moduleId, Bundle data) {
        FragmentManager fm = getSupportFragmentManager();
        // moduleId must be non-null, as a switch on a null String throws NullPointerException;
        // each matched case returns, so only unmatched ids reach ModuleNavigator below.
        switch (moduleId) {
            case "CHARGE_NOW": {
                // ADD_TO_BACK_STACK defaults to true: null data or a missing key gives true, a
                // stored false gives false.
                boolean addToBackStack = data != null ? data.getBoolean("ADD_TO_BACK_STACK", true) : true;
                // The flag is taken out of data itself, which below becomes the fragment's
                // arguments, so the fragment never sees it.
                if (data != null && data.containsKey("ADD_TO_BACK_STACK")) {
                    data.remove("ADD_TO_BACK_STACK");
                }
                CommonHelper.Utils helper = CommonHelper.Companion;
                UserProfile userProfile = ProfileManager.getUserProfile();
                // Home persona users get their own charge now screen.
                if (StringsKt.equals(userProfile != null ? userProfile.getProfileType() : null, "HOME", true)) {
                    Fragment fragment = new WelteRenPersonaFragment();
                    fragment.setArguments(data);
                    // This branch always passes false for the last flag, whatever
                    // ADD_TO_BACK_STACK held.
                    helper.addFragment(fm, R.id.fragmentContainer, fragment, "WelteRenHomePersonaFragment", false,
                            false);
                    return;
                }
                Fragment fragment = new WelteRenFragment();
                // data is passed without copying, so null data leaves the fragment with no
                // arguments.
                fragment.setArguments(data);
                helper.addFragment(fm, R.id.fragmentContainer, fragment, "WelteRenFragment", false, addToBackStack);
                return;
            }
            case "INITIATE_CHARGING": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new InitiateChargingFragment();
                fragment.setArguments(data);
                // Reuses the "WelteRenFragment" tag, so a lookup by that tag may return this
                // fragment instead.
                helper.addFragment(fm, R.id.fragmentContainer, fragment, "WelteRenFragment", false, false);
                return;
            }
            case "STOP_CHARGING": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                // Passes data as is, like CHARGE_NOW, so null data means null arguments.
                Fragment fragment = new StopChargingEVFragment();
                fragment.setArguments(data);
                helper.addFragment(fm, R.id.fragmentContainer, fragment, "StopChargingFragment", false, false);
                return;
            }
            case "EV_TARIFF_SELECTION_CHARGE_NOW": {
                boolean addToBackStack = data != null ? data.getBoolean("ADD_TO_BACK_STACK", true) : true;
                // The flag is removed before the copy below, so the arguments exclude it.
                if (data != null && data.containsKey("ADD_TO_BACK_STACK")) {
                    data.remove("ADD_TO_BACK_STACK");
                }
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new TariffOthersDetailsFragment();
                Bundle arguments = new Bundle();
                if (data != null) {
                    arguments.putAll(data);
                }
                fragment.setArguments(arguments);
                // Shares the ConnectorSelectionFragment tag with the
                // EV_CHARGER_SELECTION_CHARGE_NOW branch, so a lookup by that tag may return
                // either.
                helper.addFragment(fm, R.id.fragmentContainer, fragment, "ConnectorSelectionFragment", false,
                        addToBackStack);
                return;
            }
            case "EV_CHARGER_SELECTION_CHARGE_NOW": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new ConnectorSelectionFragment();
                Bundle arguments = new Bundle();
                if (data != null) {
                    arguments.putAll(data);
                }
                fragment.setArguments(arguments);
                helper.addFragment(fm, R.id.fragmentContainer, fragment, "ConnectorSelectionFragment", false, false);
                return;
            }
            case "BOOK_SLOT": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new BookingHostFragment();
                Bundle arguments = new Bundle();
                if (data != null) {
                    arguments.putAll(data);
                }
                fragment.setArguments(arguments);
                // The last flag is fixed at true here, not read from data.
                helper.addFragment(fm, R.id.fragmentContainer, fragment, "BookSlotDetailsFragment", false, true);
                return;
            }
            default:
                break;
        }
        // Unknown ids leave this activity with the same data.
        ModuleNavigator.INSTANCE.openModule(this, moduleId, data);
    }

    public static final class Companion {}
}
