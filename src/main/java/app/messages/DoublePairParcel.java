package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.l_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DoublePairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DoublePairParcel> CREATOR = new PaymentAdapterCallback();
    public final double x;
    public final double y;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = l_2.z(parcel, 20293);
        l_2.j(parcel, 1, this.x);
        l_2.j(parcel, 2, this.y);
        l_2.D(parcel, beginObjectHeader);
    }

    public DoublePairParcel(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
