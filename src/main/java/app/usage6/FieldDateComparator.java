package app.usage6;

import app.comparator.ComparatorUtils;
import app.usage2.MeterReading;
import app.util2.DateUtils;

import java.util.Comparator;

/**
 * Orders readings by read date, newest first.
 */
public final class FieldDateComparator<T> implements Comparator {
    public FieldDateComparator() {
    }

    @Override
    public final int compare(Object o, Object o1) {
        MeterReading meterReading2 = (MeterReading) o1;
        DateUtils dateUtils = DateUtils.instance;
        // The arguments are swapped, o1 before o, so the order is descending; an unparsable date
        // counts as now.
        return ComparatorUtils.compareDates(dateUtils.parseDateOrNow(meterReading2.getReadDate(), "yyyy-MM-dd'T'HH:mm:ss"), dateUtils.parseDateOrNow(((MeterReading) o).getReadDate(), "yyyy-MM-dd'T'HH:mm:ss"));
    }
}
