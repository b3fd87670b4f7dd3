/*
 * Groups lists of outages, stats and map points so they can be passed as a Parcelable, but
 * parceling carries none of the lists.
 */
package app.outage.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelio.scm.module.outage.model.OutageData;
import com.pelnelio.scm.module.outage.model.OutageLatLngData;

import java.util.ArrayList;

public final class OutageBundle implements Parcelable {
    public static final OutageBundleCreator CREATOR = new OutageBundleCreator();
    /**
     * All three lists start null, and nothing in this class assigns them.
     */
    public ArrayList<OutageData> outages;
    public ArrayList<OutageStats> statsList;
    public ArrayList<OutageLatLngData> outageLatLngs;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The lists are not written to the parcel.
    }

    public static final class OutageBundleCreator implements Creator {
        @Override
        public final OutageBundle createFromParcel(Parcel parcel) {
            // Ignores the parcel's contents, so an unparceled bundle has all three lists null.
            return new OutageBundle();
        }

        @Override
        public final OutageBundle[] newArray(final int i) {
            return new OutageBundle[i];
        }
    }
}
