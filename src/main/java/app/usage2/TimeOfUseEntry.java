/*
 * Wraps a UsageDetail as a chart entry whose value and bar colour depend on public flags that
 * callers set after construction. getValue reports the absolute allocation value when
 * showAllocation is set and the consumption otherwise, and compareTo orders entries by that value.
 * getColor picks a fixed colour when disabled, the allocation colour for the allocation or
 * secondary views, a time-band colour when timeOfUse is set, and otherwise the detail's own colour
 * code.
 */
package app.usage2;

import android.graphics.Color;

import app.util2.DateUtils;

public final class TimeOfUseEntry implements ChartEntry {

    public UsageDetail data;

    public String name;

    public String primaryLabel;

    public String secondaryLabel;

    /**
     * When true, both getValue and getColor switch to the allocation value and colour.
     */
    public boolean showAllocation;

    public boolean showSecondary;

    public boolean disabled;

    public boolean timeOfUse;

    public TimeOfUseEntry(UsageDetail data, String _name, String _primaryLabel, String _secondaryLabel) {
        this.data = data;
        name = _name;
        primaryLabel = _primaryLabel;
        secondaryLabel = _secondaryLabel;
    }

    @Override
    public final float getValue() {
        // Math.abs makes an allocation of -3.5 chart as 3.5, so the sign never affects bar height.
        return showAllocation ? Math.abs((float) data.allocationValue) : (float) data.getConsumption();
    }

    public final int getColor() {
        if (disabled) return Color.parseColor("#5f3f3f");

        if (showAllocation || showSecondary) {
            return Color.parseColor(data.getAllocationColor());
        } else if (timeOfUse) {
            DateUtils _dateUtils = DateUtils.instance;
            // Each boundary goes through the same HH:mm to HH:mm conversion as the chart time, so
            // both sides of every string comparison share one format.
            String startTo = _dateUtils.convertDateFormat("22:00", "HH:mm", "HH:mm", false);
            String endTo = _dateUtils.convertDateFormat("06:00", "HH:mm", "HH:mm", false);
            String startToP = _dateUtils.convertDateFormat("09:00", "HH:mm", "HH:mm", false);
            String endToP = _dateUtils.convertDateFormat("12:00", "HH:mm", "HH:mm", false);
            String startToO = _dateUtils.convertDateFormat("18:00", "HH:mm", "HH:mm", false);
            String endToO = _dateUtils.convertDateFormat("22:00", "HH:mm", "HH:mm", false);
            String chartTime = _dateUtils.convertDateFormat(data.time, "HH:mm:ss", "HH:mm", false);
            // Zero-padded HH:mm strings compare lexically in time order, so 07:30 lands in the
            // 06:00 to 09:00 band. No string is both at least 22:00 and below 06:00, so the hours
            // from 22:00 through 05:59 reach the final else, which returns the same colour as this
            // branch.
            if (chartTime.compareTo(startTo) >= 0 && chartTime.compareTo(endTo) < 0) {
                return Color.parseColor("#003f5c");
            } else if (chartTime.compareTo(endTo) >= 0 && chartTime.compareTo(startToP) < 0) {
                return Color.parseColor("#ffa600");
            } else if (chartTime.compareTo(startToP) >= 0 && chartTime.compareTo(endToP) < 0) {
                return Color.parseColor("#ff6361");
            } else if (chartTime.compareTo(endToP) >= 0 && chartTime.compareTo(startToO) < 0) {
                return Color.parseColor("#bc5090");
            } else if (chartTime.compareTo(startToO) >= 0 && chartTime.compareTo(endToO) < 0) {
                return Color.parseColor("#58508d");
            } else return Color.parseColor("#003f5c");
        }
        // Used when no flag is set; the empty default colour code falls back to grey.
        String colorCode = data.getColorCode();
        if (colorCode.isEmpty()) return Color.GRAY;
        return Color.parseColor(colorCode);
    }

    public final String getName() {
        return name;
    }

    public final String getPrimaryLabel() {
        return primaryLabel;
    }

    public final UsageDetail getData() {
        return data;
    }

    @Override
    public final int compareTo(ChartEntry otherEntry) {
        // This goes through getValue, so the current showAllocation flag decides whether entries
        // sort by allocation or by consumption.
        return Float.compare(getValue(), otherEntry.getValue());
    }
}
