/*
 * Supplies a new BookingResponseHandler on each invoke call; AdvanceBookingInfoRequest passes the
 * shared INSTANCE to its lazy parser field.
 */
package booking;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResponseHandlerFactory extends Lambda implements Function0 {
    public static final ResponseHandlerFactory INSTANCE = new ResponseHandlerFactory();

    public ResponseHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BookingResponseHandler();
    }
}
