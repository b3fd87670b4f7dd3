package booking;

import ct.l_2;

import dt.i_2;

/**
 * Function wrapper forwarding one string argument to parseAllUpcomingBooking on the bound handler.
 */
public final class AllUpcomingBookingParser extends i_2 implements l_2 {
    public AllUpcomingBookingParser(Object receiver) {
        super(1, receiver, BookingResponseHandler.class, "parseAllUpcomingBooking", "parseAllUpcomingBooking(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object response) {
        // The receiver must be a BookingResponseHandler and the argument a String, or the casts
        // throw.
        return ((BookingResponseHandler) this.receiver).parseAllUpcomingBooking((String) response);
    }
}
