/*
 * Represents a payment location as a map cluster item, built from a JSON object by
 * PaymentLocationParser.parse. Only the source JSON crosses a parcel, and createFromParcel
 * rebuilds the location by parsing it again. Values set after parsing, and itemCount, are
 * therefore lost in a round trip. Parsing fills address, contact, city, schedule and coordinates,
 * copies one hours string into all seven weekday fields, and replaces an empty contact number or
 * website with "NA".
 */
package app.billing4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map.ClusterItem;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentLocation implements ClusterItem, Parcelable {
    /**
     * Read with optDouble, so a missing id becomes NaN.
     */
    public double locationId;
    @NonNull public String locationName = "";
    @NonNull public String address1 = "";
    @NonNull public String address2 = "NA";
    @NonNull public String contactNo = "NA";
    @NonNull public String cityName = "";
    @NonNull public String zipCode = "";
    @NonNull public String payFromDay = "";
    @NonNull public String payToday = "";
    @NonNull public String payTimeFrom = "";
    @NonNull public String payTimeTo = "";
    @NonNull public String website = "NA";
    @NonNull public String sundayHours = "";
    @NonNull public String mondayHours = "";
    @NonNull public String tuesdayHours = "";
    @NonNull public String wednesdayHours = "";
    @NonNull public String thursdayHours = "";
    @NonNull public String fridayHours = "";
    @NonNull public String saturdayHours = "";
    public double latitude;
    public double longitude;

    /**
     * Drives getCountLabel; it is not in the JSON, so a parcelled copy starts at 0.
     */
    public int itemCount;
    @Nullable public JSONObject rawJson;

    public PaymentLocation() { super(); }
    /**
     * getTitle and getSnippet supply the cluster item's title and, through null, no snippet.
     */
    @NonNull @Override public String getTitle() { return locationName; }
    @Nullable @Override public String getSnippet() { return null; }
    @Override public int describeContents() { return 0; }
    @NonNull
    @Override
    public LatLng getPosition() {
        // A new LatLng is built on each call from the current fields.
        return new LatLng(latitude, longitude);
    }
    @NonNull @Override public String getCountLabel() {
        // Caps the shown count: 999 shows as "999", while 1000 or more shows as "999+".
        return itemCount < 1000 ? String.valueOf(itemCount) : "999+";
    }
    /**
     * For example address1 "12 Main St", city "Springfield" and zip "12345" give "12 Main St,
     * Springfield, 12345".
     */
    @NonNull @Override public String toString() { return this.address1 + ", " + this.cityName + ", " + this.zipCode; }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // A null rawJson is written as "{}", which the reader parses back into a location built
        // from an empty object.
        String json = this.rawJson != null ? rawJson.toString() : null;
        parcel.writeString(json != null ? json : "{}");
    }

    /**
     * The parcel creator also serves as the JSON parser, so callers parse through
     * PaymentLocation.CREATOR.
     */
    public static final PaymentLocation.PaymentLocationParser CREATOR = new PaymentLocation.PaymentLocationParser();

    public static final class PaymentLocationParser implements Creator<PaymentLocation> {

        public PaymentLocationParser() { super(); }

        @NonNull public PaymentLocation parse(@NonNull JSONObject jSONObject) {
            JSONObject r = jSONObject;
            PaymentLocation pl = new PaymentLocation();
            pl.locationId = r.optDouble("PaylocationId");
            pl.setLocationName(r.optString("LocationName"));
            pl.setAddress1(r.optString("Address1"));
            pl.setAddress2(android.support.v4.media.MiscUtils.readJsonStrings(r, "Address2", "jsonObject.optString(\"Address2\")", "Emailid",
                    "jsonObject.optString(\"Emailid\")"));
            pl.setContactNo(r.optString("ContactNo"));
            r.optDouble("CityId");
            pl.setCityName(r.optString("CityName"));
            pl.setZipCode(r.optString("ZipCode"));
            // Two key spellings are accepted. When both are present, the later PaymentFromDay
            // value wins; when neither is, the field keeps its empty default. PayToday and
            // PaymentToDay below follow the same rule.
            if (r.has("PayFromDay")) {
                pl.setPayFromDay(r.optString("PayFromDay"));
            }

            if (r.has("PaymentFromDay")) {
                pl.setPayFromDay(r.optString("PaymentFromDay"));
            }

            if (r.has("PayToday")) {
                pl.setPayToday(r.optString("PayToday"));
            }

            if (r.has("PaymentToDay")) {
                pl.setPayToday(r.optString("PaymentToDay"));
            }
            pl.setPayTimeFrom(r.optString("PayTimeFrom"));
            pl.setPayTimeTo(r.optString("PayTimeTo"));
            // optDouble gives NaN for missing coordinates, and getPosition passes them to LatLng
            // unchanged.
            pl.setLatitude(r.optDouble("PaymentLatitude"));
            pl.setLongitude(r.optDouble("PaymentLongitude"));
            pl.setWebsite(r.optString("PaymentLocWebsite"));
            // Every weekday gets the same text built from the start and end times: "9:00" and
            // "17:00" give "9:00-17:00", and two missing times give "-".
            pl.setSundayHours(pl.payTimeFrom+"-"+pl.payTimeTo);
            pl.setMondayHours(pl.payTimeFrom+"-"+pl.payTimeTo);
            pl.setTuesdayHours(pl.payTimeFrom+"-"+pl.payTimeTo);
            pl.setWednesdayHours(pl.payTimeFrom+"-"+pl.payTimeTo);
            pl.setThursdayHours(pl.payTimeFrom+"-"+pl.payTimeTo);
            pl.setFridayHours(pl.payTimeFrom+"-"+pl.payTimeTo);
            pl.setSaturdayHours(pl.payTimeFrom+"-"+pl.payTimeTo);
            // Keeping the input lets writeToParcel send it and createFromParcel rebuild the same
            // location.
            pl.setRawJson(r);
            // optString returned "" for a missing key, overwriting the "NA" default, so "NA" is
            // restored here; the website gets the same treatment below.
            if(pl.getContactNo().equals("")){
                pl.setContactNo("NA");
            }
            if(pl.getWebsite().equals("")){
                pl.setWebsite("NA");
            }
            return pl;
        }

        @NonNull @Override public PaymentLocation createFromParcel(@NonNull Parcel parcel) {
            String json = parcel.readString();
            try {
                // Null text falls back to "{}". The parsed object becomes the new location's
                // rawJson, so parcelling it again sends the same text.
                return parse(new JSONObject(json != null ? json : "{}"));
            } catch (JSONException e) {
                // Rethrow the parse error unchanged, without wrapping it
                throw sneakyThrow(e);
            }
        }

        @NonNull @Override public PaymentLocation[] newArray(int i) { return new PaymentLocation[i]; }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Some setters are private and called only by parse. The public ones let other code change
     * fields, but such changes do not survive parcelling.
     */
    public void setLocationName(@NonNull String locationName) {
        this.locationName = locationName;
    }

    public void setAddress1(@NonNull String address1) {
        this.address1 = address1;
    }

    public void setAddress2(@NonNull String address2) {
        this.address2 = address2;
    }

    @NonNull public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(@NonNull String contactNo) {
        this.contactNo = contactNo;
    }

    public void setCityName(@NonNull String cityName) {
        this.cityName = cityName;
    }

    public void setZipCode(@NonNull String zipCode) {
        this.zipCode = zipCode;
    }

    private void setPayFromDay(@NonNull String payFromDay) {
        this.payFromDay = payFromDay;
    }

    private void setPayToday(@NonNull String payToday) {
        this.payToday = payToday;
    }

    public void setPayTimeFrom(@NonNull String payTimeFrom) {
        this.payTimeFrom = payTimeFrom;
    }

    public void setPayTimeTo(@NonNull String payTimeTo) {
        this.payTimeTo = payTimeTo;
    }

    private void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    private void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @NonNull public String getWebsite() {
        return website;
    }

    public void setWebsite(@NonNull String website) {
        this.website = website;
    }

    public void setSundayHours(@NonNull String sundayHours) {
        this.sundayHours = sundayHours;
    }

    public void setMondayHours(@NonNull String mondayHours) {
        this.mondayHours = mondayHours;
    }

    public void setTuesdayHours(@NonNull String tuesdayHours) {
        this.tuesdayHours = tuesdayHours;
    }

    public void setWednesdayHours(@NonNull String wednesdayHours) {
        this.wednesdayHours = wednesdayHours;
    }

    private void setThursdayHours(@NonNull String thursdayHours) {
        this.thursdayHours = thursdayHours;
    }

    private void setFridayHours(@NonNull String fridayHours) {
        this.fridayHours = fridayHours;
    }

    private void setSaturdayHours(@NonNull String saturdayHours) {
        this.saturdayHours = saturdayHours;
    }

    private void setRawJson(@Nullable JSONObject rawJson) {
        this.rawJson = rawJson;
    }
}
