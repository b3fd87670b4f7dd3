package app.booking;

/**
 * Singleton factory that builds a new PreferredLocationModule on each call to b().
 */
public final class ModuleFactory extends dt.j_2 implements ct.a_2 {
        public static final ModuleFactory INSTANCE = new ModuleFactory();

        public ModuleFactory() {
            super(0);
        }

    @Override
    public final Object b() {
        return new PreferredLocationDelegate.PreferredLocationModule();
    }
}
