/*
 * Raw Comparator that casts both arguments to MeterReading, so a list holding any other type
 * throws ClassCastException while sorting.
 */
package app.weldalia;

import app.usage2.MeterReading;

import app.util2.DateUtils;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders readings by their end date, latest first
public final class DescendingDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The second reading's date goes first into compareValues, which reverses the order. Both
        // dates are parsed by parseDateOrNow with the same pattern.
        return ComparisonsKt.compareValues(DateUtils.instance.parseDateOrNow(((MeterReading) second).readingTo, "yyyy-MM-dd'T'HH:mm:ss"), DateUtils.instance.parseDateOrNow(((MeterReading) first).readingTo, "yyyy-MM-dd'T'HH:mm:ss"));
    }
}
