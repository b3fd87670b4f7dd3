/*
 * Parcelable holder of two mutable lists, PlaceSummary items and MapPlace places, both created
 * empty with each instance. Its CREATOR returns a new PlaceResults with empty lists and reads
 * nothing from the parcel.
 */
package map.place;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceResults implements Parcelable {
    public static final PlaceResultsCreator CREATOR = new PlaceResultsCreator();
    public ArrayList<PlaceSummary> items = new ArrayList<>();
    public ArrayList<MapPlace> places = new ArrayList<>();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    public static final class PlaceResultsCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlaceResults();
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            // Typed array of the requested size for the platform's array unparcelling.
            return new PlaceResults[i];
        }

        public PlaceResultsCreator() {
        }
    }
}
