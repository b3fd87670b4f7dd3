// Stand-in for the utility's backend, which can't be had here: the EV charging-station endpoints the
// station map reads (the stations, a station's details and image, a scanned connector's details), the
// station search (near a point, by city or zip code) and the user's active bookings. The stations are a small set the server holds (state "ev.stations");
// a connector's status follows the charging sessions and bookings of EvChargingEndpoints. Nothing is
// canned.
package backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class EvStationEndpoints {
    private EvStationEndpoints() {
    }

    static void register(BackendServer server) {
        server.register("*", "/EVAPI/ChargingStation/GetChargingStations", EvStationEndpoints::stations);
        server.register("*", "/EVAPI/ChargingStation/GetChargingStationDetails", EvStationEndpoints::details);
        server.register("*", "/EVAPI/ChargingStation/GetChargingStationDetailsGuest", EvStationEndpoints::details);
        server.register("*", "/EVAPI/ChargingStation/GetChargeStationImage", EvStationEndpoints::image);
        server.register("*", "/EVAPI/ChargingStation/GetChargeStationUsage", EvStationEndpoints::usage);
        server.register("*", "/EVAPI/ChargingStation/GetConnectorDetails", EvStationEndpoints::connector);
        server.register("*", "/EVAPI/Booking/GetAllActiveBookings", EvStationEndpoints::activeBookings);
        server.register("*", "/EVAPI/ChargingStation/GetTariffDetails", EvStationEndpoints::tariffDetails);
        server.register("*", "/SCM_10.0_S-ChargingStationsAPI/EV/MappingChargingStationsNew", EvStationEndpoints::alongRoute);
        server.register("*", "/SCM_10.0_S-ChargingStationsAPI/EV/GetChargingStations", EvStationEndpoints::near);
        server.register("*", "/ChargingStationsAPI/EV/SearchChargingStation", EvStationEndpoints::search);
        server.register("*", "/PortalAPI/ElectricVehicle/GetGPSChargingStation", EvStationEndpoints::gps);
    }

    private static String text(BackendRequest request, String name) throws Exception {
        String v = request.param(name);
        return v == null || "null".equals(v) ? "" : v;
    }

    /**
     * The stations the server holds, made once: code, name, address, position, and two connectors
     * each (EVSE id, connector code, standard, AC or DC, rate per kWh).
     */
    @SuppressWarnings("unchecked")
    static List<JSONObject> stations(BackendServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("ev.stations", k -> {
            List<JSONObject> list = new CopyOnWriteArrayList<>();
            Object[][] known = {
                    {"JSR001", "Bistupur Charging Hub", "Main Road, Bistupur", "Jamshedpur", "Jharkhand", "831001", 22.7868, 86.1850, false},
                    {"JSR002", "Sakchi Market Station", "Sakchi Boulevard, Sakchi", "Jamshedpur", "Jharkhand", "831001", 22.8046, 86.2029, false},
                    {"JSR003", "Telco Colony Station", "Telco Colony Road", "Jamshedpur", "Jharkhand", "831004", 22.7799, 86.2491, true},
                    {"MUM001", "Carnac Bunder Station", "34 Sant Tukaram Road, Carnac Bunder", "Mumbai", "Maharashtra", "400009", 18.9543, 72.8395, false},
                    {"MUM002", "Bandra Kurla Complex Station", "G Block, Bandra East", "Mumbai", "Maharashtra", "400051", 19.0653, 72.8656, false},
            };
            int n = 0;
            for (Object[] s : known) {
                try {
                    JSONArray connectors = new JSONArray();
                    String[][] kinds = {{"AC", "Type 2", "7.4", "18"}, {"DC", "CCS2", "30", "22"}};
                    for (String[] kind : kinds) {
                        n++;
                        connectors.put(new JSONObject()
                                .put("EvseId", "EVSE" + n).put("ConnectorCode", "C" + n)
                                .put("PowerType", kind[0]).put("Standard", kind[1])
                                .put("chargerCapacity", kind[2]).put("Rate", Double.parseDouble(kind[3])));
                    }
                    list.add(new JSONObject().put("StationCode", s[0]).put("StationName", s[1])
                            .put("AddressLine1", s[2]).put("City", s[3]).put("State", s[4]).put("PostalCode", s[5])
                            .put("Latitude", s[6]).put("Longitude", s[7]).put("LimitedAccessCharger", s[8])
                            .put("Connectors", connectors));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return list;
        });
    }

    private static JSONObject station(BackendServer server, String code) {
        for (JSONObject s : stations(server)) {
            if (s.optString("StationCode").equalsIgnoreCase(code)) {
                return s;
            }
        }
        return null;
    }

    /** CHARGING while a session runs on the connector, else AVAILABLE. */
    private static String status(BackendServer server, JSONObject connector) {
        Map<String, JSONObject> sessions = EvChargingEndpoints.sessions(server);
        synchronized (sessions) {
            for (JSONObject s : sessions.values()) {
                if (!s.optBoolean("stopped") && s.optString("EvseId").equals(connector.optString("EvseId"))
                        && s.optString("ConnectorCode").equals(connector.optString("ConnectorCode"))) {
                    return "CHARGING";
                }
            }
        }
        return "AVAILABLE";
    }

    private static int available(BackendServer server, JSONObject station) {
        JSONArray connectors = station.optJSONArray("Connectors");
        int count = 0;
        for (int i = 0; i < connectors.length(); i++) {
            if ("AVAILABLE".equals(status(server, connectors.optJSONObject(i)))) {
                count++;
            }
        }
        return count;
    }

    /** The one tariff of a connector: its rate per kWh. */
    private static JSONArray tariffs(JSONObject connector) throws Exception {
        double rate = connector.optDouble("Rate");
        return new JSONArray().put(new JSONObject().put("TariffID", "T-" + connector.optString("EvseId"))
                .put("TariffLabel", connector.optString("PowerType") + " charging").put("Type", "ENERGY")
                .put("UnitType", "kWh").put("Rate", rate).put("Price", rate).put("Free", false));
    }

    /**
     * The stations, narrowed by the request's Filter: availability AVAILABLE keeps stations with a
     * free connector, connector_type AC or DC keeps stations with such a connector.
     */
    private static BackendResponse stations(BackendRequest request, BackendServer server) throws Exception {
        String filterText = text(request, "Filter");
        JSONObject filter = filterText.startsWith("{") ? new JSONObject(filterText) : new JSONObject();
        boolean onlyAvailable = "AVAILABLE".equals(filter.optString("availability"));
        String type = filter.optString("connector_type");
        JSONArray result = new JSONArray();
        for (JSONObject s : stations(server)) {
            int free = available(server, s);
            if (onlyAvailable && free == 0) {
                continue;
            }
            if ("AC".equals(type) || "DC".equals(type)) {
                boolean has = false;
                JSONArray connectors = s.optJSONArray("Connectors");
                for (int i = 0; i < connectors.length(); i++) {
                    has |= type.equals(connectors.optJSONObject(i).optString("PowerType"));
                }
                if (!has) {
                    continue;
                }
            }
            result.put(listed(s, free));
        }
        return AccountEndpoints.ok(new JSONObject().put("ChargingStations", result));
    }

    /** A station as the station lists read it, with its free connectors. */
    private static JSONObject listed(JSONObject s, int free) throws Exception {
        return new JSONObject().put("StationCode", s.optString("StationCode"))
                .put("StationName", s.optString("StationName"))
                .put("Latitude", s.optDouble("Latitude")).put("Longitude", s.optDouble("Longitude"))
                .put("StationStatus", free > 0 ? "AVAILABLE" : "CHARGING").put("ConnectorCount", free)
                .put("City", s.optString("City")).put("State", s.optString("State"))
                .put("LimitedAccessCharger", s.optBoolean("LimitedAccessCharger"));
    }

    /**
     * The stations within RadiusFromRoute km of the route MappingCoordinates ("lat#lng,..."), at
     * most noofRecords, as chargingStationData.
     */
    private static BackendResponse alongRoute(BackendRequest request, BackendServer server) throws Exception {
        List<double[]> route = new java.util.ArrayList<>();
        for (String point : text(request, "MappingCoordinates").split(",")) {
            String[] ll = point.split("#");
            if (ll.length == 2) {
                route.add(new double[] {EvLocationEndpoints.number(ll[0]), EvLocationEndpoints.number(ll[1])});
            }
        }
        if (route.isEmpty()) {
            return AccountEndpoints.failed("MappingCoordinates is required");
        }
        double radius = EvLocationEndpoints.number(text(request, "RadiusFromRoute")) * 1000;
        int limit = (int) EvLocationEndpoints.number(text(request, "noofRecords"));
        JSONArray found = new JSONArray();
        for (JSONObject s : stations(server)) {
            if (found.length() < limit && fromRoute(route, s.optDouble("Latitude"), s.optDouble("Longitude")) <= radius) {
                found.put(listed(s, available(server, s)));
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("chargingStationData", found));
    }

    private static final double METRES_PER_MILE = 1609.344;

    /**
     * A station as the station search reads it (stationName, streetAddress, city, state, zip,
     * access, the AC connectors as level2, the DC ones as dcFastCharger, evConnectorTypes,
     * evPricing, position), with its distance in miles when one is given.
     */
    private static JSONObject found(JSONObject s, Double miles) throws Exception {
        JSONArray connectors = s.optJSONArray("Connectors");
        int ac = 0;
        int dc = 0;
        java.util.Set<String> types = new java.util.LinkedHashSet<>();
        java.util.Set<String> prices = new java.util.LinkedHashSet<>();
        for (int i = 0; i < connectors.length(); i++) {
            JSONObject c = connectors.optJSONObject(i);
            if ("DC".equals(c.optString("PowerType"))) {
                dc++;
            } else {
                ac++;
            }
            types.add(c.optString("Standard"));
            prices.add(c.optString("PowerType") + " " + c.optDouble("Rate") + " per kWh");
        }
        JSONObject o = new JSONObject().put("stationName", s.optString("StationName"))
                .put("streetAddress", s.optString("AddressLine1")).put("city", s.optString("City"))
                .put("state", s.optString("State")).put("zip", s.optString("PostalCode"))
                .put("access", s.optBoolean("LimitedAccessCharger") ? "private" : "public")
                .put("level2", ac > 0 ? String.valueOf(ac) : "").put("dcFastCharger", dc > 0 ? String.valueOf(dc) : "")
                .put("evConnectorTypes", String.join(",", types)).put("evPricing", String.join(", ", prices))
                .put("latitude", s.optDouble("Latitude")).put("longitude", s.optDouble("Longitude"));
        return miles == null ? o : o.put("distance", miles);
    }

    private static double miles(JSONObject s, double lat, double lng) {
        return EvLocationEndpoints.metres(lat, lng, s.optDouble("Latitude"), s.optDouble("Longitude")) / METRES_PER_MILE;
    }

    /** The stations whose name, address, city, state or zip code holds searchText, as chargingStationData. */
    private static BackendResponse search(BackendRequest request, BackendServer server) throws Exception {
        String wanted = text(request, "searchText").trim().toLowerCase(java.util.Locale.ROOT);
        JSONArray result = new JSONArray();
        for (JSONObject s : stations(server)) {
            String where = String.join(" ", s.optString("StationName"), s.optString("AddressLine1"), s.optString("City"),
                    s.optString("State"), s.optString("PostalCode")).toLowerCase(java.util.Locale.ROOT);
            if (where.contains(wanted)) {
                result.put(found(s, null));
            }
        }
        return BackendResponse.json(200, new JSONObject().put("data", new JSONObject().put("chargingStationData", result)).toString());
    }

    /**
     * The stations within radius miles of latitude, longitude, nearest first, at most noofRecords
     * (0: all), as chargingStationData.
     */
    private static BackendResponse near(BackendRequest request, BackendServer server) throws Exception {
        double lat = EvLocationEndpoints.number(text(request, "latitude"));
        double lng = EvLocationEndpoints.number(text(request, "longitude"));
        int limit = (int) EvLocationEndpoints.number(text(request, "noofRecords"));
        List<JSONObject> near = within(server, lat, lng, EvLocationEndpoints.number(text(request, "radius")), limit);
        JSONArray result = new JSONArray();
        for (JSONObject s : near) {
            result.put(found(s, miles(s, lat, lng)));
        }
        return BackendResponse.json(200, new JSONObject().put("data", new JSONObject().put("chargingStationData", result)).toString());
    }

    /**
     * The stations within Radius miles of Latitude, Longitude, nearest first, at most NoofRecords
     * (0: all), as the list of service locations the GPS search reads.
     */
    private static BackendResponse gps(BackendRequest request, BackendServer server) throws Exception {
        double lat = EvLocationEndpoints.number(text(request, "Latitude"));
        double lng = EvLocationEndpoints.number(text(request, "Longitude"));
        String radius = text(request, "Radius");
        List<JSONObject> near = within(server, lat, lng, EvLocationEndpoints.number(radius),
                (int) EvLocationEndpoints.number(text(request, "NoofRecords")));
        JSONArray result = new JSONArray();
        for (JSONObject s : near) {
            double rate = Double.MAX_VALUE;
            JSONArray connectors = s.optJSONArray("Connectors");
            for (int i = 0; i < connectors.length(); i++) {
                rate = Math.min(rate, connectors.optJSONObject(i).optDouble("Rate"));
            }
            result.put(new JSONObject().put("LocationID", s.optString("StationCode")).put("LocationName", s.optString("StationName"))
                    .put("Address1", s.optString("AddressLine1")).put("Address2", s.optString("City"))
                    .put("CityId", s.optString("City")).put("Zipcode", s.optString("PostalCode"))
                    .put("Latitude", String.valueOf(s.optDouble("Latitude"))).put("Longitude", String.valueOf(s.optDouble("Longitude")))
                    .put("Rate", String.valueOf(rate)).put("AccountNumber", text(request, "AccountNumber"))
                    .put("StateID", s.optString("State")).put("IsActive", "1").put("UOM", "kWh")
                    .put("Distance", String.format(java.util.Locale.ROOT, "%.2f", miles(s, lat, lng))).put("Radius", radius));
        }
        return BackendResponse.json(200, new JSONObject().put("data", result).toString());
    }

    private static List<JSONObject> within(BackendServer server, double lat, double lng, double radiusMiles, int limit) {
        List<JSONObject> near = new java.util.ArrayList<>();
        for (JSONObject s : stations(server)) {
            if (miles(s, lat, lng) <= radiusMiles) {
                near.add(s);
            }
        }
        near.sort(java.util.Comparator.comparingDouble(s -> miles(s, lat, lng)));
        return limit > 0 && near.size() > limit ? near.subList(0, limit) : near;
    }

    /** The distance in metres from the point to the nearest part of the route (flat within a part). */
    private static double fromRoute(List<double[]> route, double lat, double lng) {
        double best = EvLocationEndpoints.metres(lat, lng, route.get(0)[0], route.get(0)[1]);
        for (int i = 0; i + 1 < route.size(); i++) {
            double[] a = route.get(i);
            double[] b = route.get(i + 1);
            double k = Math.cos(Math.toRadians(lat));
            double dx = (b[1] - a[1]) * k;
            double dy = b[0] - a[0];
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((lng - a[1]) * k * dx + (lat - a[0]) * dy) / len));
            best = Math.min(best, EvLocationEndpoints.metres(lat, lng, a[0] + dy * t, a[1] + (b[1] - a[1]) * t));
        }
        return best;
    }

    /**
     * The station named by StationCode with its connectors' current status and tariffs; a slot can
     * be booked ahead on a connector unless the station's access is limited.
     */
    private static BackendResponse details(BackendRequest request, BackendServer server) throws Exception {
        JSONObject s = station(server, text(request, "StationCode"));
        if (s == null) {
            return AccountEndpoints.failed("No charging station " + text(request, "StationCode"));
        }
        JSONArray connectors = s.optJSONArray("Connectors");
        JSONArray details = new JSONArray();
        for (int i = 0; i < connectors.length(); i++) {
            JSONObject c = connectors.optJSONObject(i);
            details.put(new JSONObject().put("EvseCode", c.optString("EvseId")).put("EvseName", c.optString("EvseId"))
                    .put("ConnectorCode", c.optString("ConnectorCode")).put("Standard", c.optString("Standard"))
                    .put("PowerType", c.optString("PowerType")).put("chargerCapacity", c.optString("chargerCapacity"))
                    .put("Status", status(server, c)).put("Rate", c.optDouble("Rate"))
                    .put("Price", String.valueOf(c.optDouble("Rate"))).put("Tariffs", tariffs(c))
                    .put("ScheduleBookingFlag", !s.optBoolean("LimitedAccessCharger")));
        }
        int free = available(server, s);
        return AccountEndpoints.ok(new JSONObject().put("Type", "PUBLIC").put("StationName", s.optString("StationName"))
                .put("AddressLine1", s.optString("AddressLine1")).put("City", s.optString("City"))
                .put("State", s.optString("State")).put("PostalCode", s.optString("PostalCode")).put("Country", "India")
                .put("Latitude", s.optDouble("Latitude")).put("Longitude", s.optDouble("Longitude"))
                .put("Status", free > 0 ? "AVAILABLE" : "CHARGING").put("SimultaneousChargingFlag", "N")
                .put("ConnectorDetails", details));
    }

    /**
     * How busy a connector (ConnectorId of the station LocationId) is by hour of the day: the
     * charging sessions started on it in each hour, on the weekday DayFilter names (any day for
     * another value), from the sessions EvChargingEndpoints holds.
     */
    private static BackendResponse usage(BackendRequest request, BackendServer server) throws Exception {
        String location = text(request, "LocationId");
        String connector = text(request, "ConnectorId");
        String day = text(request, "DayFilter");
        JSONObject station = station(server, location);
        int[] started = new int[24];
        java.util.Calendar when = java.util.Calendar.getInstance();
        for (JSONObject session : EvChargingEndpoints.sessions(server).values()) {
            if (!session.optString("ConnectorCode").equalsIgnoreCase(connector)) {
                continue;
            }
            when.setTimeInMillis(session.optLong("startedAt"));
            String weekday = when.getDisplayName(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.LONG, java.util.Locale.US);
            if (day.isEmpty() || !isWeekday(day) || day.equalsIgnoreCase(weekday)) {
                started[when.get(java.util.Calendar.HOUR_OF_DAY)]++;
            }
        }
        JSONArray hours = new JSONArray();
        for (int hour = 0; hour < 24; hour++) {
            hours.put(new JSONObject().put("Location_Code", location).put("Connector_Code", connector)
                    .put("Evse_Code", text(request, "ChargerId")).put("Hours", String.valueOf(hour)).put("Days", day)
                    .put("Model", text(request, "ModelFilter")).put("TotalUsage", started[hour])
                    .put("Location_Description", station != null ? station.optString("StationName") : ""));
        }
        return AccountEndpoints.ok(new JSONObject().put("StationWiseUsageDetails", hours));
    }

    private static boolean isWeekday(String day) {
        for (String name : new String[] {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            if (name.equalsIgnoreCase(day)) {
                return true;
            }
        }
        return false;
    }

    /** The images of the station named by LocationId: the server holds none. */
    private static BackendResponse image(BackendRequest request, BackendServer server) throws Exception {
        if (station(server, text(request, "LocationId")) == null) {
            return AccountEndpoints.failed("No charging station " + text(request, "LocationId"));
        }
        return AccountEndpoints.ok(new JSONObject().put("Image", new JSONArray()));
    }

    /** The connector named by ConnectorId and EvseId (a scanned QR code or a booking), with its station. */
    /** The connector code on the EVSE evse (EvseId, ConnectorCode, PowerType, chargerCapacity, Rate), or null. */
    static JSONObject connector(BackendServer server, String evse, String code) {
        for (JSONObject s : stations(server)) {
            JSONArray connectors = s.optJSONArray("Connectors");
            for (int i = 0; i < connectors.length(); i++) {
                JSONObject c = connectors.optJSONObject(i);
                if (c.optString("ConnectorCode").equals(code) && c.optString("EvseId").equals(evse)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static BackendResponse connector(BackendRequest request, BackendServer server) throws Exception {
        String code = text(request, "ConnectorId");
        String evse = text(request, "EvseId");
        for (JSONObject s : stations(server)) {
            JSONArray connectors = s.optJSONArray("Connectors");
            for (int i = 0; i < connectors.length(); i++) {
                JSONObject c = connectors.optJSONObject(i);
                if (c.optString("ConnectorCode").equals(code) && c.optString("EvseId").equals(evse)) {
                    int free = available(server, s);
                    return AccountEndpoints.ok(new JSONObject().put("Name", s.optString("StationName"))
                            .put("Location", s.optString("AddressLine1")).put("LocationCode", s.optString("StationCode"))
                            .put("City", s.optString("City")).put("State", s.optString("State"))
                            .put("PostalCode", s.optString("PostalCode")).put("Country", "India")
                            .put("EvseId", evse).put("ConnectorCode", code).put("Standard", c.optString("Standard"))
                            .put("ChargerType", c.optString("PowerType")).put("Capacity", c.optString("chargerCapacity"))
                            .put("Status", status(server, c)).put("Rate", String.valueOf(c.optDouble("Rate")))
                            .put("Price", String.valueOf(c.optDouble("Rate")))
                            .put("TotalConnectors", connectors.length()).put("AvailableConnectors", free)
                            .put("ConnectorInUse", connectors.length() - free).put("ConnectorNotAvailable", 0)
                            .put("Tariffs", tariffs(c)));
                }
            }
        }
        return AccountEndpoints.failed("No connector " + code + " on " + evse);
    }

    /** The user's running sessions and the advance bookings not cancelled that haven't ended. */
    private static BackendResponse activeBookings(BackendRequest request, BackendServer server) throws Exception {
        String user = text(request, "UserName");
        JSONArray active = new JSONArray();
        Map<String, JSONObject> sessions = EvChargingEndpoints.sessions(server);
        synchronized (sessions) {
            for (JSONObject s : sessions.values()) {
                if (!s.optBoolean("stopped") && s.optString("UserName").equals(user)) {
                    active.put(new JSONObject().put("BookingId", s.optString("BookingId"))
                            .put("ChargingId", s.optString("BookingId")).put("EvseId", s.optString("EvseId"))
                            .put("ProfileId", text(request, "ProfileId")));
                }
            }
        }
        JSONArray advance = new JSONArray();
        Map<String, JSONObject> bookings = EvChargingEndpoints.bookings(server, request);
        long now = System.currentTimeMillis();
        synchronized (bookings) {
            for (JSONObject b : bookings.values()) {
                if (!b.optBoolean("cancelled") && b.optLong("end") > now) {
                    advance.put(new JSONObject().put("BookingId", b.optString("BookingId"))
                            .put("ConnectorId", b.optString("ConnectorId")).put("EvseId", b.optString("EvseId"))
                            .put("BookingStatus", "BOOKED"));
                }
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("ActiveBookingList", active).put("AdvanceBookings", advance));
    }

    /**
     * The tariffs charged at the stations, one per kind of power and rate found on their
     * connectors (TariffDetails: TarrifCode, TarrifType, TarrifDesc), for the station filter.
     */
    private static BackendResponse tariffDetails(BackendRequest request, BackendServer server) throws Exception {
        java.util.Map<String, JSONObject> found = new java.util.TreeMap<>();
        for (JSONObject station : stations(server)) {
            JSONArray connectors = station.optJSONArray("Connectors");
            for (int i = 0; connectors != null && i < connectors.length(); i++) {
                JSONObject c = connectors.getJSONObject(i);
                String code = "ENERGY-" + c.optString("PowerType") + "-" + c.optDouble("Rate");
                if (!found.containsKey(code)) {
                    found.put(code, new JSONObject().put("TarrifCode", code).put("TarrifType", "ENERGY")
                            .put("TarrifDesc", c.optString("PowerType") + " charging at " + c.optDouble("Rate") + " per kWh"));
                }
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("TariffDetails", new JSONArray(found.values())));
    }
}
