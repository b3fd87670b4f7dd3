/*
 * Carries the text fields of one charging-station record. It is built from JSON through the
 * Factory and passed between components as a Parcelable. Every field starts as an empty string,
 * and fromJson fills each one from its JSON key. writeToParcel and CREATOR copy all seventeen
 * strings in one shared order.
 */
package app.stations;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingStation implements Parcelable {

  /**
   * The fields are public and unchecked, and a null written to the parcel comes back as null.
   */
  public String evId = "";
  public String imagePath = "";
  public String name = "";
  public String chargeOn = "";
  public String currentChargeTime = "";
  public String currentPlan = "";
  public String currentRate = "";
  public String recommendChargeTime = "";
  public String timeRemainingCharge = "";
  public String url = "";
  public String batteryStatus = "";
  public String currentAverage = "";
  public String drivingRange = "";
  public String avgDailyCost = "";
  public String interiorTemperature = "";
  public String scheduleChargeTime = "";
  public String description = "";

  public static final ChargingStationFactory Factory = new ChargingStationFactory();

  public static final class ChargingStationFactory {

    /**
     * A null object is replaced by an empty one, so every key counts as missing and each field
     * gets whatever AppUtils.safeString returns for the empty string that optString gives.
     */
    public final ChargingStation fromJson(JSONObject jsonObject) {
      ChargingStation instance = new ChargingStation();
      JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
      instance.evId = AppUtils.safeString(json.optString("EVId"));
      instance.imagePath = AppUtils.safeString(json.optString("ImagePath"));
      instance.name = AppUtils.safeString(json.optString("Name"));
      instance.chargeOn = AppUtils.safeString(json.optString("ChargeOn"));
      instance.currentChargeTime = AppUtils.safeString(json.optString("CurrentChargeTime"));
      instance.currentPlan = AppUtils.safeString(json.optString("CurrentPlan"));
      instance.currentRate = AppUtils.safeString(json.optString("CurrentRate"));
      // The keys RecomendChargeTime and InteriorTemprature are matched exactly as spelled, so JSON
      // with other spellings leaves these fields at their missing-key value.
      instance.recommendChargeTime = AppUtils.safeString(json.optString("RecomendChargeTime"));
      instance.timeRemainingCharge = AppUtils.safeString(json.optString("TimeRemainingCharge"));
      instance.url = AppUtils.safeString(json.optString("URL"));
      instance.batteryStatus = AppUtils.safeString(json.optString("BatteryStatus"));
      instance.currentAverage = AppUtils.safeString(json.optString("CurrentAverage"));
      instance.drivingRange = AppUtils.safeString(json.optString("DrivingRange"));
      instance.interiorTemperature = AppUtils.safeString(json.optString("InteriorTemprature"));
      instance.avgDailyCost = AppUtils.safeString(json.optString("AvgDailyCost"));
      instance.scheduleChargeTime = AppUtils.safeString(json.optString("ScheduleChargeTime"));
      instance.description = AppUtils.safeString(json.optString("Description"));
      return instance;
    }
  }

  /**
   * The write order here and the read order in createFromParcel must match field for field. A
   * Parcel carries no names, so moving or adding a line on one side only shifts every later value
   * into the wrong field.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.evId);
    parcel.writeString(this.imagePath);
    parcel.writeString(this.name);
    parcel.writeString(this.chargeOn);
    parcel.writeString(this.currentChargeTime);
    parcel.writeString(this.currentPlan);
    parcel.writeString(this.currentRate);
    parcel.writeString(this.recommendChargeTime);
    parcel.writeString(this.timeRemainingCharge);
    parcel.writeString(this.url);
    parcel.writeString(this.batteryStatus);
    parcel.writeString(this.currentAverage);
    parcel.writeString(this.drivingRange);
    // Here avgDailyCost is written before interiorTemperature, unlike in the JSON mapping; the
    // reader follows this parcel order.
    parcel.writeString(this.avgDailyCost);
    parcel.writeString(this.interiorTemperature);
    parcel.writeString(this.scheduleChargeTime);
    parcel.writeString(this.description);
  }

  /**
   * No file descriptors or other special objects are written, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Rebuilds an instance by reading the strings back in writeToParcel's order. For example, the
   * first string read becomes evId and the fourteenth becomes avgDailyCost.
   */
  public static final Parcelable.Creator<ChargingStation> CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      ChargingStation instance = new ChargingStation();
      instance.evId = source.readString();
      instance.imagePath = source.readString();
      instance.name = source.readString();
      instance.chargeOn = source.readString();
      instance.currentChargeTime = source.readString();
      instance.currentPlan = source.readString();
      instance.currentRate = source.readString();
      instance.recommendChargeTime = source.readString();
      instance.timeRemainingCharge = source.readString();
      instance.url = source.readString();
      instance.batteryStatus = source.readString();
      instance.currentAverage = source.readString();
      instance.drivingRange = source.readString();
      instance.avgDailyCost = source.readString();
      instance.interiorTemperature = source.readString();
      instance.scheduleChargeTime = source.readString();
      instance.description = source.readString();
      return instance;
    }

    // Allocates the typed array used when a parcel holds several stations.
    @Override
    public Object[] newArray(int size) {
      return new ChargingStation[size];
    }
  };

}
