/*
 * Gson-mapped holder for the schedule type string under DeviceInfo's "schedule" key.
 */
package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Schedule type
 *
 */
public final  class ScheduleInfo implements Serializable{
    @Expose
    @SerializedName("scheduleType")
    private String scheduleType;

}
