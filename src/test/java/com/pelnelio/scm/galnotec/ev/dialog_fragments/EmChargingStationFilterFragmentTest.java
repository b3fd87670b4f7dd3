package com.pelnelio.scm.galnotec.ev.dialog_fragments;

import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.signInEvUser;
import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evcharging.ChargingStationsFragment2;
import app.profile.ProfileUtils;
import com.pelnelio.scm.galnotec.ev.view.AddEditEVActivity;
import com.pelnelio.scm.galnotec.ev.view.AddEditEVActivityTest;
import com.pelnelio.scm.galnotec.ev.view.EmEVActivity;
import com.pelnelio.tatapower.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import support.Screen;
import support.SignedIn;

/** The station filter sheet lists the user's vehicles (FETCH_FILTER_VEHICLE) to filter by their connectors. */
@RunWith(RobolectricTestRunner.class)
public class EmChargingStationFilterFragmentTest {
    /**
     * Builds the screen with the module id in the extras, as the navigator opens it, and runs it
     * through create, start and resume.
     */
    private static Activity start(Class<? extends Activity> type, String moduleId) {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(type, ProfileUtils.createExtraIntent(context, type,
                "com.pelnelio.scm.KEY_MODULE_ID", moduleId)).setup().get();
    }

    /** Opens the filter from the station finder's list (the map's card closed) with its filter button. */
    private static View openFilter() throws Exception {
        AppCompatActivity stations = (AppCompatActivity) start(EmEVActivity.class, "FIND_STATION");
        texts(stations);
        ChargingStationsFragment2 finder = (ChargingStationsFragment2) stations.getSupportFragmentManager()
                .findFragmentByTag("EmEVChargingStationsFragment");
        // The filter sheet belongs to the list fragment, so the list must be showing before its
        // filter button is clicked.
        finder.onBackRequested();
        texts(stations);
        stations.findViewById(R.id.itvFilter).performClick();
        texts(stations);
        // The sheet sits two child managers deep (finder, then list), so these tags must match the
        // ones the app adds them under.
        return finder.getChildFragmentManager().findFragmentByTag("ChargingStationListFragment").getChildFragmentManager()
                .findFragmentByTag("EmChargingStationFilterFragment").getView();
    }

    /**
     * Picks by position, so the backend's order of entries decides what is chosen.
     */
    private static void pick(Activity activity, int id, int position) throws Exception {
        AutoCompleteTextView field = activity.findViewById(id);
        field.requestFocus();
        field.showDropDown();
        // Lets the dropdown's posted filtering run, so the entries exist before one is selected.
        ShadowLooper.idleMainLooper();
        field.setListSelection(position);
        field.performCompletion();
        texts(activity);
    }

    @Test
    public void aVehicleTheUserAddedIsListedWithItsConnectors() throws Exception {
        // Each test signs in a different user, so each has its own vehicle list on the backend.
        signInEvUser("filter.owner");
        Activity add = start(AddEditEVActivity.class, "ADD_EV");
        AddEditEVActivityTest.makesLoaded(add);
        pick(add, R.id.autocompleteMake, 2); // Tata (makes come sorted: MG, Mahindra, Tata)
        pick(add, R.id.autocompleteModel, 0); // Nexon EV
        add.findViewById(R.id.btnAdd).performClick();
        // The add has to finish before the filter opens, or the vehicle may not be on the backend
        // when the sheet loads.
        SignedIn.await(add::isFinishing);

        View filter = openFilter();
        // the user's vehicles come from the backend
        SignedIn.await(() -> Screen.texts(filter.findViewById(R.id.rcvMyEv)).contains("Tata Nexon EV"));
        assertEquals(View.GONE, filter.findViewById(R.id.cvNoEVsAdded).getVisibility());
    }

    @Test
    public void withoutVehiclesItSaysNoneWereAdded() throws Exception {
        // This user must have no vehicles on the backend for the empty card to show.
        signInEvUser("filter.nocar");
        View filter = openFilter();
        SignedIn.await(() -> filter.findViewById(R.id.rcvMyEv).getVisibility() == View.GONE); // once the backend has none
        assertEquals(View.VISIBLE, filter.findViewById(R.id.cvNoEVsAdded).getVisibility());
    }
}
