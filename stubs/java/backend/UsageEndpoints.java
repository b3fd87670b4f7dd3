// Stand-in for the utility's backend, which can't be had here: the usage endpoints of the usage
// screens (usage history per service as electricUsages/gasUsages/waterUsages/generationUsages,
// and the compare-with-last-year answers). Readings are computed from the request: one reading
// per period (hour, day, week or month, from Periodicity) between From and To, for the meter and
// account asked for; compare answers cover the twelve months up to the request's month and the
// same months a year before. The envelope is the one parseStatusCodeResponse reads:
// {"StatusCode":200,"Result":{...}}. Nothing is canned.
package backend;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

final class UsageEndpoints {
    private static final String BASE = "/UsageAPI/api/V1/";
    private static final String[] INPUT_DATES = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
            "MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy", "dd-MM-yyyy", "MMM dd, yyyy"};
    private static final int MAX_READINGS = 2000;

    private UsageEndpoints() {
    }

    static void register(BackendServer server) {
        server.register("*", BASE + "Electric", (r, s) -> usage(r, "electricUsages", "KWH", 1.0));
        server.register("*", BASE + "Gas", (r, s) -> usage(r, "gasUsages", "CCF", 0.12));
        server.register("*", BASE + "Water", (r, s) -> usage(r, "waterUsages", "HCF", 0.08));
        server.register("*", BASE + "Generation", (r, s) -> usage(r, "generationUsages", "KWH", 0.35));
        server.register("*", BASE + "CompareElectric", (r, s) -> compare(r, "compareElectricMe", 1.0));
        server.register("*", BASE + "CompareGas", (r, s) -> compare(r, "compareGasMe", 0.12));
        server.register("*", BASE + "CompareWater", (r, s) -> compare(r, "compareWaterMe", 0.08));
    }

    private static BackendResponse envelope(JSONObject result) throws Exception {
        return BackendResponse.json(200, new JSONObject().put("StatusCode", 200).put("Result", result).toString());
    }

    private static String param(BackendRequest request, String name) throws Exception {
        String v = request.param(name);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String pattern : INPUT_DATES) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(text, pos);
            if (d != null && pos.getIndex() == text.length()) {
                return d;
            }
        }
        return null;
    }

    /** Calendar field and step of one period: hourly, daily, weekly, else monthly ("MO"). */
    private static int[] period(String periodicity) {
        String p = periodicity.toUpperCase(Locale.US);
        if (p.startsWith("H") || p.startsWith("15") || p.startsWith("MI")) {
            return new int[]{Calendar.HOUR_OF_DAY, 1};
        }
        if (p.startsWith("D")) {
            return new int[]{Calendar.DATE, 1};
        }
        if (p.startsWith("W")) {
            return new int[]{Calendar.DATE, 7};
        }
        if (p.startsWith("Y")) {
            return new int[]{Calendar.YEAR, 1};
        }
        return new int[]{Calendar.MONTH, 1};
    }

    /**
     * Consumption of one period, from the account/meter (a base level), the month (a seasonal
     * swing) and the length of the period, times the service's scale.
     */
    static double consumption(String account, String meter, Calendar start, Calendar end, double scale) {
        double base = 300 + Math.abs((account + "|" + meter).hashCode() % 400);
        int month = start.get(Calendar.MONTH);
        double season = 1.0 + 0.35 * Math.cos((month - 6) * Math.PI / 6.0);
        double days = Math.max(1.0 / 24.0, (end.getTimeInMillis() - start.getTimeInMillis()) / 86_400_000.0);
        double dayOfYear = start.get(Calendar.DAY_OF_YEAR);
        double wobble = 1.0 + 0.1 * Math.sin(dayOfYear + start.get(Calendar.HOUR_OF_DAY));
        return Math.round(base / 30.0 * days * season * wobble * scale * 100.0) / 100.0;
    }

    private static BackendResponse usage(BackendRequest request, String key, String defaultUom, double scale) throws Exception {
        String account = param(request, "AccountNumber");
        String meter = param(request, "MeterNumber");
        if (meter.isEmpty()) {
            meter = account.isEmpty() ? "M-0001" : "M-" + account;
        }
        String uom = param(request, "Uom");
        if (uom.isEmpty()) {
            uom = defaultUom;
        }
        boolean dollars = "$".equals(uom) || "USD".equalsIgnoreCase(uom) || "INR".equalsIgnoreCase(uom);
        Date from = parseDate(param(request, "From"));
        Date to = parseDate(param(request, "To"));
        Calendar end = Calendar.getInstance();
        if (to != null) {
            end.setTime(to);
        }
        Calendar cursor = Calendar.getInstance();
        if (from != null) {
            cursor.setTime(from);
        } else {
            cursor.setTime(end.getTime());
            cursor.add(Calendar.MONTH, -12);
        }
        int[] step = period(param(request, "Periodicity"));
        if (step[0] != Calendar.HOUR_OF_DAY) {
            cursor.set(Calendar.HOUR_OF_DAY, 0);
            cursor.set(Calendar.MINUTE, 0);
        }
        cursor.set(Calendar.SECOND, 0);
        cursor.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        JSONArray readings = new JSONArray();
        while (!cursor.after(end) && readings.length() < MAX_READINGS) {
            Calendar next = (Calendar) cursor.clone();
            next.add(step[0], step[1]);
            double used = consumption(account, meter, cursor, next, scale);
            double amount = Math.round(used * 0.14 * 100.0) / 100.0;
            Calendar last = (Calendar) next.clone();
            last.add(Calendar.SECOND, -1);
            readings.put(new JSONObject()
                    .put("accountNumber", account)
                    .put("meterNumber", meter)
                    .put("readingFrom", out.format(cursor.getTime()))
                    .put("readingTo", out.format(last.getTime()))
                    .put("readDate", out.format(cursor.getTime()))
                    .put("consumption", String.valueOf(dollars ? amount : used))
                    .put("amount", String.valueOf(amount))
                    .put("generation", "generationUsages".equals(key) ? String.valueOf(used) : "0")
                    .put("uom", uom)
                    .put("tierTou", "")
                    .put("ratePlan", "")
                    .put("usageAttribute1", "")
                    .put("usageAttribute2", "0"));
            cursor = next;
        }
        return envelope(new JSONObject().put(key, readings));
    }

    /** Monthly bill records ("mod" month 1-12, "yod" year) of the twelve months ending in the given month. */
    private static JSONArray months(String account, Calendar lastMonth, int yearsBack, double scale) throws Exception {
        JSONArray records = new JSONArray();
        SimpleDateFormat billDate = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.US);
        for (int i = 11; i >= 0; i--) {
            Calendar start = (Calendar) lastMonth.clone();
            start.add(Calendar.YEAR, -yearsBack);
            start.add(Calendar.MONTH, -i);
            start.set(Calendar.DAY_OF_MONTH, 1);
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.MONTH, 1);
            double used = consumption(account, "compare", start, end, scale) * (yearsBack == 0 ? 1.0 : 1.08);
            used = Math.round(used * 100.0) / 100.0;
            records.put(new JSONObject()
                    .put("accountNumber", account)
                    .put("consumption", String.valueOf(used))
                    .put("amount", String.valueOf(Math.round(used * 0.14 * 100.0) / 100.0))
                    .put("mod", String.valueOf(start.get(Calendar.MONTH) + 1))
                    .put("yod", String.valueOf(start.get(Calendar.YEAR)))
                    .put("billDate", billDate.format(end.getTime()))
                    .put("segmentId", "")
                    .put("postalCode", ""));
        }
        return records;
    }

    private static BackendResponse compare(BackendRequest request, String key, double scale) throws Exception {
        String account = param(request, "AccountNumber");
        Calendar month = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
        Date asked = parseDate(param(request, "Date"));
        if (asked != null) {
            month.setTime(asked);
        }
        JSONObject me = new JSONObject()
                .put("current", months(account, month, 0, scale))
                .put("previous", months(account, month, 1, scale));
        return envelope(new JSONObject().put(key, me));
    }
}
