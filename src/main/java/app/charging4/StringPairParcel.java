/*
 * Parcelable pair of two strings, written and read in the order first then second, with a null
 * read back as an empty string.
 */
package app.charging4;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class StringPairParcel implements Parcelable {
    /**
     * Both fields start empty and the Parcel constructor keeps them non-null.
     */
    public String first = "";
    public String second = "";

    public StringPairParcel() {
    }

    @Override
    public int describeContents() {
            return 0;
        }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(first);
        parcel.writeString(second);
    }

    /**
     * Order must mirror writeToParcel; swapping the reads would exchange the two values without
     * any error.
     */
    private StringPairParcel(Parcel parcel) {
        String str;

        first = parcel.readString();
        if (first == null) str = ""; else str = first;
        first = str;

        second = parcel.readString();
        if (second == null) str = ""; else str = second;
        second = str;
    }

    /**
     * Rebuilds instances through the private constructor when a parcel is read back.
     */
    public static final Creator<StringPairParcel> CREATOR = new Creator<StringPairParcel>() {
        public StringPairParcel createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new StringPairParcel(source);
        }

        public StringPairParcel[] newArray(int size) {
            return new StringPairParcel[size];
        }
    };
}
