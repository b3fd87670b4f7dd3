package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All the security related details are mentioned here for the specific device.
 * Currently only supports face recognition settings
 *
 */
public final  class DeviceSecurity implements Serializable {


    @Expose
    @SerializedName("faceRecognition")
    private FaceRecognition faceRecognition;
}
