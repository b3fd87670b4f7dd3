package app.booking;

/**
 * Singleton factory that builds a new DayOptionModule on each call to invoke().
 */
public final class DayOptionModuleFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DayOptionModuleFactory INSTANCE = new DayOptionModuleFactory();

    public DayOptionModuleFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DayOptionAdapterDelegate.DayOptionModule();
    }
}
