package booking;

import ct.a_2;

import dt.j_2;

/**
 * Singleton factory that returns a new BookingResponseHandler on every call.
 */
public final class ResponseHandlerFactory extends j_2 implements a_2 {
    public static final ResponseHandlerFactory INSTANCE = new ResponseHandlerFactory();

    public ResponseHandlerFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        return new BookingResponseHandler();
    }
}
