/*
 * Holds a titled, dated message as an immutable, parcelable TimedRecord. writeToParcel writes id,
 * message and title as strings and the date through AppUtils.writeNullableDate.
 * SimpleRecordCreator reads them in the same order, replacing null strings with empty ones and a
 * missing date with the current time.
 */
package app.model.records;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.AppUtils;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleRecord extends TimedRecord {
    public static final SimpleRecordCreator CREATOR = new SimpleRecordCreator();
    public final Date date;
    public final String id;
    public final String message;
    public final String title;

    public static final class SimpleRecordCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            if (id == null) {
                id = "";
            }
            String message = parcel.readString();
            if (message == null) {
                message = "";
            }
            String title = parcel.readString();
            // Reads with the counterpart of writeNullableDate, so the two calls must stay paired
            // at the end of the parcel.
            Date date = AppUtils.readNullableDate(parcel);
            // A null date becomes new Date(), so a record written without a date comes back dated
            // at the moment it is read.
            return new SimpleRecord(id, message, title != null ? title : "", date == null ? new Date() : date);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new SimpleRecord[size];
        }
    }

    /**
     * Only id is checked for null; message, title and date may be null when a record is built
     * directly.
     */
    public SimpleRecord(String id, String message, String title, Date date) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.message = message;
        this.title = title;
        this.date = date;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // app.model.records.TimedRecord
    public final Date getDate() {
        return this.date;
    }

    @Override // app.model.records.TimedRecord
    public final String getId() {
        return this.id;
    }

    @Override // app.model.records.TimedRecord
    public final String getMessage() {
        return this.message;
    }

    @Override // app.model.records.TimedRecord
    public final String getTitle() {
        return this.title;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.message);
        parcel.writeString(this.title);
        // The date goes through writeNullableDate because a directly built record may hold null.
        AppUtils.writeNullableDate(parcel, this.date);
    }
}
