package app.booking;

/**
 * Singleton factory that builds a new ConnectorTypeModule on each call to b().
 */
public final class RouteModuleFactory extends dt.j_2 implements ct.a_2 {
        public static final RouteModuleFactory INSTANCE = new RouteModuleFactory();

        public RouteModuleFactory() {
            super(0);
        }

    @Override
    public final Object b() {
        return new ConnectorTypeAdapterDelegate.ConnectorTypeModule();
    }
}
