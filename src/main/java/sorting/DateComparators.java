package sorting;

import java.util.Comparator;

import app.usage2.MeterReading;
import app.util2.DateUtils;
import kotlin.comparisons.ComparisonsKt;

/**
 * Date orders for meter readings (UsageDataProvider sorts the electric readings with ASCENDING).
 */
public final class DateComparators {
    /** Oldest read date first; an unparsable date counts as now, as in the usage6 comparators. */
    public static final Comparator<Object> ASCENDING = (o, o1) -> ComparisonsKt.compareValues(
            DateUtils.instance.parseDateOrNow(((MeterReading) o).readDate, "yyyy-MM-dd'T'HH:mm:ss"),
            DateUtils.instance.parseDateOrNow(((MeterReading) o1).readDate, "yyyy-MM-dd'T'HH:mm:ss"));

    private DateComparators() {
    }
}
