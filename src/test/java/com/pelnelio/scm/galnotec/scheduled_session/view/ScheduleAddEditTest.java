/*
 * Works with a home charger's scheduled sessions. Before each test it loads the details of station
 * "JSR003" and puts the first connector and IS_FROM_HOME into a Bundle. The first test adds a
 * session, confirms the success dialog and reopens the list to see its times, then edits the start
 * and reopens the list again. The second test opens the edit screen on a session that starts at
 * "19:30:00" and checks the hour and minute the time picker starts at.
 */
package com.pelnelio.scm.galnotec.scheduled_session.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;


import app.booking3.ChargingStation;
import app.schedule.ChargingSchedule;
import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;
import ev.charging.viewmodel.EvChargingViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import support.Screen;
import support.SignedIn;

/**
 * A home charger's scheduled sessions: one added (7:30 PM, 2 hours, daily) and then moved to
 * 9 PM. The charger is the first connector of the station details the stand-in serves, handed on
 * as the home charger's card does (ConnectorCallback).
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAddEditTest {
    private Bundle homeCharger;

    @Before
    public void signedIn() throws Exception {
        EvScreens.signedIn();
        EvChargingViewModel stations = new EvChargingViewModel();
        stations.fetchChargingStationDetails("JSR003");
        // Connector details exist only after the fetch replies, so the test waits before reading
        // them.
        SignedIn.await(() -> stations.getChargingStationDetailsData().getValue() != null);
        homeCharger = new Bundle();
        homeCharger.putBoolean("IS_FROM_HOME", true);
        homeCharger.putParcelable("EXTRA_CONNECTOR_DETAILS",
                ((ChargingStation) stations.getChargingStationDetailsData().getValue()).getConnectors().get(0));
    }

    @Test
    public void aSessionAddedAndMovedShowsItsNewTimes() throws Exception {
        Activity list = EvScreens.open("VIEW_SCHEDULED_SESSIONS", homeCharger);
        EvScreens.await(list, "No Scheduled Sessions");
        list.findViewById(R.id.btnAddSchedule).performClick();
        // awaitStarted returns the Intent the list started, and the test builds the add screen
        // from it.
        Activity add = Robolectric.buildActivity(ScheduleSessionActivity.class, SignedIn.awaitStarted(list)).setup().get();
        SignedIn.type(add.findViewById(R.id.tvSelectTime), "07:30 PM");
        // The two-hour chip sets the duration, so 7:30 PM runs to 9:30 PM.
        add.findViewById(R.id.chipTwoHours).performClick();
        AutoCompleteTextView repeat = add.findViewById(R.id.autocompleteRepeatSession);
        // Position 1 of the repeat list is the Daily entry.
        repeat.getOnItemClickListener().onItemClick(null, null, 1, 1); // Daily picked from the list
        save(add);
        EvScreens.await(add, "Schedule session success info");
        // Done on the success dialog finishes the add screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        assertTrue(add.isFinishing());

        // The list is opened again so it fetches the saved session instead of showing its earlier
        // empty state.
        list = EvScreens.open("VIEW_SCHEDULED_SESSIONS", homeCharger);
        List<String> texts = EvScreens.await(list, "07:30 PM To 09:30 PM");
        assertTrue(texts.toString(), texts.contains("07:30 PM To 09:30 PM"));
        list.findViewById(R.id.btnEdit).performClick();
        Activity edit = Robolectric.buildActivity(ScheduleSessionActivity.class, SignedIn.awaitStarted(list)).setup().get();
        // Only the start is changed. The two-hour duration carries over, so 9:00 PM gives an end
        // of 11:00 PM.
        SignedIn.type(edit.findViewById(R.id.tvSelectTime), "09:00 PM");
        save(edit);

        list = EvScreens.open("VIEW_SCHEDULED_SESSIONS", homeCharger);
        texts = EvScreens.await(list, "09:00 PM To 11:00 PM");
        assertTrue(texts.toString(), texts.contains("09:00 PM To 11:00 PM"));
    }

    @Test
    public void theEditScreensTimePickerOpensAtTheSessionsTime() throws Exception {
        ChargingSchedule session = new ChargingSchedule();
        session.startTime = "19:30:00";
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_SCHEDULE_SESSION", session);
        Activity edit = EvScreens.open("EDIT_SCHEDULE_SESSION", extras);
        // The picker opens from the text input's end icon, not from the field itself.
        edit.findViewById(R.id.tvSelectTime).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // "19:30:00" parses to hour 19 and minute 30.
        assertEquals(19, shadowOf(picker).getHourOfDay());
        assertEquals(30, shadowOf(picker).getMinute());
    }

    /** The Save of the screen's header. */
    private static void save(Activity activity) {
        Screen.click(activity, "Save");
        // Idling lets the click's posted work run before the caller checks the screen.
        ShadowLooper.idleMainLooper();
    }
}
