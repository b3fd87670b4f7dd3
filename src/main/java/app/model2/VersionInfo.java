/*
 * Immutable parcelable record of four int values and a long timestamp, written with
 * SafeParcelWriter. CREATOR provides the Parcelable.Creator that reads it back.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.parcel.ParcelableBase;

public final class VersionInfo extends ParcelableBase {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();

    public final int major;
    public final int minor;
    public final int patch;
    public final int build;
    public final long timestamp;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write goes between beginObjectHeader and finishObjectHeader, and
        // finishObjectHeader takes the value that beginObjectHeader returned.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 5 tag each value in the parcel. Renumbering them changes what a reader
        // finds under each id.
        SafeParcelWriter.writeInt(parcel, 1, major);
        SafeParcelWriter.writeInt(parcel, 2, minor);
        SafeParcelWriter.writeInt(parcel, 3, patch);
        SafeParcelWriter.writeInt(parcel, 4, build);
        // timestamp is the only long, so it uses writeLong rather than writeInt.
        SafeParcelWriter.writeLong(parcel, 5, timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public VersionInfo(int major, int minor, int patch, int build, long timestamp) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
        this.timestamp = timestamp;
    }
}
