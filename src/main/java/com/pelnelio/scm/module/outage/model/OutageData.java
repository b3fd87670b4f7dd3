/*
 * Holds one outage report both as an item for a clustered map and as a value passed between
 * Android components. Creator.fromJson fills an instance from one outage JSON object, then
 * attaches the affected-area points whose Outageid matches, sorted with OutageLatLngComparator.
 * writeToParcel and the Parcel constructor copy the scalar fields in one fixed order, and
 * getPosition gives the clustering library the stored coordinates. Fields start as empty strings,
 * zeros, fixed default coordinates and an empty list, so after either constructor no String field
 * is null until a setter stores null.
 */
package com.pelnelio.scm.module.outage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import com.google.maps.android.clustering.ClusterItem;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.outage.data.OutageLatLngComparator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class OutageData implements ClusterItem, Parcelable {
    /**
     * Parcelable requires this static CREATOR field, which the Android runtime uses to rebuild
     * instances; fromJson is also reached through it, as OutageData.CREATOR.fromJson.
     */
    public static final Creator CREATOR = new Creator();
    private String area;
    /**
     * Points belonging to this outage. Only fromJson fills them, and they are not written to a
     * Parcel, so a copy read back from a Parcel has the empty list.
     */
    private List<OutageLatLngData> affectedAreas;
    /**
     * Single text value from the JSON AffectedArea key, separate from the affectedAreas point
     * list.
     */
    private String affectedArea;
    private String cause;
    private String cityName;
    private String circuit;
    /**
     * lat and long_ are read by getPosition, and both hold fixed default coordinates until set.
     */
    private double lat;
    private double long_;
    /**
     * numberOfCustomerAffected, cityID and serviceTypeID come from JSON ints and are 0 when the
     * key is missing.
     */
    private int numberOfCustomerAffected;
    private int outageId;
    private String outagedate;
    private String outagedateDB;
    private String outageReportInfo;
    private int cityID;
    private int serviceTypeID;
    private String restorationTime;
    private String restorationdate;
    private String restorationdateDB;
    private String status;
    private String titleName;
    private String zipCode;
    private String zoneName;

    
    /**
     * Serves two roles, the Parcelable factory used by the runtime and the JSON parser.
     * createFromParcel and newArray are typed with Object, matching the raw Parcelable.Creator
     * interface.
     */
    public static final class Creator implements Parcelable.Creator {

        /**
         * A null jsonObject is treated as empty, giving 0 for ints, empty strings, and NaN for
         * doubles, since org.json's optDouble returns NaN for a missing key. A missing latitude
         * therefore replaces the default coordinate with NaN. affectedAreaJsonObject must not be
         * null, because optJSONArray is called on it without a check.
         */
        public final OutageData fromJson(JSONObject jsonObject, JSONObject affectedAreaJsonObject) {
            OutageData outageData = new OutageData();
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            // A missing or non-numeric Outageid gives 0, and this is the value each Table row is
            // compared against below.
            outageData.setOutageId(jsonObject.optInt("Outageid"));
            String zipCode = jsonObject.optString("ZipCode");
            Intrinsics.checkNotNullExpressionValue(zipCode, "jsonObject.optString(\"ZipCode\")");
            outageData.setZipCode(zipCode);
            outageData.setLat(jsonObject.optDouble("OutageLatitude"));
            outageData.setLongitude(jsonObject.optDouble("OutageLongitude"));
            String title = jsonObject.optString("Title");
            Intrinsics.checkNotNullExpressionValue(title, "jsonObject.optString(\"Title\")");
            outageData.setTitleName(title);
            String area = jsonObject.optString("Area");
            Intrinsics.checkNotNullExpressionValue(area, "jsonObject.optString(\"Area\")");
            outageData.setArea(area);
            String status = jsonObject.optString("STATUS");
            Intrinsics.checkNotNullExpressionValue(status, "jsonObject.optString(\"STATUS\")");
            outageData.setStatus(status);
            String restorationTime = jsonObject.optString("RestorationTime");
            Intrinsics.checkNotNullExpressionValue(restorationTime, "jsonObject.optString(\"RestorationTime\")");
            outageData.setRestorationTime(restorationTime);
            String outageReportInfo = jsonObject.optString("OutageReportInfo");
            Intrinsics.checkNotNullExpressionValue(outageReportInfo, "jsonObject.optString(\"OutageReportInfo\")");
            outageData.setOutageReportInfo(outageReportInfo);
            String outagedate = jsonObject.optString("Outagedate");
            Intrinsics.checkNotNullExpressionValue(outagedate, "jsonObject.optString(\"Outagedate\")");
            outageData.setOutagedate(outagedate);
            String restorationdate = jsonObject.optString("Restorationdate");
            Intrinsics.checkNotNullExpressionValue(restorationdate, "jsonObject.optString(\"Restorationdate\")");
            outageData.setRestorationdate(restorationdate);
            String outagedateDB = jsonObject.optString("OutagedateDB");
            Intrinsics.checkNotNullExpressionValue(outagedateDB, "jsonObject.optString(\"OutagedateDB\")");
            outageData.setOutagedateDB(outagedateDB);
            String restorationdateDB = jsonObject.optString("RestorationdateDB");
            Intrinsics.checkNotNullExpressionValue(restorationdateDB, "jsonObject.optString(\"RestorationdateDB\")");
            outageData.setRestorationdateDB(restorationdateDB);
            String circuit = jsonObject.optString("Circuit");
            Intrinsics.checkNotNullExpressionValue(circuit, "jsonObject.optString(\"Circuit\")");
            outageData.setCircuit(circuit);
            outageData.setNumberOfCustomerAffected(jsonObject.optInt("CustomerAffected"));
            outageData.setCityID(jsonObject.optInt("CityID"));
            String cityName = jsonObject.optString("CityName");
            Intrinsics.checkNotNullExpressionValue(cityName, "jsonObject.optString(\"CityName\")");
            outageData.setCityName(cityName);
            outageData.setServiceTypeID(jsonObject.optInt("ServiceTypeID"));
            String zoneName = jsonObject.optString("ZoneName");
            Intrinsics.checkNotNullExpressionValue(zoneName, "jsonObject.optString(\"ZoneName\")");
            outageData.setZoneName(zoneName);
            String affectedArea = jsonObject.optString("AffectedArea");
            Intrinsics.checkNotNullExpressionValue(affectedArea, "jsonObject.optString(\"AffectedArea\")");
            outageData.setAffectedArea(affectedArea);
            String cause = jsonObject.optString("Cause");
            Intrinsics.checkNotNullExpressionValue(cause, "jsonObject.optString(\"Cause\")");
            outageData.setCause(cause);
            // This id links the outage to its rows in the Table array, so setOutageId must run
            // before the loop.
            int outageId = outageData.getOutageId();
            // A missing or non-array Table becomes an empty array, so the outage gets no points.
            JSONArray tableArray = affectedAreaJsonObject.optJSONArray("Table");
            if (tableArray == null) {
                tableArray = new JSONArray();
            }
            ArrayList affectedAreas = new ArrayList();
            // A row is kept only if its Outageid equals this outage's id; e.g. with outage 5 and
            // rows with ids 5, 7 and 5, two points are kept. Rows that are not JSON objects give a
            // null id and are skipped. A row without Outageid reads as 0, so it matches an outage
            // whose id is also 0, such as one parsed from a null jsonObject.
            for (int i = 0; i < tableArray.length(); i++) {
                JSONObject currentJsonObject = tableArray.optJSONObject(i);
                Integer currentOutageId = currentJsonObject == null ? null : Integer.valueOf(currentJsonObject.optInt("Outageid"));
                OutageLatLngData outageLatLngData = new OutageLatLngData();
                if (currentOutageId != null && currentOutageId.intValue() == outageId) {
                    outageLatLngData.setOutageid(currentJsonObject.optInt("Outageid"));
                    String areaZipCode = currentJsonObject.optString("ZipCode");
                    Intrinsics.checkNotNullExpressionValue(areaZipCode, "currentJsonObject.optString(\"ZipCode\")");
                    outageLatLngData.setZipCode(areaZipCode);
                    String areaCircuit = currentJsonObject.optString("Circuit");
                    Intrinsics.checkNotNullExpressionValue(areaCircuit, "currentJsonObject.optString(\"Circuit\")");
                    outageLatLngData.setCircuit(areaCircuit);
                    outageLatLngData.setOrderBy(currentJsonObject.optInt("OrderBy"));
                    outageLatLngData.setLatitude(currentJsonObject.optDouble("Latitude"));
                    outageLatLngData.setLongitude(currentJsonObject.optDouble("Longitude"));
                    affectedAreas.add(outageLatLngData);
                }
            }
            // sortedWith returns a new list and leaves the local list as it was. With no matching
            // rows the result is an empty list rather than null.
            outageData.setAffectedAreas(CollectionsKt.sortedWith(affectedAreas, new OutageLatLngComparator<>()));
            return outageData;
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which must read in the order writeToParcel
            // wrote.
            return new OutageData(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects for
            // typed array reads.
            return new OutageData[size];
        }
    }

    /**
     * These defaults keep every String field non-null and affectedAreas an empty list on a fresh
     * instance; int fields start at 0.
     */
    public OutageData() {
        this.zipCode = "";
        this.lat = 28.535517d;
        this.long_ = 77.391029d;
        this.titleName = "";
        this.area = "";
        this.status = "";
        this.restorationTime = "";
        this.outageReportInfo = "";
        this.outagedate = "";
        this.restorationdate = "";
        this.outagedateDB = "";
        this.zoneName = "";
        this.affectedArea = "";
        this.cause = "";
        this.restorationdateDB = "";
        this.circuit = "";
        this.cityName = "";
        this.affectedAreas = EmptyList.INSTANCE;
    }
    
    @Override
    public final int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public final String getAffectedArea() {
        return this.affectedArea;
    }

    public final String getCause() {
        return this.cause;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final int getNumberOfCustomerAffected() {
        return this.numberOfCustomerAffected;
    }

    public final int getOutageId() {
        return this.outageId;
    }

    public final String getOutagedate() {
        return this.outagedate;
    }

    @Override
    public final LatLng getPosition() {
        // Builds a new LatLng from lat and long_ on each call, so later setter calls show up in
        // the next position read. The Maps LatLng clamps latitude to -90..90 and wraps longitude
        // into -180..180, so out-of-range values are adjusted there, not in the setters.
        return new LatLng(this.lat, this.long_);
    }

    public final String getRestorationdate() {
        return this.restorationdate;
    }

    @Override
    public final String getSnippet() {
        return "Snippet";
    }

    @Override
    public final String getTitle() {
        return "Title";
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final String getZoneName() {
        return this.zoneName;
    }

    public final void setAffectedArea(String affectedArea) {
        this.affectedArea = affectedArea;
    }

    /**
     * Stores the list reference as given; fromJson passes it a freshly sorted list.
     */
    public final void setAffectedAreas(List<OutageLatLngData> affectedAreas) {
        this.affectedAreas = affectedAreas;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setCause(String cause) {
        this.cause = cause;
    }

    public final void setCircuit(String circuit) {
        this.circuit = circuit;
    }

    public final void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * No range check is made: any double, including NaN from fromJson, is stored and later passed
     * to LatLng.
     */
    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLongitude(double long_) {
        this.long_ = long_;
    }

    public final void setNumberOfCustomerAffected(int numberOfCustomerAffected) {
        this.numberOfCustomerAffected = numberOfCustomerAffected;
    }

    public final void setOutageId(int outageId) {
        this.outageId = outageId;
    }

    public final void setOutageReportInfo(String outageReportInfo) {
        this.outageReportInfo = outageReportInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The field order here is the Parcel layout. The Parcel constructor reads the same 21
        // values in the same sequence, so adding, removing or moving a field means changing both
        // places together. affectedAreas is not written.
        parcel.writeInt(this.outageId);
        parcel.writeString(this.zipCode);
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.long_);
        parcel.writeString(this.titleName);
        parcel.writeString(this.area);
        parcel.writeString(this.status);
        parcel.writeString(this.restorationTime);
        parcel.writeString(this.outageReportInfo);
        parcel.writeString(this.outagedate);
        parcel.writeString(this.restorationdate);
        parcel.writeString(this.outagedateDB);
        parcel.writeString(this.restorationdateDB);
        parcel.writeString(this.circuit);
        parcel.writeString(this.zoneName);
        parcel.writeString(this.affectedArea);
        parcel.writeString(this.cause);
        parcel.writeInt(this.numberOfCustomerAffected);
        parcel.writeInt(this.cityID);
        parcel.writeString(this.cityName);
        parcel.writeInt(this.serviceTypeID);
    }

    public OutageData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Defaults are set first so that affectedAreas, which is not read from the Parcel, stays
        // an empty list. The other defaults are overwritten by the reads below.
        this.zipCode = "";
        this.lat = 28.535517d;
        this.long_ = 77.391029d;
        this.titleName = "";
        this.area = "";
        this.status = "";
        this.restorationTime = "";
        this.outageReportInfo = "";
        this.outagedate = "";
        this.restorationdate = "";
        this.outagedateDB = "";
        this.zoneName = "";
        this.affectedArea = "";
        this.cause = "";
        this.restorationdateDB = "";
        this.circuit = "";
        this.cityName = "";
        this.affectedAreas = EmptyList.INSTANCE;
        this.outageId = parcel.readInt();
        String zipCode = parcel.readString();
        // A string read back can be null if the field was null when written, e.g. after
        // setZipCode(null). Each such value is replaced with the empty string, so fields stay
        // non-null after the round trip.
        String empty = "";
        this.zipCode = zipCode == null ? empty : zipCode;
        // Doubles and ints come back exactly as written, so a NaN coordinate from fromJson
        // survives the round trip.
        this.lat = parcel.readDouble();
        this.long_ = parcel.readDouble();
        String titleName = parcel.readString();
        this.titleName = titleName == null ? empty : titleName;
        String area = parcel.readString();
        this.area = area == null ? empty : area;
        String status = parcel.readString();
        this.status = status == null ? empty : status;
        String restorationTime = parcel.readString();
        this.restorationTime = restorationTime == null ? empty : restorationTime;
        String outageReportInfo = parcel.readString();
        this.outageReportInfo = outageReportInfo == null ? empty : outageReportInfo;
        String outagedate = parcel.readString();
        this.outagedate = outagedate == null ? empty : outagedate;
        String restorationdate = parcel.readString();
        this.restorationdate = restorationdate == null ? empty : restorationdate;
        String outagedateDB = parcel.readString();
        this.outagedateDB = outagedateDB == null ? empty : outagedateDB;
        String restorationdateDB = parcel.readString();
        this.restorationdateDB = restorationdateDB == null ? empty : restorationdateDB;
        String circuit = parcel.readString();
        this.circuit = circuit == null ? empty : circuit;
        String zoneName = parcel.readString();
        this.zoneName = zoneName == null ? empty : zoneName;
        String affectedArea = parcel.readString();
        this.affectedArea = affectedArea == null ? empty : affectedArea;
        String cause = parcel.readString();
        this.cause = cause == null ? empty : cause;
        this.numberOfCustomerAffected = parcel.readInt();
        this.cityID = parcel.readInt();
        String cityName = parcel.readString();
        this.cityName = cityName != null ? cityName : empty;
        this.serviceTypeID = parcel.readInt();
    }

    public final void setOutagedate(String outagedate) {
        this.outagedate = outagedate;
    }

    public final void setOutagedateDB(String outagedateDB) {
        this.outagedateDB = outagedateDB;
    }

    public final void setRestorationTime(String restorationTime) {
        this.restorationTime = restorationTime;
    }

    public final void setRestorationdate(String restorationdate) {
        this.restorationdate = restorationdate;
    }

    public final void setRestorationdateDB(String restorationdateDB) {
        this.restorationdateDB = restorationdateDB;
    }

    public final void setServiceTypeID(int serviceTypeID) {
        this.serviceTypeID = serviceTypeID;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public final void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
