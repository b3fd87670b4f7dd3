// Stand-in for the utility's backend, which can't be had here: the EV charge-now endpoints
// (start a session, read its status, stop it). A session is kept in the server's state; its energy
// and cost are computed from the time elapsed since it started and the connector's power and
// rate. Nothing is canned.
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

final class EvChargingEndpoints {
    /** Power of an AC connector (kW) and of any other connector, when the request names none. */
    static final double AC_POWER_KW = 7.4;
    static final double DC_POWER_KW = 30.0;
    /** Rate per kWh when the request carries no estimated price. */
    static final double DEFAULT_RATE = 18.0;
    /** Units charged when the request asks neither an amount nor a duration. */
    static final double DEFAULT_UNITS = 10.0;

    private static final AtomicLong NEXT_ID = new AtomicLong(1000);

    private EvChargingEndpoints() {
    }

    static void register(BackendServer server) {
        server.register("*", "/EVAPI/ChargeEV/StartCharging", EvChargingEndpoints::start);
        server.register("*", "/EVAPI/ChargeEV/StopCharging", EvChargingEndpoints::stop);
        server.register("*", "/EVAPI/ChargeEV/GetChargingStatus", EvChargingEndpoints::status);
    }

    /** The charging sessions by booking id. */
    @SuppressWarnings("unchecked")
    static Map<String, JSONObject> sessions(BackendServer server) {
        return (Map<String, JSONObject>) server.state.computeIfAbsent("ev.sessions", k -> new ConcurrentHashMap<String, JSONObject>());
    }

    private static String text(BackendRequest request, String name) throws Exception {
        String v = request.param(name);
        return v == null || "null".equals(v) ? "" : v;
    }

