/*
 * Comparator for MeterReading objects that orders them by readingTo, newest first. It compares the
 * second argument's date with the first's, so a reading ending on the 2nd sorts before one ending
 * on the 1st.
 */
package app.usage6;

import kotlin.comparisons.ComparisonsKt;
import app.usage2.MeterReading;
import app.util2.DateUtils;

import java.util.Comparator;

public final class OtherDateComparator<T> implements Comparator {
    public OtherDateComparator() {
    }

    @Override
    public final int compare(Object o, Object o1) {
        MeterReading meterReading2 = (MeterReading) o1;
        DateUtils dateUtils = DateUtils.instance;
        return ComparisonsKt.compareValues(dateUtils.parseDateOrNow(meterReading2.readingTo, "yyyy-MM-dd'T'HH:mm:ss"), dateUtils.parseDateOrNow(((MeterReading) o).readingTo, "yyyy-MM-dd'T'HH:mm:ss"));
    }
}
