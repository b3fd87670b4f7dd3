/*
 * Gson-mapped pair of flags, air and feelsLike, read from DeviceSettings' "temperatureMode" key.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Temperaturemode
 *
 */
public final  class TemperatureMode implements Serializable{
    @Expose
    @SerializedName("air")
    private Boolean air;
    @Expose
    @SerializedName("feelsLike")
    private Boolean feelsLike;
}
