package app.payment.api;

import dt.j_2;

/**
 * Supplier used by the lazy holder in PaymentApi2; each call to b builds a fresh PaymentApi.
 */
public final class PaymentApiFactory extends j_2 implements ct.a_2 {
    public static final PaymentApiFactory INSTANCE = new PaymentApiFactory();

    public PaymentApiFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        return new PaymentApi();
    }
}
