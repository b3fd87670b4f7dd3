/*
 * Gson-mapped holder for the service mode string under DeviceInfo's "service" key.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Service
 *
 */
public final  class ServiceInfo implements Serializable{

    @Expose
    @SerializedName("mode")
    private String mode;

}
