package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThreeStringIntRecordCreator implements Parcelable.Creator<Preconditions> {
    @Override // android.os.Parcelable.Creator
    public final Preconditions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        int number = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char field = (char) readInt;
            if (field == 1) {
                number = SafeParcelReader.r(parcel, readInt);
            } else if (field == 2) {
                str = SafeParcelReader.f(parcel, readInt);
            } else if (field == 3) {
                str2 = SafeParcelReader.f(parcel, readInt);
            } else if (field != 4) {
                SafeParcelReader.v(parcel, readInt);
            } else {
                str3 = SafeParcelReader.f(parcel, readInt);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new Preconditions(number, str, str2, str3);
    }

    @Override // android.os.Parcelable.Creator
    public final Preconditions[] newArray(int size) {
        return new Preconditions[size];
    }
}
