/*
 * Parcelable pair of an integer id and a name, with the name starting as an empty string.
 * writeToParcel writes the id and then the name, and the CREATOR reads them back in that same
 * order, replacing a null name with an empty string so itemName stays non-null.
 */
package map.place;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSummary implements Parcelable {
    public static final PlaceSummaryCreator CREATOR = new PlaceSummaryCreator();
    public int itemId;
    public String itemName;

    public PlaceSummary() {
        this.itemName = "";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The int must come before the string because createFromParcel reads in this order;
        // swapping only one side would misread both fields.
        parcel.writeInt(this.itemId);
        parcel.writeString(this.itemName);
    }

    public static final class PlaceSummaryCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            PlaceSummary placeSummary = new PlaceSummary();
            placeSummary.itemId = parcel.readInt();
            String readString = parcel.readString();
            if (readString == null) {
                readString = "";
            }
            placeSummary.itemName = readString;
            return placeSummary;
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new PlaceSummary[i];
        }

        public PlaceSummaryCreator() {
        }
    }
}
