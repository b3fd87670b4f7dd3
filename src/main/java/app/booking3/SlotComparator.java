/*
 * Orders DirectionRoute objects by the duration value of their first leg, shortest first; a route
 * with no legs makes get(0) throw.
 */
package app.booking3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SlotComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((DirectionRoute) obj).getLegs().get(0).getDuration().getValue(), ((DirectionRoute) obj2).getLegs().get(0).getDuration().getValue());
    }
}
