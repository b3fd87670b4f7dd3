/*
 * Immutable value holder that pairs a usage amount with colour, peak-hour type and charging-type
 * strings and is compared by all four fields. It has the same structure as
 * EVCompareChargeChartData, with peakHourType in place of the month. PrimaryChartEntry reads
 * usageValue from it to plot and sort, and EVCompareDataSet groups a list of them.
 */
package app.charging;

import java.util.Objects;

public final class EVCompareChartData {
    public final double usageValue;
    public final String usageColor;
    public final String peakHourType;
    public final String chargingType;

    public EVCompareChartData() {
        // Default instance with value 0.0, a single-space colour and empty labels; it equals any
        // other default instance.
        this(0.0d, " ", "", "");
    }

    public EVCompareChartData(double usageValue, String usageColor, String peakHourType, String chargingType) {
        this.usageValue = usageValue;
        this.usageColor = usageColor;
        this.peakHourType = peakHourType;
        this.chargingType = chargingType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EVCompareChartData)) {
            return false;
        }
        EVCompareChartData other = (EVCompareChartData) obj;
        // Doubles are compared with Double.compare, so two NaN values count as equal, matching the
        // bit-based hash.
        return Double.compare(this.usageValue, other.usageValue) == 0 && Objects.equals(this.usageColor, other.usageColor) && Objects.equals(this.peakHourType, other.peakHourType) && Objects.equals(this.chargingType, other.chargingType);
    }

    @Override
    public int hashCode() {
        // All three strings must be non-null for hashCode; equals alone accepts nulls through
        // Objects.equals.
        long bits = Double.doubleToLongBits(this.usageValue);
        int result = (int) (bits ^ (bits >>> 32)) * 31;
        result = (this.usageColor.hashCode() + result) * 31;
        result = (this.peakHourType.hashCode() + result) * 31;
        return this.chargingType.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EVCompareChartData(usageValue=");
        sb.append(this.usageValue);
        sb.append(", usageColor=");
        sb.append(this.usageColor);
        sb.append(", peakHourType=");
        sb.append(this.peakHourType);
        sb.append(", chargingType=");
        sb.append(this.chargingType);
        sb.append(')');
        return sb.toString();
    }
}
