package com.pelnelio.scm.galnotec.account.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.pelnelio.scm.galnotec.EvScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The EV account screen, opened from the menu's EV_MY_ACCOUNT entry. */
@RunWith(RobolectricTestRunner.class)
public class EMMyAccountActivityTest {
    @Before
    public void signedIn() throws Exception {
        EvScreens.signedIn();
    }

    @Test
    public void showsTheAccountTheServerKeeps() throws Exception {
        Activity activity = EvScreens.open("EV_MY_ACCOUNT", null);
        // The account loads from the server, so wait for the name before checking the phone and
        // the verification state.
        List<String> texts = EvScreens.await(activity, "Asha Rao");
        assertTrue(texts.toString(), texts.contains("Asha Rao"));
        assertTrue(texts.toString(), texts.contains("9876543210"));
        assertTrue(texts.toString(), texts.contains("Not verified"));
    }
}
