package app.usage2;

/**
 * Mutable holder for one usage point; string fields default to empty rather than null.
 */
public final class UsageDetail {
    public double consumption;
    public WeatherDay meter;
    public String billingMonth = "";
    public String billingYear = "";
    public String period = "";
    public String category = "";
    public String time = "";
    public String colorCode = "";
    public String title = "";
    public String source = "";
    public String unit = "";
    public String description = "";
    public double allocationValue;
    /**
     * Default allocation colour, so an entry shown as allocation gets a parseable colour until one
     * is set.
     */
    public String allocationColor = "#31afdb";
    public double cost;
    public String note = "";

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
