/*
 * Parses one route object of a directions JSON response into its overview polyline, summary and a
 * list of RouteLeg objects, each of which parses its own steps in turn. The full input JSON is
 * kept in rawJson, and parceling writes only that string, so the Creator rebuilds the whole tree
 * by running the same JSON constructors again. buildPointsString decodes the step polylines of the
 * first leg into one flat "lat#lng" string.
 */
package app.booking3;

import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.collections.ListUtils;

public final class DirectionRoute implements Parcelable {
    @Expose
    @SerializedName("legs")
    private final ArrayList<RouteLeg> legs;
    @Expose
    @SerializedName("overview_polyline")
    private final String overviewPolyline;
    /**
     * Exact text of the JSON this route was built from; it is the sole content written to a
     * Parcel, so whatever this public field holds is what a parceled copy is rebuilt from.
     */
    public String rawJson;
    @Expose
    @SerializedName("summary")
    private final String summary;
    public static final Creator CREATOR = new Creator();

    public final ArrayList<RouteLeg> getLegs() {
        return this.legs;
    }

    public final String getOverviewPolyline() {
        return this.overviewPolyline;
    }

    /**
     * Missing fields do not fail: an absent overview_polyline gives "", an absent summary gives
     * optString's empty default, and absent legs give an empty list. JSONException is declared
     * because getJSONObject throws it when a legs element is not a JSON object.
     */
    public DirectionRoute(JSONObject data) throws JSONException {
        String str;
        String jSONObject = data.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "data.toString()");
        this.rawJson = jSONObject;
        JSONObject optJSONObject = data.optJSONObject("overview_polyline");
        if (optJSONObject != null) {
            str = optJSONObject.optString("points");
        } else {
            str = null;
        }
        this.overviewPolyline = str == null ? "" : str;
        String optString = data.optString("summary");
        Intrinsics.checkNotNullExpressionValue(optString, "data.optString(\"summary\")");
        this.summary = optString;
        JSONArray optJSONArray = data.optJSONArray("legs");
        ArrayList<RouteLeg> arrayList = new ArrayList<>();
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "it.getJSONObject(index)");
                arrayList.add(new RouteLeg(jSONObject2));
            }
        }
        this.legs = arrayList;
    }

    // Joins the first leg's step points as "lat#lng,..."; long routes keep only every 100th point
    public final String buildPointsString() {
        StringBuilder sb2 = new StringBuilder();
        ArrayList<LatLng> arrayList = new ArrayList<>();
        // Only legs.get(0) is read, so a route with no legs throws IndexOutOfBoundsException here,
        // and the steps of any later legs are ignored.
        Iterator<DirectionStep> it = this.legs.get(0).getSteps().iterator();
        while (it.hasNext()) {
            arrayList.addAll(ListUtils.decodePolyline(it.next().getPolyline()));
        }
        int i = 0;
        int size = arrayList.size();
        int i2 = 0;
        while (i < size) {
            // The threshold tests the size of the whole decoded list, not the output. With 1,234
            // points, indices 0, 100, ..., 1200 are kept, giving 13 pairs. A 500-point route keeps
            // all 500.
            if (arrayList.size() > 500) {
                if (i2 % 100 == 0) {
                    sb2.append(arrayList.get(i).latitude + "#" + arrayList.get(i).longitude + ",");
                }
            } else {
                sb2.append(arrayList.get(i).latitude + "#" + arrayList.get(i).longitude + ",");
            }
            i++;
            i2++;
        }
        String sb3 = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "sb.toString()");
        // trimEnd strips the comma left after the last pair; a leg whose steps decode to no points
        // yields an empty string.
        return sb3.length() > 0 ? StringsKt.trimEnd(sb3, ',') : sb3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Legs and steps are not written separately; on read they are all rebuilt from this one
        // JSON string.
        parcel.writeString(this.rawJson);
    }

    public static final class Creator implements Parcelable.Creator<DirectionRoute> {
        @Override // android.os.Parcelable.Creator
        public DirectionRoute createFromParcel(Parcel parcel) {
            try {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Text that is not valid JSON surfaces from this call as an unchecked
                // JSONException.
                return new DirectionRoute(new JSONObject(parcel.readString()));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        @Override // android.os.Parcelable.Creator
        public DirectionRoute[] newArray(int size) {
            return new DirectionRoute[size];
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
