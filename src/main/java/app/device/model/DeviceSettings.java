/*
 * Gson-mapped container that nests special mode, temperature mode, fan, hardware, away and home
 * setpoint objects under their JSON keys. DeviceInfo holds it, and the fan block is read through
 * getFan.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Settings for the device.
 *
 */
public final  class DeviceSettings implements Serializable{

    @Expose
    @SerializedName("specialMode")
    private SpecialMode specialMode;
    @Expose
    @SerializedName("temperatureMode")
    private TemperatureMode temperatureMode;
    @Expose
    @SerializedName("fan")
    private FanSettings fan;
    @Expose
    @SerializedName("hardwareSettings")
    private HardwareSettings hardwareSettings;
    /**
     * The JSON key uses a capital P ("awaySetPoints"), unlike the type name AwaySetpoints.
     */
    @Expose
    @SerializedName("awaySetPoints")
    private AwaySetpoints awaySetPoints;
    @Expose
    @SerializedName("homeSetPoints")
    private HomeSetPoints homeSetPoints;

    public FanSettings getFan() {
        return this.fan;
    }
}
