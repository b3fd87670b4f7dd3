/*
 * Gson-mapped block of a device's adjustable values: heat and cool setpoints, the changeover flag,
 * mode and heatCoolMode. DeviceInfo exposes it through getChangeableValues.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Settings for changeable settings
 *
 */
public final  class ChangeableValues implements Serializable{
    @Expose
    @SerializedName("heatSetpoint")
    private Integer heatSetpoint;
    @Expose
    @SerializedName("coolSetpoint")
    private Integer coolSetpoint;
    @Expose
    @SerializedName("autoChangeoverActive")
    private Boolean autoChangeoverActive;
    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("heatCoolMode")
    private String heatCoolMode;

    /**
     * Returns null when the key was absent, so unboxing into an int would throw
     * NullPointerException.
     */
    public Integer getCoolSetpoint() {
        return this.coolSetpoint;
    }

    public Integer getHeatSetpoint() {
        return this.heatSetpoint;
    }

    public String getMode() {
        return this.mode;
    }
}
