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

public final class UsageEndpoints {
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
        server.register("*", BASE + "ProjectedUsageForAll", (r, s) -> projectedForAll(r));
        server.register("*", BASE + "CompareElectricNeighbour", (r, s) -> neighbours(r, s, 1.0));
        server.register("*", BASE + "CompareGasNeighbour", (r, s) -> neighbours(r, s, 0.12));
        server.register("*", BASE + "CompareWaterNeighbour", (r, s) -> neighbours(r, s, 0.08));
        server.register("*", BASE + "ProjectedElectric", (r, s) -> projected(r, "0".equals(param(r, "Type")) ? "projectedElectric" : "projectedElectricCommerical", 1.0));
        server.register("*", BASE + "ProjectedGas", (r, s) -> projected(r, "projectedGas", 0.12));
        server.register("*", BASE + "ProjectedWater", (r, s) -> projected(r, "projectedWater", 0.08));
        for (String base : AccountEndpoints.BASES) {
            server.register("*", "/" + base + "/Usage/GetEnergyDisaggregation", (r, s) -> disaggregation(r));
            server.register("*", "/" + base + "/Usage/GetMultiMeter", UsageEndpoints::meters);
            server.register("*", "/" + base + "/Usage/GetSites", UsageEndpoints::meters);
            server.register("*", "/" + base + "/Usage/GetUsageGeneration", UsageEndpoints::usageGeneration);
            server.register("*", "/" + base + "/Usage/GetUsageGenerationNew", UsageEndpoints::usageGeneration);
            server.register("*", "/" + base + "/Efficiency/GetEnergyEfficiency", UsageEndpoints::energyEfficiency);
            server.register("*", "/" + base + "/Efficiency/ViewSavingTip", UsageEndpoints::viewSavingTip);
            server.register("*", "/" + base + "/Efficiency/GetMyYearlyGoal", UsageEndpoints::yearlyGoal);
            server.register("*", "/" + base + "/Efficiency/GetEfficiencyRank", UsageEndpoints::efficiencyRank);
            server.register("*", "/" + base + "/Efficiency/GetEnergyEfficiency1", UsageEndpoints::homeReport);
            server.register("*", "/" + base + "/Efficiency/GetAboutMyHomeSurveyQuestion", UsageEndpoints::surveyQuestions);
            server.register("*", "/" + base + "/Efficiency/ManageAccountOption", UsageEndpoints::surveyAnswers);
            server.register("*", "/" + base + "/Efficiency/GetAboutMyHomeResult", UsageEndpoints::surveyResult);
            server.register("*", "/" + base + "/Billing/GetHasNonAMIMeter", UsageEndpoints::hasNonAmiMeter);
            server.register("*", "/" + base + "/CompareMe/GetCompareMe", UsageEndpoints::compareMe);
        }
        server.register("*", "/PortalAPI/SmartHome/GetSmartDevices", UsageEndpoints::smartDevices);
        server.register("*", "/PortalAPI/SmartHome/CheckUserThermostatInDb", UsageEndpoints::thermostatsInDb);
        server.register("*", "/PortalAPI/DR/GetDRGridData", UsageEndpoints::drEvents);
        server.register("*", "/PortalAPI/DR/DREventOptInOptout", UsageEndpoints::drOptInOut);
        server.register("*", "/PortalAPI/UserLogin/GetAllMastersMob", UsageEndpoints::assistanceMasters);
        server.register("*", "/PortalAPI/UserLogin/ValidateEligibilityMob", UsageEndpoints::eligibility);
    }

    /** An answer whose result's Message is what the app shows (the parsers hand the result on whole). */
    private static BackendResponse answered(String message) throws Exception {
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1)
                .put("result", new JSONObject().put("Status", 1).put("Message", message)).toString());
    }

    /**
     * Whether the household qualifies for energy assistance: the programs (LIHEAP, CARE) that the
     * income range chosen (HHIncomeId, a row of the masters' oIncomeRangeList) is marked "1" for.
     */
    private static BackendResponse eligibility(BackendRequest request, BackendServer server) throws Exception {
        for (JSONObject range : LoginEndpoints.list(server, "assistance.oIncomeRangeList")) {
            if (param(request, "HHIncomeId").equals(range.optString("ID"))) {
                java.util.List<String> programs = new java.util.ArrayList<>();
                for (String program : new String[] {"LIHEAP", "CARE"}) {
                    if ("1".equals(range.optString(program))) {
                        programs.add(program);
                    }
                }
                return answered(programs.isEmpty() ? "Your household does not qualify for energy assistance."
                        : "Your household qualifies for " + String.join(" and ", programs) + ".");
            }
        }
        return AccountEndpoints.failed("Select your household income");
    }

    /** The lists of the energy assistance masters, by the names the app reads. */
    private static final String[] ASSISTANCE_LISTS = {"oUtilityProviders", "oHouseHoldSizeList", "oOccupancyList", "oMonthlyEnergyBills", "oIncomeRangeList"};

    /** Adds a choice to one of the energy assistance lists (state "assistance." and the list's name). */
    public static void addAssistanceChoice(BackendServer server, String list, JSONObject choice) {
        LoginEndpoints.list(server, "assistance." + list).add(choice);
    }

    /** The choices of the energy assistance form's pickers, every list in the one "Data" entry the app reads. */
    private static BackendResponse assistanceMasters(BackendRequest request, BackendServer server) throws Exception {
        JSONObject masters = new JSONObject();
        for (String list : ASSISTANCE_LISTS) {
            masters.put(list, new JSONArray(LoginEndpoints.list(server, "assistance." + list)));
        }
        return AccountEndpoints.ok(new JSONArray().put(masters));
    }

    /**
     * Adds a demand-response event of an account (state "dr.events": account number to its events).
     * The event holds CampaignUserEventId, ProgramName, EventDate and EndDate (MM/dd/yyyy), Duration,
     * Curtailment, OptStatus ("Opt In" or "Opt Out") and, once over, EventSaving.
     */
    public static void addDrEvent(BackendServer server, String accountNumber, JSONObject event) {
        java.util.Map<String, java.util.List<JSONObject>> events = LoginEndpoints.map(server, "dr.events");
        events.computeIfAbsent(accountNumber, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(event);
    }

    /**
     * The account's events of one tab (Mode 1 upcoming: starting after today; 2 active: today within
     * its days; 3 previous: ended before today) with the account's opt-in counts of the year.
     */
    private static BackendResponse drEvents(BackendRequest request, BackendServer server) throws Exception {
        java.util.Map<String, java.util.List<JSONObject>> events = LoginEndpoints.map(server, "dr.events");
        java.util.List<JSONObject> own = events.getOrDefault(param(request, "AccountNumber"), java.util.List.of());
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Date today = day.parse(day.format(new Date()));
        String mode = param(request, "Mode");
        JSONArray r1 = new JSONArray();
        int optIn = 0;
        int optOut = 0;
        int passed = 0;
        for (JSONObject event : own) {
            Date start = day.parse(event.getString("EventDate"));
            Date end = day.parse(event.optString("EndDate", event.getString("EventDate")));
            String tab = start.after(today) ? "1" : end.before(today) ? "3" : "2";
            if (tab.equals(mode)) {
                r1.put(event);
            }
            if ("Opt In".equalsIgnoreCase(event.optString("OptStatus"))) {
                optIn++;
            } else {
                optOut++;
            }
            if ("3".equals(tab)) {
                passed++;
            }
        }
        JSONObject data = new JSONObject().put("r1", r1).put("TotalOptIn", String.valueOf(optIn))
                .put("TotalOptOut", String.valueOf(optOut)).put("CurrentYearPassed", String.valueOf(passed));
        if (r1.length() == 0) {
            // no event in the tab: no message, the app shows its own "no event" text
            return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1)
                    .put("result", new JSONObject().put("Status", 1).put("Data", data).put("Message", "")).toString());
        }
        return AccountEndpoints.ok(data);
    }

    /** Opts the account in or out of one event (CampaignEventId, HasOptedInEvent "1" or "0"). */
    private static BackendResponse drOptInOut(BackendRequest request, BackendServer server) throws Exception {
        java.util.Map<String, java.util.List<JSONObject>> events = LoginEndpoints.map(server, "dr.events");
        String id = param(request, "CampaignEventId");
        for (JSONObject event : events.getOrDefault(param(request, "AccountNumber"), java.util.List.of())) {
            if (id.equals(event.optString("CampaignUserEventId"))) {
                boolean in = "1".equals(param(request, "HasOptedInEvent")) || "true".equalsIgnoreCase(param(request, "HasOptedInEvent"));
                event.put("OptStatus", in ? "Opt In" : "Opt Out");
                return answered(in ? "You have opted in the event." : "You have opted out of the event.");
            }
        }
        return AccountEndpoints.failed("No such event");
    }

    /**
     * Adds an efficiency promotion (state "efficiency.promotions"): PromotionId, Title, Description,
     * CategoryId (1 savings tips, 2 educational tips, 3 rebates, 4 programs), AccountType (empty for
     * every type), SavingValue... and, once an account applied for it, that AccountNumber.
     */
    public static void addPromotion(BackendServer server, JSONObject promotion) {
        LoginEndpoints.list(server, "efficiency.promotions").add(promotion);
    }

    /**
     * The promotions of the category asked for that serve the request's account type, in the
     * {"EfficiencyData":[...]} the app reads; with Mode 1, only those the account applied for.
     */
    private static BackendResponse energyEfficiency(BackendRequest request, BackendServer server) throws Exception {
        String category = param(request, "CategoryId");
        String type = param(request, "AccountType");
        boolean applied = "1".equals(param(request, "Mode"));
        JSONArray data = new JSONArray();
        for (JSONObject promotion : LoginEndpoints.list(server, "efficiency.promotions")) {
            String forType = promotion.optString("AccountType");
            if (category.equals(promotion.optString("CategoryId")) && (forType.isEmpty() || forType.equals(type))
                    && (!applied || param(request, "AccountNumber").equals(promotion.optString("AccountNumber")))) {
                data.put(promotion);
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("EfficiencyData", data));
    }

    /**
     * The account's yearly goal: the saving tips (category 1) the account added, as "Table", and
     * their savings summed, as "Table1" [{"Saving"}].
     */
    private static BackendResponse yearlyGoal(BackendRequest request, BackendServer server) throws Exception {
        JSONArray tips = new JSONArray();
        double saving = 0;
        for (JSONObject promotion : LoginEndpoints.list(server, "efficiency.promotions")) {
            if ("1".equals(promotion.optString("CategoryId"))
                    && param(request, "AccountNumber").equals(promotion.optString("AccountNumber"))) {
                tips.put(promotion);
                saving += promotion.optDouble("SavingValue", 0);
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("Table", tips)
                .put("Table1", new JSONArray().put(new JSONObject().put("Saving", String.format(Locale.US, "%.2f", saving)))));
    }

    /** Counts a view of the tip (state "efficiency.views") and answers its counts as PromotionStatus reads them. */
    private static BackendResponse viewSavingTip(BackendRequest request, BackendServer server) throws Exception {
        String id = param(request, "PromotionId");
        java.util.Map<String, Integer> views = LoginEndpoints.map(server, "efficiency.views");
        int count = views.merge(id, 1, Integer::sum);
        String likes = "0";
        for (JSONObject promotion : LoginEndpoints.list(server, "efficiency.promotions")) {
            if (id.equals(promotion.optString("PromotionId"))) {
                likes = promotion.optString("LikeCount", "0");
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("PromotionId", id).put("Status", "1")
                .put("UpdatedCount", String.valueOf(count)).put("LikeCount", likes));
    }

    /** The smart devices a user can add: one per supported thermostat make, in the {"Table":[...]} the app reads. */
    private static BackendResponse smartDevices(BackendRequest request, BackendServer server) throws Exception {
        JSONArray table = new JSONArray();
        int id = 1;
        for (String make : AccountEndpoints.thermostatMakes(server).keySet()) {
            table.put(new JSONObject().put("DeviceID", String.valueOf(id++)).put("DeviceName", make).put("IsActive", true));
        }
        return AccountEndpoints.ok(new JSONObject().put("Table", table));
    }

    /**
     * The thermostats linked to the account asked for (state "smarthome.thermostats": account number
     * to its rows with AccountNumber, DeviceID, DeviceName, LoginID...); none until one is linked.
     */
    private static BackendResponse thermostatsInDb(BackendRequest request, BackendServer server) throws Exception {
        java.util.Map<String, JSONArray> linked = LoginEndpoints.map(server, "smarthome.thermostats");
        JSONArray rows = linked.get(param(request, "AccountNumber"));
        return AccountEndpoints.ok(new JSONObject().put("Table", rows == null ? new JSONArray() : rows));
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

    /**
     * Appliance groups of the disaggregation answer: key prefix, share of the consumption in a
     * mild month, how much of the seasonal swing it takes, and the colour key spelling the model
     * reads (water heater and washing machine use "ColorCode").
     */
    private static final Object[][] APPLIANCES = {
            {"AcUsage", 0.18, 1.0, "AcUsageColourCode", "#1E88E5"},
            {"RefrigeratorUsage", 0.12, 0.0, "RefrigeratorUsageColourCode", "#43A047"},
            {"LightsUsage", 0.10, 0.0, "LightsUsageColourCode", "#FDD835"},
            {"KitchenUsage", 0.11, 0.0, "KitchenUsageColourCode", "#FB8C00"},
            {"WaterheaterUsage", 0.09, -0.5, "WaterheaterColorCode", "#E53935"},
            {"WashingMachineUsage", 0.06, 0.0, "WashingMachineColorCode", "#8E24AA"},
            {"LargeAppliancesUsage", 0.10, 0.0, "LargeAppliancesUsageColourCode", "#6D4C41"},
            {"EvUsage", 0.08, 0.0, "EvUsageColourCode", "#00ACC1"},
            {"AlwaysOnUsage", 0.08, 0.0, "AlwaysOnUsageColourCode", "#546E7A"}};

    /**
     * The electricity of the account/meter split by appliance group, in the Data object the
     * disaggregation model reads (objUsageGenerationResultSetTwo: one item per period,
     * objUsageGenerationResultSetThree: the span covered). Mode "M" gives the twelve months up to
     * Date, "D" the days of Date's month up to Date, "H" the hours of Date. Each period's
     * consumption is the one the usage history answers; the groups share it by season (cooling
     * grows with the summer swing, the water heater with the winter), the rest is "Others".
     * UsageDate is yyyy-MM-dd; values in kWh, shares in percent.
     */
    private static BackendResponse disaggregation(BackendRequest request) throws Exception {
        String account = param(request, "UtilityAccountNumber");
        if (account.isEmpty()) {
            account = param(request, "AccountNumber");
        }
        String meter = param(request, "MeterNumber");
        if (meter.isEmpty()) {
            meter = account.isEmpty() ? "M-0001" : "M-" + account;
        }
        Date asked = parseDate(param(request, "Date"));
        Calendar last = Calendar.getInstance();
        if (asked != null) {
            last.setTime(asked);
        }
        last.set(Calendar.MINUTE, 0);
        last.set(Calendar.SECOND, 0);
        last.set(Calendar.MILLISECOND, 0);
        String mode = param(request, "Mode").toUpperCase(Locale.US);
        int field;
        Calendar cursor = (Calendar) last.clone();
        if (mode.startsWith("H")) {
            field = Calendar.HOUR_OF_DAY;
            cursor.set(Calendar.HOUR_OF_DAY, 0);
        } else if (mode.startsWith("D")) {
            field = Calendar.DATE;
            cursor.set(Calendar.HOUR_OF_DAY, 0);
            cursor.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            field = Calendar.MONTH;
            cursor.set(Calendar.HOUR_OF_DAY, 0);
            cursor.set(Calendar.DAY_OF_MONTH, 1);
            cursor.add(Calendar.MONTH, -11);
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        JSONArray items = new JSONArray();
        Calendar first = (Calendar) cursor.clone();
        Calendar end = cursor;
        while (!cursor.after(last)) {
            Calendar next = (Calendar) cursor.clone();
            next.add(field, 1);
            double used = consumption(account, meter, cursor, next, 1.0);
            double swing = Math.cos((cursor.get(Calendar.MONTH) - 6) * Math.PI / 6.0);
            JSONObject item = new JSONObject()
                    .put("UsageDate", day.format(cursor.getTime()))
                    .put("Hourly", field == Calendar.HOUR_OF_DAY ? String.valueOf(cursor.get(Calendar.HOUR_OF_DAY)) : "");
            double shared = 0;
            for (Object[] a : APPLIANCES) {
                double share = Math.max(0.0, (Double) a[1] * (1.0 + 0.6 * (Double) a[2] * swing));
                shared += share;
                put(item, (String) a[0], share, used);
                item.put((String) a[3], a[4]);
            }
            put(item, "OthersUsage", Math.max(0.0, 1.0 - shared), used);
            item.put("OthersUsageColourCode", "#BDBDBD");
            items.put(item);
            end = next;
            cursor = next;
        }
        Calendar to = (Calendar) end.clone();
        to.add(Calendar.SECOND, -1);
        JSONObject span = new JSONObject().put("FromDate", day.format(first.getTime())).put("ToDate", day.format(to.getTime()));
        return AccountEndpoints.ok(new JSONObject()
                .put("objUsageGenerationResultSetTwo", items)
                .put("objUsageGenerationResultSetThree", new JSONArray().put(span)));
    }

    private static void put(JSONObject item, String key, double share, double used) throws Exception {
        item.put(key, String.format(Locale.US, "%.1f", share * 100.0));
        item.put(key + "Value", String.format(Locale.US, "%.2f", share * used));
    }

    /**
     * The meters of the account (UtilityAccountNumber, else AccountNumber) of the type asked
     * (MeterType E, W, G or PV) as MeterDetails: those in state "usage.meters.<account>" (objects
     * with MeterNumber, MeterType, IsAMI, IsAMR, Status, Address), else the account's one
     * electricity meter, the one the usage history reads when no meter is named ("M-<account>").
     */
    private static BackendResponse meters(BackendRequest request, BackendServer server) throws Exception {
        String account = param(request, "UtilityAccountNumber");
        if (account.isEmpty()) {
            account = param(request, "AccountNumber");
        }
        String type = param(request, "MeterType");
        JSONArray list = new JSONArray();
        for (JSONObject meter : accountMeters(server, account)) {
            if (type.isEmpty() || type.equalsIgnoreCase(meter.optString("MeterType"))) {
                list.put(meter);
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("MeterDetails", list));
    }

    /** The account's meters: those in state "usage.meters.<account>", else its one AMI power meter. */
    @SuppressWarnings("unchecked")
    private static java.util.List<JSONObject> accountMeters(BackendServer server, String account) throws Exception {
        java.util.List<JSONObject> known = (java.util.List<JSONObject>) server.state.get("usage.meters." + account);
        return known != null ? known : java.util.List.of(new JSONObject().put("MeterNumber", account.isEmpty() ? "M-0001" : "M-" + account)
                .put("MeterType", "E").put("IsAMI", "1").put("IsAMR", "N").put("Status", "Active").put("Address", ""));
    }

    /**
     * Whether the account (UtilityAccountNumber, else AccountNumber) has a meter that is not AMI,
     * in the _BillingGetMyBudgetBillStatus the compare screen reads: Status "2" if so, else "1".
     */
    private static BackendResponse hasNonAmiMeter(BackendRequest request, BackendServer server) throws Exception {
        String account = param(request, "UtilityAccountNumber");
        String status = "1";
        for (JSONObject meter : accountMeters(server, account.isEmpty() ? param(request, "AccountNumber") : account)) {
            if (!"1".equals(meter.optString("IsAMI"))) {
                status = "2";
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("_BillingGetMyBudgetBillStatus",
                new JSONArray().put(new JSONObject().put("Status", status))));
    }

    /**
     * The compare-me answer for the twelve months up to this one: the account's use
     * (GetCompareMeCurrent) and, by CompareMeType, the same months a year before (1, 2:
     * GetCompareMePrevious), the mean of the homes in its zip code (1, 3: GetCompareMeZip) and of
     * all the homes the server knows (1, 4: GetCompareMeUtility). MeterType e, W or g picks the
     * service; Type R gives amounts, else use. Records hold MOD (MM), YOD, Consumed, Type, ColorCode.
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse compareMe(BackendRequest request, BackendServer server) throws Exception {
        String me = param(request, "AccountNumber");
        String meterType = param(request, "MeterType");
        double scale = "w".equalsIgnoreCase(meterType) ? 0.08 : "g".equalsIgnoreCase(meterType) ? 0.12 : 1.0;
        boolean amount = "R".equals(param(request, "Type"));
        java.util.Map<String, String> zips = new java.util.TreeMap<>();
        zips.put(me, "");
        for (java.util.Map.Entry<String, Object> e : server.state.entrySet()) {
            if (e.getKey().startsWith("account.accounts.")) {
                for (JSONObject account : ((java.util.Map<String, JSONObject>) e.getValue()).values()) {
                    zips.put(account.optString("AccountNumber"), account.optString("ZipCode"));
                }
            }
        }
        java.util.List<String> sameZip = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, String> e : zips.entrySet()) {
            if (e.getValue().equals(zips.get(me))) {
                sameZip.add(e.getKey());
            }
        }
        String type = param(request, "CompareMeType");
        JSONObject answer = new JSONObject().put("GetCompareMeCurrent", compareRecords(java.util.List.of(me), 0, scale, amount, "Current", "#0EE14C"));
        if ("1".equals(type) || "2".equals(type)) {
            answer.put("GetCompareMePrevious", compareRecords(java.util.List.of(me), 1, scale, amount, "Previous", "#1E88E5"));
        }
        if ("1".equals(type) || "3".equals(type)) {
            answer.put("GetCompareMeZip", compareRecords(sameZip, 0, scale, amount, "Zip", "#FB8C00"));
        }
        if ("1".equals(type) || "4".equals(type)) {
            answer.put("GetCompareMeUtility", compareRecords(zips.keySet(), 0, scale, amount, "Utility", "#8E24AA"));
        }
        return AccountEndpoints.ok(answer);
    }

    /** The mean monthly use (or amount) of the accounts over the twelve months up to this one, yearsBack years before. */
    private static JSONArray compareRecords(java.util.Collection<String> accounts, int yearsBack, double scale, boolean amount,
            String type, String color) throws Exception {
        double[] used = new double[12];
        JSONArray first = null;
        for (String account : accounts) {
            JSONArray records = months(account, Calendar.getInstance(TimeZone.getDefault(), Locale.US), yearsBack, scale);
            first = first == null ? records : first;
            for (int i = 0; i < 12; i++) {
                used[i] += Double.parseDouble(records.getJSONObject(i).getString(amount ? "amount" : "consumption")) / accounts.size();
            }
        }
        JSONArray out = new JSONArray();
        for (int i = 0; first != null && i < 12; i++) {
            out.put(new JSONObject().put("MOD", String.format(Locale.US, "%02d", Integer.parseInt(first.getJSONObject(i).getString("mod"))))
                    .put("YOD", first.getJSONObject(i).getString("yod")).put("Consumed", String.valueOf(Math.round(used[i] * 100.0) / 100.0))
                    .put("Type", type).put("ColorCode", color));
        }
        return out;
    }

    /** The colours the usage graph bands are drawn in (state "usage.colors"). */
    private static JSONObject colors(BackendServer server) {
        return (JSONObject) server.state.computeIfAbsent("usage.colors", k -> {
            try {
                return new JSONObject().put("LowColor", "#4CAF50").put("MidColor", "#FFC107").put("HighColor", "#F44336")
                        .put("WaterAllocationColor", "#2196F3").put("SolarGenerationColor", "#FF9800");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * The usage (or, for UsageType PV, the generation) of the account's meter (AccountNumber,
     * MeterNumber) by Mode: "M" the twelve months up to this one, "H" the hours of the day "date",
     * else the days DateFromDaily..DateToDaily; with this month's so-far and expected figures
     * (getTentativeData), the graph colours and the period covered, in the sections the usage
     * parser reads. Readings come from consumption(), as the other usage answers.
     */
    private static BackendResponse usageGeneration(BackendRequest request, BackendServer server) throws Exception {
        String account = param(request, "AccountNumber");
        String meter = param(request, "MeterNumber");
        if (meter.isEmpty()) {
            meter = account.isEmpty() ? "M-0001" : "M-" + account;
        }
        String type = param(request, "UsageType");
        boolean generation = "PV".equalsIgnoreCase(type);
        double scale = generation ? 0.35 : "W".equalsIgnoreCase(type) ? 0.08 : "g".equalsIgnoreCase(type) ? 0.12 : 1.0;
        String mode = param(request, "Mode").toUpperCase(Locale.US);
        Calendar cursor = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        int field;
        if (mode.startsWith("M")) {
            field = Calendar.MONTH;
            cursor.set(Calendar.DATE, 1);
            cursor.add(Calendar.MONTH, -11);
        } else if (mode.startsWith("H")) {
            field = Calendar.HOUR_OF_DAY;
            Date day = parseDate(param(request, "date"));
            if (day != null) {
                cursor.setTime(day);
            }
            end.setTime(cursor.getTime());
            end.set(Calendar.HOUR_OF_DAY, 23);
        } else {
            field = Calendar.DATE;
            Date from = parseDate(param(request, "DateFromDaily"));
            Date to = parseDate(param(request, "DateToDaily"));
            if (to != null) {
                end.setTime(to);
            }
            cursor.setTime(from != null ? from : end.getTime());
            if (from == null) {
                cursor.add(Calendar.DATE, -29);
            }
        }
        if (field != Calendar.HOUR_OF_DAY) {
            cursor.set(Calendar.HOUR_OF_DAY, 0);
        }
        cursor.set(Calendar.MINUTE, 0);
        cursor.set(Calendar.SECOND, 0);
        cursor.set(Calendar.MILLISECOND, 0);
        Date first = cursor.getTime();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        JSONObject colors = colors(server);
        JSONArray rows = new JSONArray();
        double total = 0;
        double highest = 0;
        while (!cursor.after(end) && rows.length() < MAX_READINGS) {
            Calendar next = (Calendar) cursor.clone();
            next.add(field, 1);
            double value = consumption(account, meter, cursor, next, scale);
            total += value;
            highest = Math.max(highest, value);
            rows.put(new JSONObject()
                    .put("Month", new SimpleDateFormat("MMM", Locale.US).format(cursor.getTime()))
                    .put("Year", String.valueOf(cursor.get(Calendar.YEAR)))
                    .put("UsageDate", dayFormat.format(cursor.getTime()))
                    .put("Hourly", field == Calendar.HOUR_OF_DAY ? new SimpleDateFormat("HH:mm", Locale.US).format(cursor.getTime()) : "")
                    .put("UsageValue", generation ? "0" : String.valueOf(value))
                    .put("GenerationValue", generation ? String.valueOf(value) : "0")
                    .put("GenerationDate", generation ? dayFormat.format(cursor.getTime()) : "")
                    .put("IsAMI", "true"));
            cursor = next;
        }
        // this month so far (from its first day to now) and the whole month at the same rate
        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DATE, 1);
        monthStart.set(Calendar.HOUR_OF_DAY, 0);
        monthStart.set(Calendar.MINUTE, 0);
        Calendar now = Calendar.getInstance();
        Calendar monthEnd = (Calendar) monthStart.clone();
        monthEnd.add(Calendar.MONTH, 1);
        double soFar = consumption(account, meter, monthStart, now, scale);
        double expected = consumption(account, meter, monthStart, monthEnd, scale);
        JSONObject tentative = new JSONObject()
                .put("SoFar", String.valueOf(soFar))
                .put("ExpectedUsage", String.valueOf(expected))
                .put("Average", rows.length() == 0 ? "0" : String.valueOf(Math.round(total / rows.length() * 100.0) / 100.0))
                .put("Highest", String.valueOf(highest))
                .put("UpToDecimalPlaces", 2);
        JSONObject period = new JSONObject().put("FromDate", dayFormat.format(first)).put("ToDate", dayFormat.format(end.getTime()));
        return AccountEndpoints.ok(new JSONObject()
                .put("getTentativeData", new JSONArray().put(tentative))
                .put("listUsageColor", new JSONArray().put(colors))
                .put("objUsageGenerationResultSetTwo", rows)
                .put("objUsageGenerationResultSetThree", new JSONArray().put(period)));
    }

    /** The amount due for one period's consumption of the account's meter, at the rate the usage answers use. */
    static double amount(String account, Calendar from, Calendar to) {
        String meter = account.isEmpty() ? "M-0001" : "M-" + account;
        return Math.round(consumption(account, meter, from, to, 1.0) * 0.14 * 100.0) / 100.0;
    }

    /** The month of the request's EndDate (today when absent): its start, its end, and now kept within it. */
    private static Calendar[] month(BackendRequest request) throws Exception {
        Date end = parseDate(param(request, "EndDate"));
        Calendar monthStart = Calendar.getInstance();
        if (end != null) {
            monthStart.setTime(end);
        }
        monthStart.set(Calendar.DATE, 1);
        monthStart.set(Calendar.HOUR_OF_DAY, 0);
        monthStart.set(Calendar.MINUTE, 0);
        monthStart.set(Calendar.SECOND, 0);
        monthStart.set(Calendar.MILLISECOND, 0);
        Calendar monthEnd = (Calendar) monthStart.clone();
        monthEnd.add(Calendar.MONTH, 1);
        Calendar now = Calendar.getInstance();
        Calendar soFarEnd = now.before(monthEnd) ? (now.after(monthStart) ? now : monthStart) : monthEnd;
        return new Calendar[] {monthStart, monthEnd, soFarEnd};
    }

    /**
     * The electricity amounts of the account (AccountNumber) for the month of EndDate (today when
     * absent): projected for the whole month, so far (to today, or to its end when past), last
     * month's and the same month's a year before.
     */
    private static BackendResponse projectedForAll(BackendRequest request) throws Exception {
        String account = param(request, "AccountNumber");
        Calendar[] span = month(request);
        Calendar monthStart = span[0], monthEnd = span[1], soFarEnd = span[2];
        Calendar lastMonth = (Calendar) monthStart.clone();
        lastMonth.add(Calendar.MONTH, -1);
        Calendar lastYear = (Calendar) monthStart.clone();
        lastYear.add(Calendar.YEAR, -1);
        Calendar lastYearEnd = (Calendar) lastYear.clone();
        lastYearEnd.add(Calendar.MONTH, 1);
        JSONObject projected = new JSONObject()
                .put("projectedAmount", String.valueOf(amount(account, monthStart, monthEnd)))
                .put("soFarThisMonthProjectedAmount", String.valueOf(amount(account, monthStart, soFarEnd)))
                .put("lastMonthBillAmount", String.valueOf(amount(account, lastMonth, monthStart)))
                .put("lastYearBillAmount", String.valueOf(amount(account, lastYear, lastYearEnd)));
        return envelope(new JSONObject().put("projectedUsageForAll", projected));
    }

    private static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /**
     * One service's projection for the account (AccountNumber) in the month of EndDate (today when
     * absent): consumption and amount for the whole month and so far, the highest and average
     * month of the year to date, and this month's average and highest daily demand (kW), from
     * consumption() times the service's scale; answered under the key the parser reads.
     */
    private static BackendResponse projected(BackendRequest request, String key, double scale) throws Exception {
        String account = param(request, "AccountNumber");
        String meter = account.isEmpty() ? "M-0001" : "M-" + account;
        Calendar[] span = month(request);
        Calendar monthStart = span[0], monthEnd = span[1], soFarEnd = span[2];
        double month = consumption(account, meter, monthStart, monthEnd, scale);
        double soFar = consumption(account, meter, monthStart, soFarEnd, scale);
        // the months of the year up to this one
        double highest = 0;
        double total = 0;
        int months = 0;
        Calendar cursor = (Calendar) monthStart.clone();
        cursor.set(Calendar.MONTH, Calendar.JANUARY);
        while (!cursor.after(monthStart)) {
            Calendar next = (Calendar) cursor.clone();
            next.add(Calendar.MONTH, 1);
            double used = consumption(account, meter, cursor, next, scale);
            highest = Math.max(highest, used);
            total += used;
            months++;
            cursor = next;
        }
        // daily demand in the month: a day's consumption spread over its hours
        double highestDemand = 0;
        Calendar day = (Calendar) monthStart.clone();
        while (day.before(monthEnd)) {
            Calendar next = (Calendar) day.clone();
            next.add(Calendar.DATE, 1);
            highestDemand = Math.max(highestDemand, consumption(account, meter, day, next, scale) / 24.0);
            day = next;
        }
        double days = (monthEnd.getTimeInMillis() - monthStart.getTimeInMillis()) / 86_400_000.0;
        JSONObject projection = new JSONObject()
                .put("projectedConsumption", String.valueOf(round(month)))
                .put("projectedAmount", String.valueOf(round(month * 0.14)))
                .put("soFarThisMonthProjectedConsumption", String.valueOf(round(soFar)))
                .put("soFarThisMonthProjectedAmount", String.valueOf(round(soFar * 0.14)))
                .put("highestThisYearConsumption", String.valueOf(round(highest)))
                .put("highestThisYearAmount", String.valueOf(round(highest * 0.14)))
                .put("averageThisYearConsumption", String.valueOf(round(total / months)))
                .put("averageThisYearAmount", String.valueOf(round(total / months * 0.14)))
                .put("averageDemandThisMonth", String.valueOf(round(month / (days * 24.0))))
                .put("highestDemandThismonth", String.valueOf(round(highestDemand)));
        return envelope(new JSONObject().put(key, projection));
    }

    /**
     * The average monthly records of the neighbours (compareElectricNeighbour, the key every
     * neighbour comparison is read under): the accounts linked on the server in the same PostalCode
     * (Type 1) or all of them (Type 2), over the twelve months up to this one; none when the server
     * has no such account.
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse neighbours(BackendRequest request, BackendServer server, double scale) throws Exception {
        boolean sameZip = "1".equals(param(request, "Type"));
        String zip = param(request, "PostalCode");
        java.util.Set<String> accounts = new java.util.TreeSet<>();
        for (java.util.Map.Entry<String, Object> e : server.state.entrySet()) {
            if (e.getKey().startsWith("account.accounts.")) {
                for (JSONObject account : ((java.util.Map<String, JSONObject>) e.getValue()).values()) {
                    if (!sameZip || zip.equals(account.optString("ZipCode"))) {
                        accounts.add(account.optString("AccountNumber"));
                    }
                }
            }
        }
        JSONArray average = new JSONArray();
        if (!accounts.isEmpty()) {
            Calendar now = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
            double[] used = new double[12];
            JSONArray first = null;
            for (String account : accounts) {
                JSONArray records = months(account, now, 0, scale);
                first = first == null ? records : first;
                for (int i = 0; i < 12; i++) {
                    used[i] += Double.parseDouble(records.getJSONObject(i).getString("consumption"));
                }
            }
            for (int i = 0; i < 12; i++) {
                double mean = Math.round(used[i] / accounts.size() * 100.0) / 100.0;
                average.put(new JSONObject(first.getJSONObject(i).toString()).put("accountNumber", "")
                        .put("consumption", String.valueOf(mean)).put("amount", String.valueOf(Math.round(mean * 0.14 * 100.0) / 100.0))
                        .put("segmentId", param(request, "SegmentId")).put("postalCode", sameZip ? zip : ""));
            }
        }
        return envelope(new JSONObject().put("compareElectricNeighbour", average));
    }

    /**
     * The account's rank among the homes the server knows (every linked account, and the one asked
     * for) by electricity used in each of the twelve months up to this one, 1 using least
     * (listEnergyReportResultsetOne: RankNo, Difference to the average, Month 1-12, Year), and for
     * this month the homes using less and more than it (listEnergyReportResultsetTwo): AboveMe,
     * MyDifference and BelowMe are the average less the mean use of the homes using less, of the
     * account, of the homes using more (positive: under the average).
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse efficiencyRank(BackendRequest request, BackendServer server) throws Exception {
        String me = param(request, "AccountNumber");
        java.util.Set<String> homes = new java.util.TreeSet<>();
        homes.add(me);
        for (java.util.Map.Entry<String, Object> e : server.state.entrySet()) {
            if (e.getKey().startsWith("account.accounts.")) {
                for (JSONObject account : ((java.util.Map<String, JSONObject>) e.getValue()).values()) {
                    homes.add(account.optString("AccountNumber"));
                }
            }
        }
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DATE, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        month.add(Calendar.MONTH, -11);
        JSONArray ranks = new JSONArray();
        JSONArray comparison = new JSONArray();
        for (int m = 0; m < 12; m++, month.add(Calendar.MONTH, 1)) {
            Calendar next = (Calendar) month.clone();
            next.add(Calendar.MONTH, 1);
            double mine = consumption(me, "M-" + me, month, next, 1.0);
            double total = 0;
            double less = 0;
            double more = 0;
            int lessHomes = 0;
            int moreHomes = 0;
            for (String home : homes) {
                double used = consumption(home, "M-" + home, month, next, 1.0);
                total += used;
                if (used < mine) {
                    less += used;
                    lessHomes++;
                } else if (used > mine) {
                    more += used;
                    moreHomes++;
                }
            }
            double average = total / homes.size();
            ranks.put(new JSONObject().put("RankNo", String.valueOf(lessHomes + 1)).put("Difference", String.valueOf(round(average - mine)))
                    .put("Month", String.valueOf(month.get(Calendar.MONTH) + 1)).put("Year", String.valueOf(month.get(Calendar.YEAR))));
            if (m == 11) {
                comparison.put(new JSONObject().put("MonthYear", new SimpleDateFormat("MMM yyyy", Locale.US).format(month.getTime()))
                        .put("AreaDefined", "All homes").put("TotalHomes", String.valueOf(homes.size()))
                        .put("AboveMeHomes", String.valueOf(lessHomes)).put("BelowMeHomes", String.valueOf(moreHomes))
                        .put("AboveMe", String.valueOf(lessHomes == 0 ? 0 : round(average - less / lessHomes)))
                        .put("MyDifference", String.valueOf(round(average - mine)))
                        .put("BelowMe", String.valueOf(moreHomes == 0 ? 0 : round(average - more / moreHomes))));
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("listEnergyReportResultsetOne", ranks).put("listEnergyReportResultsetTwo", comparison));
    }

    /**
     * The home report of the account (accountNumber) for one service (ServiceCode "e" power, "w"
     * water), in {"Efficiency":[{"EfficiencyData":[...],"Quarterly":[...]}]}: the promotions of the
     * category and account type asked for, and the share (Percentage) of the service's use in the
     * last 30 days that fell in each quarter of the day (Quarter "00:00-06:00"..., Duration 6 hours).
     */
    private static BackendResponse homeReport(BackendRequest request, BackendServer server) throws Exception {
        String account = param(request, "accountNumber");
        double scale = "w".equalsIgnoreCase(param(request, "ServiceCode")) ? 0.08 : 1.0;
        JSONArray promotions = new JSONArray();
        for (JSONObject promotion : LoginEndpoints.list(server, "efficiency.promotions")) {
            String forType = promotion.optString("AccountType");
            if (param(request, "CategoryId").equals(promotion.optString("CategoryId"))
                    && (forType.isEmpty() || forType.equals(param(request, "AccountType")))) {
                promotions.put(promotion);
            }
        }
        double[] used = new double[4];
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        hour.add(Calendar.DATE, -30);
        for (int h = 0; h < 30 * 24; h++) {
            Calendar next = (Calendar) hour.clone();
            next.add(Calendar.HOUR_OF_DAY, 1);
            used[hour.get(Calendar.HOUR_OF_DAY) / 6] += consumption(account, "M-" + account, hour, next, scale);
            hour = next;
        }
        double total = used[0] + used[1] + used[2] + used[3];
        JSONArray quarters = new JSONArray();
        for (int q = 0; q < 4; q++) {
            quarters.put(new JSONObject().put("AccountNumber", account).put("Duration", 6)
                    .put("Quarter", String.format(Locale.US, "%02d:00-%02d:00", q * 6, q * 6 + 6))
                    .put("Percentage", total == 0 ? 0 : round(used[q] / total * 100.0)));
        }
        return AccountEndpoints.ok(new JSONObject().put("Efficiency", new JSONArray()
                .put(new JSONObject().put("EfficiencyData", promotions).put("Quarterly", quarters))));
    }

    /**
     * Adds a question of the about-my-home survey (state "efficiency.survey"): QuestionID,
     * EnglishQuestion, Mandatory, and Options [{OptionID, OptionName, EfficiencyScore}].
     */
    public static void addSurveyQuestion(BackendServer server, JSONObject question) {
        LoginEndpoints.list(server, "efficiency.survey").add(question);
    }

    /** The survey's questions and, apart, their options, as QuestionList2 reads them. */
    private static BackendResponse surveyQuestions(BackendRequest request, BackendServer server) throws Exception {
        JSONArray questions = new JSONArray();
        JSONArray options = new JSONArray();
        for (JSONObject question : LoginEndpoints.list(server, "efficiency.survey")) {
            JSONObject master = new JSONObject(question.toString());
            master.remove("Options");
            questions.put(master);
            JSONArray own = question.optJSONArray("Options");
            for (int i = 0; own != null && i < own.length(); i++) {
                options.put(new JSONObject(own.getJSONObject(i).toString()).put("QuestionID", question.optString("QuestionID")));
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("_objQuestionMasterList", questions).put("_objQuestionWithOptionList", options));
    }

    /**
     * Mode 1 keeps the options of the OptionList (<Option><OptionID>id</OptionID></Option>...) as the
     * account's answers (state "efficiency.survey.answers"); Mode 2 answers every option with
     * IsSelected "1" for those the account chose, in the {"Table":[...]} QuestionList reads.
     */
    private static BackendResponse surveyAnswers(BackendRequest request, BackendServer server) throws Exception {
        java.util.Map<String, java.util.Set<String>> answers = LoginEndpoints.map(server, "efficiency.survey.answers");
        String account = param(request, "AccountNumber");
        if ("1".equals(param(request, "Mode"))) {
            java.util.Set<String> chosen = new java.util.LinkedHashSet<>();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("<OptionID>([^<]*)</OptionID>").matcher(param(request, "OptionList"));
            while (m.find()) {
                chosen.add(m.group(1));
            }
            answers.put(account, chosen);
            return AccountEndpoints.ok("Your answers were saved.");
        }
        java.util.Set<String> chosen = answers.getOrDefault(account, java.util.Set.of());
        JSONArray table = new JSONArray();
        for (JSONObject question : LoginEndpoints.list(server, "efficiency.survey")) {
            JSONArray own = question.optJSONArray("Options");
            for (int i = 0; own != null && i < own.length(); i++) {
                JSONObject option = own.getJSONObject(i);
                table.put(new JSONObject(option.toString()).put("QuestionID", question.optString("QuestionID"))
                        .put("Question", question.optString("EnglishQuestion"))
                        .put("IsSelected", chosen.contains(option.optString("OptionID")) ? "1" : "0"));
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("Table", table));
    }

    /** The account's survey score: the EfficiencyScore of each option it chose, summed. */
    private static double surveyScore(BackendServer server, java.util.Set<String> chosen) {
        double score = 0;
        for (JSONObject question : LoginEndpoints.list(server, "efficiency.survey")) {
            JSONArray options = question.optJSONArray("Options");
            for (int i = 0; options != null && i < options.length(); i++) {
                if (chosen.contains(options.optJSONObject(i).optString("OptionID"))) {
                    score += options.optJSONObject(i).optDouble("EfficiencyScore", 0);
                }
            }
        }
        return score;
    }

    /**
     * The survey result of the account (AccountNumber) among the homes that answered the survey:
     * the scores (as percent of the highest a home can reach) of the account, of the efficient
     * homes (those scoring above the average) and of all; the last twelve months' power and gas
     * use, newest first, of the account and the means of those two groups; a recommendation for
     * each question where an option scores higher than the one the account chose (Diff: by how
     * much); the account's address when its row holds one.
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse surveyResult(BackendRequest request, BackendServer server) throws Exception {
        String me = param(request, "AccountNumber");
        java.util.Map<String, java.util.Set<String>> answers = LoginEndpoints.map(server, "efficiency.survey.answers");
        java.util.Set<String> mine = answers.getOrDefault(me, java.util.Set.of());
        double max = 0;
        JSONArray recommendations = new JSONArray();
        for (JSONObject question : LoginEndpoints.list(server, "efficiency.survey")) {
            JSONArray options = question.optJSONArray("Options");
            JSONObject best = null;
            double chosen = 0;
            for (int i = 0; options != null && i < options.length(); i++) {
                JSONObject option = options.getJSONObject(i);
                if (best == null || option.optDouble("EfficiencyScore", 0) > best.optDouble("EfficiencyScore", 0)) {
                    best = option;
                }
                if (mine.contains(option.optString("OptionID"))) {
                    chosen = Math.max(chosen, option.optDouble("EfficiencyScore", 0));
                }
            }
            if (best != null) {
                max += best.optDouble("EfficiencyScore", 0);
                if (best.optDouble("EfficiencyScore", 0) > chosen) {
                    recommendations.put(new JSONObject().put("RecommendationID", question.optString("QuestionID"))
                            .put("Title", question.optString("EnglishQuestion")).put("Description", best.optString("OptionName"))
                            .put("ImageURL", "").put("Diff", String.valueOf(round(best.optDouble("EfficiencyScore", 0) - chosen))));
                }
            }
        }
        java.util.Map<String, Double> scores = new java.util.TreeMap<>();
        scores.put(me, surveyScore(server, mine));
        for (java.util.Map.Entry<String, java.util.Set<String>> e : answers.entrySet()) {
            scores.put(e.getKey(), surveyScore(server, e.getValue()));
        }
        double average = 0;
        for (double score : scores.values()) {
            average += score / scores.size();
        }
        java.util.List<String> efficient = new java.util.ArrayList<>();
        double efficientScore = 0;
        for (java.util.Map.Entry<String, Double> e : scores.entrySet()) {
            if (e.getValue() > average) {
                efficient.add(e.getKey());
                efficientScore += e.getValue();
            }
        }
        efficientScore = efficient.isEmpty() ? 0 : efficientScore / efficient.size();
        double percent = max == 0 ? 0 : 100.0 / max;
        JSONObject detail = new JSONObject().put("You", String.valueOf(round(scores.get(me) * percent)))
                .put("EffecientNeighbor", String.valueOf(round(efficientScore * percent)))
                .put("AllNeighbor", String.valueOf(round(average * percent))).put("MaxScore", "100").put("Scale", "100");
        JSONArray you = new JSONArray();
        JSONArray efficientUse = new JSONArray();
        JSONArray allUse = new JSONArray();
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DATE, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        for (int m = 0; m < 12; m++, month.add(Calendar.MONTH, -1)) {
            Calendar next = (Calendar) month.clone();
            next.add(Calendar.MONTH, 1);
            you.put(monthUse(java.util.List.of(me), month, next, "You"));
            efficientUse.put(monthUse(efficient, month, next, "Efficient"));
            allUse.put(monthUse(new java.util.ArrayList<>(scores.keySet()), month, next, "All"));
        }
        JSONArray addresses = new JSONArray();
        for (java.util.Map.Entry<String, Object> e : server.state.entrySet()) {
            if (e.getKey().startsWith("account.accounts.")) {
                JSONObject account = ((java.util.Map<String, JSONObject>) e.getValue()).get(me);
                if (account != null && !account.optString("Address").isEmpty() && addresses.length() == 0) {
                    addresses.put(new JSONObject().put("CompleteAddress", account.optString("Address")));
                }
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("_objNeighbourDetailsList", new JSONArray().put(detail))
                .put("_objYourConsumedDetailsList", you).put("_objNeighboursConsumedDetailsList", efficientUse)
                .put("_objAllNeighboursConsumedDetailsList", allUse).put("_objRecomandedDescriptionListList", recommendations)
                .put("_objBillAddressList", addresses));
    }

    /** The mean power and gas use of the accounts in one month (MOD 1-12, YOD), 0 for none. */
    private static JSONObject monthUse(java.util.List<String> accounts, Calendar from, Calendar to, String type) throws Exception {
        double power = 0;
        double gas = 0;
        for (String account : accounts) {
            power += consumption(account, "M-" + account, from, to, 1.0) / accounts.size();
            gas += consumption(account, "M-" + account, from, to, 0.12) / accounts.size();
        }
        return new JSONObject().put("MOD", String.valueOf(from.get(Calendar.MONTH) + 1)).put("YOD", String.valueOf(from.get(Calendar.YEAR)))
                .put("PowerConsumed", String.valueOf(round(power))).put("GasConsumed", String.valueOf(round(gas))).put("Type", type);
    }
}
