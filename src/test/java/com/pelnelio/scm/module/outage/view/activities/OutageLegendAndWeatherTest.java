package com.pelnelio.scm.module.outage.view.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The outage map's legend and weather screens: their Done button closes them; the loop choice stays. */
@RunWith(RobolectricTestRunner.class)
public class OutageLegendAndWeatherTest {
    @Test
    public void legendClosesOnDone() {
        OutageMapLegendActivity legend = Robolectric.buildActivity(OutageMapLegendActivity.class).setup().get();
        assertFalse(legend.isFinishing());
        legend.findViewById(R.id.btnDone).performClick();
        assertTrue(legend.isFinishing());
    }

    @Test
    public void weatherLoopChoiceIsKeptForTheNextOpening() {
        OutageWeatherActivity weather = Robolectric.buildActivity(OutageWeatherActivity.class).setup().get();
        CheckBox loop = weather.findViewById(R.id.chkLoop);
        // A first opening starts checked.
        assertTrue(loop.isChecked());
        loop.performClick();
        weather.findViewById(R.id.btnDone).performClick();
        assertTrue(weather.isFinishing());

        // A new activity shows the unchecked choice, so the choice is kept beyond the closed
        // instance.
        ActivityController<OutageWeatherActivity> again = Robolectric.buildActivity(OutageWeatherActivity.class).setup();
        assertFalse(((CheckBox) again.get().findViewById(R.id.chkLoop)).isChecked());
        // Restores the static default so later tests in the same JVM open checked again.
        OutageWeatherActivity.loopChecked = true;
    }
}
