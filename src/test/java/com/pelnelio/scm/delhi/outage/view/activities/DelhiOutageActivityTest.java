package com.pelnelio.scm.delhi.outage.view.activities;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.util2.CommonHelper;
import support.Screen;

/** The outage search by consumer number: a number is needed, and it must be long enough. */
@RunWith(RobolectricTestRunner.class)
public class DelhiOutageActivityTest {
    @Test
    public void viewOutageChecksTheConsumerNumber() {
        support.Device.prepare();
        DelhiOutageActivity activity = Robolectric.buildActivity(DelhiOutageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btnViewOutage).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialogTexts().contains(CommonHelper.Companion.getString2(R.string.ML_Invalid_ConsumerNumber)));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) activity.findViewById(R.id.edtSearch)).setText("12345");
        activity.findViewById(R.id.btnViewOutage).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialogTexts().contains(CommonHelper.Companion.getString2(R.string.ML_Registration_Msg_ValidAccount)));
    }

    private static List<String> dialogTexts() {
        return Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
