package app.payment.map;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import backend.PaymentEndpoints;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/** Where to pay (BILLING_PAYMENT_LOCATION): the places the utility lists. */
@RunWith(RobolectricTestRunner.class)
public class PaymentLocationTest {
    /** The places to pay (one, Unit 8 Cash Counter) as the list shows them. */
    private static Activity list() throws Exception {
        SignedIn.user();
        // The opening and closing times given here are the "09:00-17:00" the detail screen is
        // checked for.
        PaymentEndpoints.addPaymentLocation(BackendServer.start(), "Unit 8 Cash Counter", "Janpath Road", "Bhubaneswar", "751001",
                20.29, 85.82, "Monday", "Saturday", "09:00", "17:00");
        Activity locations = Modules.open("BILLING_PAYMENT_LOCATION", null);
        // The container fragment is added after the activity opens, so wait for it before casting.
        SignedIn.await(() -> ((FragmentActivity) locations).getSupportFragmentManager().findFragmentByTag("PaymentLocationFragment") != null);
        PaymentLocationContainerFragment container = (PaymentLocationContainerFragment)
                ((FragmentActivity) locations).getSupportFragmentManager().findFragmentByTag("PaymentLocationFragment");
        // Wait for the map, the container's first child, to be in place before switching tabs.
        SignedIn.await(() -> container.getChildFragmentManager().findFragmentByTag("PaymentLocationMapFragment") != null);
        // what the toolbar's list icon does: the map gives way to the list
        container.selectTab(2);
        Modules.await(locations, "Unit 8 Cash Counter");
        return locations;
    }

    @Test
    public void theListShowsThePlacesToPay() throws Exception {
        assertTrue(Screen.texts(list()).contains("Unit 8 Cash Counter"));
    }

    /** A place tapped in the list opens its detail (PaymentLocationDetailFragment) with its opening hours. */
    @Test
    public void aPlaceOpensItsDetail() throws Exception {
        Activity locations = list();
        Screen.click(locations, "Unit 8 Cash Counter");
        SignedIn.await(() -> {
            TextView hours = locations.findViewById(R.id.tvTodayHours);
            // The hours view may exist while hidden, so it must also be shown. startsWith allows
            // text after the hours.
            return hours != null && hours.isShown() && hours.getText().toString().startsWith("09:00-17:00");
        });
    }
}
