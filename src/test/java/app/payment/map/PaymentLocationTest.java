package app.payment.map;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import backend.PaymentEndpoints;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.SignedIn;

/** Where to pay (BILLING_PAYMENT_LOCATION): the places the utility lists. */
@RunWith(RobolectricTestRunner.class)
public class PaymentLocationTest {
    @Test
    public void theListShowsThePlacesToPay() throws Exception {
        SignedIn.user();
        PaymentEndpoints.addPaymentLocation(BackendServer.start(), "Unit 8 Cash Counter", "Janpath Road", "Bhubaneswar", "751001",
                20.29, 85.82, "Monday", "Saturday", "09:00", "17:00");
        Activity locations = Modules.open("BILLING_PAYMENT_LOCATION", null);
        SignedIn.await(() -> ((FragmentActivity) locations).getSupportFragmentManager().findFragmentByTag("PaymentLocationFragment") != null);
        PaymentLocationContainerFragment container = (PaymentLocationContainerFragment)
                ((FragmentActivity) locations).getSupportFragmentManager().findFragmentByTag("PaymentLocationFragment");
        SignedIn.await(() -> container.getChildFragmentManager().findFragmentByTag("PaymentLocationMapFragment") != null);
        // what the toolbar's list icon does: the map gives way to the list
        container.selectTab(2);
        List<String> texts = Modules.await(locations, "Unit 8 Cash Counter");
        assertTrue(texts.toString(), texts.contains("Unit 8 Cash Counter"));
    }
}
