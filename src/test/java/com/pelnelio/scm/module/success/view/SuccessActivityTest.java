package com.pelnelio.scm.module.success.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.success.SuccessArgsBuilder;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import support.Screen;

/** The success screen: the message it is given, and Done closing it. */
@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {
    @Test
    public void showsTheMessageAndDoneCloses() {
        // Only the message is set; every other argument stays at the builder's default.
        SuccessArgsBuilder args = new SuccessArgsBuilder();
        args.setTransactionMessage("Your request has been received");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class).putExtras(args.toBundle());
        SuccessActivity activity = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The screen's texts serve as the failure message, so a mismatch shows what was on screen
        // instead.
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains("Your request has been received"));

        activity.findViewById(R.id.btnDone).performClick();
        // finish() marks the activity at once, so no looper idle is needed first.
        assertTrue(activity.isFinishing());
    }
}
