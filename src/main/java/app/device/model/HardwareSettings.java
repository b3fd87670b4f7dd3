/*
 * Gson-mapped hardware levels: volume and brightness, each paired with its maximum, all read from
 * the same JSON object.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Settings for hardware
 *
 */
public final  class HardwareSettings implements Serializable{
    @Expose
    @SerializedName("volume")
    private Integer volume;
    @Expose
    @SerializedName("maxVolume")
    private Integer maxVolume;
    @Expose
    @SerializedName("brightness")
    private Integer brightness;
    @Expose
    @SerializedName("maxBrightness")
    private Integer maxBrightness;
}
