/*
 * Parses a rewards statement JSON into a list of StatementEntry, one entry per element of the
 * "statement" array, in array order. A null input, a missing array and null or non-object elements
 * are each replaced by an empty JSON object or array, so parsing carries on and such elements
 * still add an entry whose fields come from empty reads. Event dates are reformatted through
 * DateUtils from a 12-hour timestamp pattern into a long month, day and year pattern.
 */
package app.billing4;

import app.core.GeneralUtils;
import app.util2.AppUtils;
import app.util2.DateUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RewardStatement {
    public static final Factory parser = new Factory();

    /**
     * Starts empty; fromJson swaps in a new list sized to the statement array.
     */
    public ArrayList<StatementEntry> entries = new ArrayList<>();

    public static final class StatementEntry {
        public String eventName = "";
        public String eventDate = "";
        public String name = "";
        public int rewardsPoint;
        public String utilityAccountNumber = "";
    }

    public static final class Factory {
        public RewardStatement fromJson(JSONObject jsonObject) {
            // A null input is treated as an empty object, which yields a statement with no
            // entries.
            if (jsonObject == null) jsonObject = new JSONObject();
            RewardStatement newValue;
            newValue = new RewardStatement();

            // totalEarnings is parsed but not kept
            String totalEarningsAsStr = jsonObject.optString("totalEarnings");
            totalEarningsAsStr = AppUtils.sanitize(totalEarningsAsStr);
            AppUtils.toNumber(totalEarningsAsStr);

            JSONArray jsonArray = jsonObject.optJSONArray("statement");
            if (jsonArray == null) jsonArray = new JSONArray();
            int len = jsonArray.length();
            // Sized to the array length, because each element adds exactly one entry.
            newValue.entries = new ArrayList<>(len);

            for (int i = 0; i < len; ++i) {
                ArrayList<StatementEntry> dst = newValue.entries;
                // optJSONObject returns null for an element that is not an object;
                // makeStatementEntryOf turns that null into an empty object, so the element still
                // adds an entry.
                JSONObject jsonObjectChild = jsonArray.optJSONObject(i);
                StatementEntry entry = makeStatementEntryOf(jsonObjectChild);
                dst.add(entry);
            }
            return newValue;
        }

        private StatementEntry makeStatementEntryOf(JSONObject jsonObject) {
            if (jsonObject == null) jsonObject = new JSONObject();
            StatementEntry newValue;
            newValue = new StatementEntry();

            // eventName and name go through GeneralUtils.optStringChecked, while the date and
            // account number go through AppUtils.sanitize.
            newValue.eventName = GeneralUtils.optStringChecked(jsonObject, "eventName", "<set-?>");

            String dt = AppUtils.sanitize(jsonObject.optString("eventDate"));
            DateUtils utils = DateUtils.instance;
            // The input pattern "yyyy-MM-dd hh:mm:ss a" uses a 12-hour clock with an AM/PM marker;
            // the output "MMMM dd, yyyy" writes the full month name, a two-digit day and the year.
            dt = utils.convertDateFormat(dt, "yyyy-MM-dd hh:mm:ss a", "MMMM dd, yyyy", false);
            newValue.eventDate = dt;

            newValue.name = GeneralUtils.optStringChecked(jsonObject, "name", "<set-?>");

            // mobile is read but not kept
            AppUtils.sanitize(jsonObject.optString("mobile"));

            String tmp;
            tmp = jsonObject.optString("utilityAccountNumber");
            tmp = AppUtils.sanitize(tmp);
            newValue.utilityAccountNumber = tmp;

            tmp = jsonObject.optString("rewardsPoint");
            tmp = AppUtils.sanitize(tmp);
            // rewardsPoint arrives as text and is converted with 0 passed as the default value to
            // AppUtils.toInt.
            int rewardsPoint = AppUtils.toInt(tmp, 0);
            newValue.rewardsPoint = rewardsPoint;

            return newValue;
        }
    }
}
