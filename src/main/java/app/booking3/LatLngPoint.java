/*
 * Parses a JSON object with lat and lng numbers into a coordinate pair, used for the start and end
 * locations of route legs and steps. The input JSON is kept in rawJson and is the only thing
 * parceled, so the Creator rebuilds the point by reparsing it.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LatLngPoint implements Parcelable {
    @Expose
    @SerializedName("lat")
    private final double lat;
    @Expose
    @SerializedName("lng")
    private final double lng;
    public String rawJson;
    public static final Creator CREATOR = new Creator();

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public LatLngPoint(JSONObject data) {
        String jSONObject = data.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "data.toString()");
        this.rawJson = jSONObject;
        // optDouble yields NaN when the key is missing or not numeric, so {"lng": 2.5} gives lat
        // 0.0 and lng 2.5. A missing coordinate reads as 0.0, not as an error.
        this.lat = !Double.isNaN(data.optDouble("lat")) ? data.optDouble("lat") : 0.0d;
        // XOR with true negates the test, giving the same NaN check as for lat.
        this.lng = Double.isNaN(data.optDouble("lng")) ^ true ? data.optDouble("lng") : 0.0d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.rawJson);
    }

    public static final class Creator implements Parcelable.Creator<LatLngPoint> {
        @Override // android.os.Parcelable.Creator
        public LatLngPoint createFromParcel(Parcel parcel) {
            try {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Malformed parceled text raises JSONException, which is rethrown unchecked.
                return new LatLngPoint(new JSONObject(parcel.readString()));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        @Override // android.os.Parcelable.Creator
        public LatLngPoint[] newArray(int size) {
            return new LatLngPoint[size];
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
