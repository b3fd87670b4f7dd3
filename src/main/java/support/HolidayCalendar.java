/*
 * Builds a HolidayCalendar from a JSON object with two arrays. Table1 supplies holiday date
 * strings, read from each object's HolidayDate. Table2 supplies support reasons, parsed by
 * SupportReason's parser in reason mode. A missing array is treated as empty, so the result is
 * never null but may hold empty lists.
 */
package support;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;

public final class HolidayCalendar {
    public static final HolidayCalendarParser parser = new HolidayCalendarParser();
    public final ArrayList<String> holidayDates = new ArrayList<>();
    public final ArrayList<SupportReason> reasons = new ArrayList<>();

    public static final class HolidayCalendarParser {
        public final HolidayCalendar parse(JSONObject jObj) {
            HolidayCalendar holidayCalendar = new HolidayCalendar();
            JSONArray holidayArray = jObj.optJSONArray("Table1");
            // Without this substitution, a missing or non-array Table1 would leave holidayArray
            // null and the loop would throw.
            if (holidayArray == null) {
                holidayArray = new JSONArray();
            }
            holidayCalendar.holidayDates.clear();
            int length = holidayArray.length();
            for (int i = 0; i < length; i++) {
                // Entries that are not JSON objects are skipped. For example,
                // [{"HolidayDate":"a"}, 5] yields one date from two entries.
                if (holidayArray.opt(i) instanceof JSONObject) {
                    JSONObject holiday = holidayArray.optJSONObject(i);
                    holidayCalendar.holidayDates.add(AppUtils.trimToEmpty(holiday.optString("HolidayDate")));
                }
            }
            holidayCalendar.reasons.clear();
            ArrayList<SupportReason> arrayList = holidayCalendar.reasons;
            SupportReason.SupportReasonParser supportReasonParser = SupportReason.parser;
            JSONArray reasonArray = jObj.optJSONArray("Table2");
            if (reasonArray == null) {
                reasonArray = new JSONArray();
            }
            // Passing true makes the reason parser read the ReasonId, ReasonName, TemplateID and
            // ReasonDesc keys, instead of the topic keys.
            arrayList.addAll(supportReasonParser.parseList(reasonArray, true));
            return holidayCalendar;
        }
    }
}
