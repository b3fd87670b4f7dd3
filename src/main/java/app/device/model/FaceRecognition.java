/*
 * Gson-mapped face recognition settings: an enabled flag, three capacity limits and a schedules
 * list.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Settings for face recognition
 *
 */
public final  class FaceRecognition  implements Serializable{
    @Expose
    @SerializedName("enabled")
    private Boolean enabled;
    @Expose
    @SerializedName("maxPersons")
    private Integer maxPersons;
    @Expose
    @SerializedName("maxEtas")
    private Integer maxEtas;
    @Expose
    @SerializedName("maxEtaPersons")
    private Integer maxEtaPersons;
    /**
     * The elements are typed Object, so Gson fills them with its default untyped mapping: maps,
     * lists, strings, doubles or booleans.
     */
    @Expose
    @SerializedName("schedules")
    private List<Object> schedules;
}
