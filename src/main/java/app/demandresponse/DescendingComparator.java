/*
 * Sorts DrEvent objects by program name, casting each raw argument to DrEvent.
 */
package app.demandresponse;

import java.util.Comparator;

import app.billing.model.DrEvent;
import kotlin.comparisons.ComparisonsKt;

// Orders programs by name, Z to A.
public final class DescendingComparator<T> implements Comparator {

    @Override
    public final int compare(Object t, Object t2) {
        // Swapping the arguments reverses compareValues, so null names sort last.
        return ComparisonsKt.compareValues(((DrEvent) t2).programName, ((DrEvent) t).programName);
    }
}
