/*
 * Turns a JSON array of per-profile usage records into a UsageSummary. Each element becomes a
 * UsageEntry whose profile name is looked up by profile id in the shared filter selection. The
 * entries are then grouped by that name, and the session, money, discount and energy totals are
 * summed and stored as strings. The parser keeps no state between calls; the array must be
 * non-null, and null or non-object elements become entries with every string empty.
 */
package app.charging;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UsageSummary {
    public static final UsageSummaryParser parser = new UsageSummaryParser();
    public String totalSessions = "";
    public String totalDiscount = "";
    public String totalMoney = "";
    public String totalConsumedKwh = "";
    public ArrayList<UsageEntry> entries = new ArrayList<>();
    /**
     * Keys are profile names in order of first appearance. Entries with the same name share one
     * list, and entries with no resolved name fall under "".
     */
    public Map<String, ? extends List<UsageEntry>> entriesByProfile = new LinkedHashMap<>();

    public static final class UsageSummaryParser {
        public final UsageSummary parse(JSONArray jsonArray) {
            UsageSummary usageSummary = new UsageSummary();
            ArrayList<UsageEntry> entries = usageSummary.entries;
            UsageEntry.Companion companion = UsageEntry.Companion;
            ArrayList<UsageEntry> arrayList = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = jsonArray.optJSONObject(i);
                UsageEntry usageEntry = new UsageEntry();
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                usageEntry.organizationName = optJSONObject.optString("OrganizationName");
                // JSON keys are case-sensitive and differ in style ("NoOfChargingSession" beside
                // "consumedKWH"), so each must match the server exactly.
                usageEntry.noOfChargingSessions = optJSONObject.optString("NoOfChargingSession");
                usageEntry.profileId = optJSONObject.optString("profileId");
                usageEntry.moneySpent = optJSONObject.optString("moneySpent");
                usageEntry.time = optJSONObject.optString("time");
                usageEntry.consumedKwh = optJSONObject.optString("consumedKWH");
                optJSONObject.optString("userId");
                usageEntry.discountAvailed = optJSONObject.optString("DiscountAvailed");
                String str = (String) ((Map) UsageEntry.filterHolder.getFilterSelection()).get(usageEntry.profileId);
                // A profileId absent from the selection leaves profileName as "".
                if (str == null) {
                    str = "";
                }
                usageEntry.profileName = str;
                arrayList.add(usageEntry);
            }
            // All entries are added at once after the loop, so entries keeps the array order.
            entries.addAll(arrayList);
            // Group the entries by their profile name, keeping the input order.
            ArrayList<UsageEntry> entries2 = usageSummary.entries;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object obj : entries2) {
                String profileName = ((UsageEntry) obj).profileName;
                Object group = linkedHashMap.get(profileName);
                if (group == null) {
                    group = new ArrayList();
                    linkedHashMap.put(profileName, group);
                }
                ((List) group).add(obj);
            }
            usageSummary.entriesByProfile = linkedHashMap;
            int totalSessions = 0;
            for (UsageEntry usageEntry2 : usageSummary.entries) {
                // Session counts are summed as ints; for example, "3" and "2" give totalSessions
                // "5".
                totalSessions += AppUtils.parseIntOrDefault(usageEntry2.noOfChargingSessions, 0);
            }
            usageSummary.totalSessions = String.valueOf(totalSessions);
            double totalKwh = 0.0d;
            double totalMoney = 0.0d;
            for (UsageEntry usageEntry3 : usageSummary.entries) {
                totalMoney += AppUtils.parseDoubleOrZero(usageEntry3.moneySpent);
            }
            // String.valueOf on a double always shows a decimal part: moneySpent "10.5" and "4.5"
            // give "15.0", and an empty array gives "0.0".
            usageSummary.totalMoney = String.valueOf(totalMoney);
            double totalDiscount = 0.0d;
            for (UsageEntry usageEntry4 : usageSummary.entries) {
                totalDiscount += AppUtils.parseDoubleOrZero(usageEntry4.discountAvailed);
            }
            usageSummary.totalDiscount = String.valueOf(totalDiscount);
            long totalTime = 0;
            for (UsageEntry usageEntry5 : usageSummary.entries) {
                totalTime += AppUtils.parseLongOrZero(usageEntry5.time);
            }
            String.valueOf(totalTime);
            for (UsageEntry usageEntry6 : usageSummary.entries) {
                totalKwh += AppUtils.parseDoubleOrZero(usageEntry6.consumedKwh);
            }
            // The kWh total is stored the same way, as a plain double string with no rounding.
            usageSummary.totalConsumedKwh = String.valueOf(totalKwh);
            return usageSummary;
        }
    }
}
