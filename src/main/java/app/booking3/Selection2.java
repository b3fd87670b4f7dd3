/*
 * Parcels an item made of an id, a title and a selected flag, written and read in the same order.
 * A null string comes back as an empty string.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Selection2 implements Parcelable {
    
    public String id = "";
    public String title = "";
    public boolean selected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel writeToParcel, int flags) {
        Intrinsics.checkNotNullParameter(writeToParcel, "parcel");
        writeToParcel.writeString(id);
        writeToParcel.writeString(title);
        // The flag is stored as one byte: 1 for true, 0 for false.
        writeToParcel.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<Selection2> CREATOR = new Creator<Selection2>() {

        public Selection2 createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            Selection2 selection = new Selection2();
            String data;
            // data is reused for both strings, so each value must be assigned before the next read
            // overwrites it.
            data = source.readString();
            selection.id = data != null ? data : "";
            data = source.readString();
            selection.title = data != null ? data : "";
            // Any nonzero byte reads as selected, which matches the 1 written for true.
            selection.selected = source.readByte() != 0;
            return selection;
        }

        public Selection2[] newArray(int size) {
            return new Selection2[size];
        }
    };
}
