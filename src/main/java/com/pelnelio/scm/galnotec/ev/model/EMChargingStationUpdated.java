/*
 * Holds one charging station that Gson builds from JSON keys such as StationName and Latitude, and
 * hands it to the map clustering library as a ClusterItem placed at its coordinates. Only the
 * station code decides equals and hashCode, so sets and maps treat two records with the same code
 * as one station. The added-as-stop flag and the distance from the source have no serialized name
 * and hold state kept on the device. Serializable lets whole instances be put into an Android
 * Bundle.
 */
package com.pelnelio.scm.galnotec.ev.model;

import kotlin.text.StringsKt;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.google.maps.android.clustering.ClusterItem;


import app.util2.AppUtils;

public final class EMChargingStationUpdated implements ClusterItem, Serializable {

    @SerializedName("StationName")
    private String stationName = "";
    @SerializedName("StationCode")
    private String stationCode = "";

    @SerializedName("Latitude")
    private Double latitude = 0.0;
    @SerializedName("Longitude")
    private Double longitude = 0.0;

    @SerializedName("StationStatus")
    private String stationStatus = "";
    @SerializedName("ConnectorCount")
    private Integer connectorCount = 0;
    @SerializedName("City")
    private String city = "";
    @SerializedName("State")
    private String state = "";

    @SerializedName("LimitedAccessCharger")
    private Boolean limitedAccessCharger = false;

    /**
     * Has no serialized name; it is changed only through setAddedAsStop and read through
     * isAddedAsStop.
     */
    private boolean isAddedAsStop;

    /**
     * This class has no setter for it, so it starts at 0.0f.
     */
    private float stationDistanceFromSource;


    @Override
    public final String getTitle() {
        // Every station gets an empty title, so cluster markers take no title text from this item.
        return "";
    }

    public final String getAvailableConnectors() {
        // Status is compared to AVAILABLE ignoring case: status "available" with 3 connectors
        // gives "3", and "BUSY" gives an empty string.
        return StringsKt.equals(this.stationStatus, "AVAILABLE", true) ? String.valueOf(this.connectorCount) : "";
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof EMChargingStationUpdated) {
            EMChargingStationUpdated ev = (EMChargingStationUpdated) o;
            // The other record's code is trimmed before a case-sensitive comparison, and this
            // record's code is used as stored.
            return StringsKt.equals(stationCode, AppUtils.trimToEmpty(ev.stationCode), false);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the stored code as it is, or returns 0 when the code is null.
        return stationCode != null ? stationCode.hashCode() : 0;
    }


    public final LatLng getLatLng() {
        // A null latitude or longitude falls back to 0.0, so a record without coordinates is
        // placed at 0,0 and does not throw.
        return new LatLng(latitude != null ? latitude.doubleValue() : 0.0d, longitude != null ? longitude.doubleValue() : 0.0d);
    }

    // The map clusters place a station at its coordinates and show no snippet.
    @Override
    public final LatLng getPosition() {
        return getLatLng();
    }

    @Override
    public final String getSnippet() {
        return "";
    }


    public final String getCity() {
        return this.city;
    }

    public final Integer getConnectorCount() {
        return this.connectorCount;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Boolean getLimitedAccessCharger() {
        return this.limitedAccessCharger;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStationCode() {
        return this.stationCode;
    }

    public final float getStationDistanceFromSource() {
        return this.stationDistanceFromSource;
    }

    public final String getStationName() {
        return this.stationName;
    }

    public final String getStationStatus() {
        return this.stationStatus;
    }

    public final boolean isAddedAsStop() {
        return this.isAddedAsStop;
    }

    public final void setAddedAsStop(boolean addedAsStop) {
        this.isAddedAsStop = addedAsStop;
    }


}
