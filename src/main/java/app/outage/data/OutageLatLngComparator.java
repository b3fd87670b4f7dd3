/*
 * Orders OutageLatLngData items by their getOrderBy value using Kotlin's compareValues, which
 * ranks null below any non-null value.
 */
package app.outage.data;

import com.pelnelio.scm.module.outage.model.OutageLatLngData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OutageLatLngComparator<T> implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((OutageLatLngData) obj).getOrderBy(), ((OutageLatLngData) obj2).getOrderBy());
    }
}
