/*
 * Gson-mapped holder for the device's operation mode string, taken from the "mode" key.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Operation status
 *
 */
public final  class OperationStatus implements Serializable {
    @Expose
    @SerializedName("mode")
    private String mode;

}
