/*
 * Parses one leg of a directions route: start and end addresses and locations, TextValue distance
 * and duration, and the ordered list of DirectionStep objects built from the steps array.
 * DirectionRoute creates one leg per element of its legs array, and buildPointsString walks the
 * steps of the first. The input JSON is stored in rawJson and is all that writeToParcel emits. The
 * Creator therefore rebuilds the leg and all its steps by running this constructor again.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RouteLeg implements Parcelable {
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
    public String rawJson;
    @Expose
    @SerializedName("start_address")
    private final String startAddress;
    @Expose
    @SerializedName("start_location")
    private final LatLngPoint startLocation;
    @Expose
    @SerializedName("steps")
    private final ArrayList<DirectionStep> steps;
    public static final Creator CREATOR = new Creator();

    /**
     * The returned distance's getValue is 0.0 when the JSON value was missing or not numeric.
     */
    public final TextValue getDistance() {
        return this.distance;
    }

    public final TextValue getDuration() {
        return this.duration;
    }

    public final ArrayList<DirectionStep> getSteps() {
        return this.steps;
    }

    /**
     * JSONException is declared because getJSONObject throws it when a steps element is not a JSON
     * object. That aborts the whole leg and, through DirectionRoute's constructor, the whole
     * route.
     */
    public RouteLeg(JSONObject data) throws JSONException {
        String jSONObject = data.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "data.toString()");
        this.rawJson = jSONObject;
        String optString = data.optString("end_address");
        Intrinsics.checkNotNullExpressionValue(optString, "data.optString(\"end_address\")");
        this.endAddress = optString;
        String optString2 = data.optString("start_address");
        Intrinsics.checkNotNullExpressionValue(optString2, "data.optString(\"start_address\")");
        this.startAddress = optString2;
        JSONObject optJSONObject = data.optJSONObject("distance");
        // A null from optJSONObject makes checkNotNullExpressionValue throw NullPointerException.
        // So distance, duration, end_location and start_location are required, while the addresses
        // and steps fall back to empty values.
        Intrinsics.checkNotNullExpressionValue(optJSONObject, "data.optJSONObject(\"distance\")");
        this.distance = new TextValue(optJSONObject);
        JSONObject optJSONObject2 = data.optJSONObject("duration");
        Intrinsics.checkNotNullExpressionValue(optJSONObject2, "data.optJSONObject(\"duration\")");
        this.duration = new TextValue(optJSONObject2);
        JSONObject optJSONObject3 = data.optJSONObject("end_location");
        Intrinsics.checkNotNullExpressionValue(optJSONObject3, "data.optJSONObject(\"end_location\")");
        this.endLocation = new LatLngPoint(optJSONObject3);
        JSONObject optJSONObject4 = data.optJSONObject("start_location");
        Intrinsics.checkNotNullExpressionValue(optJSONObject4, "data.optJSONObject(\"start_location\")");
        this.startLocation = new LatLngPoint(optJSONObject4);
        JSONArray optJSONArray = data.optJSONArray("steps");
        ArrayList<DirectionStep> arrayList = new ArrayList<>();
        // An absent steps array leaves the list empty. When this is the first leg of a route,
        // buildPointsString then returns an empty string.
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "it.getJSONObject(index)");
                arrayList.add(new DirectionStep(jSONObject2));
            }
        }
        this.steps = arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Steps are not parceled one by one; they come back from this JSON on read.
        parcel.writeString(this.rawJson);
    }

    public static final class Creator implements Parcelable.Creator<RouteLeg> {
        @Override // android.os.Parcelable.Creator
        public RouteLeg createFromParcel(Parcel parcel) {
            try {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Malformed parceled text surfaces as an unchecked JSONException.
                return new RouteLeg(new JSONObject(parcel.readString()));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        @Override // android.os.Parcelable.Creator
        public RouteLeg[] newArray(int size) {
            return new RouteLeg[size];
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
