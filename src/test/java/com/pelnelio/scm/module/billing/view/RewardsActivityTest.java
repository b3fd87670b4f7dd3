package com.pelnelio.scm.module.billing.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import support.SignedIn;

/** The rewards summary (REWARDS_DETAILS), as the account menu's rewards entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {
    @Before
    public void signedIn() throws Exception {
        SignedIn.user();
    }

    @Test
    public void aNewAccountsSummaryShowsNoPoints() throws Exception {
        Activity activity = EvScreens.open("REWARDS_DETAILS", null);
        TextView points = activity.findViewById(R.id.tvPointsBalance);
        SignedIn.await(() -> points.getText().length() > 0);
        assertEquals("0", points.getText().toString());
        List<String> texts = EvScreens.await(activity, "MY REFERRER");
        assertTrue(texts.toString(), texts.contains("MY REFERRER"));
    }
}