    private static double number(String text, double fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Starts a session on the connector the request names (ConnectorId, EvseId), paid from the
     * wallet it names (PaymentMethod, WalletProfileId). The rate and the units to deliver come from
     * the first EstimatedPriceInfo entry (Rate/Price, Units/EstimatedUnits, PowerType); the amount
     * (Amount) caps the units at amount / rate. Answers the booking id and a 4-digit OTP.
     */
    private static BackendResponse start(BackendRequest request, BackendServer server) throws Exception {
        String connector = text(request, "ConnectorId");
        String evse = text(request, "EvseId");
        if (connector.isEmpty() && evse.isEmpty()) {
            return AccountEndpoints.failed("ConnectorId or EvseId is required");
        }
        boolean free = Boolean.parseBoolean(text(request, "IsFree"));
        if (!free && text(request, "PaymentMethod").isEmpty()) {
            return AccountEndpoints.failed("A payment method is required");
        }
        Map<String, JSONObject> sessions = sessions(server);
        synchronized (sessions) {
            for (JSONObject s : sessions.values()) {
                if (!s.optBoolean("stopped") && s.optString("EvseId").equals(evse)
                        && s.optString("ConnectorCode").equals(connector)) {
                    return AccountEndpoints.failed("The connector is already charging");
                }
            }
        }
        JSONObject estimate = null;
        String priceInfo = text(request, "EstimatedPriceInfo");
        if (priceInfo.startsWith("[")) {
            JSONArray list = new JSONArray(priceInfo);
            estimate = list.length() > 0 ? list.optJSONObject(0) : null;
        } else if (priceInfo.startsWith("{")) {
            estimate = new JSONObject(priceInfo);
        }
        double rate = DEFAULT_RATE;
        double units = DEFAULT_UNITS;
        String powerType = "AC";
        if (estimate != null) {
            rate = number(estimate.optString("Rate", estimate.optString("Price")), rate);
            units = number(estimate.optString("Units", estimate.optString("EstimatedUnits")), units);
            powerType = estimate.optString("PowerType", powerType);
        }
        double amount = number(text(request, "Amount"), 0);
        if (!free && amount > 0 && rate > 0) {
            units = amount / rate;
        }
        String bookingId = String.valueOf(NEXT_ID.incrementAndGet());
        String otp = String.format(Locale.US, "%04d", Math.abs((bookingId + System.nanoTime()).hashCode()) % 10000);
        JSONObject session = new JSONObject()
                .put("BookingId", bookingId)
                .put("Otp", otp)
                .put("UserName", text(request, "UserName"))
                .put("ConnectorCode", connector)
                .put("EvseId", evse)
                .put("PowerType", powerType)
                .put("PaymentMethod", text(request, "PaymentMethod"))
                .put("rate", free ? 0 : rate)
                .put("targetUnits", units)
                .put("powerKw", "AC".equalsIgnoreCase(powerType) ? AC_POWER_KW : DC_POWER_KW)
                .put("startedAt", System.currentTimeMillis())
                .put("stopped", false);
        sessions.put(bookingId, session);
        return AccountEndpoints.ok(new JSONObject().put("BookingId", bookingId).put("Otp", otp));
    }

    /**
     * The status of the session named by BookingId, in the fields the status parser reads: energy
     * delivered so far (power times elapsed time, up to the units asked), its cost, the elapsed and
     * remaining minutes and the battery level.
     */
    private static BackendResponse status(BackendRequest request, BackendServer server) throws Exception {
        String bookingId = text(request, "BookingId");
        JSONObject session = sessions(server).get(bookingId);
        if (session == null) {
            return AccountEndpoints.failed("No charging session " + bookingId);
        }
        return AccountEndpoints.ok(statusOf(session, System.currentTimeMillis()));
    }

    static JSONObject statusOf(JSONObject session, long now) throws Exception {
        long end = session.optBoolean("stopped") ? session.optLong("stoppedAt") : now;
        double elapsedMinutes = Math.max(0, end - session.getLong("startedAt")) / 60000.0;
        double power = session.getDouble("powerKw");
        double target = session.getDouble("targetUnits");
        double units = Math.min(target, power * elapsedMinutes / 60.0);
        double remainingMinutes = session.optBoolean("stopped") || power <= 0 ? 0 : (target - units) * 60.0 / power;
        double rate = session.getDouble("rate");
        boolean done = session.optBoolean("stopped") || units >= target;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new JSONObject()
                .put("BookingId", session.getString("BookingId"))
                .put("UnitCharged", String.format(Locale.US, "%.2f", units))
                .put("Unit", "kWh")
                .put("ChargeDuration", elapsedMinutes)
                .put("ElapsedTime", elapsedMinutes)
                .put("RemainingTime", remainingMinutes)
                .put("Price", String.format(Locale.US, "%.2f", rate))
                .put("ChargingFee", String.format(Locale.US, "%.2f", units * rate))
                .put("TotalCost", String.format(Locale.US, "%.2f", units * rate))
                .put("BatteryPercent", target <= 0 ? 100.0 : Math.min(100.0, 100.0 * units / target))
                .put("SOC", false)
                .put("PaymentMethod", session.optString("PaymentMethod"))
                .put("ConnectorCode", session.optString("ConnectorCode"))
                .put("EvseId", session.optString("EvseId"))
                .put("PowerType", session.optString("PowerType"))
                .put("RequestStartDate", format.format(new Date(session.getLong("startedAt"))))
                .put("UsgStatus", done ? "Completed" : "Charging")
                .put("BookingStatus", done ? "Completed" : "InProgress");
    }

    /**
     * Stops the session named by ReservationId (or BookingId): its energy and cost stop growing.
     * Answers a message; a session already stopped or unknown is refused.
     */
    private static BackendResponse stop(BackendRequest request, BackendServer server) throws Exception {
        String id = text(request, "ReservationId");
        if (id.isEmpty()) {
            id = text(request, "BookingId");
        }
        JSONObject session = sessions(server).get(id);
        if (session == null) {
            return AccountEndpoints.failed("No charging session " + id);
        }
        synchronized (session) {
            if (session.optBoolean("stopped")) {
                return AccountEndpoints.failed("Charging session " + id + " is already stopped");
            }
            session.put("stoppedAt", System.currentTimeMillis());
            session.put("stopped", true);
        }
        JSONObject status = statusOf(session, System.currentTimeMillis());
        return AccountEndpoints.ok("Charging stopped: " + status.getString("UnitCharged") + " kWh, cost "
                + status.getString("TotalCost"));
    }
}
