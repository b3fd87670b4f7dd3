/*
 * Holds one affected-area point of an outage: its outage id, zip code, circuit, ordering value and
 * coordinates. Creator.fromJson fills it from a JSON row, and OutageData.fromJson fills rows the
 * same way through the setters. writeToParcel and the Parcel constructor copy all six fields in
 * one fixed order.
 */
package com.pelnelio.scm.module.outage.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class OutageLatLngData implements Parcelable {
    public static final Creator CREATOR = new Creator();
    private String circuit;
    private double latitude;
    private double longitude;
    /**
     * The only field with a getter; it comes from the OrderBy key and is 0 when the key is
     * missing.
     */
    private int orderBy;
    private int outageid;
    private String zipCode;

    
    public static final class Creator implements Parcelable.Creator {

        /**
         * A null jsonObject is treated as empty: outageid and orderBy become 0 and strings become
         * empty. The coordinates become NaN, because optDouble returns NaN for a missing key, and
         * this replaces the constructor's defaults.
         */
        public final OutageLatLngData fromJson(JSONObject jsonObject) {
            OutageLatLngData outageLatLngData = new OutageLatLngData();
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            outageLatLngData.setOutageid(jsonObject.optInt("Outageid"));
            String zipCode = jsonObject.optString("ZipCode");
            Intrinsics.checkNotNullExpressionValue(zipCode, "jsonObject.optString(\"ZipCode\")");
            outageLatLngData.setZipCode(zipCode);
            String circuit = jsonObject.optString("Circuit");
            Intrinsics.checkNotNullExpressionValue(circuit, "jsonObject.optString(\"Circuit\")");
            outageLatLngData.setCircuit(circuit);
            outageLatLngData.setOrderBy(jsonObject.optInt("OrderBy"));
            outageLatLngData.setLatitude(jsonObject.optDouble("Latitude"));
            outageLatLngData.setLongitude(jsonObject.optDouble("Longitude"));
            return outageLatLngData;
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OutageLatLngData(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an unfilled array of the requested size for typed array reads.
            return new OutageLatLngData[size];
        }
    }

    /**
     * Strings start empty and the coordinates start at fixed default values, which a JSON parse or
     * a Parcel read overwrites.
     */
    public OutageLatLngData() {
        this.zipCode = "";
        this.circuit = "";
        this.latitude = 28.535517d;
        this.longitude = 77.391029d;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getOrderBy() {
        return this.orderBy;
    }

    public final void setCircuit(String circuit) {
        this.circuit = circuit;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public final void setOutageid(int outageid) {
        this.outageid = outageid;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order is outageid, zipCode, circuit, orderBy, latitude, longitude. The Parcel
        // constructor reads in exactly this order, so both must change together.
        parcel.writeInt(this.outageid);
        parcel.writeString(this.zipCode);
        parcel.writeString(this.circuit);
        parcel.writeInt(this.orderBy);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
    }

    public OutageLatLngData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.zipCode = "";
        this.circuit = "";
        this.latitude = 28.535517d;
        this.longitude = 77.391029d;
        this.outageid = parcel.readInt();
        String zipCode = parcel.readString();
        // A null string read back, from a field that was null when written, becomes empty, so the
        // fields stay non-null after the round trip.
        String empty = "";
        this.zipCode = zipCode == null ? empty : zipCode;
        String circuit = parcel.readString();
        this.circuit = circuit != null ? circuit : empty;
        this.orderBy = parcel.readInt();
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
    }
}
