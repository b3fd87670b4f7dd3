/*
 * Parses one step of a route leg: instruction text, travel mode, addresses, an encoded polyline,
 * TextValue distance and duration, and LatLngPoint start and end locations. As in the other route
 * types, the source JSON is kept in rawJson and is the only thing parceled. The Creator therefore
 * recreates the step, with its nested objects, by passing that string back through this
 * constructor. RouteLeg builds these steps, and DirectionRoute.buildPointsString reads their
 * polylines through getPolyline.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class DirectionStep implements Parcelable {
    @Expose
    @SerializedName("distance")
    private final TextValue distance;
    @Expose
    @SerializedName("duration")
    private final TextValue duration;
    @Expose
    @SerializedName("end_address")
    private final String endAddress;
    @Expose
    @SerializedName("end_location")
    private final LatLngPoint endLocation;
    @Expose
    @SerializedName("html_instructions")
    private final String htmlInstructions;
    @Expose
    @SerializedName("polyline")
    private final String polyline;
    /**
     * Snapshot of the input JSON; writeToParcel emits this string alone.
     */
    public String rawJson;
    @Expose
    @SerializedName("start_address")
    private final String startAddress;
    @Expose
    @SerializedName("start_location")
    private final LatLngPoint startLocation;
    @Expose
    @SerializedName("travel_mode")
    private final String travelMode;
    public static final Creator CREATOR = new Creator();

    public final LatLngPoint getEndLocation() {
        return this.endLocation;
    }

    /**
     * Returns the polyline still encoded, or an empty string when the step had no polyline object;
     * callers decode it.
     */
    public final String getPolyline() {
        return this.polyline;
    }

    public final LatLngPoint getStartLocation() {
        return this.startLocation;
    }

    /**
     * Unlike the RouteLeg and DirectionRoute constructors, this one reads no array, so it declares
     * no JSONException.
     */
    public DirectionStep(JSONObject data) {
        String jSONObject = data.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "data.toString()");
        this.rawJson = jSONObject;
        String optString = data.optString("html_instructions");
        Intrinsics.checkNotNullExpressionValue(optString, "data.optString(\"html_instructions\")");
        this.htmlInstructions = optString;
        String optString2 = data.optString("travel_mode");
        Intrinsics.checkNotNullExpressionValue(optString2, "data.optString(\"travel_mode\")");
        this.travelMode = optString2;
        JSONObject optJSONObject = data.optJSONObject("polyline");
        // The polyline is the one nested object allowed to be absent: a missing polyline object
        // falls back to "" instead of failing.
        String optString3 = optJSONObject != null ? optJSONObject.optString("points") : null;
        this.polyline = optString3 == null ? "" : optString3;
        String optString4 = data.optString("end_address");
        Intrinsics.checkNotNullExpressionValue(optString4, "data.optString(\"end_address\")");
        this.endAddress = optString4;
        String optString5 = data.optString("start_address");
        Intrinsics.checkNotNullExpressionValue(optString5, "data.optString(\"start_address\")");
        this.startAddress = optString5;
        JSONObject optJSONObject2 = data.optJSONObject("distance");
        // checkNotNullExpressionValue throws NullPointerException when optJSONObject returns null.
        // A step lacking distance, duration, end_location or start_location therefore fails to
        // construct. The parcel path reuses this constructor, so the same holds there.
        Intrinsics.checkNotNullExpressionValue(optJSONObject2, "data.optJSONObject(\"distance\")");
        this.distance = new TextValue(optJSONObject2);
        JSONObject optJSONObject3 = data.optJSONObject("duration");
        Intrinsics.checkNotNullExpressionValue(optJSONObject3, "data.optJSONObject(\"duration\")");
        this.duration = new TextValue(optJSONObject3);
        JSONObject optJSONObject4 = data.optJSONObject("end_location");
        Intrinsics.checkNotNullExpressionValue(optJSONObject4, "data.optJSONObject(\"end_location\")");
        this.endLocation = new LatLngPoint(optJSONObject4);
        JSONObject optJSONObject5 = data.optJSONObject("start_location");
        Intrinsics.checkNotNullExpressionValue(optJSONObject5, "data.optJSONObject(\"start_location\")");
        this.startLocation = new LatLngPoint(optJSONObject5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The nested TextValue and LatLngPoint objects are not written on their own; they are
        // rebuilt from rawJson on read.
        parcel.writeString(this.rawJson);
    }

    public static final class Creator implements Parcelable.Creator<DirectionStep> {
        @Override // android.os.Parcelable.Creator
        public DirectionStep createFromParcel(Parcel parcel) {
            try {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A parceled step is reparsed from its JSON snapshot; malformed text raises
                // JSONException, which is rethrown unchecked.
                return new DirectionStep(new JSONObject(parcel.readString()));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        @Override // android.os.Parcelable.Creator
        public DirectionStep[] newArray(int size) {
            return new DirectionStep[size];
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
