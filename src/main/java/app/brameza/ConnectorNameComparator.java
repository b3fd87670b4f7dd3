/*
 * Orders FilterFacilityType items by their key using Kotlin's compareValues, which sorts a null
 * key before any non-null one.
 */
package app.brameza;

import java.util.Comparator;

import app.booking3.FilterFacilityType;
import kotlin.comparisons.ComparisonsKt;

public final class ConnectorNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((FilterFacilityType) first).key, ((FilterFacilityType) second).key);
    }
}
