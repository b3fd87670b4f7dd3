/*
 * Comparator for the schedule's repeat-day strings; each element is cast to String and parsed with
 * AppUtils.parseIntOrDefault, default 0, before the integers are compared.
 */
package app.schedule;

import java.util.Comparator;

import app.util2.AppUtils;

/** Orders numeric strings by their integer value. */
public final class StartTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // A non-String element throws ClassCastException; e.g. "10" against "9" compares 10 with
        // 9, so "9" sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(AppUtils.parseIntOrDefault((String) t, 0), AppUtils.parseIntOrDefault((String) t2, 0));
    }
}
