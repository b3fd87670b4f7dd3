/*
 * Turns a campaign usage response into a CampaignSummary that holds a date range from the nested
 * Table1 object, a participant count, three numeric totals and two lists of usage entries, one
 * expected and one actual. The shared parser builds a fresh summary on each call, fills the scalar
 * fields first, then the two series, then pads them. Padding gives the empty series one
 * placeholder when the other has data. Last, the two series are concatenated into allUsages. A
 * malformed Expected or Actual string stops parsing with a JSONException.
 */
package app.usage2;

import app.core.GeneralUtils;

import java.util.ArrayList;

import app.util2.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignSummary {

    /**
     * One stateless parser shared by all callers; parseCampaign keeps nothing between calls.
     */
    public static final CampaignParser parser = new CampaignParser();
    /**
     * Both dates come from the nested Table1 object, not the top level, and stay empty strings
     * when it is absent.
     */
    public String fromDate = "";
    public String toDate = "";
    public int eventParticipantCount;
    public double totalSaving;
    public double totalExpected;
    public double totalActualUsage;
    /**
     * The three lists start empty, so a parsed summary never holds a null list; parseCampaign
     * replaces the two series only when their arrays have elements, and only appends to allUsages.
     */
    public ArrayList<UsageEntry> expectedUsages = new ArrayList<>();
    public ArrayList<UsageEntry> actualUsages = new ArrayList<>();
    public ArrayList<UsageEntry> allUsages = new ArrayList<>();

    public static final class CampaignParser {

        /**
         * Reads scalars, then each series into a new list, then pads and merges. The steps must
         * keep this order, because the padding check and the final merge read the lists that the
         * earlier steps built.
         */
        public final CampaignSummary parseCampaign(JSONObject jsonObject) throws JSONException {
            CampaignSummary summary = new CampaignSummary();

            // A missing Table1 becomes an empty object, so FromDate and ToDate fall back to their
            // defaults instead of failing.
            JSONObject table1 = jsonObject.optJSONObject("Table1");
            if (table1 == null) {
                table1 = new JSONObject();
            }

            String str = GeneralUtils.optStringChecked(table1, "FromDate", "<set-?>");
            summary.fromDate = str;
            str = GeneralUtils.optStringChecked(table1, "ToDate", "<set-?>");
            summary.toDate = str;

            str = AppUtils.trimToEmpty(table1.optString("CampaignName"));
            Intrinsics.checkNotNullParameter(str, "<set-?>");

            // optInt returns 0 when the key is missing, and it converts numeric strings, so "12"
            // gives 12.
            summary.eventParticipantCount = jsonObject.optInt("NumberOfEventParticipated", 0);

            // Each total is read as text, trimmed, then parsed with 0.0 as the fallback value.
            String sTotalSaving = jsonObject.optString("TotalSaving");
            sTotalSaving = AppUtils.trimToEmpty(sTotalSaving);
            summary.totalSaving = AppUtils.parseDoubleOrDefault(sTotalSaving, 0.0);

            String sTotalExpected = jsonObject.optString("TotalExpected");
            sTotalExpected = AppUtils.trimToEmpty(sTotalExpected);
            summary.totalExpected = AppUtils.parseDoubleOrDefault(sTotalExpected, 0.0);

            String sTotalActualUsage = jsonObject.optString("TotalActualUsage");
            sTotalActualUsage = AppUtils.trimToEmpty(sTotalActualUsage);
            summary.totalActualUsage = AppUtils.parseDoubleOrDefault(sTotalActualUsage, 0.0);

            // The series is read as a string and re-parsed. If the field is already an array,
            // optString returns its JSON text, which new JSONArray reads back the same.
            String t = jsonObject.optString("Expected");
            if (AppUtils.hasValue(t)) {
                JSONArray array = new JSONArray(t);
                // An empty array keeps the default empty list rather than installing a new one.
                if (array.length() > 0) {
                    ArrayList<UsageEntry> expectedUsages = new ArrayList<>();
                    for (int i = 0, len = array.length(); i < len; i++) {
                        JSONObject obj = array.optJSONObject(i);
                        // Elements that are not JSON objects, such as numbers or nulls, are
                        // skipped and do not stop the loop.
                        if (obj == null)
                            continue;

                        UsageEntry usage = new UsageEntry();
                        str = obj.optString("UsageDate");
                        Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"UsageDate\")");
                        usage.usageDate = str;

                        str = obj.optString("Label");
                        Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"Label\")");

                        // A missing TotalUsages becomes "0", so SummaryItem.getValue can still
                        // parse it to 0.
                        str = obj.optString("TotalUsages", "0");
                        Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"TotalUsages\", \"0\")");
                        usage.totalUsages = str;

                        str = obj.optString("color");
                        str = AppUtils.trimToEmpty(str);
                        usage.color = str;

                        // The type tag selects UsageEntry.getColor's fallback colour when the
                        // entry has no colour of its own.
                        str = "Expected";
                        usage.type = str;
                        expectedUsages.add(usage);
                    }
                    summary.expectedUsages = expectedUsages;
                }
            }

            // Same steps as the Expected block, except that entries are tagged "Actual".
            t = jsonObject.optString("Actual");
            if (AppUtils.hasValue(t)) {
                JSONArray array = new JSONArray(t);
                if (array.length() > 0) {
                    ArrayList<UsageEntry> actualUsages = new ArrayList<>();
                    for (int i = 0, len = array.length(); i < len; i++) {
                        JSONObject obj = array.optJSONObject(i);
                        if (obj == null)
                            continue;

                        UsageEntry usage = new UsageEntry();
                        str = obj.optString("UsageDate");
                        Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"UsageDate\")");
                        usage.usageDate = str;

                        str = obj.optString("Label");
                        Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"Label\")");

                        str = obj.optString("TotalUsages", "0");
                        Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"TotalUsages\", \"0\")");
                        usage.totalUsages = str;

                        str = obj.optString("color");
                        str = AppUtils.trimToEmpty(str);
                        usage.color = str;

                        str = "Actual";
                        usage.type = str;
                        actualUsages.add(usage);
                    }
                    summary.actualUsages = actualUsages;
                }
            }

            // When only one of the two series has data, the other gets a single empty entry.
            if (summary.actualUsages.isEmpty() ^ summary.expectedUsages.isEmpty()) {
                UsageEntry usage;
                // Example: with 3 expected entries and no actual ones, the actual list gets one
                // entry tagged Actual with totalUsages "0". When both lists are empty, or both
                // hold data, nothing is added.
                if (summary.actualUsages.isEmpty()) {
                    ArrayList<UsageEntry> actualUsages = summary.actualUsages;
                    JSONObject jsonObject2 = new JSONObject();
                    usage = new UsageEntry();

                    // The fields are read from a new empty JSONObject, so each optString returns
                    // its default: UsageDate is empty and TotalUsages is "0".
                    str = jsonObject2.optString("UsageDate");
                    Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"UsageDate\")");
                    usage.usageDate = str;

                    str = jsonObject2.optString("Label");
                    Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"Label\")");

                    str = jsonObject2.optString("TotalUsages", "0");
                    Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"TotalUsages\", \"0\")");
                    usage.totalUsages = str;

                    str = jsonObject2.optString("color");
                    str = AppUtils.trimToEmpty(str);
                    usage.color = str;

                    str = "Actual";
                    usage.type = str;
                    actualUsages.add(usage);
                } else if (summary.expectedUsages.isEmpty()) {
                    ArrayList<UsageEntry> expectedUsages = summary.expectedUsages;

                    JSONObject jsonObject2 = new JSONObject();
                    usage = new UsageEntry();

                    str = jsonObject2.optString("UsageDate");
                    Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"UsageDate\")");
                    usage.usageDate = str;

                    str = jsonObject2.optString("Label");
                    Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"Label\")");

                    str = jsonObject2.optString("TotalUsages", "0");
                    Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(\"TotalUsages\", \"0\")");
                    usage.totalUsages = str;

                    str = jsonObject2.optString("color");
                    str = AppUtils.trimToEmpty(str);
                    usage.color = str;

                    str = "Expected";
                    usage.type = str;
                    expectedUsages.add(usage);
                }
            }

            // Actual entries come first, then expected ones: 2 actual and 3 expected give 5
            // entries, with actual ones at indexes 0 and 1. If both series are empty, allUsages
            // stays empty.
            summary.allUsages.addAll(summary.actualUsages);
            summary.allUsages.addAll(summary.expectedUsages);

            return summary;
        }
    }
}
