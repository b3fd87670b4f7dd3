/*
 * Parcelable holder for one tax line, a tax type and its value, used in the tax lists of
 * PriceEntry and EstimatedPrice.
 */
package app.charging4;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TaxItem implements Parcelable {
    /**
     * NaN when the parser found no numeric taxValue.
     */
    public double taxValue;
    public String taxType = "";

    public TaxItem() {
    }

    @Override
    public int describeContents() {
            return 0;
        }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Double before string; the Parcel constructor reads them in this same order.
        parcel.writeDouble(taxValue);
        parcel.writeString(taxType);
    }

    private TaxItem(Parcel parcel) {
        String str;

        taxValue = parcel.readDouble();

        taxType = parcel.readString();
        if (taxType == null) str = ""; else str = taxType;
        taxType = str;
    }

    public static final Creator<TaxItem> CREATOR = new Creator<TaxItem>() {
        public TaxItem createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new TaxItem(source);
        }

        public TaxItem[] newArray(int size) {
            return new TaxItem[size];
        }
    };
}
