/*
 * Carries one outage record's times and customer identifiers, built either from a JSON object or
 * from a Parcel that writeToParcel filled.
 */
package app.outage5;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class Outage implements Parcelable {
    /**
     * Android looks up Parcelable creators through a static field named CREATOR.
     */
    public static final OutageCreator CREATOR = new OutageCreator();

    public String outageEndTime;
    public String outageStartTime;
    public String customerId;
    public String customerNumber;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "p0");
        // The write order must match the read order in createFromParcel; swapping two lines
        // silently swaps those fields when unparceling.
        parcel.writeString(outageEndTime);
        parcel.writeString(outageStartTime);
        parcel.writeString(customerId);
        parcel.writeString(customerNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class OutageCreator implements Creator {
        @Override
        public Outage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Outage app = new Outage();
            app.outageEndTime = parcel.readString();
            app.outageStartTime = parcel.readString();
            app.customerId = parcel.readString();
            app.customerNumber = parcel.readString();
            return app;

        }

        @Override
        public Outage[] newArray(int i) {
            // Returns an array of nulls of the requested size.
            return new Outage[i];
        }

        /**
         * The JSON keys differ from the field names (customerID, customerNO). Missing keys give
         * empty strings, and a null data argument throws NullPointerException.
         */
        public Outage fromJson(JSONObject data) {
            Outage outageData = new Outage();
            outageData.outageEndTime = data.optString("outageEndTime");
            outageData.customerId = data.optString("customerID");
            outageData.outageStartTime = data.optString("outageStartTime");
            outageData.customerNumber = data.optString("customerNO");
            return outageData;
        }
    }
}
