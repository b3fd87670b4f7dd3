/*
 * Usage figures parsed from a JSON object: an hours string and a total usage number.
 */
package app.booking3;

import org.json.JSONObject;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UsageRecord {
    public static final UsageRecordParser PARSER = new UsageRecordParser();
    public String hours = "";
    public double totalUsage;

    public static final class UsageRecordParser {
        public UsageRecordParser() {
        }

        /**
         * A null object is treated as empty, so the record gets the sanitized form of a missing
         * Hours value and totalUsage 0.0. Each string read goes through AppUtils.sanitize and then
         * a not-null check, which throws if sanitize returns null.
         */
        public final UsageRecord parse(JSONObject jSONObject) {
            UsageRecord usageRecord = new UsageRecord();
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            Intrinsics.checkNotNullParameter(AppUtils.sanitize(jSONObject.optString("Evse_Code")), "<set-?>");
            Intrinsics.checkNotNullParameter(AppUtils.sanitize(jSONObject.optString("Connector_Code")), "<set-?>");
            String hours = AppUtils.sanitize(jSONObject.optString("Hours"));
            Intrinsics.checkNotNullParameter(hours, "<set-?>");
            usageRecord.hours = hours;
            Intrinsics.checkNotNullParameter(AppUtils.sanitize(jSONObject.optString("Location_Code")), "<set-?>");
            Intrinsics.checkNotNullParameter(AppUtils.sanitize(jSONObject.optString("Days")), "<set-?>");
            Intrinsics.checkNotNullParameter(AppUtils.sanitize(jSONObject.optString("Model")), "<set-?>");
            // A missing or non-numeric TotalUsage gives 0.0 rather than NaN because of the
            // explicit fallback.
            usageRecord.totalUsage = jSONObject.optDouble("TotalUsage", 0.0d);
            Intrinsics.checkNotNullParameter(AppUtils.sanitize(jSONObject.optString("Location_Description")), "<set-?>");
            return usageRecord;
        }
    }

}
