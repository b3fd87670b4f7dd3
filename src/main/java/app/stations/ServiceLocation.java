/*
 * Describes a service location that is read from JSON through the Factory, passed between
 * components as a Parcelable, and shown on a map through MapItem. The coordinates are kept as
 * strings and parsed into a LatLng only when getLatLng is called. The title and first address line
 * come straight from the fields.
 */
package app.stations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import app.map.MapItem;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceLocation implements Parcelable, MapItem {

  /**
   * Every field defaults to an empty string except the two coordinates.
   */
  public String locationId = "";
  public String locationName = "";
  public String address1 = "";
  public String address2 = "";
  public String cityId = "";
  public String zipcode = "";
  /**
   * The coordinates start as "0.00", but fromJson always overwrites both. A missing key therefore
   * leaves whatever safeString makes of an empty string, not "0.00".
   */
  public String latitude = "0.00";
  public String longitude = "0.00";
  public String rate = "";
  public String accountNumber = "";
  public String stateId = "";
  public String isActive = "";
  public String uom = "";
  public String distance = "";
  public String radius = "";
  public String message = "";
  public String status = "";

  public static final ServiceLocationFactory Factory = new ServiceLocationFactory();

  public static final class ServiceLocationFactory {

    /**
     * A null argument is swapped for an empty JSONObject, which gives the same result as JSON with
     * none of these keys.
     */
    public final ServiceLocation fromJson(JSONObject jsonObject) {
      ServiceLocation instance = new ServiceLocation();
      JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
      // Keys are case-sensitive and read as given: LocationID and StateID use an upper-case ID,
      // while CityId uses Id.
      instance.locationId = AppUtils.safeString(json.optString("LocationID"));
      instance.locationName = AppUtils.safeString(json.optString("LocationName"));
      instance.address1 = AppUtils.safeString(json.optString("Address1"));
      instance.address2 = AppUtils.safeString(json.optString("Address2"));
      instance.cityId = AppUtils.safeString(json.optString("CityId"));
      instance.zipcode = AppUtils.safeString(json.optString("Zipcode"));
      // Both coordinates are kept as text here, with no parsing or range check when the record is
      // loaded.
      instance.latitude = AppUtils.safeString(json.optString("Latitude"));
      instance.longitude = AppUtils.safeString(json.optString("Longitude"));
      instance.rate = AppUtils.safeString(json.optString("Rate"));
      instance.accountNumber = AppUtils.safeString(json.optString("AccountNumber"));
      instance.stateId = AppUtils.safeString(json.optString("StateID"));
      instance.isActive = AppUtils.safeString(json.optString("IsActive"));
      instance.uom = AppUtils.safeString(json.optString("UOM"));
      instance.distance = AppUtils.safeString(json.optString("Distance"));
      instance.radius = AppUtils.safeString(json.optString("Radius"));
      instance.message = AppUtils.safeString(json.optString("Message"));
      instance.status = AppUtils.safeString(json.optString("Status"));
      return instance;
    }
  }

  /**
   * Writes the seventeen strings in declaration order. createFromParcel must read them in the same
   * order because a Parcel keeps only position.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.locationId);
    parcel.writeString(this.locationName);
    parcel.writeString(this.address1);
    parcel.writeString(this.address2);
    parcel.writeString(this.cityId);
    parcel.writeString(this.zipcode);
    parcel.writeString(this.latitude);
    parcel.writeString(this.longitude);
    parcel.writeString(this.rate);
    parcel.writeString(this.accountNumber);
    parcel.writeString(this.stateId);
    parcel.writeString(this.isActive);
    parcel.writeString(this.uom);
    parcel.writeString(this.distance);
    parcel.writeString(this.radius);
    parcel.writeString(this.message);
    parcel.writeString(this.status);
  }

  /**
   * No file descriptors or other special contents are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Restores the fields by position. For example, the seventh string read becomes latitude and the
   * eighth becomes longitude, and a null string written for a field comes back as null.
   */
  public static final Parcelable.Creator<ServiceLocation> CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      ServiceLocation instance = new ServiceLocation();
      instance.locationId = source.readString();
      instance.locationName = source.readString();
      instance.address1 = source.readString();
      instance.address2 = source.readString();
      instance.cityId = source.readString();
      instance.zipcode = source.readString();
      instance.latitude = source.readString();
      instance.longitude = source.readString();
      instance.rate = source.readString();
      instance.accountNumber = source.readString();
      instance.stateId = source.readString();
      instance.isActive = source.readString();
      instance.uom = source.readString();
      instance.distance = source.readString();
      instance.radius = source.readString();
      instance.message = source.readString();
      instance.status = source.readString();
      return instance;
    }

    // Allocates the typed array for parcels that hold several locations.
    @Override
    public Object[] newArray(int size) {
      return new ServiceLocation[size];
    }
  };


  /**
   * Throws rather than returning null when locationName is null, which a parcel carrying a null
   * string can produce.
   */
  @Override
  public String getTitle() {
    Intrinsics.checkNotNull(this.locationName);
    return this.locationName;
  }

  /**
   * Applies the same null check as getTitle, this time to address1.
   */
  @Override
  public String getAddress1() {
    Intrinsics.checkNotNull(this.address1);
    return this.address1;
  }

  /**
   * A null, empty or non-numeric coordinate becomes 0.0, so a location whose JSON lacked
   * coordinates is placed at 0,0 rather than failing.
   */
  @Override
  public LatLng getLatLng() {
    // For example, latitude "18.52" with an empty longitude gives LatLng(18.52, 0.0).
    double latitude = AppUtils.parseDoubleOrZero(this.latitude);
    double longitude = AppUtils.parseDoubleOrZero(this.longitude);
    // LatLng clamps latitude to the range -90 to 90 and wraps longitude into -180 to 180, so
    // out-of-range text gives a position rather than an error.
    return new LatLng(latitude, longitude);
  }
}
