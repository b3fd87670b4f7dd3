/*
 * Immutable value holding one usage measure, named by unitType, for the previous and the current
 * month, along with each month's label. Equality compares every field, and hashCode combines the
 * same five fields with the usual 31 multiplier so equal items hash alike.
 */
package app.usage5;

import kotlin.jvm.internal.Intrinsics;

public final class UsageItem {

    public final String unitType;
    public final double lastMonthUnits;
    public final double currentMonthUnits;
    public final String lastMonthDate;
    public final String currentMonthDate;

    public UsageItem(String unitType, double lastMonthUnits, double currentMonthUnits, String lastMonthDate, String currentMonthDate) {

        this.unitType = unitType;
        this.lastMonthUnits = lastMonthUnits;
        this.currentMonthUnits = currentMonthUnits;
        this.lastMonthDate = lastMonthDate;
        this.currentMonthDate = currentMonthDate;
    }

    @Override
    public int hashCode() {
        int hash = unitType.hashCode();
        hash = 31 * hash + java.lang.Double.hashCode(lastMonthUnits);
        hash = 31 * hash + java.lang.Double.hashCode(currentMonthUnits);
        hash = 31 * hash + lastMonthDate.hashCode();
        hash = 31 * hash + currentMonthDate.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "EVUsageDataItem(unitType=" + unitType + ", lastMonthUnits=" + lastMonthUnits + ", currentMonthUnits=" + currentMonthUnits + ", lastMonthDate=" + lastMonthDate + ", currentMonthDate=" + currentMonthDate + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UsageItem)) {
            return false;
        } else {
            UsageItem that = (UsageItem) other;
            // Strings are compared with Intrinsics.areEqual, which accepts null on either side.
            // The doubles go through Double.compare, which, unlike ==, treats two NaN values as
            // equal and 0.0 and -0.0 as different, matching Double.hashCode in hashCode.
            if (!Intrinsics.areEqual(unitType, that.unitType)) {
                return false;
            } else if (java.lang.Double.compare(lastMonthUnits, that.lastMonthUnits) != 0) {
                return false;
            } else if (java.lang.Double.compare(currentMonthUnits, that.currentMonthUnits) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(lastMonthDate, that.lastMonthDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(currentMonthDate, that.currentMonthDate);
            }
        }
    }
}
