/*
 * Pairs an integer code with a text value and lets it pass through an Android Parcel. The writer
 * and reader must keep the order code, then data.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedValue implements Parcelable {

    /**
     * The field name CREATOR is what Android uses to find the parcel factory.
     */
    public static final TaggedValueCreator CREATOR = new TaggedValueCreator();
    public final int code;

    public final String data;

    public TaggedValue(int code, String data) {
        // The data value may not be null. The parcel reader below substitutes an empty string to
        // respect this rule.
        Intrinsics.checkNotNullParameter(data, "data");
        this.code = code;
        this.data = data;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The int must be written before the string, because createFromParcel reads them in that
        // order.
        parcel.writeInt(this.code);
        parcel.writeString(this.data);
    }

    public static final class TaggedValueCreator implements Parcelable.Creator<TaggedValue> {
        @Override // android.os.Parcelable.Creator
        public TaggedValue createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int code = parcel.readInt();
            String data = parcel.readString();
            // A null string read from the parcel becomes an empty string, so the constructor check
            // passes.
            return new TaggedValue(code, data == null ? "" : data);
        }

        @Override // android.os.Parcelable.Creator
        public TaggedValue[] newArray(int size) {
            return new TaggedValue[size];
        }
    }
}
