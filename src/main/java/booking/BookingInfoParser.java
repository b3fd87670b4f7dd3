/*
 * Wraps BookingResponseHandler.parseBookingInfo as a one-argument function for parseResponse.
 * invoke casts the receiver and the argument, so a non-String argument throws ClassCastException.
 */
package booking;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class BookingInfoParser extends FunctionReference implements Function1 {
    public BookingInfoParser(Object receiver) {
        super(1, receiver, BookingResponseHandler.class, "parseBookingInfo", "parseBookingInfo(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object response) {
        return ((BookingResponseHandler) this.receiver).parseBookingInfo((String) response);
    }
}
