/*
 * Wraps BookingResponseHandler.parseAdvancedBookingInfo as a one-argument function so that
 * parseResponse can pass it on. invoke casts the receiver to BookingResponseHandler and the
 * argument to String, so any other type throws ClassCastException.
 */
package booking;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class AdvancedBookingInfoParser extends FunctionReference implements Function1 {
    public AdvancedBookingInfoParser(Object receiver) {
        super(1, receiver, BookingResponseHandler.class, "parseAdvancedBookingInfo", "parseAdvancedBookingInfo(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object response) {
        return ((BookingResponseHandler) this.receiver).parseAdvancedBookingInfo((String) response);
    }
}
