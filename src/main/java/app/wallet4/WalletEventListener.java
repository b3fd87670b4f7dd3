/*
 * Extends the ongoing-charging listener with callbacks for a card update that carries an active
 * booking, and for a booking option being removed or updated.
 */
package app.wallet4;

import app.booking3.ActiveBooking;
import app.booking3.Booking;
import com.pelnelio.scm.galnotec.home_ev.view.ShowOnGoingChargingListener;

public interface WalletEventListener extends ShowOnGoingChargingListener {
    void onCardUpdated(boolean success, ActiveBooking booking);

    void onOptionRemoved(Booking booking);

    void onOptionUpdated(boolean removed, Booking booking);
}
