/*
 * Gson wrapper for the bill rows under the JSON key Table1, carried as a Parcelable. The parcel
 * form keeps a null list apart from an empty one and allows null rows. A 0 flag marks a null list;
 * otherwise 1 and the size follow, then each row is preceded by 0 for null or by 1 before its own
 * fields.
 */
package app.billing.model2;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MumbaiCurrentBillData implements Parcelable {
    @SerializedName("Table1")
    private final List<MumbaiBillDetails> billDetails;
    public static final Parcelable.Creator<MumbaiCurrentBillData> CREATOR = new MumbaiCurrentBillDataCreator();

    /**
     * Null list, which Gson can create before filling it.
     */
    public MumbaiCurrentBillData() {
        this.billDetails = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MumbaiCurrentBillData)) {
            return false;
        }
        return Intrinsics.areEqual(this.billDetails, ((MumbaiCurrentBillData) obj).billDetails);
    }

    public final List<MumbaiBillDetails> getBillDetails() {
        return this.billDetails;
    }

    /**
     * Gives 0 for a null list and otherwise the list's own hash, matching equals.
     */
    public int hashCode() {
        List<MumbaiBillDetails> list = this.billDetails;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        StringBuilder u = SharedHelpers.builderOf("MumbaiCurrentBillData(listBillDetailsMumbai=");
        u.append(this.billDetails);
        u.append(')');
        return u.toString();
    }

    /**
     * For example, rows [a, null] write 1, 2, 1, then a's 21 strings, then 0. An empty list writes
     * 1, 0, and a null list writes only 0.
     */
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<MumbaiBillDetails> list = this.billDetails;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(list.size());
        for (MumbaiBillDetails mumbaiBillDetails : list) {
            if (mumbaiBillDetails == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                mumbaiBillDetails.writeToParcel(out, i);
            }
        }
    }

    public MumbaiCurrentBillData(List<MumbaiBillDetails> list) {
        this.billDetails = list;
    }

    public static final class MumbaiCurrentBillDataCreator implements Parcelable.Creator<MumbaiCurrentBillData> {
        @Override
        public MumbaiCurrentBillData createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(parcel.readInt() == 0 ? null : MumbaiBillDetails.CREATOR.createFromParcel(parcel));
                }
            }
            return new MumbaiCurrentBillData(arrayList);
        }

        @Override
        public MumbaiCurrentBillData[] newArray(int i) {
            return new MumbaiCurrentBillData[i];
        }
    }
}
