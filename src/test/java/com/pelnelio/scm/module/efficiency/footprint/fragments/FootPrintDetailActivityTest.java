package com.pelnelio.scm.module.efficiency.footprint.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.footprint2.FootprintDetailFragment;
import map.place.MapPlace;

/** A footprint place's detail, opened as the footprint list opens it for the tapped place. */
@RunWith(RobolectricTestRunner.class)
public class FootPrintDetailActivityTest {
    @Test
    public void showsTheTappedPlaceWithItsCallRow() {
        MapPlace place = new MapPlace();
        place.name = "Green Store";
        place.phoneNo = "5550100";
        place.distance = 3;
        ArrayList<MapPlace> tapped = new ArrayList<>();
        tapped.add(place);
        // The arguments come from the fragment's own factory, built from a centre point and the
        // tapped places, the way the list opens the detail.
        FootPrintDetailActivity activity = Robolectric.buildActivity(FootPrintDetailActivity.class,
                FootPrintDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        FootprintDetailFragment.ArgumentFactory.createArguments(new LatLng(12.97, 77.59), tapped)))
                .setup().get();
        // Idling lets the detail bind the place before its views are read.
        ShadowLooper.idleMainLooper();

        assertEquals("Green Store", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // A distance of 3 shows as "3 Miles".
        assertEquals("3 Miles", ((TextView) activity.findViewById(R.id.tvDistance)).getText().toString());
        assertEquals("5550100", ((TextView) activity.findViewById(R.id.tvCall)).getText().toString());
        // A place with a phone number shows the call row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llCall).getVisibility());
    }
}
