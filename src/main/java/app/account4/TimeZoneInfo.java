/*
 * Carries one time-zone entry as nothing more than its JSON object, parcelled as that object's
 * string form. `writeToParcel` writes `json` or "{}". The creator's `fromJson` rejects null and
 * stores the given object. `createFromParcel` parses the parcel string and passes it to
 * `fromJson`.
 */
package app.account4;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneInfo implements Parcelable {
    public static final TimeZoneInfoCreator CREATOR = new TimeZoneInfoCreator();
    /**
     * The sole state of the class; anything a caller needs from the entry must be read from this
     * object.
     */
    public JSONObject json;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        JSONObject jSONObject = this.json;
        String str;
        // A null `json` is written as "{}", so `createFromParcel` always has text to parse.
        if (jSONObject == null || (str = jSONObject.toString()) == null) {
            str = "{}";
        }
        parcel.writeString(str);
    }

    public static final class TimeZoneInfoCreator implements Parcelable.Creator<TimeZoneInfo> {
        public final TimeZoneInfo fromJson(JSONObject jSONObject) {
            // Fails immediately on a null argument instead of storing null.
            Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
            TimeZoneInfo timeZoneInfo = new TimeZoneInfo();
            Intrinsics.checkNotNullExpressionValue(jSONObject.optString("TimeZoneName"), "jsonObject.optString(\"TimeZoneName\")");
            jSONObject.optString("UTCOffsetMinute");
            jSONObject.optInt("TimeZoneId");
            // The caller's object itself is kept, not a copy, so later edits to it show up in the
            // next parcel.
            timeZoneInfo.json = jSONObject;
            return timeZoneInfo;
        }

        @Override
        public TimeZoneInfo createFromParcel(Parcel parcel) {
            try {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string = parcel.readString();
                if (string == null) {
                    // A null parcel string becomes an empty JSON object.
                    string = "{}";
                }
                return fromJson(new JSONObject(string));
            } catch (Throwable throwable) {
                // A `JSONException` from bad text is rethrown unchecked to the unparceling caller.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public TimeZoneInfo[] newArray(int i10) {
            return new TimeZoneInfo[i10];
        }

        // Rethrows checked JSON errors without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
