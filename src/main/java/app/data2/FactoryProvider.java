/*
 * Zero-argument Kotlin function whose invoke makes a new DataResponseFactory on each call;
 * DataPresenter's lazy calls its shared INSTANCE once per presenter.
 */
package app.data2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public static final FactoryProvider INSTANCE = new FactoryProvider();

    public FactoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DataResponseFactory();
    }
}
