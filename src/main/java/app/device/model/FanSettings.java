/*
 * Gson-mapped fan block of DeviceSettings. It records whether the fan is running, the modes it
 * allows, and its current mode in a ModeSettings under "changeableValues".
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fan settings
 *
 */
public final  class FanSettings implements Serializable{
    @Expose
    @SerializedName("fanRunning")
    private Boolean fanRunning;
    @Expose
    @SerializedName("allowedModes")
    private List<String> allowedModes;
    @Expose
    @SerializedName("changeableValues")
    private ModeSettings changeableValues;

    public ModeSettings getChangeableValues() {
        return this.changeableValues;
    }

    /**
     * Boxed Boolean, null when "fanRunning" was absent.
     */
    public Boolean getFanRunning() {
        return this.fanRunning;
    }
}
