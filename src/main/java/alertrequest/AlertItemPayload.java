package alertrequest;

import com.google.gson.annotations.SerializedName;

/**
 * One meter entry of a HighUsageSettingRequest: the meter, its utility account, and the alert status
 * and period, which the screen leaves at their defaults.
 */
public final class AlertItemPayload {
    /** Status and period the screen sends when it sets none (HighUsageAlertFragment.DEFAULT_VALUE). */
    public static final int DEFAULT_STATUS = 0;
    public static final int DEFAULT_PERIOD = 0;

    @SerializedName("utilityAccountNumber")
    private String utilityAccountNumber;
    @SerializedName("meterNumber")
    private String meterNumber;
    /**
     * status and period are plain ints, so one left unset still goes out as 0, the same value the
     * defaults give.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("period")
    private int period;

    /**
     * The setters accept null. Gson by default leaves a null field out of the JSON rather than
     * sending null.
     */
    public void setUtilityAccountNumber(String utilityAccountNumber) {
        this.utilityAccountNumber = utilityAccountNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void useDefaultStatus() {
        this.status = DEFAULT_STATUS;
    }

    public void useDefaultPeriod() {
        this.period = DEFAULT_PERIOD;
    }
}
