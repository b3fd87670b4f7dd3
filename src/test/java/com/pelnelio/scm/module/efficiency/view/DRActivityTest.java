package com.pelnelio.scm.module.efficiency.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Demand response before login: the steps list, and a step's "read more" opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class DRActivityTest {
    @Test
    public void readMoreOnAStepOpensItsDetail() {
        // The pre-login module id selects the steps list, which is expected to hold three steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DRActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "DEMAND_RESPONSE_PRELOGIN");
        DRActivity activity = Robolectric.buildActivity(DRActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView steps = activity.findViewById(R.id.rcvLogin);
        assertEquals(3, steps.getAdapter().getItemCount());
        // The second row is used. Its heading and subheading are read before the click and must
        // reappear as the detail's title and subtitle.
        android.view.View second = steps.findViewHolderForAdapterPosition(1).itemView;
        String heading = ((TextView) second.findViewById(R.id.tv_demand_heding)).getText().toString();

        second.findViewById(R.id.tvReadMore).performClick();
        // Idling lets the detail screen be committed before its title is read.
        ShadowLooper.idleMainLooper();

        assertEquals(heading, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(((TextView) second.findViewById(R.id.tv_demand_subheding)).getText().toString(),
                ((TextView) activity.findViewById(R.id.tv_subtitle)).getText().toString());
    }
}
