/*
 * Orders EMChargingStationUpdated objects by ascending distance from the source using
 * compareValues, which sorts a null distance before any non-null one.
 */
package app.evcharging;

import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StationComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((EMChargingStationUpdated) obj).getStationDistanceFromSource(), ((EMChargingStationUpdated) obj2).getStationDistanceFromSource());
    }
}
