/*
 * Runs the service request form, GarvaVioActivity opened with module "DYNAMIC_FORM_SERVICE", for a
 * signed-in user against the local BackendServer. Each test registers form controls under its own
 * template id and opens the form through openForm, which signs in and ties a topic to that
 * template. The tests then type or attach files, click btnPrevious twice to leave the entry step
 * and submit, and check the request the server recorded under the user's id, the uploads it
 * stored, or how attachment rows react to delete. settle polls a condition while advancing the
 * main looper.
 */
package com.pelnelio.scm.module.smart_form.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.ServiceEndpoints;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.SignedIn;

/** A signed-in user's service request form: sent for the user's own account, its success shown. */
@RunWith(RobolectricTestRunner.class)
public class SignedInServiceRequestTest {
    @Test
    public void theRequestIsRaisedForTheSignedInUsersAccount() throws Exception {
        BackendServer server = BackendServer.start();
        // A single text control under template "55", so the form draws exactly one row.
        ServiceEndpoints.addFormControl(server, "55", 1, 301, true,
                "<field><LABELML_Key>ML_Full_Name</LABELML_Key><label>Full%20Name</label><enabled>true</enabled><mappingKey>UserName</mappingKey></field>");
        GarvaVioActivity activity = openForm(server, "55", 3, "New connection");
        RecyclerView rows = activity.findViewById(R.id.rcvDynamicForms);
        // the server keeps the user's earlier requests (an earlier test's too): the one raised here is the next
        List<JSONObject> raised = ServiceEndpoints.requestsOf(server, SharedUser.getLoginData().userId);
        int before = raised.size();
        // Waits until the single row is laid out before typing into it.
        settle(() -> rows.getChildCount() == 1);

        SignedIn.type(rows.getChildAt(0), "Asha Rao");
        shadowOf(Looper.getMainLooper()).idle();
        // The first click leaves the entry step and the second sends the request.
        activity.findViewById(R.id.btnPrevious).performClick();
        activity.findViewById(R.id.btnPrevious).performClick();
        // Waits until the recorded requests outnumber the count taken before sending.
        settle(() -> raised.size() > before);

        // The newest request is the last one recorded.
        JSONObject sent = raised.get(raised.size() - 1);
        assertEquals("New connection", sent.getString("ReasonName"));
        // No account was typed: the request carries the signed-in user's account number.
        assertEquals(SignedIn.account, sent.getString("UtilityAccountNumber"));
        // the success names the request and gives its number; Done closes the form
        settle(() -> support.Screen.texts(activity).contains("Your request " + sent.optString("TrasactionID") + " has been submitted"));
        assertTrue(support.Screen.texts(activity).contains("Your request " + sent.optString("TrasactionID") + " has been submitted"));
        // The dialog's tvTransactionID shows the request's SavedID, while the message text uses
        // its TrasactionID.
        assertEquals(sent.getString("SavedID"), ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tvTransactionID)).getText().toString());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        // Done on the success dialog finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedAttachmentIsUploadedAndItsNameSentWithTheRequest() throws Exception {
        BackendServer server = BackendServer.start();
        // A type-5 control with id 311 under template "57": one row with an add-attachment link.
        ServiceEndpoints.addFormControl(server, "57", 5, 311, false,
                "<field><LABELML_Key>ML_Attachment</LABELML_Key><label>Attachment</label><enabled>true</enabled></field>");
        GarvaVioActivity activity = openForm(server, "57", 4, "Meter photo");
        RecyclerView rows = activity.findViewById(R.id.rcvDynamicForms);
        List<JSONObject> raised = ServiceEndpoints.requestsOf(server, SharedUser.getLoginData().userId);
        int before = raised.size();
        settle(() -> rows.getChildCount() == 1);

        // the row's add link, the sheet's image choice, a photo picked in the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        // Taps the row's add link and idles so the choice sheet is shown as the latest dialog.
        rows.getChildAt(0).findViewById(R.id.tvAddAttachment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.selectImage).performClick();
        // The picker started for a result is captured; the result must be delivered with this same
        // intent so the activity can match it.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        android.net.Uri photo = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/meter.jpg");
        // Registers four bytes for the photo's content URI so the activity can read the file
        // through its content resolver.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(new byte[] {7, 0, -1, 13}));
        // Answers the picker with RESULT_OK and the photo's URI as data, as a gallery would.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnPrevious).performClick();
        activity.findViewById(R.id.btnPrevious).performClick();
        settle(() -> raised.size() > before);

        // the file reached the upload address the master data named; the request carries its stored name
        assertEquals(before + 1, raised.size());
        // Finds the stored upload whose name ends in "meter.jpg"; get throws when no such upload
        // exists, failing the test.
        java.util.Map.Entry<String, byte[]> stored = ServiceEndpoints.uploads(server).entrySet().stream()
                .filter(e -> e.getKey().endsWith("meter.jpg")).findFirst().get();
        org.junit.Assert.assertArrayEquals(new byte[] {7, 0, -1, 13}, stored.getValue());
        // The request body pairs control id 311 with the stored file name, not the picked file's
        // URI.
        assertTrue(raised.get(raised.size() - 1).getString("ResponseXML")
                .contains("<TCollectionID>311</TCollectionID><TCollectionValue>" + stored.getKey() + "</TCollectionValue>"));
    }

    /** Two photo fields each given a photo: delete on the first hides the first's file name, not the second's. */
    @Test
    public void deletingAnEarlierRowsPhotoHidesThatRowsNameOnly() throws Exception {
        BackendServer server = BackendServer.start();
        // Two type-6 controls under template "58", ids 321 and 322, each with its own attachment
        // row.
        ServiceEndpoints.addFormControl(server, "58", 6, 321, false,
                "<field><LABELML_Key>ML_Attachment</LABELML_Key><label>Front</label><enabled>true</enabled></field>");
        ServiceEndpoints.addFormControl(server, "58", 6, 322, false,
                "<field><LABELML_Key>ML_Attachment</LABELML_Key><label>Back</label><enabled>true</enabled></field>");
        GarvaVioActivity activity = openForm(server, "58", 6, "Meter photos");
        RecyclerView rows = activity.findViewById(R.id.rcvDynamicForms);
        // Waits for one laid-out row only; the second may lie below the visible area until the
        // list is scrolled.
        settle(() -> rows.getChildCount() == 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        // a photo picked for the first row, the list scrolled till the second shows, a photo picked for it
        for (int row = 0; row < 2; row++) {
            if (row == 1) {
                // Scrolls by half the list's height so the second row gets a view holder;
                // findViewHolderForAdapterPosition returns null for positions not laid out.
                rows.scrollBy(0, rows.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
            }
            rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvAddAttachment).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.selectImage).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            // The file name carries the row index, side0.jpg and side1.jpg, so the two uploads
            // differ.
            android.net.Uri photo = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/side" + row + ".jpg");
            shadowOf(activity.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(new byte[] {1, 2}));
            shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(photo));
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Both holders are taken after both photos were picked, so each row shows a file name
        // before the delete.
        android.view.View first = rows.findViewHolderForAdapterPosition(0).itemView;
        android.view.View second = rows.findViewHolderForAdapterPosition(1).itemView;
        // Deleting on the first row must hide only the first row's file name; the second stays
        // visible.
        first.findViewById(R.id.iv_delete).performClick();
        assertEquals(android.view.View.GONE, first.findViewById(R.id.tv_file_name).getVisibility());
        assertEquals(android.view.View.VISIBLE, second.findViewById(R.id.tv_file_name).getVisibility());
    }

    /** A signed-in user's service form of the topic, opened as the service list opens it. */
    private static GarvaVioActivity openForm(BackendServer server, String formId, int topicId, String topic) throws Exception {
        // Signs in first so the user's id and account exist before the form is opened.
        SignedIn.user();
        // Ties topicId to formId on the server; the same pair goes into the activity's arguments.
        ServiceEndpoints.addServiceTopic(server, topicId, topic, formId);
        android.os.Bundle args = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(formId, topic, false, null, 0, null, topicId, null, false, null, 1980);
        // The module extra "DYNAMIC_FORM_SERVICE" marks this as the service form, where the guest
        // test uses "DYNAMIC_FORM_CONNECT_ME".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarvaVioActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "DYNAMIC_FORM_SERVICE").putExtras(args);
        return Robolectric.buildActivity(GarvaVioActivity.class, intent).setup().get();
    }

    /**
     * Up to 40 rounds, each sleeping 100 ms of real time and advancing the main looper by 100 ms,
     * about four seconds of each at most; stops as soon as done holds and never fails by itself.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
