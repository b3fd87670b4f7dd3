/*
 * Holds one month's consumption record read from a JSON object and formats its month and year for
 * display. A single shared parser, created in the static initialiser, fills the fields: missing
 * string keys become empty strings through optString, and Consumed is trimmed and parsed with a
 * 0.0 default.
 */
package app.usage2;

import org.json.JSONObject;

import app.util2.AppUtils;
import app.util2.DateUtils;

public final class UsageRecord {

    public double allocationValue;
    public static final UsageRecordParser parser;
    public String month = "";
    public String year = "";
    public double consumed;
    public String type = "";
    public String colorCode = "";

    public final String getMonthName() {
        // Month and year are joined as "MM yyyy" input, so month must be a two-digit month number
        // for the conversion to match.
        return DateUtils.instance.convertDateFormat(month + " " + year, "MM yyyy", "MMM", false);
    }

    /**
     * The year parameter shadows the field, so the caller's year is formatted, not the stored one.
     */
    public final String formatMonthYear(String year) {
        return DateUtils.instance.convertDateFormat(month + " " + year, "MM yyyy", "MMM yyyy", false);
    }

    public final void setType(String str) {
        type = str;
    }

    public final void setMonth(String str) {
        month = str;
    }

    public final void setYear(String str) {
        year = str;
    }

    public static final class UsageRecordParser {

        public final UsageRecord parse(JSONObject jsonObject) {
            UsageRecord usageRecord = new UsageRecord();
            String month = jsonObject.optString("MOD");
            usageRecord.setMonth(month);
            String year = jsonObject.optString("YOD");
            usageRecord.setYear(year);
            usageRecord.consumed = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(jsonObject.optString("Consumed")), 0.0);
            String type = jsonObject.optString("Type");
            usageRecord.setType(type);
            String colorCode = jsonObject.optString("ColorCode");
            usageRecord.colorCode = colorCode;
            // optDouble yields NaN when the key is absent or not numeric.
            usageRecord.allocationValue = jsonObject.optDouble("AllocationValue");
            jsonObject.optString("AllocationColorCode");
            return usageRecord;
        }
    }

    static {
        parser = new UsageRecordParser();
    }

}
