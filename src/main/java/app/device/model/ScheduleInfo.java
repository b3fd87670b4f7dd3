package app.device.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Schedule type
 *
 */
public final  class ScheduleInfo {
    @Expose
    @SerializedName("scheduleType")
    private String scheduleType;

}
