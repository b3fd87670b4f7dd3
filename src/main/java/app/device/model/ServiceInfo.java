package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Service
 *
 */
public final  class ServiceInfo {

    @Expose
    @SerializedName("mode")
    private String mode;

}
