/*
 * A map location that the maps clustering library can place and label, and that can pass between
 * Android components as a Parcelable. Instances come from the no-argument constructor, from
 * MapPlaceCreator.parseFromJson reading a server JSON object, or from createFromParcel reading
 * what writeToParcel wrote. The last two must handle fields in the same order. The public fields
 * are mutable and read on each call, so position, title and text output follow later changes.
 */
package map.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MapPlace implements ClusterItem, Parcelable {
    /**
     * Android looks up this static CREATOR by name when recreating instances from a Parcel; it
     * also hosts parseFromJson.
     */
    public static final MapPlaceCreator CREATOR = new MapPlaceCreator();
    public long distance;
    public String fpSubtitle;
    public String fpTitle;
    public double latitude;
    public String locationType;
    public int locationTypeId;
    public double longitude;
    public String name;
    public String phoneNo;
    public int rating;
    public int rowNumber;
    public int totalRecords;
    public String webSite;

    /**
     * Strings start empty rather than null. rating and rowNumber start at 1, while the other
     * numeric fields stay 0.
     */
    public MapPlace() {
        this.locationType = "";
        this.rating = 1;
        this.name = "";
        // Default position until real coordinates are set
        this.longitude = -82.1812439d;
        this.latitude = 28.2352886d;
        this.fpTitle = "";
        this.fpSubtitle = "";
        this.phoneNo = "";
        this.webSite = "";
        this.rowNumber = 1;
    }

    /**
     * Builds a fresh LatLng from the current fields on each call, so clustering sees coordinate
     * changes made after construction.
     */
    @Override
    public LatLng getPosition() {
        return getLatLng();
    }

    public LatLng getLatLng() {
        return new LatLng(this.latitude, this.longitude);
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    /**
     * Every place shows the same fixed snippet text, since getType ignores all fields.
     */
    @Override
    public String getSnippet() {
        return getType();
    }

    public String getType() {
        return "Snippet";
    }

    /**
     * Space-separated debug text; locationTypeId, rating, phone, web site and the two row fields
     * are left out.
     */
    public String toString() {
        return this.name + ' ' + this.fpTitle + ' ' + this.fpSubtitle + ' ' + this.latitude + ' ' + this.longitude + ' ' + this.distance + ' ' + this.locationType;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Write order is locationTypeId, locationType, rating, name, longitude, latitude, fpTitle,
        // distance, phoneNo, fpSubtitle, webSite, rowNumber, totalRecords, with longitude before
        // latitude. createFromParcel reads the same sequence. Adding or reordering a field needs
        // the same change there, or every later value is misread.
        dest.writeInt(this.locationTypeId);
        dest.writeString(this.locationType);
        dest.writeInt(this.rating);
        dest.writeString(this.name);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.fpTitle);
        dest.writeLong(this.distance);
        dest.writeString(this.phoneNo);
        dest.writeString(this.fpSubtitle);
        dest.writeString(this.webSite);
        dest.writeInt(this.rowNumber);
        dest.writeInt(this.totalRecords);
    }

    public static final class MapPlaceCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            MapPlace mapPlace = new MapPlace();
            mapPlace.locationTypeId = parcel.readInt();
            String readString = parcel.readString();
            String str = "";
            // Each string read back as null is replaced with an empty string, so the string fields
            // stay non-null as the constructor left them.
            if (readString == null) {
                readString = str;
            }
            mapPlace.locationType = readString;
            mapPlace.rating = parcel.readInt();
            String readString2 = parcel.readString();
            if (readString2 == null) {
                readString2 = str;
            }
            mapPlace.name = readString2;
            mapPlace.longitude = parcel.readDouble();
            mapPlace.latitude = parcel.readDouble();
            String readString3 = parcel.readString();
            if (readString3 == null) {
                readString3 = str;
            }
            mapPlace.fpTitle = readString3;
            mapPlace.distance = parcel.readLong();
            String readString4 = parcel.readString();
            if (readString4 == null) {
                readString4 = str;
            }
            mapPlace.phoneNo = readString4;
            String readString5 = parcel.readString();
            if (readString5 == null) {
                readString5 = str;
            }
            mapPlace.fpSubtitle = readString5;
            String readString6 = parcel.readString();
            // Here the shared empty default is replaced only when a web site was read, which gives
            // the same result as the other string fields.
            if (readString6 != null) {
                str = readString6;
            }
            mapPlace.webSite = str;
            mapPlace.rowNumber = parcel.readInt();
            mapPlace.totalRecords = parcel.readInt();
            return mapPlace;
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            // Returns a typed array of the requested size for the platform when it reads arrays of
            // places.
            return new MapPlace[i];
        }

        public MapPlaceCreator() {
        }

        /**
         * Absent keys give optInt 0, optLong 0 and an empty optString, so rating and rowNumber
         * become 0 rather than the constructor's 1. optDouble yields NaN, so a record without
         * Latitude or Longitude ends up with NaN coordinates instead of the constructor default.
         */
        public final MapPlace parseFromJson(JSONObject jsonObject) {
            MapPlace mapPlace = new MapPlace();
            mapPlace.locationTypeId = jsonObject.optInt("LocationTypeId");
            String optString = jsonObject.optString("LocationType");
            Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"LocationType\")");
            mapPlace.locationType = optString;
            mapPlace.rating = jsonObject.optInt("Rating");
            String optString2 = jsonObject.optString("NAME");
            Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"NAME\")");
            mapPlace.name = optString2;
            mapPlace.latitude = jsonObject.optDouble("Latitude");
            mapPlace.longitude = jsonObject.optDouble("Longitude");
            String optString3 = jsonObject.optString("FpTitle");
            Intrinsics.checkNotNullExpressionValue(optString3, "jsonObject.optString(\"FpTitle\")");
            mapPlace.fpTitle = optString3;
            mapPlace.distance = jsonObject.optLong("Distance");
            String optString4 = jsonObject.optString("PhoneNo");
            Intrinsics.checkNotNullExpressionValue(optString4, "jsonObject.optString(\"PhoneNo\")");
            mapPlace.phoneNo = optString4;
            String optString5 = jsonObject.optString("FpSubtitle");
            Intrinsics.checkNotNullExpressionValue(optString5, "jsonObject.optString(\"FpSubtitle\")");
            mapPlace.fpSubtitle = optString5;
            String optString6 = jsonObject.optString("WebSite");
            Intrinsics.checkNotNullExpressionValue(optString6, "jsonObject.optString(\"WebSite\")");
            mapPlace.webSite = optString6;
            // Row position and record total use the lower-case keys rn and totalrecords, unlike
            // the other keys read here.
            mapPlace.rowNumber = jsonObject.optInt("rn");
            mapPlace.totalRecords = jsonObject.optInt("totalrecords");
            return mapPlace;
        }
    }
}
