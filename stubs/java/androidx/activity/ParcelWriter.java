package androidx.activity;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The app's obfuscated name for play-services' SafeParcelWriter (R8 moved it into this package);
 * each member hands on to the real class.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** beginObjectHeader; the 20293 the callers pass is the object header's id. */
    public static int beginHeader(Parcel parcel, int headerId) {
        // headerId is ignored: beginObjectHeader writes its own fixed object-header id.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int headerPosition) {
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }
}
