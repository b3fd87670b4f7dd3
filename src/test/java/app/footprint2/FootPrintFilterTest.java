package app.footprint2;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import map.place.MapPlace;
import support.Modules;
import support.Screen;
import support.SignedIn;

/** The green footprint (FOOTPRINT): its list of places and the location type filter. */
@RunWith(RobolectricTestRunner.class)
public class FootPrintFilterTest {
    /** A type the user picks that no place has leaves the list empty, not showing the places it had. */
    @Test
    public void aTypeNoPlaceHasEmptiesTheList() throws Exception {
        SignedIn.user();
        Activity screen = Modules.open("FOOTPRINT", null);
        FootPrintFragment footprint = (FootPrintFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("FootPrintFragment");
        MapPlace place = new MapPlace();
        place.name = "Green Store";
        place.locationTypeId = 1;
        footprint.footPrintResponse.places.add(place);
        footprint.showView(2);
        Modules.await(screen, "Green Store");

        ArrayList<OptionItem> picked = new ArrayList<>();
        picked.add(new OptionItemImpl("2", "Recycling"));
        new FootPrintFilterCallback(footprint).onOptionsLoaded(picked);
        ShadowLooper.idleMainLooper();
        assertFalse(Screen.texts(screen).contains("Green Store"));
    }
}
