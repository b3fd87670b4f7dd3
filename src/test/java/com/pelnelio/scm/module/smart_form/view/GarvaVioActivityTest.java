/*
 * Exercises GarvaVioActivity opened as the connect-me smart form for a guest: the backend gets a
 * topic and its form controls, the activity builds one row per drawn control, and tests type into
 * rows, step the form forward and check what the server recorded and what dialogs show. Setup
 * registers template "61" with four controls and an account number known to the server, opens the
 * activity and waits for its rows. settle polls a condition while advancing the main looper, type
 * fills the EditText inside a laid-out row, and dialogTexts reads the latest showing dialog.
 */
package com.pelnelio.scm.module.smart_form.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.ServiceEndpoints;
import com.pelnelio.tatapower.R;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import support.Screen;

/**
 * A guest's connect-me smart form: built from the backend's form definition, checked, previewed
 * and sent, as the services screen opens it for a tapped topic.
 */
@RunWith(RobolectricTestRunner.class)
public class GarvaVioActivityTest {
    /**
     * Fresh per test; holds the form definition and records what the form sends.
     */
    private BackendServer server;
    /**
     * Set up before each test; the no-row test replaces it with a form of another template.
     */
    private GarvaVioActivity activity;

    @Before
    public void formDefinedOnTheBackend() throws Exception {
        support.Device.startProviders(); // the form holds a text recognizer
        server = BackendServer.start();
        // Topic id 9 is tied to template "61"; the activity arguments below use the same pair.
        ServiceEndpoints.addConnectMeTopic(server, 9, "Meter complaint", "61");
        ServiceEndpoints.addFormControl(server, "61", 1, 201, true,
                "<field><LABELML_Key>ML_Full_Name</LABELML_Key><label>Full%20Name</label><enabled>true</enabled><mappingKey>UserName</mappingKey></field>");
        ServiceEndpoints.addFormControl(server, "61", 1, 202, true,
                "<field><LABELML_Key>ML_Account</LABELML_Key><label>Account</label><txtFieldType>NAccount</txtFieldType><enabled>true</enabled><mappingKey>Account</mappingKey></field>");
        ServiceEndpoints.addFormControl(server, "61", 11, 203, false,
                "<field><LABELML_Key>ML_Comments</LABELML_Key><label>Comments</label><enabled>true</enabled><mappingKey>Comment</mappingKey></field>");
        ServiceEndpoints.addFormControl(server, "61", 1, 2879, false,
                "<field><LABELML_Key>ML_Meter_Reading</LABELML_Key><label>Meter%20Reading</label><numeric>true</numeric><enabled>true</enabled></field>");
        // Registers account "100200300400" with the server, the number the sending test types; the
        // unknown-account test types a number never registered.
        ServiceEndpoints.setDiscom(server, "100200300400", 3);
        android.os.Bundle args = GarvaVioActivity.GarvaVioArgsFactory.buildArguments("61", "Meter complaint", false, null, 0, null, 9, null, false, null, 1980);
        // The module extra "DYNAMIC_FORM_CONNECT_ME" marks this as the connect-me form, where the
        // signed-in test uses "DYNAMIC_FORM_SERVICE".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarvaVioActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "DYNAMIC_FORM_CONNECT_ME").putExtras(args);
        activity = Robolectric.buildActivity(GarvaVioActivity.class, intent).setup().get();
        // Waits up to 30 rounds for at least three laid-out rows.
        settle(() -> rows().getChildCount() >= 3);
        // The supplier is always false, so this runs all five rounds, about half a second of sleep
        // plus looper time, letting work still posted after the rows appear finish.
        settle(5, () -> false);
    }

    private RecyclerView rows() {
        return activity.findViewById(R.id.rcvDynamicForms);
    }

    /**
     * The form's forward step is the view with id btnPrevious; tests watch its text change from
     * "Next" to "OTP Submit".
     */
    private TextView nextButton() {
        return activity.findViewById(R.id.btnPrevious);
    }

