/*
 * Wraps a list of EVCompareChartData and gives it value semantics: two sets are equal when their
 * lists hold equal items in the same order.
 */
package app.charging;

import java.util.ArrayList;
import java.util.Objects;

public final class EVCompareDataSet {
    public final ArrayList<EVCompareChartData> compareAllItems;

    public EVCompareDataSet(ArrayList<EVCompareChartData> compareAllItems) {
        // Keeps the caller's list reference, so later changes to that list show through this
        // object, including its hash code.
        this.compareAllItems = compareAllItems;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EVCompareDataSet) && Objects.equals(this.compareAllItems, ((EVCompareDataSet) obj).compareAllItems);
    }

    @Override
    public int hashCode() {
        // Needs a non-null list.
        return this.compareAllItems.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("EVCompareDataSet(compareAllItems=").append(this.compareAllItems).append(')').toString();
    }
}
