/*
 * Holds three outage counts, filled from JSON by the creator's fromJson or restored from a Parcel.
 * writeToParcel and createFromParcel keep the three ints in the same order.
 */
package app.outage.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class OutageStats implements Parcelable {
    public static final OutageStatsCreator CREATOR = new OutageStatsCreator();

    public int totalOutage;
    public int accountNumber;
    public int totalCustomersServed;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.totalOutage);
        parcel.writeInt(this.accountNumber);
        parcel.writeInt(this.totalCustomersServed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class OutageStatsCreator implements Creator {
        public final OutageStats fromJson(JSONObject jSONObject) {
            OutageStats outageStats = new OutageStats();
            // A null object is replaced with an empty one, so all three counts come out 0.
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            // optInt yields 0 for a missing key or a value that cannot be read as a number, so an
            // absent count cannot be told apart from a real zero.
            outageStats.totalOutage = jSONObject.optInt("TotalOutage");
            // Keys must match the service's JSON exactly as written here; a changed key silently
            // yields 0.
            outageStats.accountNumber = jSONObject.optInt("AccountNumberIsNumeric");
            outageStats.totalCustomersServed = jSONObject.optInt("TotalCusomerServed");
            return outageStats;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            OutageStats outageStats = new OutageStats();

            // Reads must follow writeToParcel's order: totalOutage, accountNumber, then
            // totalCustomersServed.
            outageStats.totalOutage = parcel.readInt();
            outageStats.accountNumber = parcel.readInt();
            outageStats.totalCustomersServed = parcel.readInt();
            return outageStats;
        }

        @Override
        public Object[] newArray(int i) {
            return new OutageStats[i];
        }
    }
}
