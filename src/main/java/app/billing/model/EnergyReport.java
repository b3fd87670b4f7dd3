/*
 * Turns one JSON response into two lists of rows. EnergyRankRow objects come from
 * "listEnergyReportResultsetOne", and ComparisonRow objects come from
 * "listEnergyReportResultsetTwo". The caller creates an EnergyReport and calls parse, which fills
 * both public lists and returns the same instance for chaining. The two arrays are read
 * independently, so either one can be present without the other.
 */
package app.billing.model;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnergyReport {
    public ArrayList<ComparisonRow> comparisonRows;
    public ArrayList<EnergyRankRow> rankRows;

    /**
     * Each call replaces both lists with fresh empty ones before reading, so calling parse again
     * discards earlier results instead of appending to them.
     */
    public final EnergyReport parse(JSONObject json) throws JSONException {
        this.rankRows = new ArrayList<>();
        this.comparisonRows = new ArrayList<>();
        // Either "listEnergyReportResultsetOne" or "listEnergyReportResultsetTwo" may be absent,
        // in which case that list stays empty.
        int length = json.optJSONArray("listEnergyReportResultsetOne") != null ? json.optJSONArray("listEnergyReportResultsetOne").length() : 0;
        // index is used only by the second loop. The first loop has its own counter i.
        int index = 0;
        if (length > 0) {
            int rankCount = json.optJSONArray("listEnergyReportResultsetOne").length();
            for (int i = 0; i < rankCount; i++) {
                ArrayList<EnergyRankRow> rows = this.rankRows;
                if (rows != null) {
                    // getJSONObject throws JSONException when an element is not an object, and
                    // parse declares that exception, so one bad element aborts the whole parse.
                    // Rows already added stay in the list.
                    JSONObject jsonObject = json.optJSONArray("listEnergyReportResultsetOne").getJSONObject(i);
                    EnergyRankRow energyRankRow = new EnergyRankRow();
                    // optString yields "" for a missing key, so an object without "RankNo" still
                    // produces a row, with an empty rankNo.
                    String rankNo = jsonObject.optString("RankNo");
                    energyRankRow.setRankNo(rankNo);
                    String difference = jsonObject.optString("Difference");
                    energyRankRow.setDifference(difference);
                    String month = jsonObject.optString("Month");
                    energyRankRow.setMonth(month);
                    String year = jsonObject.optString("Year");
                    energyRankRow.setYear(year);
                    rows.add(energyRankRow);
                }
            }
        }
        // With two elements in the array, the loop below runs for index 0 and 1 and adds two
        // ComparisonRow objects, in array order.
        if (json.optJSONArray("listEnergyReportResultsetTwo") != null && json.optJSONArray("listEnergyReportResultsetTwo").length() > 0) {
            int comparisonCount = json.optJSONArray("listEnergyReportResultsetTwo").length();
            while (index < comparisonCount) {
                ArrayList<ComparisonRow> rows = this.comparisonRows;
                if (rows != null) {
                    JSONObject rowObject = json.optJSONArray("listEnergyReportResultsetTwo").getJSONObject(index);
                    ComparisonRow comparisonRow = new ComparisonRow();
                    comparisonRow.setMonthYear(rowObject.optString("MonthYear"));
                    comparisonRow.setAreaDefined(rowObject.optString("AreaDefined"));
                    comparisonRow.setTotalHomes(rowObject.optString("TotalHomes"));
                    comparisonRow.setAboveMeHomes(rowObject.optString("AboveMeHomes"));
                    comparisonRow.setBelowMeHomes(rowObject.optString("BelowMeHomes"));
                    comparisonRow.setAboveMe(rowObject.optString("AboveMe"));
                    comparisonRow.setBelowMe(rowObject.optString("BelowMe"));
                    comparisonRow.setMyDifference(rowObject.optString("MyDifference"));
                    rows.add(comparisonRow);
                }
                index++;
            }
        }
        // Returns this, so a call such as new EnergyReport().parse(json) gives the filled report
        // directly.
        return this;
    }
}