    /**
     * row is a child index among the laid-out rows, not an adapter position; the looper is idled
     * so work the edit posts runs before the next step.
     */
    private void type(int row, String text) {
        edit(rows().getChildAt(row)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void settle(java.util.function.BooleanSupplier done) throws Exception {
        settle(30, done);
    }

    /**
     * Stops as soon as done holds or after rounds iterations; each round sleeps 100 ms of real
     * time for background threads and advances the paused main looper by 100 ms, so 30 rounds give
     * about three seconds of each. It never fails itself; the tests assert afterwards.
     */
    private void settle(int rounds, java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Requests the server holds under the id "0", the list the guest tests read.
     */
    private List<JSONObject> sent() {
        return ServiceEndpoints.requestsOf(server, "0");
    }

    @Test
    public void guestFillsTheFormAndSendsIt() throws Exception {
        // The server keeps requests from earlier runs, so the count is taken first and the new
        // request is read at that index.
        int before = sent().size();
        type(0, "Asha Rao");
        type(1, "100200300400");
        type(2, "Display is blank");
        // The first click leaves the entry step, after which the button reads "OTP Submit"; the
        // second click sends the form.
        nextButton().performClick();
        assertEquals("OTP Submit", nextButton().getText().toString());
        nextButton().performClick();
        settle(() -> !dialogTexts().contains("Loading"));

        JSONObject request = sent().get(before);
        assertEquals("Meter complaint", request.getString("ReasonName"));
        assertEquals("100200300400", request.getString("UtilityAccountNumber"));
        assertEquals("Display is blank", request.getString("MessageBody"));
        // The success message embeds the TrasactionID the recorded request carries.
        assertTrue(dialogTexts().contains("Your request " + request.getString("TrasactionID") + " has been submitted"));
    }

    @Test
    public void anEmptyRequiredFieldKeepsTheFormOnItsFirstStep() throws Exception {
        int before = sent().size();
        // Only the account row is filled, leaving row 0 empty.
        type(1, "100200300400");
        nextButton().performClick();
        nextButton().performClick();
        // Runs all 30 settle rounds so a request, had one been sent, would have time to reach the
        // server before the count is compared.
        settle(() -> false);
        assertEquals("Next", nextButton().getText().toString());
        assertEquals(before, sent().size());
    }

    @Test
    public void anAccountTheBackendDoesNotKnowIsReportedAndNothingIsSent() throws Exception {
        int before = sent().size();
        type(0, "Asha Rao");
        // The name is filled, but the account number was never registered with setDiscom, so the
        // answer names that number and the request count stays the same.
        type(1, "999999999999");
        nextButton().performClick();
        nextButton().performClick();
        settle(() -> !dialogTexts().contains("Loading"));
        assertTrue(dialogTexts().contains("No such account 999999999999"));
        assertEquals(before, sent().size());
    }

    @Test
    public void theMeterReadingsScanIconAsksForTheCameraAndOpensTheScanner() throws Exception {
        // Camera permission is granted before the click, as the test expects the scanner to start
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // The meter reading is the fourth control, adapter position 3, which may lie below the
        // visible rows, so the list is scrolled and the test waits for its holder.
        rows().scrollToPosition(3);
        settle(10, () -> rows().findViewHolderForAdapterPosition(3) != null);
        // text_input_end_icon is the Material text field's end icon, the scan icon of this row.
        rows().findViewHolderForAdapterPosition(3).itemView.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The scanner is started through the application, so its shadow is polled for the next
        // started activity.
        settle(10, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent scanner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.google.mlkit.vision.demo.kotlin.CameraXLivePreviewActivity.class.getName(), scanner.getComponent().getClassName());
    }

    /**
     * A form of template 309 whose first field is of type 19, which draws no row: filling the
     * service street enables the same-address box on its own row.
     */
    @Test
    public void aFieldWithoutARowLeavesTheSameAddressBoxOnItsOwnRow() throws Exception {
        // Template 309 is added to the same server and a second activity is built for it,
        // replacing the one from setup.
        ServiceEndpoints.addConnectMeTopic(server, 10, "New connection", "309");
        ServiceEndpoints.addFormControl(server, "309", 19, 1700, false, "<field><label>Reference</label><enabled>true</enabled></field>");
        ServiceEndpoints.addFormControl(server, "309", 1, 1775, true, "<field><label>Street</label><enabled>true</enabled></field>");
        ServiceEndpoints.addFormControl(server, "309", 23, 2345, false, "<field><label>Same%20as%20service%20address</label><enabled>true</enabled></field>");
        ServiceEndpoints.addFormControl(server, "309", 1, 1789, false, "<field><label>Billing%20street</label><enabled>true</enabled></field>");
        android.os.Bundle args = GarvaVioActivity.GarvaVioArgsFactory.buildArguments("309", "New connection", false, null, 0, null, 10, null, false, null, 1980);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarvaVioActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "DYNAMIC_FORM_CONNECT_ME").putExtras(args);
        activity = Robolectric.buildActivity(GarvaVioActivity.class, intent).setup().get();
        settle(() -> rows().getChildCount() >= 3);
        // The type-19 control draws no row, so Street is child 0 and the same-address box is child
        // 1; the box starts disabled.
        assertFalse(((CheckBox) rows().getChildAt(1).findViewById(R.id.chkLabelTitle)).isEnabled());
        // Typing the street on row 0 must enable the box on row 1.
        type(0, "12 Lake Road");
        assertTrue(((CheckBox) rows().getChildAt(1).findViewById(R.id.chkLabelTitle)).isEnabled());
    }

    /**
     * Returns an empty list when no dialog exists or the latest is hidden, so contains checks come
     * out false instead of throwing.
     */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? Screen.texts(dialog.getWindow().getDecorView()) : List.of();
    }

    /**
     * Depth-first search for the first EditText in a row's view tree, the view itself included;
     * null when there is none.
     */
    private static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
