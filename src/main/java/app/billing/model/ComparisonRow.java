/*
 * A plain holder for one comparison row. EnergyReport.parse fills it through the setters, one for
 * each key of each object in "listEnergyReportResultsetTwo". The @SerializedName keys match those
 * same JSON keys, so Gson can fill it as well. No field is derived from another, and the object
 * does no checks of its own.
 */
package app.billing.model;

import com.google.gson.annotations.SerializedName;

public final class ComparisonRow {
    /**
     * Every field keeps the raw JSON text, including counts such as TotalHomes and AboveMeHomes,
     * so a caller that needs a number must parse it. Each field starts as an empty string, so a
     * getter returns "" rather than null until a setter runs.
     */
    @SerializedName("AboveMe")
    private String aboveMe = "";
    @SerializedName("AboveMeHomes")
    private String aboveMeHomes = "";
    @SerializedName("AreaDefined")
    private String areaDefined = "";
    @SerializedName("BelowMe")
    private String belowMe = "";
    @SerializedName("BelowMeHomes")
    private String belowMeHomes = "";
    @SerializedName("MonthYear")
    private String monthYear = "";
    @SerializedName("MyDifference")
    private String myDifference = "";
    @SerializedName("TotalHomes")
    private String totalHomes = "";

    public final String getAboveMe() {
        return this.aboveMe;
    }

    public final String getAboveMeHomes() {
        return this.aboveMeHomes;
    }

    public final String getAreaDefined() {
        return this.areaDefined;
    }

    public final String getBelowMe() {
        return this.belowMe;
    }

    public final String getBelowMeHomes() {
        return this.belowMeHomes;
    }

    public final String getMonthYear() {
        return this.monthYear;
    }

    public final String getMyDifference() {
        return this.myDifference;
    }

    public final String getTotalHomes() {
        return this.totalHomes;
    }

    /**
     * Setters store the value unchanged, with no trimming or checks. EnergyReport.parse passes
     * optString results, which are "" for an absent key, so a row built there never holds null.
     */
    public final void setAboveMe(String aboveMe) {
        this.aboveMe = aboveMe;
    }

    public final void setAboveMeHomes(String aboveMeHomes) {
        this.aboveMeHomes = aboveMeHomes;
    }

    public final void setAreaDefined(String areaDefined) {
        this.areaDefined = areaDefined;
    }

    public final void setBelowMe(String belowMe) {
        this.belowMe = belowMe;
    }

    public final void setBelowMeHomes(String belowMeHomes) {
        this.belowMeHomes = belowMeHomes;
    }

    public final void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public final void setMyDifference(String myDifference) {
        this.myDifference = myDifference;
    }

    public final void setTotalHomes(String totalHomes) {
        this.totalHomes = totalHomes;
    }
}
