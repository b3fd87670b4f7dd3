/*
 * Holds one usage data point as mutable public fields, with getters and setters over some of them.
 * The string fields start empty and the allocation colour starts at a fixed hex code, so readers
 * such as TimeOfUseEntry get a non-null value unless a caller assigns null.
 */
package app.usage2;

public final class UsageDetail {
    public double consumption;
    public WeatherDay meter;
    public String billingMonth = "";
    public String billingYear = "";
    public String period = "";
    public String category = "";
    /**
     * TimeOfUseEntry.getColor reads this as HH:mm:ss.
     */
    public String time = "";
    /**
     * If this stays empty, TimeOfUseEntry draws the entry in grey instead of parsing it.
     */
    public String colorCode = "";
    public String title = "";
    public String source = "";
    public String unit = "";
    public String description = "";
    /**
     * TimeOfUseEntry charts the absolute value of this field when its allocation view is on.
     */
    public double allocationValue;
    /**
     * TimeOfUseEntry passes this to Color.parseColor in the allocation or secondary views, so it
     * must stay a colour string that method accepts.
     */
    public String allocationColor = "#31afdb";
    public double cost;
    public String note = "";
    // The usage-generation point as UsageSummary parses it
    public String month = "";
    public String year = "";
    public String usageDate = "";
    public double usageValue;
    public String demandValue = "";
    public String hourly = "";
    public String usageColorCode = "";
    public String demandColorCode = "";
    public String seasonName = "";
    public double generationValue;
    public String solarGenerationColor = "";

    public final void setDemandValue(String str) {
        demandValue = str;
    }

    public final void setUsageColorCode(String str) {
        usageColorCode = str;
    }

    public final void setDemandColorCode(String str) {
        demandColorCode = str;
    }

    public final String getTitle() {
        return title;
    }

    public final String getCategory() {
        return category;
    }

    public final String getAllocationColor() {
        return allocationColor;
    }

    public final String getUnit() {
        return unit;
    }

    public final String getNote() {
        return note;
    }

    public final String getColorCode() {
        return colorCode;
    }

    /**
     * TimeOfUseEntry uses this as the chart value whenever showAllocation is off.
     */
    public final double getConsumption() {
        return consumption;
    }

    public final void setTitle(String str) {
        title = str;
    }

    public final void setCategory(String str) {
        category = str;
    }

    public final void setDescription(String str) {
        description = str;
    }

    public final void setUnit(String str) {
        unit = str;
    }

    public final void setColorCode(String str) {
        colorCode = str;
    }

    public final void setPeriod(String str) {
        period = str;
    }
}
