/*
 * Comparator for MeterReading objects that orders them by readDate, newest first. It compares the
 * second argument's date with the first's, so for readings dated the 1st and the 2nd the result is
 * positive and the 2nd sorts first.
 */
package app.usage6;

import kotlin.comparisons.ComparisonsKt;
import app.usage2.MeterReading;
import app.util2.DateUtils;

import java.util.Comparator;

public final class FieldDateComparator<T> implements Comparator {
    public FieldDateComparator() {
    }

    @Override
    public final int compare(Object o, Object o1) {
        MeterReading meterReading2 = (MeterReading) o1;
        DateUtils dateUtils = DateUtils.instance;
        return ComparisonsKt.compareValues(dateUtils.parseDateOrNow(meterReading2.readDate, "yyyy-MM-dd'T'HH:mm:ss"), dateUtils.parseDateOrNow(((MeterReading) o).readDate, "yyyy-MM-dd'T'HH:mm:ss"));
    }
}
