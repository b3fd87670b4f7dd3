/*
 * Immutable value holder for one chart point: a usage amount with colour, month and charging-type
 * strings, compared, hashed and printed by all four fields.
 */
package app.charging;

import java.util.Objects;

public final class EVCompareChargeChartData {
    public final double usageValue;
    public final String usageColor;
    public final String usageMonth;
    public final String chargingType;

    public EVCompareChargeChartData() {
        // Default instance with value 0.0, a colour of one space, and empty month and type.
        this(0.0d, " ", "", "");
    }

    public EVCompareChargeChartData(double usageValue, String usageColor, String usageMonth, String chargingType) {
        this.usageValue = usageValue;
        this.usageColor = usageColor;
        this.usageMonth = usageMonth;
        this.chargingType = chargingType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EVCompareChargeChartData)) {
            return false;
        }
        EVCompareChargeChartData other = (EVCompareChargeChartData) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        return Double.compare(this.usageValue, other.usageValue) == 0 && Objects.equals(this.usageColor, other.usageColor) && Objects.equals(this.usageMonth, other.usageMonth) && Objects.equals(this.chargingType, other.chargingType);
    }

    @Override
    public int hashCode() {
        // Folds the double's bits the way Double.hashCode does, then mixes in each string with the
        // factor 31, so every string must be non-null here. For the default instance, 0 becomes
        // (32 + 0) * 31 = 992, then (0 + 992) * 31 = 30752, plus 0, giving 30752.
        long bits = Double.doubleToLongBits(this.usageValue);
        int result = (int) (bits ^ (bits >>> 32)) * 31;
        result = (this.usageColor.hashCode() + result) * 31;
        result = (this.usageMonth.hashCode() + result) * 31;
        return this.chargingType.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EVCompareChargeChartData(usageValue=");
        sb.append(this.usageValue);
        sb.append(", usageColor=");
        sb.append(this.usageColor);
        sb.append(", usageMonth=");
        sb.append(this.usageMonth);
        sb.append(", chargingType=");
        sb.append(this.chargingType);
        sb.append(')');
        return sb.toString();
    }
}
