/*
 * Holds projected, so-far, highest and average figures for amount, consumption and demand, filled
 * from a JSON object by the static parser. Every field starts as NaN, and the parser passes NaN as
 * the fallback to each conversion, so NaN marks a figure that could not be read. Amount fields
 * first go through a two-decimal formatting step before parsing. Consumption and demand fields are
 * parsed straight from the trimmed string.
 */
package app.usage2;

import org.json.JSONObject;

import app.util2.AppUtils;

public final class ProjectedUsageSummary {
   public static final ProjectedUsageSummary.ProjectedUsageSummaryParser parser = new ProjectedUsageSummary.ProjectedUsageSummaryParser();
   public double averageDemandThisMonth;
   public double averageThisYearAmount;
   public double averageThisYearConsumption;
   public double highestDemandThisMonth;
   public double highestThisYearAmount;
   public double highestThisYearConsumption;
   public double projectedAmount;
   public double projectedConsumption;
   public double soFarThisMonthProjectedAmount;
   public double soFarThisMonthProjectedConsumption;

   /**
    * NaN rather than 0 lets callers tell an absent figure from a real zero. Test with
    * Double.isNaN, because NaN never equals itself.
    */
   public ProjectedUsageSummary() {
      this.projectedAmount = Double.NaN;
      this.projectedConsumption = Double.NaN;
      this.soFarThisMonthProjectedAmount = Double.NaN;
      this.soFarThisMonthProjectedConsumption = Double.NaN;
      this.highestThisYearConsumption = Double.NaN;
      this.highestThisYearAmount = Double.NaN;
      this.averageThisYearConsumption = Double.NaN;
      this.averageThisYearAmount = Double.NaN;
      this.averageDemandThisMonth = Double.NaN;
      this.highestDemandThisMonth = Double.NaN;
   }

   public static final class ProjectedUsageSummaryParser {
      public final ProjectedUsageSummary parse(JSONObject obj) {
         ProjectedUsageSummary summary = new ProjectedUsageSummary();
         // optString returns an empty string for a missing key rather than null, so the trim,
         // format and parse chain always receives a string.
         summary.projectedAmount = AppUtils.parseDoubleOrDefault(AppUtils.formatDecimalString(AppUtils.trimToEmpty(obj.optString("projectedAmount")), 2), Double.NaN);
         summary.projectedConsumption = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(obj.optString("projectedConsumption")), Double.NaN);
         summary.soFarThisMonthProjectedAmount = AppUtils.parseDoubleOrDefault(AppUtils.formatDecimalString(AppUtils.trimToEmpty(obj.optString("soFarThisMonthProjectedAmount")), 2), Double.NaN);
         summary.soFarThisMonthProjectedConsumption = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(obj.optString("soFarThisMonthProjectedConsumption")), Double.NaN);
         summary.highestThisYearConsumption = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(obj.optString("highestThisYearConsumption")), Double.NaN);
         summary.highestThisYearAmount = AppUtils.parseDoubleOrDefault(AppUtils.formatDecimalString(AppUtils.trimToEmpty(obj.optString("highestThisYearAmount")), 2), Double.NaN);
         summary.averageThisYearConsumption = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(obj.optString("averageThisYearConsumption")), Double.NaN);
         summary.averageThisYearAmount = AppUtils.parseDoubleOrDefault(AppUtils.formatDecimalString(AppUtils.trimToEmpty(obj.optString("averageThisYearAmount")), 2), Double.NaN);
         summary.averageDemandThisMonth = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(obj.optString("averageDemandThisMonth")), Double.NaN);
         // The key is spelled with a lowercase "month", and JSON keys are case-sensitive, so this
         // spelling must match the payload exactly.
         summary.highestDemandThisMonth = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(obj.optString("highestDemandThismonth")), Double.NaN);
         return summary;
      }
   }
}
