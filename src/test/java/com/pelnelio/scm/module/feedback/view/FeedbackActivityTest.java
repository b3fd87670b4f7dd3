package com.pelnelio.scm.module.feedback.view;

import static org.junit.Assert.assertTrue;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.model2.ResourceStrings;
import support.Screen;

/** The rate-the-app screen: submitting needs a star rating. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void submitWithoutStarsAsksForARating() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Work posted during setup runs before Submit is pressed.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        List<String> texts = Screen.texts(activity);
        // The expected message is read through ResourceStrings, the same lookup the screen's text
        // comes from.
        assertTrue(texts.toString(), texts.contains(ResourceStrings.getResourceText(R.string.ML_RATEAPP_RATEVALIDATION_MESSAGE)));
    }
}
