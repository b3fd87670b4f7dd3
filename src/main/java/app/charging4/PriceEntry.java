/*
 * Parcelable holder for one entry of a bill's price split: a type, amounts with and without tax,
 * and the tax items behind them.
 */
package app.charging4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PriceEntry implements Parcelable {
    public ArrayList<TaxItem> taxSplits;
    public String type = "";
    /**
     * NaN when the parser found no numeric amtIncTax.
     */
    public double amtIncTax;
    public double amtExclTax;

    public PriceEntry() {
        taxSplits = new ArrayList<TaxItem>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes the list first and type between the two amounts, unlike the field order; the
        // Parcel constructor mirrors this exact order, and any mismatch would read a string slot
        // as a double.
        parcel.writeList(taxSplits);
        parcel.writeDouble(amtIncTax);
        parcel.writeString(type);
        parcel.writeDouble(amtExclTax);
    }

    private PriceEntry(Parcel parcel) {
        String str;

        taxSplits = new ArrayList<TaxItem>();
        parcel.readList(taxSplits, TaxItem.class.getClassLoader());
        amtIncTax = parcel.readDouble();

        // A null type read back becomes empty, keeping type non-null.
        type = parcel.readString();
        if (type == null) str = ""; else str = type;
        type = str;

        amtExclTax = parcel.readDouble();
    }

    public static final Creator<PriceEntry> CREATOR = new Creator<PriceEntry>() {
        public PriceEntry createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new PriceEntry(source);
        }

        public PriceEntry[] newArray(int i) {
            return new PriceEntry[i];
        }
    };
}
