package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.l_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntStringsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringsParcel> CREATOR = new ThreeStringIntRecordCreator();
    public final int id;
    public final String first;
    public final String second;
    public final String third;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = l_2.z(parcel, 20293);
        l_2.n(parcel, 1, this.id);
        l_2.s(parcel, 2, this.first);
        l_2.s(parcel, 3, this.second);
        l_2.s(parcel, 4, this.third);
        l_2.D(parcel, beginObjectHeader);
    }

    public IntStringsParcel(int id1, String first1, String second1, String third1) {
        this.id = id1;
        this.first = first1;
        this.second = second1;
        this.third = third1;
    }
}
