/*
 * Gson model of one location in a location-list response. Each field is filled from the JSON key
 * named in its SerializedName annotation, and Expose marks the field for Gson setups that keep
 * only exposed fields. Only the device list and the location id have getters, so the other fields
 * are filled on parsing but are not read through this class.
 */
package com.pelnelio.scm.module.smart_home.model.dataset_honeywell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.device.model.DeviceInfo;
import app.device.model.DeviceSecurity;

import java.util.List;

public final class HoneywellAllLocationResult {
    @Expose
    @SerializedName("configuration")
    private DeviceSecurity configuration;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * The Boolean and Integer fields are wrapper types, so a key missing from the JSON leaves them
     * null rather than false or 0.
     */
    @Expose
    @SerializedName("daylightSavingTimeEnabled")
    private Boolean daylightSavingTimeEnabled;
    @Expose
    @SerializedName("devices")
    private List<DeviceInfo> devices;
    @Expose
    @SerializedName("geoFenceEnabled")
    private Boolean geoFenceEnabled;
    @Expose
    @SerializedName("geoFenceNotificationEnabled")
    private Boolean geoFenceNotificationEnabled;
    @Expose
    @SerializedName("geoFenceNotificationTypeId")
    private Integer geoFenceNotificationTypeId;
    @Expose
    @SerializedName("ianaTimeZone")
    private String ianaTimeZone;
    @Expose
    @SerializedName("locationID")
    private Integer locationID;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("timeZone")
    private String timeZone;
    @Expose
    @SerializedName("timeZoneId")
    private String timeZoneId;
    /**
     * Users are typed as Object, so Gson fills the list with its generic types, such as maps for
     * JSON objects.
     */
    @Expose
    @SerializedName("users")
    private List<Object> users;
    @Expose
    @SerializedName("zipcode")
    private String zipcode;

    /**
     * Returns the devices
     *
     * @return devices
     */
    public final List<DeviceInfo> getDevices() {
        // Returns the parsed list itself, or null when the response had no devices key.
        return this.devices;
    }

    /**
     * Returns the locationID
     *
     * @return locationID
     */
    public final Integer getLocationID() {
        return this.locationID;
    }
}
