/*
 * Holds one bill row as eight strings and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, turning any null into an empty string. As a result, a rebuilt item has no null fields.
 * BillResponse.BillResponseParser fills these items from its Table3 array.
 */
package app.billing2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BillItem implements Parcelable {
    /**
     * Every field starts as an empty string, so a new item shows blanks rather than nulls until
     * code assigns a value.
     */
    public String billNumber = "";
    public String billBasis = "";
    public String billDate = "";
    public String billingPeriod = "";
    public String billType = "";
    public String dueDate = "";
    public String amount = "";
    public String days = "";

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The write order must match the read order in CREATOR; swapping two writes would, for
        // example, put the due date into amount on rebuild.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(billNumber);
        parcel.writeString(billBasis);
        parcel.writeString(billDate);
        parcel.writeString(billingPeriod);
        parcel.writeString(billType);
        parcel.writeString(dueDate);
        parcel.writeString(amount);
        parcel.writeString(days);
    }

    public static final Parcelable.Creator<BillItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            BillItem billItem = new BillItem();
            String readString = source.readString();
            String str = "";
            // readString returns null for a null that was written, so each read falls back to the
            // shared empty string.
            if (readString == null) {
                readString = str;
            }
            billItem.billNumber = readString;
            String readString2 = source.readString();
            if (readString2 == null) {
                readString2 = str;
            }
            billItem.billBasis = readString2;
            String readString3 = source.readString();
            if (readString3 == null) {
                readString3 = str;
            }
            billItem.billDate = readString3;
            String readString4 = source.readString();
            if (readString4 == null) {
                readString4 = str;
            }
            billItem.billingPeriod = readString4;
            String readString5 = source.readString();
            if (readString5 == null) {
                readString5 = str;
            }
            billItem.billType = readString5;
            String readString6 = source.readString();
            if (readString6 == null) {
                readString6 = str;
            }
            billItem.dueDate = readString6;
            String readString7 = source.readString();
            if (readString7 == null) {
                readString7 = str;
            }
            billItem.amount = readString7;
            String readString8 = source.readString();
            // The check is inverted here but gives the same result: days takes the read value, or
            // the empty string for null.
            if (readString8 != null) {
                str = readString8;
            }
            billItem.days = str;
            return billItem;
        }

        @Override
        public final Object[] newArray(int size) {
            return new BillItem[size];
        }
    };
}
