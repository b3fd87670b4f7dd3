package daterange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.TimeZone;

/**
 * Date picker validator that allows the days between minDateMillis and maxDateMillis. A zero bound
 * means that side is open.
 */
public final class DateRange implements CalendarConstraints.DateValidator {

    /**
     * Reads the bounds in the order writeToParcel writes them: min, then max.
     */
    public static final Parcelable.Creator<DateRange> CREATOR = new Parcelable.Creator<DateRange>() {
        @Override
        public DateRange createFromParcel(Parcel source) {
            return new DateRange(source.readLong(), source.readLong());
        }

        @Override
        public DateRange[] newArray(int size) {
            return new DateRange[size];
        }
    };

    public final long minDateMillis;
    public final long maxDateMillis;

    public DateRange(long minDateMillis, long maxDateMillis) {
        this.minDateMillis = minDateMillis;
        this.maxDateMillis = maxDateMillis;
    }

    // The picker offers each day as UTC midnight; the bounds are local instants, so they are shifted
    // by the local offset (as DateUtils.showDatePicker shifts the calendar bounds) before comparing.
    @Override
    public boolean isValid(long date) {
        // One day in milliseconds: 86,400,000.
        long day = 24L * 60 * 60 * 1000;
        if (minDateMillis != 0) {
            // Shifted, then floored to a whole day. With a +19,800,000 ms offset, a bound one hour
            // past local midnight maps to that day's UTC midnight, so the whole first day stays
            // selectable.
            long minDay = (minDateMillis + TimeZone.getDefault().getOffset(minDateMillis)) / day * day;
            if (date < minDay) {
                return false;
            }
        }
        // The max bound is shifted but not floored: a day passes only if its UTC midnight is at or
        // before the shifted bound.
        return maxDateMillis == 0 || date <= maxDateMillis + TimeZone.getDefault().getOffset(maxDateMillis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(minDateMillis);
        dest.writeLong(maxDateMillis);
    }
}
