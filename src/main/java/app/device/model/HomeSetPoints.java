/*
 * Gson-mapped home cool and heat setpoints with their units. They are read from "homeCoolSP",
 * "homeHeatSP" and "units" under DeviceSettings' "homeSetPoints".
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Homesetpoints
 *
 */
@SuppressWarnings("unused")
public final  class HomeSetPoints implements Serializable{
    @Expose
    @SerializedName("homeCoolSP")
    private Integer homeCoolSetpoint;
    @Expose
    @SerializedName("homeHeatSP")
    private Integer homeHeatSetpoint;
    @Expose
    @SerializedName("units")
    private String units;
}
