package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.l_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntQuadLongParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntQuadLongParcel> CREATOR = new ConsumerDetailsFragment();
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final long timestamp;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = l_2.z(parcel, 20293);
        l_2.n(parcel, 1, this.first);
        l_2.n(parcel, 2, this.second);
        l_2.n(parcel, 3, this.third);
        l_2.n(parcel, 4, this.fourth);
        l_2.p(parcel, 5, this.timestamp);
        l_2.D(parcel, beginObjectHeader);
    }

    public IntQuadLongParcel(int first1, int second1, int third1, int fourth1, long timestamp1) {
        this.first = first1;
        this.second = second1;
        this.third = third1;
        this.fourth = fourth1;
        this.timestamp = timestamp1;
    }
}
