/*
 * Kotlin Function0 singleton whose invoke builds a new PaymentApi on each call; PaymentApi2 wraps
 * it in Preconditions.lazy.
 */
package app.payment.api;

import kotlin.jvm.internal.Lambda;

public final class PaymentApiFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final PaymentApiFactory INSTANCE = new PaymentApiFactory();

    public PaymentApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PaymentApi();
    }
}
