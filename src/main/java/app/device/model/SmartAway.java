/*
 * Gson-mapped smart away state: an active flag, a textual endsIn value, durations in hours and
 * days, time of day and last used format. Each is null when absent from the JSON.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Smartaway settings
 *
 */
public final  class SmartAway implements Serializable{
    @Expose
    @SerializedName("active")
    private Boolean active;
    @Expose
    @SerializedName("endsIn")
    private String endsIn;
    @Expose
    @SerializedName("durationInHours")
    private Integer durationInHours;
    @Expose
    @SerializedName("durationInDays")
    private Integer durationInDays;
    @Expose
    @SerializedName("timeOfDay")
    private String timeOfDay;
    @Expose
    @SerializedName("lastUsedFormat")
    private String lastUsedFormat;

}
