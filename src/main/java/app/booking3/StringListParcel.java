/*
 * Parcelable holding a code string and a list of strings. The code is written first and the list
 * second, and they are read back in that order. A null code comes back empty.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StringListParcel implements Parcelable {
    public static final Parcelable.Creator<StringListParcel> CREATOR = (Parcelable.Creator<StringListParcel>) new Parcelable.Creator() {
        @Override
        public StringListParcel createFromParcel(Parcel parcel) {
            String str = "";
            Intrinsics.checkNotNullParameter(parcel, "source");
            StringListParcel stringListParcel = new StringListParcel();
            String readString = parcel.readString();
            if (readString == null) {
                readString = str;
            }
            stringListParcel.code = readString;
            ArrayList arrayList = new ArrayList();
            // readList fills a fresh list, which replaces the default one; elements are read with
            // the supplied class loader.
            parcel.readList(arrayList, EvseStation.class.getClassLoader());
            stringListParcel.tags = arrayList;
            return stringListParcel;
        }

        @Override
        public StringListParcel[] newArray(int i) {
            return new StringListParcel[i];
        }
    };
    public String code = "";
    public ArrayList<String> tags = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.code);
        // The list goes after the code, matching the read order in CREATOR.
        parcel.writeList(this.tags);
    }
}
