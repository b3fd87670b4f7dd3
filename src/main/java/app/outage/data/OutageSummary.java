/*
 * Models one outage summary row that can contain further summaries, built from JSON by the
 * creator's fromJson and moved between components as a Parcelable. fromJson calls itself for each
 * element of the Summaries array, so the object tree mirrors the JSON nesting. createFromParcel
 * likewise rebuilds subSummaries through CREATOR. The raw summaries array is used only during
 * parsing and is not parceled, while subSummaries is, so writeToParcel and createFromParcel must
 * list fields in the same order.
 */
package app.outage.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OutageSummary implements Parcelable {
    public static final OutageSummaryCreator CREATOR = new OutageSummaryCreator();

    public int summaryId;
    public String stateName = "";
    public String cityName = "";
    public String zipCode = "";
    public int accountsAffected;
    public int totalCustomers;
    /**
     * fromJson never sets remarks, so it stays "" after parsing; only the parcel carries it.
     */
    public String remarks = "";
    public double latitude;
    public double longitude;
    public boolean countyChecked;
    /**
     * fromJson does not set isSelected; it starts false and is carried only through parcels.
     */
    public boolean isSelected;
    public int totalCustomersServed;
    public int totalCustomersAffected;
    public String createDate = "";
    public String updateDate = "";
    public String isActive = "";
    /**
     * After unparceling this stays the empty default, because it is not written to the parcel.
     */
    public JSONArray summaries = new JSONArray();
    public ArrayList<OutageSummary> subSummaries = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.summaryId);
        parcel.writeString(this.stateName);
        parcel.writeString(this.cityName);
        parcel.writeString(this.zipCode);
        parcel.writeInt(this.accountsAffected);
        parcel.writeInt(this.totalCustomers);
        parcel.writeString(this.remarks);
        parcel.writeString(this.createDate);
        parcel.writeString(this.updateDate);
        parcel.writeString(this.isActive);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        // Each boolean is written as a single byte, 1 or 0, and read back as true for any nonzero
        // byte.
        parcel.writeByte(this.countyChecked ? (byte) 1 : 0);
        parcel.writeByte(this.isSelected ? (byte) 1 : 0);
        // Children are written recursively by their own writeToParcel, and the two ints that
        // follow must be read after the list.
        parcel.writeTypedList(subSummaries);
        parcel.writeInt(this.totalCustomersServed);
        parcel.writeInt(this.totalCustomersAffected);
    }

    public static final class OutageSummaryCreator implements Parcelable.Creator {

        /**
         * There is no null guard here, unlike the other fromJson methods in this package, so
         * jSONObject must be non-null; missing keys give 0, "" or false.
         */
        public final OutageSummary fromJson(JSONObject jSONObject) {
            OutageSummary outageSummary = new OutageSummary();
            int summaryId = jSONObject.optInt("OutageSummaryId");
            outageSummary.summaryId = summaryId;
            String stateName = jSONObject.optString("StateName");
            outageSummary.stateName = stateName;
            int accountsAffected = jSONObject.optInt("AccountAffected");
            outageSummary.accountsAffected = accountsAffected;
            int totalCustomers = jSONObject.optInt("TotalCustomer");
            outageSummary.totalCustomers = totalCustomers;
            String zipCode = jSONObject.optString("ZipCode");
            outageSummary.zipCode = zipCode;
            String isActive = jSONObject.optString("IsActive");
            outageSummary.isActive = isActive;
            String createDate = jSONObject.optString("CreateDate");
            outageSummary.createDate = createDate;
            String updateDate = jSONObject.optString("UpdateDate");
            outageSummary.updateDate = updateDate;
            JSONArray summaries = jSONObject.optJSONArray("Summaries");
            // A missing or non-array Summaries value becomes an empty array, so the loop below is
            // skipped and subSummaries keeps its empty initial list.
            if (summaries == null) {
                summaries = new JSONArray();
            }
            outageSummary.summaries = summaries;
            String cityName = jSONObject.optString("CityName");
            outageSummary.cityName = cityName;
            outageSummary.countyChecked = jSONObject.optBoolean("countyChecked");
            // optDouble returns NaN, not 0, when Latitude or Longitude is absent or unparsable.
            double latitude = jSONObject.optDouble("Latitude");
            outageSummary.latitude = latitude;
            double longitude = jSONObject.optDouble("Longitude");
            outageSummary.longitude = longitude;
            int totalCustomersServed = jSONObject.optInt("TotalCusomerServed");
            outageSummary.totalCustomersServed = totalCustomersServed;
            // Nested summaries are parsed recursively.
            if (outageSummary.summaries.length() > 0) {
                // For example, a Summaries array of two objects yields a list of two children,
                // each parsed by this same method, including their own Summaries.
                outageSummary.subSummaries = new ArrayList<>(outageSummary.summaries.length());
                int length = outageSummary.summaries.length();
                for (int i = 0; i < length; i++) {
                    // optJSONObject gives null for an element that is not an object, and that null
                    // goes straight into fromJson, so every element must be an object.
                    JSONObject summaryObject = outageSummary.summaries.optJSONObject(i);
                    outageSummary.subSummaries.add(fromJson(summaryObject));
                }
            }
            outageSummary.totalCustomersAffected = jSONObject.optInt("TotalCustomerAffected");
            return outageSummary;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            OutageSummary outageSummary = new OutageSummary();
            outageSummary.summaryId = parcel.readInt();

            String stateName = parcel.readString();
            outageSummary.stateName = stateName != null ? stateName : "";

            String cityName = parcel.readString();
            outageSummary.cityName = cityName != null ? cityName : "";

            String zipCode = parcel.readString();
            outageSummary.zipCode = zipCode != null ? zipCode : "";

            outageSummary.accountsAffected = parcel.readInt();
            outageSummary.totalCustomers = parcel.readInt();

            String remarks = parcel.readString();
            outageSummary.remarks = remarks != null ? remarks : "";

            String createDate = parcel.readString();
            outageSummary.createDate = createDate != null ? createDate : "";

            String updateDate = parcel.readString();
            outageSummary.updateDate = updateDate != null ? updateDate : "";

            String isActive = parcel.readString();
            outageSummary.isActive = isActive != null ? isActive : "";

            outageSummary.latitude = parcel.readDouble();
            outageSummary.longitude = parcel.readDouble();
            outageSummary.countyChecked = parcel.readByte() != 0;
            outageSummary.isSelected = parcel.readByte() != 0;

            // Rebuilds children with this same creator; if the list comes back null, it is
            // replaced with an empty list.
            ArrayList subSummaries = parcel.createTypedArrayList(OutageSummary.CREATOR);
            outageSummary.subSummaries = subSummaries != null ? subSummaries : new ArrayList();
            outageSummary.totalCustomersServed = parcel.readInt();
            outageSummary.totalCustomersAffected = parcel.readInt();

            return outageSummary;
        }

        @Override
        public Object[] newArray(int size) {
            return new OutageSummary[size];
        }

    }
}
