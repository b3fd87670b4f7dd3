/*
 * Parses a rewards summary JSON into a total earnings count and a list of SummaryEntry, one entry
 * per element of the "summary" array, in array order. A null input, a missing array and null or
 * non-object elements are each replaced by an empty JSON object or array, so parsing carries on
 * and every element still produces an entry. Numeric values arrive as text, are sanitized, then
 * converted with AppUtils.toInt with 0 passed as the default value.
 */
package app.billing4;

import app.core.GeneralUtils;
import app.util2.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RewardSummary {
    public static final Factory parser = new Factory();

    public int totalEarnings;
    /**
     * Starts empty; fromJson swaps in a new list sized to the summary array.
     */
    public ArrayList<SummaryEntry> summary = new ArrayList<>();

    public static final class SummaryEntry {
        public String name = "";
        public String mobile = "";
        public int rewardsPoint;
    }

    public static final class Factory {
        public RewardSummary fromJson(JSONObject jsonObject) {
            // A null input is treated as an empty object, which yields no entries.
            if (jsonObject == null) jsonObject = new JSONObject();
            RewardSummary newValue;
            newValue = new RewardSummary();

            // The text is sanitized first, then converted with 0 given to AppUtils.toInt as the
            // default value.
            newValue.totalEarnings = AppUtils.toInt(AppUtils.sanitize(jsonObject.optString("totalEarnings")), 0);

            JSONArray jsonArray = jsonObject.optJSONArray("summary");
            if (jsonArray == null) jsonArray = new JSONArray();
            // Presized to the number of elements, since each element adds exactly one entry.
            newValue.summary = new ArrayList<>(jsonArray.length());

            int len = jsonArray.length();
            for (int i = 0; i < len; ++i) {
                ArrayList<SummaryEntry> dst = newValue.summary;
                // A non-object element comes back as null here and is turned into an empty object
                // by makeSummaryEntryOf.
                JSONObject jsonObjectChild = jsonArray.optJSONObject(i);
                SummaryEntry entry = makeSummaryEntryOf(jsonObjectChild);
                dst.add(entry);
            }

            return newValue;
        }

        private SummaryEntry makeSummaryEntryOf(JSONObject jsonObject) {
            if (jsonObject == null) jsonObject = new JSONObject();
            SummaryEntry newValue;
            newValue = new SummaryEntry();

            // name and mobile are stored through GeneralUtils.optStringChecked, unlike
            // rewardsPoint, which is sanitized and converted.
            newValue.name = GeneralUtils.optStringChecked(jsonObject, "name", "<set-?>");
            newValue.mobile = GeneralUtils.optStringChecked(jsonObject, "mobile", "<set-?>");

            String tmp;
            tmp = jsonObject.optString("rewardsPoint");
            tmp = AppUtils.sanitize(tmp);
            int rewardsPoint = AppUtils.toInt(tmp, 0);
            newValue.rewardsPoint = rewardsPoint;
            return newValue;
        }
    }
}
