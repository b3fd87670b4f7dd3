/*
 * Gson-mapped root record for one device as read from JSON. It holds identity strings, live
 * readings such as indoor and outdoor temperature and humidity, setpoint limits, and nested
 * objects for settings, changeable values, operation status, smart away and schedule. Every field
 * is a reference type, so keys absent from the payload read back as null. @Expose marks each field
 * for inclusion when Gson is built to honour that annotation. Callers reach the private fields
 * only through the getters, which hand back the stored references without copying.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The device object with all its settings.
 *
 */
public final  class DeviceInfo implements Serializable{
    @Expose
    @SerializedName("userDefinedDeviceName")
    private String userDefinedDeviceName;
    @Expose
    @SerializedName("deviceID")
    private String deviceId;
    @Expose
    @SerializedName("macID")
    private String macId;
    /**
     * Parsed from the "deviceSettings" key, separately from the same-typed settings field below,
     * which comes from the "settings" key.
     */
    @Expose
    @SerializedName("deviceSettings")
    private DeviceSettings deviceSettings;
    @Expose
    @SerializedName("service")
    private ServiceInfo service;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("deviceType")
    private String deviceType;
    @Expose
    @SerializedName("deviceClass")
    private String deviceClass;
    @Expose
    @SerializedName("settings")
    private DeviceSettings settings;
    @Expose
    @SerializedName("units")
    private String units;
    @Expose
    @SerializedName("indoorTemperature")
    private Integer indoorTemperature;
    @Expose
    @SerializedName("outdoorTemperature")
    private Integer outdoorTemperature;
    @Expose
    @SerializedName("allowedModes")
    private List<String> allowedModes;
    @Expose
    @SerializedName("deadband")
    private Integer deadband;
    @Expose
    @SerializedName("hasDualSetpointStatus")
    private Boolean hasDualSetpointStatus;
    /**
     * Minimum and maximum heat and cool setpoints come from the payload as they are; this class
     * does not check them against each other.
     */
    @Expose
    @SerializedName("minHeatSetpoint")
    private Integer minHeatSetpoint;
    @Expose
    @SerializedName("maxHeatSetpoint")
    private Integer maxHeatSetpoint;
    @Expose
    @SerializedName("minCoolSetpoint")
    private Integer minCoolSetpoint;
    @Expose
    @SerializedName("maxCoolSetpoint")
    private Integer maxCoolSetpoint;
    @Expose
    @SerializedName("changeableValues")
    private ChangeableValues changeableValues;
    @Expose
    @SerializedName("operationStatus")
    private OperationStatus operationStatus;
    @Expose
    @SerializedName("smartAway")
    private SmartAway smartAway;
    @Expose
    @SerializedName("indoorHumidity")
    private Integer indoorHumidity;
    @Expose
    @SerializedName("indoorHumidityStatus")
    private String indoorHumidityStatus;
    /**
     * The JSON key "isProvisioned" maps to the field provisioned; "isUpgrading" and "isAlive"
     * follow the same pattern further down.
     */
    @Expose
    @SerializedName("isProvisioned")
    private Boolean provisioned;
    @Expose
    @SerializedName("thermostatVersion")
    private String thermostatVersion;
    @Expose
    @SerializedName("isUpgrading")
    private Boolean upgrading;
    @Expose
    @SerializedName("scheduleStatus")
    private String scheduleStatus;
    @Expose
    @SerializedName("schedule")
    private ScheduleInfo schedule;
    @Expose
    @SerializedName("allowedTimeIncrements")
    private Integer allowedTimeIncrements;
    @Expose
    @SerializedName("isAlive")
    private Boolean alive;

    /**
     * May return null when the payload had no "changeableValues" object, so callers must check
     * before reading setpoints or mode.
     */
    public ChangeableValues getChangeableValues() {
        return this.changeableValues;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public Integer getIndoorHumidity() {
        return this.indoorHumidity;
    }

    /**
     * All four limit getters return boxed Integers that are null for missing keys; unboxing them
     * directly would throw NullPointerException.
     */
    public Integer getMaxCoolSetpoint() {
        return this.maxCoolSetpoint;
    }

    public Integer getMaxHeatSetpoint() {
        return this.maxHeatSetpoint;
    }

    public Integer getMinCoolSetpoint() {
        return this.minCoolSetpoint;
    }

    public Integer getMinHeatSetpoint() {
        return this.minHeatSetpoint;
    }

    public String getName() {
        return this.name;
    }

    public Integer getOutdoorTemperature() {
        return this.outdoorTemperature;
    }

    /**
     * Returns the object from the "settings" key, not the one from "deviceSettings".
     */
    public DeviceSettings getSettings() {
        return this.settings;
    }

    public String getUnits() {
        return this.units;
    }
}
