/*
 * A no-argument Kotlin function whose shared instance builds a new BillDataService on each invoke,
 * for BillRepository's lazy parser.
 */
package data.billing;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BillServiceFactory extends Lambda implements Function0 {
    public static final BillServiceFactory instance = new BillServiceFactory();

    public BillServiceFactory() {
        super(0);
    }

    @Override // functions.Function0
    public final Object invoke() {
        return new BillDataService();
    }
}
