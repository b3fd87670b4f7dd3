package alertrequest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import alertsettings.AlertSettings;

/**
 * The high-usage alert settings of one meter as HighUsageAlertFragment saves them: sent as JSON (Gson)
 * in the "HighUsageSetting" parameter of GetSetHighUsageAlert.
 */
public final class HighUsageSettingRequest {
    /**
     * The SerializedName values, not the field names, are the JSON keys sent. Fields can be
     * renamed freely, but these strings must stay as they are.
     */
    @SerializedName("utilityAccountNumber")
    private String utilityAccountNumber;
    @SerializedName("meterNumber")
    private String meterNumber;
    @SerializedName("alertSettings")
    private ArrayList<AlertSettings> alertSettings;
    @SerializedName("meterSettings")
    private ArrayList<AlertItemPayload> meterSettings;

    public void setUtilityAccountNumber(String utilityAccountNumber) {
        this.utilityAccountNumber = utilityAccountNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    /**
     * The list is kept by reference, not copied, so changes made to it before serialization still
     * reach the JSON.
     */
    public void setAlertSettings(ArrayList<AlertSettings> alertSettings) {
        this.alertSettings = alertSettings;
    }

    public void setMeterSettings(ArrayList<AlertItemPayload> meterSettings) {
        this.meterSettings = meterSettings;
    }
}
