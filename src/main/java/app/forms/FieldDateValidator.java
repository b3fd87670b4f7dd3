package app.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Calendar;
import java.util.TimeZone;

import daterange.DateRange;

/**
 * Date picker validator of a form date field: a day is offered when its weekday is not among the
 * field's DaysNotToAllow (allowedDays, 0 = Sunday) and it lies in the field's range: from today
 * plus DaysToBeSkipped for a future-only field, up to today for a previous-only field.
 */
public final class FieldDateValidator implements CalendarConstraints.DateValidator {

    public static final Parcelable.Creator<FieldDateValidator> CREATOR = new Parcelable.Creator<FieldDateValidator>() {
        @Override
        public FieldDateValidator createFromParcel(Parcel source) {
            // readBooleanArray needs an array of the length that was written, which is seven here.
            boolean[] allowedDays = new boolean[7];
            source.readBooleanArray(allowedDays);
            // Java evaluates arguments left to right, so the minimum is read before the maximum,
            // in the order writeToParcel wrote them.
            return new FieldDateValidator(allowedDays, new DateRange(source.readLong(), source.readLong()));
        }

        @Override
        public FieldDateValidator[] newArray(int size) {
            return new FieldDateValidator[size];
        }
    };

    public final boolean[] allowedDays;
    public final DateRange range;

    public FieldDateValidator(GarvaVioField field) {
        // The field's array is kept as it is, not copied, so later changes to it reach this
        // validator.
        this.allowedDays = field.allowedDays;
        long minDateMillis = 0L;
        if (field.futureOnlyDate) {
            Calendar calendar = Calendar.getInstance();
            // The time of day is kept: for example, daysToBeSkipped 2 at 10:00 on a Monday gives
            // Wednesday at 10:00.
            calendar.add(Calendar.DAY_OF_MONTH, field.daysToBeSkipped);
            minDateMillis = calendar.getTimeInMillis();
        }
        long maxDateMillis = field.previousOnlyDate ? System.currentTimeMillis() : 0L;
        this.range = new DateRange(minDateMillis, maxDateMillis);
    }

    private FieldDateValidator(boolean[] allowedDays, DateRange range) {
        this.allowedDays = allowedDays;
        this.range = range;
    }

    // The picker offers each day as UTC midnight, so its weekday is read in UTC.
    @Override
    public boolean isValid(long date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes allowedDays
        // from 0 = Sunday. The array must therefore hold seven entries.
        return allowedDays[calendar.get(Calendar.DAY_OF_WEEK) - 1] && range.isValid(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(allowedDays);
        dest.writeLong(range.minDateMillis);
        dest.writeLong(range.maxDateMillis);
    }
}
