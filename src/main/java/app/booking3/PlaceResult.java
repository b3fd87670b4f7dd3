/*
 * Holds a place returned by a search: name, formatted address, coordinates and place id.
 * PlaceParser builds these from a JSON results array, and getDisplayName combines the name and
 * address into one line. As a Parcelable, the place is written and read in the order name,
 * latitude, longitude, address, place id, and a null string comes back empty.
 */
package app.booking3;

import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceResult implements Parcelable {
    public static final PlaceParser PARSER = new PlaceParser();
    public static final Parcelable.Creator<PlaceResult> CREATOR = (Parcelable.Creator<PlaceResult>) new Parcelable.Creator() {
        @Override
        public PlaceResult createFromParcel(Parcel parcel) {
            String str = "";
            Intrinsics.checkNotNullParameter(parcel, "source");
            PlaceResult placeResult = new PlaceResult();
            String readString = parcel.readString();
            if (readString == null) {
                readString = str;
            }
            placeResult.name = readString;
            // Coordinates are plain doubles; boxing to Double and unboxing again leaves the value
            // unchanged.
            Object readDouble = Double.valueOf(parcel.readDouble());
            placeResult.latitude = ((Number) readDouble).doubleValue();
            Object readDouble2 = Double.valueOf(parcel.readDouble());
            placeResult.longitude = ((Number) readDouble2).doubleValue();
            String readString2 = parcel.readString();
            if (readString2 == null) {
                readString2 = str;
            }
            placeResult.address = readString2;
            String readString3 = parcel.readString();
            if (readString3 != null) {
                str = readString3;
            }
            placeResult.placeId = str;
            return placeResult;
        }

        @Override
        public PlaceResult[] newArray(int i) {
            return new PlaceResult[i];
        }
    };
    public String address = "";
    public double latitude;
    public double longitude;
    public String name = "";
    public String placeId = "";

    // Joins the name with the address, leaving the name out of the address part when it already appears there.
    public final String getDisplayName() {
        // Example: name "Cafe" and address "Cafe, Main St" give "Cafe, Main St". The name is
        // removed from the address, the leading comma is stripped, and the remainder " Main St" is
        // appended after a comma.
        StringBuilder builder = new StringBuilder();
        builder.append(this.name);
        // The contains check is case-sensitive, but the replace below ignores case. Once the exact
        // form is found, every case variant of the name is removed.
        if (StringsKt.contains(this.address, this.name, false)) {
            String rest = StringsKt.trim((CharSequence) StringsKt.replace(this.address, this.name, "", true)).toString();
            if (StringsKt.startsWith(rest, ",", true)) {
                rest = StringsKt.trim(rest, ',');
            }
            // When AppUtils.hasValue rejects what is left after removing the name, only the name
            // is kept.
            if (AppUtils.hasValue(rest)) {
                builder.append(",");
                builder.append(rest);
            }
        } else {
            // With no match, the name and address are joined with a bare comma, e.g. "Cafe" and
            // "Main St" give "Cafe,Main St".
            builder.append(",");
            builder.append(this.address);
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.toString()");
        // Stripping commas at both ends covers empty parts: an empty address yields "Cafe," before
        // this trim and "Cafe" after it.
        return StringsKt.trim(result, ',');
    }

    public static final class PlaceParser {
        public PlaceParser() {
        }

        /**
         * Builds one PlaceResult per array element, reading name, formatted_address, place_id, and
         * lat and lng under geometry.location. A missing geometry or location object gives
         * coordinates 0.0, and missing strings become empty. An element that is not an object
         * makes the not-null check throw.
         */
        public final ArrayList<PlaceResult> parseList(JSONArray jSONArray) {
            ArrayList<PlaceResult> arrayList = new ArrayList<>();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(optJSONObject, "jsonArray.optJSONObject(i)");
                PlaceResult placeResult = new PlaceResult();
                JSONObject optJSONObject2 = optJSONObject.optJSONObject("geometry");
                if (optJSONObject2 == null) {
                    optJSONObject2 = new JSONObject();
                }
                JSONObject optJSONObject3 = optJSONObject2.optJSONObject("location");
                if (optJSONObject3 == null) {
                    optJSONObject3 = new JSONObject();
                }
                String optString = optJSONObject.optString("name");
                Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"name\")");
                placeResult.name = optString;
                String optString2 = optJSONObject.optString("formatted_address");
                Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"formatted_address\")");
                placeResult.address = optString2;
                placeResult.latitude = optJSONObject3.optDouble("lat", 0.0d);
                placeResult.longitude = optJSONObject3.optDouble("lng", 0.0d);
                String optString3 = optJSONObject.optString("place_id");
                Intrinsics.checkNotNullExpressionValue(optString3, "jsonObject.optString(\"place_id\")");
                placeResult.placeId = optString3;
                arrayList.add(placeResult);
            }
            return arrayList;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.address);
        parcel.writeString(this.placeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
