package app.booking;

/**
 * Singleton factory that builds a new DayOptionModule on each call to b().
 */
public final class DayOptionModuleFactory extends dt.j_2 implements ct.a_2 {
    public static final DayOptionModuleFactory INSTANCE = new DayOptionModuleFactory();

    public DayOptionModuleFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        return new DayOptionAdapterDelegate.DayOptionModule();
    }
}
