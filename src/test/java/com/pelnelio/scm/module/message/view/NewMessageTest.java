package com.pelnelio.scm.module.message.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.model2.AppUtils;
import support.Screen;

/** Writing a message: a message goes to one of the user's service accounts. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageTest {
    /**
     * No user is signed in, so no service account is selected, and Submit must ask for one by its
     * resource text.
     */
    @Test
    public void submitWithoutAServiceAccountAsksForOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagingActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "MESSAGE_NEW");
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class, intent).setup().get();
        // Pending main-thread work runs before Submit is clicked.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        List<String> texts = Screen.texts(activity);
        assertTrue(texts.toString(), texts.contains(AppUtils.getResourceText(R.string.ML_Services_Select_Address)));
    }
}
