/*
 * Gson-mapped holder for a device's away and smart heat and cool setpoints, their units and the
 * useAutoSmart flag. DeviceSettings holds it under the "awaySetPoints" key.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Awaysetpoints
 *
 */
@SuppressWarnings("unused")
public final  class AwaySetpoints implements Serializable{
    /**
     * Boxed types let a key missing from the JSON stay null rather than 0 or false.
     */
    @Expose
    @SerializedName("awayHeatSP")
    private Integer awayHeatSetpoint;
    @Expose
    @SerializedName("awayCoolSP")
    private Integer awayCoolSetpoint;
    @Expose
    @SerializedName("units")
    private String units;
    @Expose
    @SerializedName("smartHeatSP")
    private Integer smartHeatSetpoint;
    @Expose
    @SerializedName("smartCoolSP")
    private Integer smartCoolSetpoint;
    @Expose
    @SerializedName("useAutoSmart")
    private Boolean useAutoSmart;
}
