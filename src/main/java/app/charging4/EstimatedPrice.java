/*
 * Parcelable holder for an estimated total with and without tax plus its tax items, filled by
 * ChargeBill's parser or by ConnectorEstimate.toChargeBill.
 */
package app.charging4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EstimatedPrice implements Parcelable {
    public double amtIncTax;
    public double amtExclTax;
    /**
     * Never null after either constructor; starts empty.
     */
    public ArrayList<TaxItem> taxSplits;

    public EstimatedPrice() {
        taxSplits = new ArrayList<TaxItem>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Order is amtIncTax, amtExclTax, then the list; the Parcel constructor reads in the same
        // order, so a change to one needs the same change in the other.
        parcel.writeDouble(amtIncTax);
        parcel.writeDouble(amtExclTax);
        parcel.writeList(taxSplits);
    }

    private EstimatedPrice(Parcel parcel) {
        amtIncTax = parcel.readDouble();
        amtExclTax = parcel.readDouble();
        taxSplits = new ArrayList<TaxItem>();
        // Tax items are rebuilt through TaxItem's CREATOR, found with this class loader.
        parcel.readList(taxSplits, TaxItem.class.getClassLoader());
    }

    public static final Creator<EstimatedPrice> CREATOR = new Creator<EstimatedPrice>() {
        public EstimatedPrice createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new EstimatedPrice(source);
        }

        public EstimatedPrice[] newArray(int size) {
            return new EstimatedPrice[size];
        }
    };
}
