/*
 * Ascending date comparator over MeterReading objects. On every comparison it asks the usage chart
 * fragment for the filter unit that picks which date field to use.
 */
package app.usage6;

import kotlin.comparisons.ComparisonsKt;
import app.usage2.MeterReading;
import app.util2.DateUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Date;

// Orders readings by their start date for meter type "M", otherwise by read date
public final class UsageDateComparator<T> implements Comparator {
    public final UsageChartFragment2 fragment;

    public UsageDateComparator(UsageChartFragment2 rv) {
        this.fragment = rv;
    }

    @Override
    public final int compare(Object o, Object o1) {
        MeterReading meterReading = (MeterReading) o;
        Date date;
        // The unit is looked up on each call, so a changed filter takes effect on the next sort
        // without building a new comparator.
        if (Intrinsics.areEqual(this.fragment.getUsageFilterData().getFilterSelection().unit, "M")) {
            date = DateUtils.instance.parseDateOrNow(meterReading.readingFrom, "yyyy-MM-dd'T'HH:mm:ss");
        } else {
            date = DateUtils.instance.parseDateOrNow(meterReading.readDate, "yyyy-MM-dd'T'HH:mm:ss");
        }
        MeterReading meterReading2 = (MeterReading) o1;
        // Comparing o before o1 gives ascending order, so a reading from the 1st sorts before one
        // from the 2nd. Kotlin's compareValues places a null date first.
        return ComparisonsKt.compareValues(date, Intrinsics.areEqual(this.fragment.getUsageFilterData().getFilterSelection().unit, "M") ? DateUtils.instance.parseDateOrNow(meterReading2.readingFrom, "yyyy-MM-dd'T'HH:mm:ss") : DateUtils.instance.parseDateOrNow(meterReading2.readDate, "yyyy-MM-dd'T'HH:mm:ss"));
    }
}
