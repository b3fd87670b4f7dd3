/*
 * Gson-mapped holder for the autoChangeoverActive flag under DeviceSettings' "specialMode" key.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Special mode
 *
 */
public final  class SpecialMode implements Serializable{
    @Expose
    @SerializedName("autoChangeoverActive")
    private Boolean autoChangeoverActive;
}
