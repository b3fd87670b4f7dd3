package com.pelnelio.scm.module.efficiency.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.model.PromotionItem;
import backend.BackendServer;
import support.SignedIn;

/** An enlisted tip's detail, opened as the annual goal's list opens it: the tip and its views counted by the backend. */
@RunWith(RobolectricTestRunner.class)
public class EnlistDetailViewActivityTest {
    @Test
    public void showsTheTipAndCountsTheView() throws Exception {
        BackendServer.start();
        PromotionItem tip = new PromotionItem();
        tip.promotionId = "4711";
        tip.title = "Seal the windows";
        tip.description = "Draughts cost heat";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnlistDetailViewActivity.class).putExtra("data", tip);
        EnlistDetailViewActivity activity = Robolectric.buildActivity(EnlistDetailViewActivity.class, intent).setup().get();
        SignedIn.await(() -> "1".contentEquals(((TextView) activity.findViewById(R.id.viewCountTv)).getText()));

        assertEquals("Seal the windows", ((TextView) activity.findViewById(com.karumi.dexter.R.id.title)).getText().toString());
    }
}
