package com.pelnelio.scm.module.services.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.ServiceEndpoints;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;
import com.pelnelio.tatapower.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.Screen;

/** The services screen a guest reaches from the login screen: topics from the backend, a topic opens its form. */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

    /**
     * Polls up to 20 rounds of 100 ms, 2 s in all, for the first topic row. It returns even with
     * none, so the caller's assertions report it.
     */
    private ServiceActivity open(String moduleId, int callFor) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId)
                .putExtra("com.pelnelio.scm.CALL_FOR", callFor);
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
        for (int i = 0; i < 20 && topicList(activity).getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    private static RecyclerView topicList(ServiceActivity activity) {
        return activity.findViewById(R.id.rcvOptions);
    }

    @Test
    public void connectMeListsTheBackendsTopicsAndATopicOpensItsForm() throws Exception {
        BackendServer server = BackendServer.start();
        // Topic 7 and template "42" must reach the form's extras unchanged.
        ServiceEndpoints.addConnectMeTopic(server, 7, "Street light fault", "42");
        ServiceActivity activity = open("CONNECT_ME", 2);

        assertTrue(Screen.texts(activity).contains("Street light fault"));
        // Needs the laid-out first row that open waited for.
        topicList(activity).getChildAt(0).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(GarvaVioActivity.class.getName(), form.getComponent().getClassName());
        // The form's module ID is per screen: "DYNAMIC_FORM_CONNECT_ME" here,
        // "DYNAMIC_FORM_SERVICE" for SERVICES.
        assertEquals("DYNAMIC_FORM_CONNECT_ME", form.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
        assertEquals("42", form.getStringExtra("com.pelnelio.scm.TEMPLATE_ID"));
        assertEquals(7, form.getIntExtra("com.pelnelio.scm.TOPIC_ID", 0));
    }

    @Test
    public void servicesOpenTheServiceFormOfTheTappedTopic() throws Exception {
        BackendServer server = BackendServer.start();
        ServiceEndpoints.addServiceTopic(server, 3, "New connection", "55");
        ServiceActivity activity = open("SERVICES", 1);

        topicList(activity).getChildAt(0).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals("DYNAMIC_FORM_SERVICE", form.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
        assertEquals("New connection", form.getStringExtra("com.pelnelio.scm.TEMPLATE_NAME"));
    }

    /** A signed-in user's requests are listed; the Service Request ID field lists the ones whose number holds what is typed. */
    @Test
    public void aSignedInUserTracksTheRequestsTheyRaised() throws Exception {
        support.SignedIn.user();
        String userId = com.pelnelio.scm.application.utils.SharedUser.getLoginData().userId;
        // addRequest returns the request's transaction number that the list shows.
        String transaction = ServiceEndpoints.addRequest(BackendServer.start(), userId, "55", "New connection", "Need a meter");
        String other = ServiceEndpoints.addRequest(BackendServer.start(), userId, "57", "Meter shifting", "Move the meter");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "TRACK_SERVICE_REQUEST");
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
        RecyclerView requests = activity.findViewById(R.id.trackRequestList);
        // Both requests must be listed first, or the missing one after filtering would prove
        // nothing.
        support.SignedIn.await(() -> Screen.texts(requests).containsAll(List.of(transaction, other)));
        assertTrue(Screen.texts(requests).contains("New connection"));
        android.widget.EditText search = activity.findViewById(R.id.edtSearch);
        // The search text is the number without "SR"; matching is by what the number holds.
        search.setText(transaction.replace("SR", ""));
        support.SignedIn.await(() -> !Screen.texts(requests).contains(other));
        assertTrue(Screen.texts(requests).contains(transaction));
        // An empty search lists every request again.
        search.setText("");
        support.SignedIn.await(() -> Screen.texts(requests).containsAll(List.of(transaction, other)));
    }

    @Test
    public void aSavedRequestIsListedAndDeletedFromItsMenu() throws Exception {
        support.SignedIn.user();
        BackendServer server = BackendServer.start();
        String userId = com.pelnelio.scm.application.utils.SharedUser.getLoginData().userId;
        String transaction = ServiceEndpoints.addRequest(server, userId, "57", "Meter shifting", "Move the meter");
        android.app.Activity activity = support.Modules.open("SAVED_SERVICE_REQUEST", null);
        RecyclerView saved = activity.findViewById(R.id.trackRequestList);
        support.SignedIn.await(() -> Screen.texts(saved).contains(transaction));

        // the row's menu, Delete, Yes
        saved.getChildAt(rowOf(saved, transaction)).findViewById(R.id.btnViewStatus).performClick();
        // Lets the popup menu show before its item is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.clickInPopup("Delete");
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        support.SignedIn.await(() -> Screen.texts(activity).stream().anyMatch(t -> t.endsWith(" deleted")));
        // The backend must no longer hold the request, not only the screen.
        assertTrue(ServiceEndpoints.requestsOf(server, userId).stream().noneMatch(r -> transaction.equals(r.optString("TrasactionID"))));
        // its OK lists the saved requests again
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        support.SignedIn.await(() -> !Screen.texts(saved).contains(transaction));
    }

    /**
     * The index is among attached children, not the adapter position; -1 when no row shows the
     * text.
     */
    private static int rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.texts(list.getChildAt(i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }
}
