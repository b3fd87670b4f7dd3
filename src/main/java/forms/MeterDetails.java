package forms;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The meter a reading form is opened for, passed to the form in its arguments: the meter and
 * consumer numbers, the last reading, the meter status ("S" open, "E" refused with a message, "A"
 * outside the reading window) and the reading window (schedule date, days before it, last bill
 * date, window type).
 */
public final class MeterDetails implements Parcelable {
    /**
     * Fields start empty, and createFromParcel maps null back to empty, so a freshly built or
     * unparcelled copy holds no nulls.
     */
    public String meterNumber = "";
    public String meterReading = "";
    public String readingDate = "";
    public String consumerNumber = "";
    public String meterType = "";
    /**
     * "S", "E" or "A"; with "E", message holds the refusal text to show.
     */
    public String status = "";
    public String message = "";
    public String scheduleDate = "";
    public String daysBefore = "";
    public String lastBillDate = "";
    public String readingWindowType = "";

    public MeterDetails() {
    }

    public final String getMeterNumber() {
        return meterNumber;
    }

    public final String getMeterReading() {
        return meterReading;
    }

    public final String getReadingDate() {
        return readingDate;
    }

    public final String getConsumerNumber() {
        return consumerNumber;
    }

    public final String getMeterType() {
        return meterType;
    }

    public final String getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }

    public final String getScheduleDate() {
        return scheduleDate;
    }

    public final String getDaysBefore() {
        return daysBefore;
    }

    public final String getLastBillDate() {
        return lastBillDate;
    }

    public final String getReadingWindowType() {
        return readingWindowType;
    }

    /**
     * A null written to the parcel reads back as null; this turns it back into the empty text.
     */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match createFromParcel's read order field for field; a new field
        // goes at the same position in both.
        parcel.writeString(meterNumber);
        parcel.writeString(meterReading);
        parcel.writeString(readingDate);
        parcel.writeString(consumerNumber);
        parcel.writeString(meterType);
        parcel.writeString(status);
        parcel.writeString(message);
        parcel.writeString(scheduleDate);
        parcel.writeString(daysBefore);
        parcel.writeString(lastBillDate);
        parcel.writeString(readingWindowType);
    }

    public static final Creator<MeterDetails> CREATOR = new Creator<MeterDetails>() {
        @Override
        public MeterDetails createFromParcel(Parcel parcel) {
            // Reads in writeToParcel's order; one field out of place shifts every field after it.
            MeterDetails details = new MeterDetails();
            details.meterNumber = emptyIfNull(parcel.readString());
            details.meterReading = emptyIfNull(parcel.readString());
            details.readingDate = emptyIfNull(parcel.readString());
            details.consumerNumber = emptyIfNull(parcel.readString());
            details.meterType = emptyIfNull(parcel.readString());
            details.status = emptyIfNull(parcel.readString());
            details.message = emptyIfNull(parcel.readString());
            details.scheduleDate = emptyIfNull(parcel.readString());
            details.daysBefore = emptyIfNull(parcel.readString());
            details.lastBillDate = emptyIfNull(parcel.readString());
            details.readingWindowType = emptyIfNull(parcel.readString());
            return details;
        }

        @Override
        public MeterDetails[] newArray(int size) {
            return new MeterDetails[size];
        }
    };
}
