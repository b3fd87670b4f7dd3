// Stand-in for the utility's backend, which can't be had here: the list of its endpoint groups.
// Each group has one line here calling its own class in stubs/java/backend/ (for example
// BillingEndpoints.register(server)), which registers that group's handlers.
package backend;

final class BackendEndpoints {
    private BackendEndpoints() {
    }

    static void registerAll(BackendServer server) {
        AccountEndpoints.register(server);
        OutageEndpoints.register(server);
        DashboardEndpoints.register(server);
        UsageEndpoints.register(server);
        BillingEndpoints.register(server);
        PaymentEndpoints.register(server);
        EvChargingEndpoints.register(server);
        EvUsageEndpoints.register(server);
        EvAccountEndpoints.register(server);
        EvLocationEndpoints.register(server);
        EvStationEndpoints.register(server);
        LoginEndpoints.register(server);
        ServiceEndpoints.register(server);
    }
}
