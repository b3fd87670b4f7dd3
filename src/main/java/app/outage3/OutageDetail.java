/*
 * Immutable Parcelable value holding six nullable strings for one outage entry, with Gson
 * @SerializedName keys mapping each field to its JSON name. Instances come from JSON, from the
 * six-argument constructor, or from a Parcel through CREATOR. writeToParcel and
 * OutageDetailCreator.createFromParcel must handle the six strings in the same order, because
 * values in a Parcel are positional. equals and hashCode both cover all six fields, so instances
 * with the same text in every field behave as one key in maps and sets.
 */
package app.outage3;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OutageDetail implements Parcelable {
    /**
     * Android finds this static field by its name when recreating instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<OutageDetail> CREATOR = new OutageDetailCreator();
    @SerializedName("natureOfWork")
    private final String natureOfWork;
    @SerializedName("fromTime")
    private final String fromTime;
    @SerializedName("outageDate")
    private final String outageDate;
    /**
     * The JSON key is all-lowercase "totime", unlike the camel-case field name and the other keys.
     */
    @SerializedName("totime")
    private final String toTime;
    @SerializedName("meterSrNo")
    private final String meterSrNo;
    @SerializedName("customerNo")
    private final String customerNo;

    /**
     * Leaves all six fields null, so every getter returns null unless deserialization writes the
     * fields.
     */
    public OutageDetail() {
        this(null, null, null, null, null, null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = SharedHelpers.builderOf("Id(natureOfWork=");
        sb.append(this.natureOfWork);
        sb.append(", fromTime=");
        sb.append(this.fromTime);
        sb.append(", outageDate=");
        sb.append(this.outageDate);
        sb.append(", totime=");
        sb.append(this.toTime);
        sb.append(", meterSrNo=");
        sb.append(this.meterSrNo);
        sb.append(", customerNo=");
        return GeneralUtils.appendChar(sb, this.customerNo, ')');
    }

    public OutageDetail(String natureOfWork, String fromTime, String outageDate, String toTime, String meterSrNo, String customerNo) {
        this.natureOfWork = natureOfWork;
        this.fromTime = fromTime;
        this.outageDate = outageDate;
        this.toTime = toTime;
        this.meterSrNo = meterSrNo;
        this.customerNo = customerNo;
    }

    public final String getCustomerNo() {
        return this.customerNo;
    }

    public final String getFromTime() {
        return this.fromTime;
    }

    public final String getMeterSrNo() {
        return this.meterSrNo;
    }

    public final String getNatureOfWork() {
        return this.natureOfWork;
    }

    @Override
    public final int describeContents() {
        // Zero means the parceled contents hold no file descriptors.
        return 0;
    }

    public final String getOutageDate() {
        return this.outageDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof OutageDetail)) {
            return false;
        }
        OutageDetail outageDetail = (OutageDetail) obj;
        // Intrinsics.areEqual is null-safe: two nulls are equal, a null and a non-null are not,
        // and otherwise String.equals decides.
        if (!Intrinsics.areEqual(this.natureOfWork, outageDetail.natureOfWork)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromTime, outageDetail.fromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outageDate, outageDetail.outageDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toTime, outageDetail.toTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meterSrNo, outageDetail.meterSrNo)) {
            return false;
        }
        return Intrinsics.areEqual(this.customerNo, outageDetail.customerNo);
    }

    public final String getToTime() {
        return this.toTime;
    }

    @Override
    public final int hashCode() {
        String natureOfWork = this.natureOfWork;
        int i = 0;
        // Fold with multiplier 31: h = ((((n*31+f)*31+o)*31+t)*31+m)*31+c, where a null counts as
        // 0 and int overflow wraps. All fields null gives 0, and natureOfWork "a" alone gives
        // 97*31^5 = 2777027647, which wraps to -1517939649.
        int hashCode = (natureOfWork == null ? 0 : natureOfWork.hashCode()) * 31;
        String fromTime = this.fromTime;
        int hashCode2 = (hashCode + (fromTime == null ? 0 : fromTime.hashCode())) * 31;
        String outageDate = this.outageDate;
        int hashCode3 = (hashCode2 + (outageDate == null ? 0 : outageDate.hashCode())) * 31;
        String toTime = this.toTime;
        int hashCode4 = (hashCode3 + (toTime == null ? 0 : toTime.hashCode())) * 31;
        String meterSrNo = this.meterSrNo;
        int hashCode5 = (hashCode4 + (meterSrNo == null ? 0 : meterSrNo.hashCode())) * 31;
        String customerNo = this.customerNo;
        if (customerNo != null) {
            i = customerNo.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws on a null parcel before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The six strings go out in field order, and createFromParcel reads them back in that same
        // order; a null string round-trips as null.
        parcel.writeString(this.natureOfWork);
        parcel.writeString(this.fromTime);
        parcel.writeString(this.outageDate);
        parcel.writeString(this.toTime);
        parcel.writeString(this.meterSrNo);
        parcel.writeString(this.customerNo);
    }

    public static final class OutageDetailCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the six readString calls fill the
            // constructor parameters in the order writeToParcel wrote them.
            return new OutageDetail(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an OutageDetail array of length i with every slot null, as Parcelable array
            // creation requires.
            return new OutageDetail[i];
        }
    }
}
