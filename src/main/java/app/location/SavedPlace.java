/*
 * Holds a saved place (four strings plus latitude and longitude), built from JSON by Parser and
 * moved across Parcel boundaries. Both parcel sides use the order createdOn, attrName, address,
 * placeId, latitude, longitude. A null string comes back as an empty string. Parser treats a null
 * object as an empty one, so it still returns a place with default fields.
 */
package app.location;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SavedPlace implements Parcelable {

    public String createdOn = "";
    public String attrName = "";
    public String address = "";
    public String placeId = "";
    /**
     * Stays 0.0 until it is parsed or read from a parcel.
     */
    public double latitude;
    public double longitude;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel writeToParcel, int flags) {
        Intrinsics.checkNotNullParameter(writeToParcel, "parcel");
        writeToParcel.writeString(createdOn);
        writeToParcel.writeString(attrName);
        writeToParcel.writeString(address);
        writeToParcel.writeString(placeId);
        // The doubles follow the strings on both sides; moving either side alone shifts every
        // later field.
        writeToParcel.writeDouble(latitude);
        writeToParcel.writeDouble(longitude);
    }

    public static final Creator<SavedPlace> CREATOR = new Creator<SavedPlace>() {

        public SavedPlace createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            SavedPlace savedPlace = new SavedPlace();
            String str;
            str = source.readString();
            savedPlace.createdOn = str == null ? "" : str;
            str = source.readString();
            savedPlace.attrName = str == null ? "" : str;
            str = source.readString();
            savedPlace.address = str == null ? "" : str;
            str = source.readString();
            savedPlace.placeId = str != null ? str : "";
            // Coordinates are read with readDouble in the same order they were written, latitude
            // first.
            savedPlace.latitude = source.readDouble();
            savedPlace.longitude = source.readDouble();
            return savedPlace;
        }

        public SavedPlace[] newArray(int size) {
            return new SavedPlace[size];
        }
    };

    final static public class Parser {

        public final SavedPlace parse(JSONObject jsonObject) {
            SavedPlace savedPlace = new SavedPlace();
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            savedPlace.createdOn = GeneralUtils.optStringChecked(jsonObject, "CreatedOn", "<set-?>");
            savedPlace.attrName = GeneralUtils.optStringChecked(jsonObject, "AttrName", "<set-?>");
            savedPlace.address = GeneralUtils.optStringChecked(jsonObject, "Address", "<set-?>");
            savedPlace.placeId = GeneralUtils.optStringChecked(jsonObject, "PlaceId", "<set-?>");
            // optDouble without a fallback returns NaN when the key is missing or not a number, so
            // an absent coordinate becomes NaN, not 0.
            savedPlace.latitude = jsonObject.optDouble("Latitude");
            savedPlace.longitude = jsonObject.optDouble("Longitude");
            return savedPlace;
        }
    }

    /**
     * Parser holds no fields, so this one instance serves every parse.
     */
    public static final Parser parser = new Parser();

}
