/*
 * Holds one billing-quarter record for an account and moves it between JSON, Android parcels and
 * Java fields. The nested creator builds instances either from a JSON object or from a parcel.
 * writeToParcel writes the four fields in the same order that createFromParcel reads them, so
 * changing one means changing the other.
 */
package app.model5;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BillingQuarter implements Parcelable {
    public static final BillingQuarterCreator CREATOR = new BillingQuarterCreator();

    public int accountNumber;

    public String quarter = "";

    public double percentage;

    /**
     * The default of 6 holds only for directly constructed instances. fromJson overwrites it with
     * optInt, which yields 0 when "Duration" is missing.
     */
    public int duration = 6;

    public static final class BillingQuarterCreator implements Parcelable.Creator {
        public final BillingQuarter fromJson(JSONObject jsonObject) {
            BillingQuarter quarter = new BillingQuarter();
            quarter.accountNumber = jsonObject.optInt("AccountNumber");

            String quarterText = jsonObject.optString("Quarter");
            Intrinsics.checkNotNullExpressionValue(quarterText, "jsonObject.optString(\"Quarter\")");
            quarter.quarter = quarterText;
            // optDouble yields NaN when "Percentage" is missing or not numeric, so callers can't
            // rely on a zero default.
            quarter.percentage = jsonObject.optDouble("Percentage");
            quarter.duration = jsonObject.optInt("Duration");
            return quarter;
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            BillingQuarter quarter = new BillingQuarter();
            quarter.accountNumber = parcel.readInt();

            String quarterText = parcel.readString();
            // A null string read from the parcel becomes empty, so quarter stays non-null after
            // unparceling.
            quarter.quarter = quarterText != null ? quarterText : "";
            quarter.percentage = parcel.readDouble();
            quarter.duration = parcel.readInt();
            return quarter;
        }

        @Override
        public final Object[] newArray(int size) {
            return new BillingQuarter[size];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(accountNumber);
        parcel.writeString(quarter);
        parcel.writeDouble(percentage);
        parcel.writeInt(duration);
    }
}
