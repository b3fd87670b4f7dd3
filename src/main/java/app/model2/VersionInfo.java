package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.activity.ParcelWriter;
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
        // Every field write goes between beginHeader and finishHeader, and finishHeader takes the
        // value that beginHeader returned.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Field numbers 1 to 5 identify each value in the parcel. Readers depend on these numbers,
        // so they must stay stable.
        ParcelWriter.writeInt(parcel, 1, major);
        ParcelWriter.writeInt(parcel, 2, minor);
        ParcelWriter.writeInt(parcel, 3, patch);
        ParcelWriter.writeInt(parcel, 4, build);
        ParcelWriter.writeLong(parcel, 5, timestamp);
        ParcelWriter.finishHeader(parcel, header);
    }

    public VersionInfo(int major, int minor, int patch, int build, long timestamp) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
        this.timestamp = timestamp;
    }
}
