/*
 * Parcelable pairing a count string with a nested OutageDetail that the JSON carries under the
 * "_id" key. Equality and hashing cover both fields and delegate to OutageDetail's own equals and
 * hashCode for the nested part. Parceling writes the count, then a presence flag, then the nested
 * fields in OutageDetail's own order, and the creator reads them back in exactly that sequence.
 */
package app.outage3;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SearchedOutage implements Parcelable {
    public static final Parcelable.Creator<SearchedOutage> CREATOR = new SearchedOutageCreator();
    /**
     * The count is kept as a string, exactly as it arrives.
     */
    @SerializedName("count")
    private final String count;
    @SerializedName("_id")
    private final OutageDetail outage;

    public SearchedOutage() {
        this(null, null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = SharedHelpers.builderOf("SearchedOutage(count=");
        sb.append(this.count);
        sb.append(", id=");
        sb.append(this.outage);
        sb.append(')');
        return sb.toString();
    }

    public SearchedOutage(String count, OutageDetail outage) {
        this.count = count;
        this.outage = outage;
    }

    public final OutageDetail getOutage() {
        return this.outage;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchedOutage)) {
            return false;
        }
        SearchedOutage searchedOutage = (SearchedOutage) obj;
        if (!Intrinsics.areEqual(this.count, searchedOutage.count)) {
            return false;
        }
        return Intrinsics.areEqual(this.outage, searchedOutage.outage);
    }

    @Override
    public final int hashCode() {
        String count = this.count;
        int i = 0;
        // The count hash times 31, plus the outage hash, with nulls counting as 0; a null count
        // with a null outage gives 0.
        int hashCode = (count == null ? 0 : count.hashCode()) * 31;
        OutageDetail outageDetail = this.outage;
        if (outageDetail != null) {
            i = outageDetail.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.count);
        // A leading 0/1 flag marks whether the nested outage follows
        if (this.outage == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // The flags are passed on unchanged, and the six nested strings follow the flag directly
        // in the same parcel.
        this.outage.writeToParcel(parcel, i);
    }

    public static final class SearchedOutageCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The count is read before the flag, matching write order. Flag 0 yields a null
            // outage, and any other value makes OutageDetail.CREATOR read the next six strings.
            return new SearchedOutage(parcel.readString(), parcel.readInt() == 0 ? null : OutageDetail.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int i) {
            return new SearchedOutage[i];
        }
    }
}
