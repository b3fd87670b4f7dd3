package com.pelnelio.scm.module.billing.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import backend.BillingEndpoints;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import support.Screen;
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
        // The balance is empty until the summary arrives; waiting for any text keeps the check
        // from running too early.
        SignedIn.await(() -> points.getText().length() > 0);
        assertEquals("0", points.getText().toString());
        List<String> texts = EvScreens.await(activity, "MY REFERRER");
        assertTrue(texts.toString(), texts.contains("MY REFERRER"));
    }

    /** My referrer (REWARDS_MY_REFERRER): the code of whoever referred the user, as the server keeps it. */
    @Test
    public void showsTheReferrersCode() throws Exception {
        // Set on the server, under the signed-in user's id, before the screen opens.
        BillingEndpoints.setReferrer(BackendServer.start(), SharedUser.getLoginData().userId, "9876501234");
        Activity activity = EvScreens.open("REWARDS_MY_REFERRER", null);
        EvScreens.await(activity, "9876501234");
        // With a referrer kept, the code's layout shows rather than the entry field.
        assertTrue(activity.findViewById(R.id.layReferralCode).isShown());
    }

    /** My referrer without one: the code typed and sent is the one the server then keeps for the user. */
    @Test
    public void aReferrersCodeTypedIsKept() throws Exception {
        Activity activity = EvScreens.open("REWARDS_MY_REFERRER", null);
        // Without a referrer, the entry field shows instead of the code.
        SignedIn.await(() -> activity.findViewById(R.id.eltReferralCode).isShown());
        SignedIn.type(activity.findViewById(R.id.eltReferralCode), "9876505678");
        activity.findViewById(R.id.btnNext).performClick();
        // Waits on the app's own confirmation string, so the check follows its wording.
        EvScreens.await(activity, activity.getString(R.string.ML_ADD_REFERRAL_ADDED));

        // Opened again so the code shown is read back from the server, not the field typed into.
        Activity again = EvScreens.open("REWARDS_MY_REFERRER", null);
        assertTrue(EvScreens.await(again, "9876505678").contains("9876505678"));
    }

    /** Refer a friend (REWARDS_REFER_A_FRIEND): sharing sends the invitation text. */
    @Test
    public void sharingSendsTheInvitation() throws Exception {
        Activity activity = EvScreens.open("REWARDS_REFER_A_FRIEND", null);
        String share = activity.getString(R.string.ML_SHARE_REFERREL_CODE);
        EvScreens.await(activity, share);
        Screen.click(activity, share);
        // The share starts ACTION_SEND directly; the invitation text is its EXTRA_TEXT.
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Use my Referral Code"));
    }
}
