package app.booking;

/**
 * Singleton factory that builds a new PreferredLocationModule on each call to invoke().
 */
public final class ModuleFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final ModuleFactory INSTANCE = new ModuleFactory();

        public ModuleFactory() {
            super(0);
        }

    @Override
    public final Object invoke() {
        return new PreferredLocationDelegate.PreferredLocationModule();
    }
}
