/*
 * Function0 supplier that builds a new RfidRequestRouter on each invoke; RfidListRequest uses the
 * shared INSTANCE as its lazy initializer.
 */
package app.rfid2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RfidRequestFactory extends Lambda implements Function0 {
    public static final RfidRequestFactory INSTANCE = new RfidRequestFactory();

    public RfidRequestFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RfidRequestRouter();
    }
}
