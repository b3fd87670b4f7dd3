/*
 * Models a quiet-hours window, meaning its start and end times, time zone and on/off flag, and
 * moves it through parcels as a JSON string. `writeToParcel` writes `json` or "{}". The creator's
 * `fromJson` maps "HoursFrom", "HoursTo", "TimeZone" and "IsQuietHours" onto a new instance and
 * keeps the source object. `createFromParcel` parses the string and delegates to `fromJson`, so
 * both paths give identical results.
 */
package app.account4;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class QuietHours implements Parcelable {
    public static final QuietHoursCreator CREATOR = new QuietHoursCreator();
    public String endTime;
    public JSONObject json;
    /**
     * Defaults to false, the Java default for a boolean field.
     */
    public boolean quietHoursEnabled;
    public String startTime;
    public String timeZone;

    public QuietHours() {
        // These defaults hold only for objects built directly; `fromJson` overwrites both times
        // with "" when the keys are absent.
        this.startTime = "8:00 PM";
        this.endTime = "6:00 AM";
        this.timeZone = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        JSONObject jSONObject = this.json;
        String str;
        // A null `json` is written as "{}", so reading it back yields empty times and
        // `quietHoursEnabled` false.
        if (jSONObject == null || (str = jSONObject.toString()) == null) {
            str = "{}";
        }
        parcel.writeString(str);
    }

    public static final class QuietHoursCreator implements Parcelable.Creator<QuietHours> {
        /**
         * `jSONObject` is dereferenced without a null check, so callers must pass a non-null
         * object.
         */
        public final QuietHours fromJson(JSONObject jSONObject) {
            QuietHours quietHours = new QuietHours();
            // An absent "HoursFrom" gives "", not the "8:00 PM" default.
            String optString = jSONObject.optString("HoursFrom");
            Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"HoursFrom\")");
            quietHours.startTime = optString;
            String optString2 = jSONObject.optString("HoursTo");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"HoursTo\")");
            quietHours.endTime = optString2;
            quietHours.timeZone = GeneralUtils.optStringChecked(jSONObject, "TimeZone", "<set-?>");
            // `optBoolean` also accepts the strings "true" and "false"; any other value, or a
            // missing key, gives false.
            quietHours.quietHoursEnabled = jSONObject.optBoolean("IsQuietHours", false);
            // Keeping the source object is what lets `writeToParcel` reproduce this window after a
            // round trip.
            quietHours.json = jSONObject;
            return quietHours;
        }

        @Override
        public QuietHours createFromParcel(Parcel parcel) {
            try {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string = parcel.readString();
                if (string == null) {
                    // A null parcel string is parsed as an empty object rather than failing.
                    string = "{}";
                }
                return fromJson(new JSONObject(string));
            } catch (Throwable throwable) {
                // Malformed JSON surfaces as an unchecked `JSONException` from `new JSONObject`.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public QuietHours[] newArray(int i10) {
            return new QuietHours[i10];
        }

        // Rethrows checked JSON errors without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
