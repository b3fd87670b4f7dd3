/*
 * Pairs an outage bundle with an outage report for passing between Android components; only the
 * report survives parceling.
 */
package app.outage.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class OutageDetail implements Parcelable {
    public static final OutageDetailCreator CREATOR = new OutageDetailCreator();
    /**
     * Not parceled, so it is null on any instance rebuilt by the creator.
     */
    public OutageBundle outageBundle;
    public OutageReport report;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the report is written to the parcel.
        parcel.writeParcelable(report, i);
    }

    public static final class OutageDetailCreator implements Creator {
        @Override
        public final OutageDetail createFromParcel(Parcel parcel) {
            OutageDetail outageDetail = new OutageDetail();

            // Uses OutageReport's class loader so the nested Parcelable can be resolved; the
            // result is null if a null report was written.
            outageDetail.report = parcel.readParcelable(OutageReport.class.getClassLoader());
            return outageDetail;
        }

        @Override
        public final OutageDetail[] newArray(int i) {
            return new OutageDetail[i];
        }
    }
}
