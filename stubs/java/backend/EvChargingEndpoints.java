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

public final class EvChargingEndpoints {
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
        server.register("*", "/EVAPI/ChargeEV/GetEstimatedBill", EvChargingEndpoints::estimate);
        server.register("*", "/EVAPI/ChargeEV/StartCharging", EvChargingEndpoints::start);
        server.register("*", "/EVAPI/Vehicle/GetMakeAndModel", EvChargingEndpoints::makesAndModels);
        server.register("*", "/EVAPI/Vehicle/GetVehicles", EvChargingEndpoints::vehicles);
        server.register("*", "/EVAPI/Vehicle/AddVehicle", EvChargingEndpoints::saveVehicle);
        server.register("*", "/EVAPI/Vehicle/EditVehicle", EvChargingEndpoints::saveVehicle);
        server.register("*", "/EVAPI/Vehicle/DeleteVehicle", EvChargingEndpoints::deleteVehicle);
        server.register("*", "/EVAPI/Vehicle/FetchFilterVehicle", EvChargingEndpoints::filterVehicles);
        server.register("*", "/EVAPI/ChargeEV/StopCharging", EvChargingEndpoints::stop);
        server.register("*", "/EVAPI/ChargeEV/GetChargingStatus", EvChargingEndpoints::status);
        server.register("*", "/EVAPI/HomePersona/AddScheduledSession", EvChargingEndpoints::addSchedule);
        server.register("*", "/EVAPI/HomePersona/ViewScheduledSession", EvChargingEndpoints::viewSchedules);
        server.register("*", "/EVAPI/HomePersona/UpdateScheduledSession", EvChargingEndpoints::updateSchedule);
        server.register("*", "/EVAPI/HomePersona/DeleteScheduledSession", EvChargingEndpoints::deleteSchedule);
        server.register("*", "/EVAPI/Booking/AdvanceReservationBooking", EvChargingEndpoints::reserve);
        server.register("*", "/EVAPI/Booking/CancelAdvancedBooking", EvChargingEndpoints::cancelBooking);
        server.register("*", "/EVAPI/Booking/GetAllCancelledBookings", EvChargingEndpoints::cancelledBookings);
        server.register("*", "/EVAPI/Booking/GetAdvanceBooking", EvChargingEndpoints::advanceBookingInfo);
        server.register("*", "/EVAPI/Booking/GetAllAdvanceBooking", EvChargingEndpoints::upcomingBookings);
        server.register("*", "/EVAPI/ChargeEV/GetAllFeedbackOption", EvChargingEndpoints::feedbackOptions);
        server.register("*", "/EVAPI/ChargeEV/CheckRating", EvChargingEndpoints::checkRating);
        server.register("*", "/EVAPI/ChargeEV/SubmitFeedback", EvChargingEndpoints::submitFeedback);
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
     * The bill of a session on the connector (ConnectorId, EvseId) for the amount asked (Amount) or
     * the energy (Kwh), at the connector's rate: amount, energy and the minutes it takes at the
     * connector's power (Duration).
     */
    private static BackendResponse estimate(BackendRequest request, BackendServer server) throws Exception {
        JSONObject connector = EvStationEndpoints.connector(server, text(request, "EvseId"), text(request, "ConnectorId"));
        if (connector == null) {
            return AccountEndpoints.failed("No connector " + text(request, "ConnectorId") + " on " + text(request, "EvseId"));
        }
        double rate = connector.optDouble("Rate");
        double amount = number(text(request, "Amount"), 0);
        double kwh = number(text(request, "Kwh"), 0);
        if (amount <= 0 && kwh <= 0) {
            return AccountEndpoints.failed("An amount or energy is required");
        }
        if (amount > 0) {
            kwh = amount / rate;
        } else {
            amount = kwh * rate;
        }
        long minutes = Math.round(kwh / number(connector.optString("chargerCapacity"), AC_POWER_KW) * 60);
        return AccountEndpoints.ok(new JSONObject().put("Amount", String.format(Locale.US, "%.2f", amount))
                .put("Energy", String.format(Locale.US, "%.2f", kwh)).put("Kwh", String.format(Locale.US, "%.2f", kwh))
                .put("Duration", minutes));
    }

