package com.pelnelio.scm.module.common.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.services.view.ServiceActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared host screen: a module id it hosts is shown in place, any other goes to the navigator. */
@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {

    private static CommonActivity open(String moduleId) {
        Intent intent = CommonActivity.FACTORY.createIntent(RuntimeEnvironment.getApplication(), moduleId, null);
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        // Idling lets the module id be handled: either the screen is shown in place or the
        // navigator starts another activity.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void legalListsTheTermsWhichOpenInTheBrowser() {
        CommonActivity activity = open("LEGAL");
        RecyclerView items = activity.findViewById(R.id.rcvLegalItemList);
        // LEGAL lists exactly two entries, and the first opens the browser titled Terms.
        assertEquals(2, items.getAdapter().getItemCount());

        items.getChildAt(0).performClick();
        // This intent is read from the application's shadow. The navigator test below reads it
        // from the activity's shadow.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SCMBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("Terms", browser.getStringExtra("com.pelnelio.scm.KEY_TITLE"));
    }

    @Test
    public void aModuleItDoesNotHostIsOpenedByTheNavigator() {
        // TRACK_SERVICE_REQUEST is not hosted here, so it reaches ServiceActivity with the same
        // module id.
        CommonActivity activity = open("TRACK_SERVICE_REQUEST");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TRACK_SERVICE_REQUEST", next.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
    }
}
