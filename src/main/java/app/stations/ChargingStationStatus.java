/*
 * Holds a charging-station record plus a Boolean status flag. It is built from JSON through the
 * Factory and passed around as a Parcelable. Sixteen strings and the flag are written and read
 * back in one fixed order. The flag is written as the text "true" or "false" and turned back into
 * a Boolean when read.
 */
package app.stations;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingStationStatus implements Parcelable {

  public String evId = "";
  public String imagePath = "";
  public String name = "";
  public String chargeOn = "";
  public String currentChargeTime = "";
  public String currentPlan = "";
  public String currentRate = "";
  public String recommendChargeTime = "";
  public String timeRemainingCharge = "";
  public String batteryStatus = "";
  public String currentAverage = "";
  public String drivingRange = "";
  /**
   * Filled from the same CurrentAverage key as currentAverage, so after fromJson both hold the
   * same text.
   */
  public String currentAverageDup = "";
  public String interiorTemperature = "";
  public String scheduleChargeTime = "";
  public String description = "";

  /**
   * Boxed, so it can be null; writeToParcel then throws instead of writing it.
   */
  public Boolean status = false;

  public static final ChargingStationStatusFactory Factory = new ChargingStationStatusFactory();

  public static final class ChargingStationStatusFactory {

    public final ChargingStationStatus fromJson(JSONObject jsonObject) {
      ChargingStationStatus instance = new ChargingStationStatus();
      // Null JSON behaves like an object with no keys: every string gets safeString of the empty
      // string from optString, and status becomes false.
      JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
      instance.evId = AppUtils.safeString(json.optString("EVId"));
      instance.imagePath = AppUtils.safeString(json.optString("ImagePath"));
      instance.name = AppUtils.safeString(json.optString("Name"));
      instance.chargeOn = AppUtils.safeString(json.optString("ChargeOn"));
      instance.currentChargeTime = AppUtils.safeString(json.optString("CurrentChargeTime"));
      instance.currentPlan = AppUtils.safeString(json.optString("CurrentPlan"));
      instance.currentRate = AppUtils.safeString(json.optString("CurrentRate"));
      // The keys RecomendChargeTime and InteriorTemprature are looked up exactly as spelled here.
      instance.recommendChargeTime = AppUtils.safeString(json.optString("RecomendChargeTime"));
      instance.timeRemainingCharge = AppUtils.safeString(json.optString("TimeRemainingCharge"));
      instance.batteryStatus = AppUtils.safeString(json.optString("BatteryStatus"));
      instance.currentAverage = AppUtils.safeString(json.optString("CurrentAverage"));
      instance.drivingRange = AppUtils.safeString(json.optString("DrivingRange"));
      instance.interiorTemperature = AppUtils.safeString(json.optString("InteriorTemprature"));
      instance.currentAverageDup = AppUtils.safeString(json.optString("CurrentAverage"));
      instance.scheduleChargeTime = AppUtils.safeString(json.optString("ScheduleChargeTime"));
      instance.description = AppUtils.safeString(json.optString("Description"));
      // optBoolean gives false when the key is missing or its value cannot be read as a boolean.
      instance.status = json.optBoolean("Status");
      return instance;
    }
  }

  /**
   * A Parcel keeps only position, so the write order here and the read order in createFromParcel
   * must stay identical, with the status string last.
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
    parcel.writeString(this.batteryStatus);
    parcel.writeString(this.currentAverage);
    parcel.writeString(this.drivingRange);
    parcel.writeString(this.currentAverageDup);
    parcel.writeString(this.interiorTemperature);
    parcel.writeString(this.scheduleChargeTime);
    parcel.writeString(this.description);
    // checkNotNull throws if status was set to null, which stops the write after the sixteen
    // strings.
    Boolean statusValue = this.status;
    Intrinsics.checkNotNull(statusValue);
    // The flag is written as a string rather than a boolean, and the reader treats only the exact
    // text true as true.
    parcel.writeString(statusValue ? "true" : "false");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads the seventeen values back in writeToParcel's order; for example, position 13 is
   * currentAverageDup and position 17 is the status text.
   */
  public static final Parcelable.Creator<ChargingStationStatus> CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      ChargingStationStatus instance = new ChargingStationStatus();
      instance.evId = source.readString();
      instance.imagePath = source.readString();
      instance.name = source.readString();
      instance.chargeOn = source.readString();
      instance.currentChargeTime = source.readString();
      instance.currentPlan = source.readString();
      instance.currentRate = source.readString();
      instance.recommendChargeTime = source.readString();
      instance.timeRemainingCharge = source.readString();
      instance.batteryStatus = source.readString();
      instance.currentAverage = source.readString();
      instance.drivingRange = source.readString();
      instance.currentAverageDup = source.readString();
      instance.interiorTemperature = source.readString();
      instance.scheduleChargeTime = source.readString();
      instance.description = source.readString();
      String statusText = source.readString();
      Boolean statusValue;
      // A null string becomes false, and any text other than exactly "true", such as "True", is
      // false too.
      if (statusText != null) {
        statusValue = statusText.equals("true");
      } else {
        statusValue = false;
      }
      instance.status = statusValue;
      return instance;
    }

    // Allocates the typed array used when a parcel holds an array of these records.
    @Override
    public Object[] newArray(int size) {
      return new ChargingStationStatus[size];
    }
  };

}
