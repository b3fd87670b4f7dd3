package app.booking;

/**
 * Singleton factory that builds a new ConnectorTypeModule on each call to invoke().
 */
public final class RouteModuleFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final RouteModuleFactory INSTANCE = new RouteModuleFactory();

        public RouteModuleFactory() {
            super(0);
        }

    @Override
    public final Object invoke() {
        return new ConnectorTypeAdapterDelegate.ConnectorTypeModule();
    }
}
