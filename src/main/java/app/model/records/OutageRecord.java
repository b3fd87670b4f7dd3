/*
 * Holds one outage item as an immutable, parcelable TimeOptionItem. writeToParcel writes id,
 * message, endTime and subtitle as strings, then active as a byte. OutageRecordCreator reads them
 * back in that order, turning null strings into empty ones and any nonzero byte into true.
 */
package app.model.records;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class OutageRecord extends TimeOptionItem {
    public static final OutageRecordCreator CREATOR = new OutageRecordCreator();
    /**
     * Parcelled as one byte, 1 for true and 0 for false.
     */
    public final boolean active;
    public final String endTime;
    public final String id;
    public final String message;
    public final String subtitle;

    /**
     * Must read fields in the order writeToParcel writes them; changing either side alone shifts
     * every later field.
     */
    public static final class OutageRecordCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            if (id == null) {
                // An empty string replaces null so the constructor's id check passes.
                id = "";
            }
            String message = parcel.readString();
            if (message == null) {
                message = "";
            }
            String endTime = parcel.readString();
            if (endTime == null) {
                endTime = "";
            }
            String subtitle = parcel.readString();
            // readByte != 0 turns a written 1 into true and 0 into false.
            return new OutageRecord(id, message, endTime, subtitle != null ? subtitle : "", parcel.readByte() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new OutageRecord[size];
        }
    }

    /**
     * Only id and endTime are checked for null; message and subtitle may be null here and come
     * back as empty strings after a parcel round trip.
     */
    public OutageRecord(String id, String message, String endTime, String subtitle, boolean active) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        this.id = id;
        this.message = message;
        this.endTime = endTime;
        this.subtitle = subtitle;
        this.active = active;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // app.model.records.TimeOptionItem
    public final boolean getActive() {
        return this.active;
    }

    @Override // app.model.records.TimeOptionItem
    public final String getEndTime() {
        return this.endTime;
    }

    @Override // app.model.records.TimeOptionItem
    public final String getId() {
        return this.id;
    }

    @Override // app.model.records.TimeOptionItem
    public final String getMessage() {
        return this.message;
    }

    @Override // app.model.records.TimeOptionItem
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.message);
        parcel.writeString(this.endTime);
        parcel.writeString(this.subtitle);
        parcel.writeByte(this.active ? (byte) 1 : (byte) 0);
    }
}
