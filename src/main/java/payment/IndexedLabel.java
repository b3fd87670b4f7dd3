/*
 * Parcelable pair of an integer sequence number and a string label, written and read in that
 * order. A null label read from the parcel becomes an empty string.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedLabel implements Parcelable {
    public static final IndexedLabelCreator CREATOR = new IndexedLabelCreator();
    public int sequence;
    public String label = "";

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.sequence);
        parcel.writeString(this.label);
    }

    public static final class IndexedLabelCreator implements Creator<IndexedLabel> {
        @Override
        public IndexedLabel createFromParcel(Parcel parcel) {
            IndexedLabel indexedLabel = new IndexedLabel();
            // The int must be read before the string to match the order used by writeToParcel.
            indexedLabel.sequence = parcel.readInt();
            String readString = parcel.readString();
            if (readString == null) {
                readString = "";
            }
            indexedLabel.label = readString;
            return indexedLabel;
        }

        @Override
        public IndexedLabel[] newArray(int i) {
            return new IndexedLabel[i];
        }
    }
}