    /**
     * Starts a session on the connector the request names (ConnectorId, EvseId), paid from the
     * wallet it names (PaymentMethod, WalletProfileId), at that connector's rate and power (a
     * connector the server doesn't hold: AC at the default rate); the amount (Amount) caps the units
     * at amount / rate and is taken from that wallet (refused when it holds less). Answers the
     * booking id and a 4-digit OTP.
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
        JSONObject charger = EvStationEndpoints.connector(server, evse, connector);
        double rate = charger != null ? charger.optDouble("Rate") : DEFAULT_RATE;
        double units = DEFAULT_UNITS;
        String powerType = charger != null ? charger.optString("PowerType") : "AC";
        double amount = number(text(request, "Amount"), 0);
        if (!free && amount > 0 && rate > 0) {
            units = amount / rate;
        }
        String bookingId = String.valueOf(NEXT_ID.incrementAndGet());
        if (!free && amount > 0) { // paid ahead from the user's wallet, which must hold the amount
            String wallet = text(request, "PaymentMethod");
            for (String[] w : PaymentEndpoints.WALLETS) {
                if (w[0].equalsIgnoreCase(wallet) || w[1].equalsIgnoreCase(wallet)) {
                    wallet = w[1];
                }
            }
            Map<String, Double> balances = PaymentEndpoints.wallets(server, text(request, "UserName"));
            synchronized (balances) {
                double held = balances.getOrDefault(wallet, 0.0);
                if (held + 0.005 < amount) {
                    return AccountEndpoints.failed("Insufficient balance in your " + wallet + " wallet");
                }
                balances.put(wallet, Math.round((held - amount) * 100.0) / 100.0);
                PaymentEndpoints.record(server, text(request, "UserName"), wallet, "CAPTURE", amount, balances.get(wallet), bookingId);
            }
        }
        String otp = String.format(Locale.US, "%04d", Math.abs((bookingId + System.nanoTime()).hashCode()) % 10000);
        JSONObject session = new JSONObject()
                .put("BookingId", bookingId)
                .put("Otp", otp)
                .put("UserName", text(request, "UserName"))
                .put("ConnectorCode", connector)
                .put("EvseId", evse)
                .put("PowerType", powerType)
                .put("PaymentMethod", text(request, "PaymentMethod"))
                .put("prepaid", free ? 0 : amount)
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

    // ---- scheduled charging sessions (home persona) ----

    /** The scheduled sessions of one user and profile, by scheduledSessionId, in the order added. */
    @SuppressWarnings("unchecked")
    static Map<String, JSONObject> schedules(BackendServer server, BackendRequest request) throws Exception {
        String owner = AccountEndpoints.userId(request) + "/" + text(request, "ProfileId");
        return (Map<String, JSONObject>) server.state.computeIfAbsent("ev.schedules." + owner, k -> new java.util.LinkedHashMap<String, JSONObject>());
    }

