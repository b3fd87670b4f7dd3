/*
 * Extracts maintenance details from a response object holding Table1 and Table2 arrays, using only
 * the first element of each. The parser returns a MaintenanceInfo whose public fields keep their
 * defaults (duration "0", status "0", empty date and detail) unless both arrays supply a first
 * object. Only then are all four fields written together.
 */
package app.account;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MaintenanceInfo {

    public static final MaintenanceInfoParser parser = new MaintenanceInfoParser();

    public String duration = "0";
    public String date = "";
    public String detail = "";
    public String status = "0";


    public final static class MaintenanceInfoParser {
        public final MaintenanceInfo parse(JSONObject jsonObject) {
            MaintenanceInfo obj = new MaintenanceInfo();
            JSONArray arr1 = jsonObject.optJSONArray("Table1");
            if (arr1 != null && arr1.length() > 0) {
                JSONObject obj1 = arr1.optJSONObject(0);
                if (obj1 != null) {
                    String status = obj1.optString("Status");
                    // A JSON null read through optString comes back as the text null, so that text
                    // in any letter case is replaced by "0".
                    if (status == null || StringsKt.equals(status, "null", true)) status = "0";
                    JSONArray arr2 = jsonObject.optJSONArray("Table2");
                    if (arr2 != null && arr2.length() > 0) {
                        JSONObject obj2 = arr2.optJSONObject(0);
                        if (obj2 != null) {
                            String date = obj2.optString("MDate");
                            Intrinsics.checkNotNullExpressionValue(date, "it.optString(\"MDate\")");
                            obj.date = date;
                            String duration = obj2.optString("MDuration");
                            // Checks only that the text parses as a Java int and keeps the
                            // original string when it does, so "45" stays "45"; "abc", an empty
                            // value or an out-of-range number such as "9999999999" becomes "0".
                            try {
                                Integer.parseInt(duration);
                            } catch (NumberFormatException exception) {
                                duration = "0";
                            }
                            Intrinsics.checkNotNullExpressionValue(duration, "duration");
                            obj.duration = duration;
                            String detail = obj2.optString("MDetail");
                            Intrinsics.checkNotNullExpressionValue(detail, "it.optString(\"MDetail\")");
                            obj.detail = detail;
                            // The Table1 status is stored only here, so when Table1 has a status
                            // but Table2 is missing or empty, the returned status stays "0".
                            obj.status = status;
                        }
                    }
                }
            }
            return obj;
        }
    }
}
