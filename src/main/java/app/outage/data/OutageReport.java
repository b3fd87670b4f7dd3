/*
 * Holds outage and stats lists as a Parcelable, yet parceling keeps neither list.
 */
package app.outage.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelio.scm.module.outage.model.OutageData;

import java.util.ArrayList;

public final class OutageReport implements Parcelable {
    /**
     * Both lists start null and are not set anywhere in this class.
     */
    public ArrayList<OutageData> outages;
    public ArrayList<OutageStats> statsList;

    public static final OutageReportCreator CREATOR = new OutageReportCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The lists are not written to the parcel.
    }

    public static final class OutageReportCreator implements Creator {
        @Override
        public final OutageReport createFromParcel(Parcel parcel) {
            // Returns a fresh report whatever the parcel holds, so both lists are null after a
            // round trip.
            return new OutageReport();
        }

        @Override
        public final OutageReport[] newArray(int size) {
            return new OutageReport[size];
        }
    }
}