    /** Minutes after midnight of a "HH:mm" or "HH:mm:ss" time, or -1 when it is not one. */
    private static int minuteOfDay(String time) {
        String[] parts = time.split(":");
        if (parts.length < 2) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JSONArray days(String text) {
        try {
            return text == null || text.isEmpty() ? new JSONArray() : new JSONArray(text);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /** True when two sessions on one connector share a day (an empty day list is every day) and their windows meet. */
    private static boolean overlaps(JSONObject a, JSONObject b) {
        if (!a.optString("evseId").equals(b.optString("evseId"))
                || !a.optString("connectorId").equals(b.optString("connectorId"))) {
            return false;
        }
        JSONArray da = a.optJSONArray("repeatDays");
        JSONArray db = b.optJSONArray("repeatDays");
        boolean sharedDay = da == null || db == null || da.length() == 0 || db.length() == 0;
        for (int i = 0; !sharedDay && i < da.length(); i++) {
            for (int j = 0; j < db.length(); j++) {
                if (da.optString(i).equals(db.optString(j))) {
                    sharedDay = true;
                    break;
                }
            }
        }
        if (!sharedDay) {
            return false;
        }
        int sa = minuteOfDay(a.optString("startTime"));
        int sb = minuteOfDay(b.optString("startTime"));
        int ea = sa + (int) number(a.optString("duration"), 0);
        int eb = sb + (int) number(b.optString("duration"), 0);
        return sa >= 0 && sb >= 0 && sa < eb && sb < ea;
    }

    /** Copies the schedule fields the request carries onto session. */
    private static void fillSchedule(JSONObject session, BackendRequest request) throws Exception {
        String[] names = {"startTime", "repeatType", "duration", "evseId", "connectorType", "connectorId", "sessionStatus"};
        for (String name : names) {
            String v = request.param(name);
            if (v != null && !"null".equals(v)) {
                session.put(name, v);
            }
        }
        String repeatDays = request.param("repeatDays");
        if (repeatDays != null) {
            session.put("repeatDays", days(repeatDays));
        }
    }

    /**
     * Adds a session (startTime, duration in minutes, repeatType, repeatDays, evseId, connectorId,
     * connectorType). A session overlapping another of the same connector is refused. Answers the
     * new scheduledSessionId.
     */
    private static BackendResponse addSchedule(BackendRequest request, BackendServer server) throws Exception {
        JSONObject session = new JSONObject()
                .put("sessionStatus", "ENABLED")
                .put("profileType", text(request, "ProfileType"))
                .put("sourceIdentifier", "APP")
                .put("repeatDays", new JSONArray());
        fillSchedule(session, request);
        if (minuteOfDay(session.optString("startTime")) < 0) {
            return AccountEndpoints.failed("A start time is required");
        }
        if (session.optString("evseId").isEmpty() && session.optString("connectorId").isEmpty()) {
            return AccountEndpoints.failed("evseId or connectorId is required");
        }
        Map<String, JSONObject> schedules = schedules(server, request);
        synchronized (schedules) {
            for (JSONObject other : schedules.values()) {
                if (overlaps(session, other)) {
                    return AccountEndpoints.failed("Bookings already exist for given timeslot");
                }
            }
            String id = "SCH" + NEXT_ID.incrementAndGet();
            session.put("scheduledSessionId", id);
            schedules.put(id, session);
            return AccountEndpoints.ok(new JSONObject().put("scheduledSessionId", id));
        }
    }

    /** The user's sessions under sessionDetails; with none, the server's "no session" message. */
    private static BackendResponse viewSchedules(BackendRequest request, BackendServer server) throws Exception {
        Map<String, JSONObject> schedules = schedules(server, request);
        synchronized (schedules) {
            if (schedules.isEmpty()) {
                return AccountEndpoints.failed("No Sheduled Session Set For The Given User");
            }
            return AccountEndpoints.ok(new JSONObject().put("sessionDetails", new JSONArray(schedules.values())));
        }
    }

    /** Changes the session named by scheduledSessionId (its times, days or sessionStatus). */
    private static BackendResponse updateSchedule(BackendRequest request, BackendServer server) throws Exception {
        String id = text(request, "scheduledSessionId");
        Map<String, JSONObject> schedules = schedules(server, request);
        synchronized (schedules) {
            JSONObject session = schedules.get(id);
            if (session == null) {
                return AccountEndpoints.failed("No scheduled session " + id);
            }
            JSONObject changed = new JSONObject(session.toString());
            fillSchedule(changed, request);
            for (JSONObject other : schedules.values()) {
                if (other != session && overlaps(changed, other)) {
                    return AccountEndpoints.failed("Bookings already exist for given timeslot");
                }
            }
            schedules.put(id, changed);
            return AccountEndpoints.ok("Scheduled session " + id + " is " + changed.optString("sessionStatus").toLowerCase(Locale.ROOT));
        }
    }

    /** Removes the session named by scheduledSessionId. */
    private static BackendResponse deleteSchedule(BackendRequest request, BackendServer server) throws Exception {
        String id = text(request, "scheduledSessionId");
        Map<String, JSONObject> schedules = schedules(server, request);
        synchronized (schedules) {
            if (schedules.remove(id) == null) {
                return AccountEndpoints.failed("No scheduled session " + id);
            }
            return AccountEndpoints.ok("Scheduled session " + id + " deleted");
        }
    }

    // ---- advance bookings (slot reservations) ----

    /** Bookings shown on one page of the cancelled-bookings list. */
    static final int BOOKINGS_PER_PAGE = 10;

    /** The advance bookings of one user name, by booking id, in the order made. */
    @SuppressWarnings("unchecked")
    static Map<String, JSONObject> bookings(BackendServer server, BackendRequest request) throws Exception {
        return (Map<String, JSONObject>) server.state.computeIfAbsent("ev.bookings." + text(request, "UserName"),
                k -> new java.util.LinkedHashMap<String, JSONObject>());
    }

    /** Milliseconds of an ISO ("2026-12-13T10:00:00.000+05:30") or plain ("2026-12-13 10:00:00.000") time; -1 if neither. */
    private static long millis(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(time).getTime();
            } catch (Exception e) {
                // next pattern
            }
        }
        return -1;
    }

    private static String plain(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** Reserves the slot StartTime..EndTime on the connector (ConnectorId, EvseId) unless another booking holds it. */
    private static BackendResponse reserve(BackendRequest request, BackendServer server) throws Exception {
        long start = millis(text(request, "StartTime"));
        long end = millis(text(request, "EndTime"));
        if (start < 0 || end <= start) {
            return AccountEndpoints.failed("A valid StartTime and EndTime are required");
        }
        String connector = text(request, "ConnectorId");
        String evse = text(request, "EvseId");
        Map<String, JSONObject> bookings = bookings(server, request);
        synchronized (bookings) {
            for (JSONObject b : bookings.values()) {
                if (!b.optBoolean("cancelled") && b.optString("ConnectorId").equals(connector) && b.optString("EvseId").equals(evse)
                        && b.optLong("start") < end && start < b.optLong("end")) {
                    return AccountEndpoints.failed("Bookings already exist for given timeslot");
                }
            }
            String bookingId = String.valueOf(NEXT_ID.incrementAndGet());
            String fee = text(request, "BookingAmount").isEmpty() ? text(request, "Amount") : text(request, "BookingAmount");
            JSONObject booking = new JSONObject()
                    .put("BookingId", bookingId)
                    .put("ConnectorId", connector)
                    .put("EvseId", evse)
                    .put("start", start)
                    .put("end", end)
                    .put("Duration", String.valueOf((end - start) / 60000))
                    .put("BookingFee", fee)
                    .put("cancelled", false);
            bookings.put(bookingId, booking);
            return AccountEndpoints.ok(new JSONObject().put("bookingId", bookingId).put("bookingFee", fee));
        }
    }

    /** Cancels the booking named by BookingId; its fee is refunded and it joins the cancelled list. */
    private static BackendResponse cancelBooking(BackendRequest request, BackendServer server) throws Exception {
        Map<String, JSONObject> bookings = bookings(server, request);
        synchronized (bookings) {
            JSONObject booking = bookings.get(text(request, "BookingId"));
            if (booking == null || booking.optBoolean("cancelled")) {
                return AccountEndpoints.failed("No active booking with this id");
            }
            booking.put("cancelled", true)
                    .put("cancelledAt", System.currentTimeMillis())
                    .put("StationName", text(request, "ChargingStationName"));
            return AccountEndpoints.ok("Booking " + booking.getString("BookingId") + " cancelled");
        }
    }

    /**
     * The user's bookings still held (not cancelled) whose slot starts between StartTime and
     * EndTime, earliest first (advanceBookingData; times with their zone offset, as +0530).
     */
    private static BackendResponse upcomingBookings(BackendRequest request, BackendServer server) throws Exception {
        long from = millis(text(request, "StartTime"));
        long to = millis(text(request, "EndTime"));
        java.util.List<JSONObject> matched = new java.util.ArrayList<>();
        Map<String, JSONObject> bookings = bookings(server, request);
        synchronized (bookings) {
            for (JSONObject b : bookings.values()) {
                long start = b.optLong("start");
                if (!b.optBoolean("cancelled") && (from < 0 || start >= from) && (to < 0 || start <= to)) {
                    matched.add(b);
                }
            }
        }
        matched.sort((a, b) -> Long.compare(a.optLong("start"), b.optLong("start")));
        JSONArray data = new JSONArray();
        for (JSONObject b : matched) {
            data.put(new JSONObject()
                    .put("BookingId", b.getString("BookingId"))
                    .put("BookingStatus", "SCHEDULED")
                    .put("StationName", b.optString("StationName"))
                    .put("Date", plain(b.getLong("start"), "yyyy-MM-dd"))
                    .put("StartTime", plain(b.getLong("start"), "yyyy-MM-dd HH:mm:ss.SSSZ"))
                    .put("EndTime", plain(b.getLong("end"), "yyyy-MM-dd HH:mm:ss.SSSZ"))
                    .put("Duration", b.optString("Duration"))
                    .put("ChargingPoint", b.optString("ConnectorId"))
                    .put("ChargerPoint", b.optString("EvseId"))
                    .put("EvseId", b.optString("EvseId"))
                    .put("BookingFee", b.optString("BookingFee")));
        }
        return AccountEndpoints.ok(new JSONObject().put("advanceBookingData", data));
    }

    /**
     * The user's cancelled bookings whose slot starts between StartTime and EndTime, newest slot
     * first, page PageIndex (from 0) of BOOKINGS_PER_PAGE, with the total count.
     */
    private static BackendResponse cancelledBookings(BackendRequest request, BackendServer server) throws Exception {
        long from = millis(text(request, "StartTime"));
        long to = millis(text(request, "EndTime"));
        int page = Math.max(0, (int) number(text(request, "PageIndex"), 0));
        java.util.List<JSONObject> matched = new java.util.ArrayList<>();
        Map<String, JSONObject> bookings = bookings(server, request);
        synchronized (bookings) {
            for (JSONObject b : bookings.values()) {
                long start = b.optLong("start");
                if (b.optBoolean("cancelled") && (from < 0 || start >= from) && (to < 0 || start <= to)) {
                    matched.add(b);
                }
            }
        }
        matched.sort((a, b) -> Long.compare(b.optLong("start"), a.optLong("start")));
        JSONArray data = new JSONArray();
        for (int i = page * BOOKINGS_PER_PAGE; i < Math.min(matched.size(), (page + 1) * BOOKINGS_PER_PAGE); i++) {
            JSONObject b = matched.get(i);
            data.put(new JSONObject()
                    .put("BookingId", b.getString("BookingId"))
                    .put("StationName", b.optString("StationName"))
                    .put("Date", plain(b.getLong("start"), "yyyy-MM-dd"))
                    .put("StartTime", plain(b.getLong("start"), "yyyy-MM-dd HH:mm:ss.SSS"))
                    .put("EndTime", plain(b.getLong("end"), "yyyy-MM-dd HH:mm:ss.SSS"))
                    .put("Duration", b.optString("Duration"))
                    .put("ChargingPoint", b.optString("ConnectorId"))
                    .put("ChargerPoint", b.optString("EvseId"))
                    .put("BookingFee", b.optString("BookingFee"))
                    .put("BookingStatus", "Cancelled")
                    .put("RefundDetails", new JSONObject().put("RefundData",
                            new JSONArray().put(new JSONObject().put("AmountRefuded", b.optString("BookingFee"))))));
        }
        return AccountEndpoints.ok(new JSONObject()
                .put("CountPerPage", String.valueOf(BOOKINGS_PER_PAGE))
                .put("TotalCount", String.valueOf(matched.size()))
                .put("CancelledBookingData", data));
    }

    // ---- the user's electric vehicles ----

    /**
     * The vehicle makes and models the server knows (state "ev.makes": make to models, each model
     * to its connector types), with ids; a few common ones at first.
     */
    static Map<String, Map<String, String[]>> makes(BackendServer server) {
        Map<String, Map<String, String[]>> makes = LoginEndpoints.map(server, "ev.makes");
        synchronized (makes) {
            if (makes.isEmpty()) {
                Map<String, String[]> tata = new java.util.LinkedHashMap<>();
                tata.put("Nexon EV", new String[]{"CCS2", "Type 2"});
                tata.put("Tigor EV", new String[]{"CCS2", "Type 2"});
                makes.put("Tata", tata);
                Map<String, String[]> mg = new java.util.LinkedHashMap<>();
                mg.put("ZS EV", new String[]{"CCS2", "Type 2"});
                makes.put("MG", mg);
                Map<String, String[]> mahindra = new java.util.LinkedHashMap<>();
                mahindra.put("e2o Plus", new String[]{"Bharat DC-001", "15A Socket"});
                makes.put("Mahindra", mahindra);
            }
        }
        return makes;
    }

    private static BackendResponse makesAndModels(BackendRequest request, BackendServer server) throws Exception {
        JSONArray makeList = new JSONArray();
        int makeId = 0;
        for (Map.Entry<String, Map<String, String[]>> make : new java.util.TreeMap<>(makes(server)).entrySet()) {
            makeId++;
            JSONArray models = new JSONArray();
            int modelId = 0;
            for (Map.Entry<String, String[]> model : make.getValue().entrySet()) {
                JSONArray connectors = new JSONArray();
                for (String type : model.getValue()) {
                    connectors.put(new JSONObject().put("ConnectorId", type).put("Type", type));
                }
                models.put(new JSONObject().put("Id", String.valueOf(makeId * 100 + ++modelId))
                        .put("Value", model.getKey()).put("Connectors", connectors));
            }
            makeList.put(new JSONObject().put("Id", String.valueOf(makeId)).put("Value", make.getKey()).put("Models", models));
        }
        return AccountEndpoints.ok(new JSONObject().put("MakeAndModelList", new JSONArray().put(new JSONObject().put("Make", makeList))));
    }

    /** The user's vehicles (by InstanceId), in the order they were added. */
    static Map<String, JSONObject> garage(BackendServer server, BackendRequest request) throws Exception {
        Map<String, Map<String, JSONObject>> all = LoginEndpoints.map(server, "ev.vehicles");
        return all.computeIfAbsent(text(request, "UserName").toLowerCase(Locale.ROOT), k -> new java.util.LinkedHashMap<>());
    }

    private static BackendResponse vehicles(BackendRequest request, BackendServer server) throws Exception {
        JSONArray list = new JSONArray();
        Map<String, JSONObject> garage = garage(server, request);
        synchronized (garage) {
            garage.values().forEach(list::put);
        }
        return AccountEndpoints.ok(new JSONObject().put("VehicleList", list));
    }

    /**
     * Adds a vehicle (Make, Model, VehicalRegistrationNumber, Vin, Connectors) or, with an
     * InstanceId, changes that one. Make and model must be known; a registration number is kept
     * once per user.
     */
    private static BackendResponse saveVehicle(BackendRequest request, BackendServer server) throws Exception {
        String make = text(request, "Make");
        String model = text(request, "Model");
        Map<String, String[]> models = makes(server).get(make);
        if (models == null || !models.containsKey(model)) {
            return AccountEndpoints.failed("Unknown make or model");
        }
        String number = text(request, "VehicalRegistrationNumber").replace(" ", "").toUpperCase(Locale.ROOT);
        String id = text(request, "InstanceId");
        Map<String, JSONObject> garage = garage(server, request);
        synchronized (garage) {
            if (!id.isEmpty() && !garage.containsKey(id)) {
                return AccountEndpoints.failed("No vehicle " + id);
            }
            for (JSONObject v : garage.values()) {
                if (!number.isEmpty() && number.equals(v.optString("VehicalRegistrationNumber")) && !v.optString("InstanceId").equals(id)) {
                    return AccountEndpoints.failed("A vehicle with registration number " + number + " is already added");
                }
            }
            boolean adding = id.isEmpty();
            if (adding) {
                id = String.valueOf(NEXT_ID.incrementAndGet());
            }
            String connectors = text(request, "Connectors");
            JSONArray list = connectors.startsWith("[") ? new JSONArray(connectors) : new JSONArray();
            garage.put(id, new JSONObject().put("InstanceId", id).put("Make", make).put("Model", model)
                    .put("VehicalRegistrationNumber", number).put("Vin", text(request, "Vin"))
                    .put("Type", list.length() > 0 && list.opt(0) instanceof JSONObject ? list.getJSONObject(0).optString("Type") : "")
                    .put("Connectors", list).put("Image", ""));
            return AccountEndpoints.ok(adding ? "Vehicle added" : "Vehicle updated");
        }
    }

    private static BackendResponse deleteVehicle(BackendRequest request, BackendServer server) throws Exception {
        Map<String, JSONObject> garage = garage(server, request);
        synchronized (garage) {
            if (garage.remove(text(request, "InstanceId")) == null) {
                return AccountEndpoints.failed("No vehicle " + text(request, "InstanceId"));
            }
        }
        return AccountEndpoints.ok("Vehicle removed");
    }

    /** The user's vehicles as the station filter reads them (lower-case keys; each connector's connectorId and type). */
    private static BackendResponse filterVehicles(BackendRequest request, BackendServer server) throws Exception {
        JSONArray list = new JSONArray();
        Map<String, JSONObject> garage = garage(server, request);
        synchronized (garage) {
            for (JSONObject v : garage.values()) {
                JSONArray connectors = new JSONArray();
                JSONArray saved = v.optJSONArray("Connectors");
                for (int i = 0; saved != null && i < saved.length(); i++) {
                    JSONObject c = saved.optJSONObject(i);
                    if (c != null) {
                        connectors.put(new JSONObject()
                                .put("connectorId", c.optString("connectorId", c.optString("ConnectorId", c.optString("Standard"))))
                                .put("type", c.optString("type", c.optString("Type"))));
                    }
                }
                list.put(new JSONObject().put("instanceId", v.optString("InstanceId")).put("make", v.optString("Make"))
                        .put("model", v.optString("Model")).put("vin", v.optString("Vin"))
                        .put("vehicalRegistrationNumber", v.optString("VehicalRegistrationNumber")).put("connectors", connectors));
            }
        }
        return AccountEndpoints.ok(list);
    }

    // ---- feedback on charging sessions ----

    /** What a user may say went wrong with a session (state "ev.feedbackOptions": Id, Question, QuestionNumber, EffectiveFromDate). */
    @SuppressWarnings("unchecked")
    static java.util.List<JSONObject> feedbackOptionList(BackendServer server) {
        return (java.util.List<JSONObject>) server.state.computeIfAbsent("ev.feedbackOptions", k -> {
            java.util.List<JSONObject> list = new java.util.concurrent.CopyOnWriteArrayList<>();
            String[] questions = {"Charger was not working", "Charging was slow", "Station was hard to find",
                    "Payment problem", "Connector was damaged"};
            try {
                for (int i = 0; i < questions.length; i++) {
                    list.add(new JSONObject().put("Id", String.valueOf(i + 1)).put("Question", questions[i])
                            .put("QuestionNumber", String.valueOf(i + 1)).put("EffectiveFromDate", "2020-01-01"));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return list;
        });
    }

    private static BackendResponse feedbackOptions(BackendRequest request, BackendServer server) throws Exception {
        return AccountEndpoints.ok(new JSONArray(feedbackOptionList(server)));
    }

    /** The feedback given on each session, by booking id. */
    static Map<String, JSONObject> feedback(BackendServer server) {
        return LoginEndpoints.map(server, "ev.feedback");
    }

    /** Whether the user's (UserName) session BookingId has been rated (AlreadyRated Y or N), with where it ran (LocationId: the EVSE). */
    private static BackendResponse checkRating(BackendRequest request, BackendServer server) throws Exception {
        String bookingId = text(request, "BookingId");
        JSONObject session = sessions(server).get(bookingId);
        if (session == null || !session.optString("UserName").equalsIgnoreCase(text(request, "UserName"))) {
            return AccountEndpoints.failed("No charging session " + bookingId);
        }
        return AccountEndpoints.ok(new JSONObject().put("BookingId", bookingId)
                .put("AlreadyRated", feedback(server).containsKey(bookingId) ? "Y" : "N")
                .put("LocationId", session.optString("EvseId")));
    }

    /** Keeps the user's rating (1 to 5), chosen option ids (FeedbackOptions) and Comment for a session, once. */
    private static BackendResponse submitFeedback(BackendRequest request, BackendServer server) throws Exception {
        String bookingId = text(request, "BookingId");
        JSONObject session = sessions(server).get(bookingId);
        if (session == null || !session.optString("UserName").equalsIgnoreCase(text(request, "UserName"))) {
            return AccountEndpoints.failed("No charging session " + bookingId);
        }
        int rating = (int) number(text(request, "Rating"), 0);
        if (rating < 1 || rating > 5) {
            return AccountEndpoints.failed("The rating must be from 1 to 5");
        }
        JSONObject given = new JSONObject().put("Rating", rating).put("FeedbackOptions", text(request, "FeedbackOptions"))
                .put("Comment", text(request, "Comment")).put("SentAt", System.currentTimeMillis());
        if (feedback(server).putIfAbsent(bookingId, given) != null) {
            return AccountEndpoints.failed("This session has already been rated");
        }
        return AccountEndpoints.ok("Thank you for your feedback");
    }

    /** The operator's booking terms: fee, slots (of 30 minutes), refunds in percent, hours. */
    static final double BOOKING_FEE = 50.0;
    static final int MIN_SLOTS = 1;
    static final int MAX_SLOTS = 4;
    static final int CANCEL_HOURS_BEFORE = 2;
    static final int REFUND_IN_WINDOW = 100;
    static final int REFUND_AFTER_WINDOW = 50;

    /**
     * The booking terms of the connector (EvseId, ConnectorId) and the user's bookings still held
     * on it, earliest first (NextBookingDetails); the booking window runs from now for 7 days.
     */
    private static BackendResponse advanceBookingInfo(BackendRequest request, BackendServer server) throws Exception {
        String evse = text(request, "EvseId");
        String connector = text(request, "ConnectorId");
        if (evse.isEmpty() || connector.isEmpty()) {
            return AccountEndpoints.failed("EvseId and ConnectorId are required");
        }
        java.util.List<JSONObject> held = new java.util.ArrayList<>();
        Map<String, JSONObject> bookings = bookings(server, request);
        synchronized (bookings) {
            for (JSONObject b : bookings.values()) {
                if (!b.optBoolean("cancelled") && b.optString("EvseId").equals(evse) && b.optString("ConnectorId").equals(connector)) {
                    held.add(b);
                }
            }
        }
        held.sort((a, b) -> Long.compare(a.optLong("start"), b.optLong("start")));
        JSONArray next = new JSONArray();
        for (JSONObject b : held) {
            next.put(new JSONObject().put("StartTime", plain(b.getLong("start"), "yyyy-MM-dd HH:mm:ss"))
                    .put("EndTime", plain(b.getLong("end"), "yyyy-MM-dd HH:mm:ss")).put("Duration", b.optString("Duration"))
                    .put("NoShowRate", String.valueOf(100 - REFUND_AFTER_WINDOW)).put("CancellationRate", String.valueOf(100 - REFUND_IN_WINDOW))
                    .put("BookingStatus", "SCHEDULED"));
        }
        long now = System.currentTimeMillis();
        return AccountEndpoints.ok(new JSONObject().put("BookingFee", BOOKING_FEE)
                .put("BookingPolicy", "A slot of 30 minutes to " + (MAX_SLOTS * 30) + " minutes can be booked up to 7 days ahead for a fee of " + BOOKING_FEE + ".")
                .put("CancellationPolicy", "Cancel at least " + CANCEL_HOURS_BEFORE + " hours before the slot for a " + REFUND_IN_WINDOW
                        + "% refund; later, " + REFUND_AFTER_WINDOW + "% is refunded.")
                .put("StartDate", plain(now, "yyyy-MM-dd")).put("EndDate", plain(now + 7 * 86400000L, "yyyy-MM-dd"))
                .put("NextBookingDetails", next).put("MaximumBookingSlots", MAX_SLOTS).put("MinimumBookingSlots", MIN_SLOTS)
                .put("AutoRefund", true).put("HoursBeforeSlotStart", CANCEL_HOURS_BEFORE).put("HoursBeforeDesiredSlot", CANCEL_HOURS_BEFORE)
                .put("CancellationWindowRefund", REFUND_IN_WINDOW).put("WindowClosureRefund", REFUND_AFTER_WINDOW)
                .put("PostCancellationWindowClosureRefund", REFUND_AFTER_WINDOW).put("NoShowFlag", true)
                .put("WaitingTimeBeforeNoShow", 15.0));
    }

    /** A booking the user made earlier (tests): the slot of minutes from start on the connector; its id. */
    public static String book(BackendServer server, String userName, String evse, String connector, String station,
            long start, int minutes, String fee) throws Exception {
        @SuppressWarnings("unchecked")
        Map<String, JSONObject> bookings = (Map<String, JSONObject>) server.state.computeIfAbsent("ev.bookings." + userName,
                k -> new java.util.LinkedHashMap<String, JSONObject>());
        String bookingId = String.valueOf(NEXT_ID.incrementAndGet());
        synchronized (bookings) {
            bookings.put(bookingId, new JSONObject().put("BookingId", bookingId).put("ConnectorId", connector).put("EvseId", evse)
                    .put("start", start).put("end", start + minutes * 60000L).put("Duration", String.valueOf(minutes))
                    .put("BookingFee", fee).put("cancelled", false).put("StationName", station));
        }
        return bookingId;
    }

    /** A session the user charged on the connector from minutesAgo until now, paid ahead, since stopped (tests); its booking id. */
    public static String charged(BackendServer server, String userName, String evse, String connector, int minutesAgo,
            double prepaid) throws Exception {
        String bookingId = charging(server, userName, evse, connector, minutesAgo, prepaid);
        sessions(server).get(bookingId).put("stopped", true).put("stoppedAt", System.currentTimeMillis());
        return bookingId;
    }

    /** A session the user started minutesAgo on the connector, paid ahead from the wallet (tests); its booking id. */
    public static String charging(BackendServer server, String userName, String evse, String connector, int minutesAgo,
            double prepaid) throws Exception {
        String bookingId = String.valueOf(NEXT_ID.incrementAndGet());
        sessions(server).put(bookingId, new JSONObject().put("BookingId", bookingId).put("Otp", "")
                .put("UserName", userName).put("ConnectorCode", connector).put("EvseId", evse).put("PowerType", "AC")
                .put("PaymentMethod", "TATAEZWALLET").put("prepaid", prepaid).put("rate", DEFAULT_RATE)
                .put("targetUnits", prepaid / DEFAULT_RATE).put("powerKw", AC_POWER_KW)
                .put("startedAt", System.currentTimeMillis() - minutesAgo * 60000L).put("stopped", false));
        return bookingId;
    }
}
