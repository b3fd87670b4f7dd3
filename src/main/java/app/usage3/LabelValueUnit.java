/*
 * Parcelable holder for three strings: a label, a value and an extra. writeToParcel and
 * createFromParcel use the same order, label then value then extra, and must stay in step or the
 * fields arrive swapped.
 */
package app.usage3;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelValueUnit implements Parcelable {
    public static final Creator<LabelValueUnit> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public LabelValueUnit createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "source");
            LabelValueUnit labelValueUnit = new LabelValueUnit();
            String readString = parcel.readString();
            // A null read, for example from a field written as null, becomes an empty string, so a
            // restored object never holds null.
            labelValueUnit.label = readString == null ? "" : readString;
            String readString2 = parcel.readString();
            labelValueUnit.value = readString2 == null ? "" : readString2;
            String readString3 = parcel.readString();
            labelValueUnit.extra = readString3 != null ? readString3 : "";
            return labelValueUnit;
        }

        @Override // android.os.Parcelable.Creator
        public LabelValueUnit[] newArray(int size) {
            return new LabelValueUnit[size];
        }
    };
    public String extra = "";
    public String label = "";
    public String value = "";

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.label);
        parcel.writeString(this.value);
        parcel.writeString(this.extra);
    }
}
