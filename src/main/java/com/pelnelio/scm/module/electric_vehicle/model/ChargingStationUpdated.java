/*
 * Deserialized charging-station record whose fields carry Gson @Expose and @SerializedName so JSON
 * keys map one-to-one onto them, while implementing ClusterItem so each station can sit on a
 * clustered Google map. Every field starts with a non-null default, so a station built without
 * JSON still yields empty strings and a 0.0, 0.0 position. Being Serializable lets a list of these
 * travel inside an Intent extra, which is how the detail screen receives them. getPosition is the
 * only derived value: it turns the boxed coordinates into a LatLng for the cluster manager.
 */
package com.pelnelio.scm.module.electric_vehicle.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.google.maps.android.clustering.ClusterItem;

public final class ChargingStationUpdated implements ClusterItem, Serializable {
    @Expose
    @SerializedName("stationName")
    private String stationName = "";

    @Expose
    @SerializedName("streetAddress")
    private String streetAddress = "";

    @Expose
    @SerializedName("addressComments")
    private String addressComments = "";

    @Expose
    @SerializedName("city")
    private String city = "";

    @Expose
    @SerializedName("state")
    private String state = "";

    @Expose
    @SerializedName("zip")
    private String zip = "";

    @Expose
    @SerializedName("stationPhone")
    private String stationPhone = "";

    @Expose
    @SerializedName("access")
    private String access = "";

    @Expose
    @SerializedName("level1")
    private String level1 = "";

    @Expose
    @SerializedName("level2")
    private String level2 = "";

    @Expose
    @SerializedName("dcFastCharger")
    private String dcFastCharger = "";

    /**
     * Boxed Double rather than double, so an explicit JSON null can leave this null after parsing;
     * getPosition guards for that.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude = 0.0;

    @Expose
    @SerializedName("longitude")
    private Double longitude = 0.0;

    @Expose
    @SerializedName("dateLastConfirmed")
    private String dateLastConfirmed = "";

    @Expose
    @SerializedName("evConnectorTypes")
    private String evConnectorTypes = "";

    @Expose
    @SerializedName("evPricing")
    private String evPricing = "";

    /**
     * Another boxed value; getDistance hands it back unchanged, so callers may see null if the
     * JSON sent one.
     */
    @Expose
    @SerializedName("distance")
    private Double distance = 0.0;

    private String chargerAvailabilityColor = "g";

    /**
     * Also outside the JSON mapping; it stays empty until setPrice is called.
     */
    private String price = "";

    public final String getChargerAvailabilityColor() {
        return this.chargerAvailabilityColor;
    }

    public final void setChargerAvailabilityColor(String chargerAvailabilityColor) {
        this.chargerAvailabilityColor = chargerAvailabilityColor;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getDcFastCharger() {
        return this.dcFastCharger;
    }

    public final Double getDistance() {
        return this.distance;
    }

    public final String getEvConnectorTypes() {
        return this.evConnectorTypes;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final String getLevel1() {
        return this.level1;
    }

    public final String getLevel2() {
        return this.level2;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStationName() {
        return this.stationName;
    }

    public final String getStreetAddress() {
        return this.streetAddress;
    }

    public final String getZip() {
        return this.zip;
    }

    /**
     * Title and snippet are always empty, so the cluster item supplies no marker info text of its
     * own.
     */
    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final String getSnippet() {
        return "";
    }

    /**
     * A null coordinate falls back to 0.0: latitude null with longitude 77.2 gives LatLng(0.0,
     * 77.2), which places the marker on the equator rather than throwing.
     */
    @Override
    public final LatLng getPosition() {
        Double lat = this.latitude;
        double latValue = lat != null ? lat.doubleValue() : 0.0d;
        Double lng = this.longitude;
        return new LatLng(latValue, lng != null ? lng.doubleValue() : 0.0d);
    }
}
