/*
 * Supplies chart axis formatters as a Kotlin Function0: one shared instance returns a new
 * CurrencyLeftAxisFormatter on each invoke.
 */
package app.billing5;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrencyFormatterFactory extends Lambda implements Function0 {
    public static final CurrencyFormatterFactory instance = new CurrencyFormatterFactory();

    @Override
    public final Object invoke() {
        return new CurrencyLeftAxisFormatter();
    }

    public CurrencyFormatterFactory() {
        super(0);
    }
}
