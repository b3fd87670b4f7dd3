/*
 * Holds one ranking row, built by EnergyReport.parse from each object of
 * "listEnergyReportResultsetOne". Gson key names match those JSON keys. Month and Year are kept as
 * separate strings exactly as received.
 */
package app.billing.model;

import com.google.gson.annotations.SerializedName;

public final class EnergyRankRow {
    /**
     * difference has a setter but no getter here, so it can be written but not read through this
     * class.
     */
    @SerializedName("Difference")
    private String difference = "";
    @SerializedName("Month")
    private String month = "";
    @SerializedName("RankNo")
    private String rankNo = "";
    @SerializedName("Year")
    private String year = "";

    public final String getMonth() {
        return this.month;
    }

    public final String getRankNo() {
        return this.rankNo;
    }

    public final String getYear() {
        return this.year;
    }

    public final void setDifference(String difference) {
        this.difference = difference;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final void setRankNo(String rankNo) {
        this.rankNo = rankNo;
    }

    public final void setYear(String year) {
        this.year = year;
    }
}
