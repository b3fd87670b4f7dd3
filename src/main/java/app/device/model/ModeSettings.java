/*
 * Gson-mapped wrapper for a single mode string. FanSettings holds it as its changeableValues.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Settings for mode
 *
 */
public final  class ModeSettings implements Serializable{

    @Expose
    @SerializedName("mode")
    private String mode;

    public String getMode() {
        return this.mode;
    }
}
