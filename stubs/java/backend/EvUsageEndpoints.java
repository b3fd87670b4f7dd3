// Stand-in for the utility's backend, which can't be had here: the EV usage history (per day for
// one profile, and per profile), summed from the charging sessions the server stores (see
// EvChargingEndpoints). Nothing is canned.
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

final class EvUsageEndpoints {
    private EvUsageEndpoints() {
    }

    static void register(BackendServer server) {
        server.register("*", "/EVAPI/ChargeEV/GetUsage", EvUsageEndpoints::usage);
        server.register("*", "/EVAPI/ChargeEV/GetUsageAllProfiles", EvUsageEndpoints::usageAllProfiles);
        server.register("*", "/EVAPI/ChargeEV/GetUsageHistory", EvUsageEndpoints::history);
        server.register("*", "/EVAPI/ChargeEV/GetChargingHistory", EvUsageEndpoints::chargingHistory);
        server.register("*", "/EVAPI/ChargeEV/GetChargingSummary", EvUsageEndpoints::chargingSummary);
    }

    private static String text(BackendRequest request, String name) throws Exception {
        String v = request.param(name);
        return v == null || "null".equals(v) ? "" : v;
    }

    /** The day (yyyy-MM-dd, UTC) a session started on. */
    private static String day(JSONObject session) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(session.getLong("startedAt")));
    }

    /** The profile a session was paid from (WalletProfileId or ProfileId when the session keeps one). */
    private static String profileOf(JSONObject session) {
        return session.optString("ProfileId", session.optString("WalletProfileId", ""));
    }

    /** Sums one session into a row: sessions, kWh, money, minutes. */
    private static void add(double[] row, JSONObject session) throws Exception {
        JSONObject status = EvChargingEndpoints.statusOf(session, System.currentTimeMillis());
        row[0] += 1;
        row[1] += Double.parseDouble(status.getString("UnitCharged"));
        row[2] += Double.parseDouble(status.getString("TotalCost"));
        row[3] += status.getDouble("ElapsedTime");
    }

    /**
     * The sessions of UserName started between StartDate and EndDate (yyyy-MM-dd, both included),
     * of ProfileId when given and the session keeps a profile, by key (day or profile).
     */
    private static Map<String, double[]> rows(BackendRequest request, BackendServer server, boolean byProfile,
                                             boolean oneProfile) throws Exception {
        String user = text(request, "UserName");
        String start = text(request, "StartDate");
        String end = text(request, "EndDate");
        String profile = text(request, "ProfileId");
        Map<String, double[]> rows = new TreeMap<>();
        Map<String, JSONObject> sessions = EvChargingEndpoints.sessions(server);
        synchronized (sessions) {
            for (JSONObject session : sessions.values()) {
                if (!user.isEmpty() && !user.equals(session.optString("UserName"))) {
                    continue;
                }
                String d = day(session);
                if ((!start.isEmpty() && d.compareTo(start) < 0) || (!end.isEmpty() && d.compareTo(end) > 0)) {
                    continue;
                }
                String p = profileOf(session);
                if (oneProfile && !profile.isEmpty() && !p.isEmpty() && !profile.equals(p)) {
                    continue;
                }
                String key = byProfile ? (p.isEmpty() ? profile : p) : d;
                add(rows.computeIfAbsent(key, k -> new double[4]), session);
            }
        }
        return rows;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** One row per day: {Day, NoOfChargingSession, ConsumedKWH, MoneySpent, Time, DiscountAvailed}. */
    private static BackendResponse usage(BackendRequest request, BackendServer server) throws Exception {
        Map<String, double[]> rows = rows(request, server, false, true);
        if (rows.isEmpty()) {
            return AccountEndpoints.failed("No data Found");
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, double[]> e : rows.entrySet()) {
            double[] r = e.getValue();
            list.put(new JSONObject()
                    .put("Day", e.getKey())
                    .put("NoOfChargingSession", String.valueOf((long) r[0]))
                    .put("ConsumedKWH", money(r[1]))
                    .put("MoneySpent", money(r[2]))
                    .put("Time", String.valueOf(Math.round(r[3])))
                    .put("DiscountAvailed", "0"));
        }
        return AccountEndpoints.ok(list);
    }

    /** The rows of usage for the EV home's summary: the same per-day rows, an empty list when there are none. */
    private static BackendResponse history(BackendRequest request, BackendServer server) throws Exception {
        if (rows(request, server, false, true).isEmpty()) {
            return AccountEndpoints.ok(new JSONArray());
        }
        return usage(request, server);
    }

    /** One row per profile: {profileId, OrganizationName, NoOfChargingSession, consumedKWH, moneySpent, time, DiscountAvailed}. */
    private static BackendResponse usageAllProfiles(BackendRequest request, BackendServer server) throws Exception {
        Map<String, double[]> rows = rows(request, server, true, false);
        if (rows.isEmpty()) {
            return AccountEndpoints.failed("No data Found");
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, double[]> e : rows.entrySet()) {
            double[] r = e.getValue();
            list.put(new JSONObject()
                    .put("profileId", e.getKey())
                    .put("OrganizationName", e.getKey().isEmpty() || e.getKey().equals(text(request, "ProfileId")) ? text(request, "ProfileType") : e.getKey())
                    .put("NoOfChargingSession", String.valueOf((long) r[0]))
                    .put("consumedKWH", money(r[1]))
                    .put("moneySpent", money(r[2]))
                    .put("time", String.valueOf(Math.round(r[3])))
                    .put("DiscountAvailed", "0"));
        }
        return AccountEndpoints.ok(list);
    }

    /**
     * One session as the summary and history parsers read it: its status (the time charged as
     * hours:minutes text) and the station it ran at.
     */
    private static JSONObject describe(BackendServer server, JSONObject session) throws Exception {
        JSONObject status = EvChargingEndpoints.statusOf(session, System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long started = session.getLong("startedAt");
        status.put("Name", "").put("Address", "").put("StationName", "").put("StationAddress", "")
                .put("CreatedOn", format.format(new Date(started)))
                .put("ChargeStartTime", format.format(new Date(started)))
                .put("ChargeEndTime", session.optBoolean("stopped") ? format.format(new Date(session.getLong("stoppedAt"))) : "")
                .put("ActualEnd", session.optBoolean("stopped") ? format.format(new Date(session.getLong("stoppedAt"))) : "")
                .put("UnitConsumed", status.getString("UnitCharged"))
                .put("Duration", Math.round(status.getDouble("ElapsedTime")))
                .put("ChargeDuration", String.format(Locale.US, "%d:%02d", Math.round(status.getDouble("ElapsedTime")) / 60,
                        Math.round(status.getDouble("ElapsedTime")) % 60))
                .put("Rate", status.getString("Price"))
                .put("Connector", session.optString("ConnectorCode"))
                .put("ChargingPoint", session.optString("EvseId"));
        for (JSONObject station : EvStationEndpoints.stations(server)) {
            JSONArray connectors = station.optJSONArray("Connectors");
            for (int i = 0; connectors != null && i < connectors.length(); i++) {
                if (connectors.getJSONObject(i).optString("EvseId").equals(session.optString("EvseId"))) {
                    String address = station.optString("AddressLine1") + ", " + station.optString("City");
                    status.put("Name", station.optString("StationName")).put("StationName", station.optString("StationName"))
                            .put("Address", address).put("StationAddress", address)
                            .put("Standard", connectors.getJSONObject(i).optString("Standard"));
                }
            }
        }
        return status;
    }

    /** The summary of the user's (UserName) charging session BookingId. */
    private static BackendResponse chargingSummary(BackendRequest request, BackendServer server) throws Exception {
        JSONObject session = EvChargingEndpoints.sessions(server).get(text(request, "BookingId"));
        if (session == null || !session.optString("UserName").equalsIgnoreCase(text(request, "UserName"))) {
            return AccountEndpoints.failed("No charging session " + text(request, "BookingId"));
        }
        return AccountEndpoints.ok(describe(server, session));
    }

    /**
     * The user's (UserName) charging sessions, newest first: the last IdentifierValue of them for
     * Identifier RECORD, those of the last IdentifierValue months (MONTH) or days (DAY), else all;
     * page Page (from 0) of Size, with TotalCount and CountPerPage.
     */
    private static BackendResponse chargingHistory(BackendRequest request, BackendServer server) throws Exception {
        String user = text(request, "UserName");
        String identifier = text(request, "Identifier").toUpperCase(Locale.ROOT);
        int value = (int) number(text(request, "IdentifierValue"), 0);
        java.util.Calendar since = java.util.Calendar.getInstance();
        if (identifier.startsWith("MONTH")) {
            since.add(java.util.Calendar.MONTH, -value);
        } else if (identifier.startsWith("DAY")) {
            since.add(java.util.Calendar.DATE, -value);
        }
        boolean byTime = identifier.startsWith("MONTH") || identifier.startsWith("DAY");
        java.util.List<JSONObject> matched = new java.util.ArrayList<>();
        for (JSONObject session : EvChargingEndpoints.sessions(server).values()) {
            if (session.optString("UserName").equalsIgnoreCase(user) && (!byTime || session.getLong("startedAt") >= since.getTimeInMillis())) {
                matched.add(session);
            }
        }
        matched.sort((a, b) -> Long.compare(b.optLong("startedAt"), a.optLong("startedAt")));
        if ("RECORD".equals(identifier) && value > 0 && matched.size() > value) {
            matched = matched.subList(0, value);
        }
        int size = Math.max(1, (int) number(text(request, "Size"), 20));
        int page = Math.max(0, (int) number(text(request, "Page"), 0));
        JSONArray history = new JSONArray();
        for (int i = page * size; i < Math.min(matched.size(), (page + 1) * size); i++) {
            history.put(describe(server, matched.get(i)));
        }
        return AccountEndpoints.ok(new JSONObject().put("TotalCount", matched.size()).put("CountPerPage", size)
                .put("ChargingHistory", history));
    }

    private static double number(String text, double fallback) {
        try {
            return text.isEmpty() ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
