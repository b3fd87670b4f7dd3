/*
 * Builds a UsageSummary from a service JSON object whose sections arrive as strings holding JSON
 * arrays. Each section except the usage list is read only from its first element. parse reads the
 * tentative totals, the colour palette, the location and dates, and the per-entry usage list. It
 * then derives the average and highest from the usage values and colours each entry, which is why
 * the palette must be read before the entries are coloured. parseWithoutUsage reads only the
 * palette, the location and the period dates, so its result keeps an empty usage list.
 */
package app.usage2;

import app.core.GeneralUtils;

import app.util2.AppUtils;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UsageSummary {
  /**
   * Parser has no fields, so this one shared instance can serve every caller of parse and
   * parseWithoutUsage.
   */
  public static final Parser PARSER = new Parser();

  /**
   * Numeric totals default to 0.0. parse leaves one at 0.0 when its key is absent or blank, so 0.0
   * also stands for "not supplied".
   */
  public double average;
  public double averageThisCharges;
  public double estimatedNextBill;
  public double expectedUsage;
  public double highest;
  public double highestThisCharges;
  public double lastMonthDailyAverage;
  public double lastPeerAverage;
  public double soFar;
  public double soFarThisMonthCharges;
  public double spare1;
  public double spare2;
  public double spare3;
  public double spare4;
  public double spare5;
  public double spare6;
  /**
   * String fields start as empty strings rather than null. A section that is missing from the
   * response therefore leaves "" behind, and readers need no null checks.
   */
  public String loadFactor = "";
  public String peakLoad = "";
  public String previousBillDate = "";

  /**
   * Starts as an empty list. parse replaces it only when the usage section holds at least one
   * element, so the colouring loop and hasDemandValues see an empty list otherwise.
   */
  public ArrayList<UsageDetail> usages = new ArrayList<>();
  public String averageColorCode = "";
  public String billingType = "";
  public String cityName = "";
  public String countryName = "";
  public String fromDate = "";
  public String highColor = "";
  public String highestColorCode = "";
  public String loadFactorColorCode = "";
  public String lowColor = "";
  public String midColor = "";
  public String peakLoadColorCode = "";
  public String periodFromDate = "";
  public String periodToDate = "";
  public String solarGenerationColor = "";
  public String stateName = "";
  public String toDate = "";
  public String waterAllocationColor = "";
  public String zipcode = "";
  /**
   * Defaults to 2, the same fallback parse passes to optInt when the response has no usable
   * UpToDecimalPlaces.
   */
  public int upToDecimalPlaces = 2;

  /**
   * Returns true at the first entry whose demandValue passes AppUtils.hasValue. An empty usage
   * list returns false, as does any result from parseWithoutUsage.
   */
  public final boolean hasDemandValues() {
    for (UsageDetail usage : usages) {
      if (AppUtils.hasValue(usage.demandValue)) {
        return true;
      }
    }
    return false;
  }

  public final double getAverage() {
    return average;
  }

  public final String getHighColor() {
    return highColor;
  }

  public final String getLowColor() {
    return lowColor;
  }

  public final String getMidColor() {
    return midColor;
  }

  public final ArrayList<UsageDetail> getUsages() {
    return usages;
  }

  /**
   * Intrinsics.checkNotNullParameter throws when given null, so loadFactor never becomes null
   * through this setter.
   */
  public final void setLoadFactor(String loadFactor) {
    Intrinsics.checkNotNullParameter(loadFactor, "<set-?>");
    this.loadFactor = loadFactor;
  }

  public static final class Parser {
    /**
     * Sections are read in a fixed order: tentative totals, colour palette, location, usage list,
     * then period. The usage list relies on the palette and on the average read earlier. new
     * JSONArray throws JSONException when a non-blank section string is not a valid JSON array,
     * and that exception ends the whole parse.
     */
    public final UsageSummary parse(JSONObject peakObject) throws JSONException {
      UsageSummary usageSummary = new UsageSummary();
      // optString returns "" for a missing key, so an absent section fails hasValue and the whole
      // tentative block is skipped.
      String optString5 = peakObject.optString("getTentativeData");
      if (AppUtils.hasValue(optString5)) {
        JSONArray jSONArray = new JSONArray(optString5);
        if (jSONArray.length() > 0) {
          JSONObject optJSONObject = jSONArray.optJSONObject(0);
          if (optJSONObject != null) {
            // These two checks only confirm the trimmed strings are non-null. The numeric SoFar
            // and ExpectedUsage are read further down.
            Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(optJSONObject.optString("SoFar")), "<set-?>");
            Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(optJSONObject.optString("ExpectedUsage")), "<set-?>");
            String trimToEmpty = AppUtils.trimToEmpty(optJSONObject.optString("PeakLoad"));
            Intrinsics.checkNotNullParameter(trimToEmpty, "<set-?>");
            usageSummary.peakLoad = trimToEmpty;
            String trimToEmpty2 = AppUtils.trimToEmpty(optJSONObject.optString("LoadFactor"));
            Intrinsics.checkNotNullParameter(trimToEmpty2, "<set-?>");
            usageSummary.loadFactor = trimToEmpty2;
            // A missing or unparsable Average falls back to 0.0. Later, 0.0 makes parse replace it
            // with the mean of the usage values.
            usageSummary.average = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(optJSONObject.optString("Average")), 0.0d);
            usageSummary.highest = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(optJSONObject.optString("Highest")), 0.0d);
            String trimToEmpty3 = AppUtils.trimToEmpty(optJSONObject.optString("SoFarColorCode"));
            Intrinsics.checkNotNullParameter(trimToEmpty3, "<set-?>");
            String trimToEmpty4 = AppUtils.trimToEmpty(optJSONObject.optString("ExpectedUsageColorCode"));
            Intrinsics.checkNotNullParameter(trimToEmpty4, "<set-?>");
            String trimToEmpty5 = AppUtils.trimToEmpty(optJSONObject.optString("PeakLoadColorCode"));
            Intrinsics.checkNotNullParameter(trimToEmpty5, "<set-?>");
            usageSummary.peakLoadColorCode = trimToEmpty5;
            usageSummary.loadFactorColorCode = GeneralUtils.optStringChecked(optJSONObject, "LoadFactorColorCode", "<set-?>");
            usageSummary.averageColorCode = GeneralUtils.optStringChecked(optJSONObject, "AverageColorCode", "<set-?>");
            usageSummary.highestColorCode = GeneralUtils.optStringChecked(optJSONObject, "HighestColorCode", "<set-?>");
            // optInt returns 2 when UpToDecimalPlaces is missing or not numeric.
            usageSummary.upToDecimalPlaces = optJSONObject.optInt("UpToDecimalPlaces", 2);
            // Each of these numeric fields is assigned only when the raw string has a value, so an
            // absent key keeps the 0.0 default. Unlike Average, these strings are not trimmed
            // before parsing.
            if (AppUtils.hasValue(optJSONObject.optString("SoFar"))) {
              usageSummary.soFar = AppUtils.parseDoubleOrDefault(optJSONObject.optString("SoFar"), 0.0d);
            }
            if (AppUtils.hasValue(optJSONObject.optString("ExpectedUsage"))) {
              usageSummary.expectedUsage = AppUtils.parseDoubleOrDefault(optJSONObject.optString("ExpectedUsage"), 0.0d);
            }
            if (AppUtils.hasValue(optJSONObject.optString("AverageThisCharges"))) {
              usageSummary.averageThisCharges = AppUtils.parseDoubleOrDefault(optJSONObject.optString("AverageThisCharges"), 0.0d);
            }
            if (AppUtils.hasValue(optJSONObject.optString("HighestThisCharges"))) {
              usageSummary.highestThisCharges = AppUtils.parseDoubleOrDefault(optJSONObject.optString("HighestThisCharges"), 0.0d);
            }
            if (AppUtils.hasValue(optJSONObject.optString("EstimatedNextBill"))) {
              usageSummary.estimatedNextBill = AppUtils.parseDoubleOrDefault(optJSONObject.optString("EstimatedNextBill"), 0.0d);
            }
            if (AppUtils.hasValue(optJSONObject.optString("SoFarThisMonthCharges"))) {
              usageSummary.soFarThisMonthCharges = AppUtils.parseDoubleOrDefault(optJSONObject.optString("SoFarThisMonthCharges"), 0.0d);
            }
            if (AppUtils.hasValue(optJSONObject.optString("LastPeerAvg"))) {
              usageSummary.lastPeerAverage = AppUtils.parseDoubleOrDefault(optJSONObject.optString("LastPeerAvg"), 0.0d);
            }
            if (AppUtils.hasValue(optJSONObject.optString("LastMonthDailyAvg"))) {
              usageSummary.lastMonthDailyAverage = AppUtils.parseDoubleOrDefault(optJSONObject.optString("LastMonthDailyAvg"), 0.0d);
            }
            // previousBillDate is stored as the raw string, without trimming, and only when
            // hasValue accepts it. Otherwise it stays "".
            if (AppUtils.hasValue(optJSONObject.optString("PreviousBillDate"))) {
              String optString15 = optJSONObject.optString("PreviousBillDate");
              Intrinsics.checkNotNullExpressionValue(optString15, "tentativeJSONObject.optString(\"PreviousBillDate\")");
              usageSummary.previousBillDate = optString15;
            }
          }
        }
      }
      // The palette has to be parsed before the colouring loop below, because that loop copies
      // lowColor, midColor, highColor and solarGenerationColor into each entry.
      String optString16 = peakObject.optString("listUsageColor");
      if (AppUtils.hasValue(optString16)) {
        JSONArray jSONArray2 = new JSONArray(optString16);
        if (jSONArray2.length() > 0) {
          JSONObject optJSONObject2 = jSONArray2.optJSONObject(0);
          if (optJSONObject2 != null) {
            String lowColor = optJSONObject2.optString("LowColor");
            Intrinsics.checkNotNullExpressionValue(lowColor, "colorJSONObject.optString(\"LowColor\")");
            usageSummary.lowColor = lowColor;
            String highColor = optJSONObject2.optString("HighColor");
            Intrinsics.checkNotNullExpressionValue(highColor, "colorJSONObject.optString(\"HighColor\")");
            usageSummary.highColor = highColor;
            String midColor = optJSONObject2.optString("MidColor");
            Intrinsics.checkNotNullExpressionValue(midColor, "colorJSONObject.optString(\"MidColor\")");
            usageSummary.midColor = midColor;
            String waterAllocationColor = optJSONObject2.optString("WaterAllocationColor");
            Intrinsics.checkNotNullExpressionValue(waterAllocationColor, "colorJSONObject.optString(\"WaterAllocationColor\")");
            usageSummary.waterAllocationColor = waterAllocationColor;
            String solarGenerationColor = optJSONObject2.optString("SolarGenerationColor");
            Intrinsics.checkNotNullExpressionValue(solarGenerationColor, "colorJSONObject.optString(\"SolarGenerationColor\")");
            usageSummary.solarGenerationColor = solarGenerationColor;
          }
        }
      }
      // Location and date range are taken from the first element only. Any further elements in
      // this array are ignored.
      String optString17 = peakObject.optString("objUsageGenerationResultSetOne");
      if (AppUtils.hasValue(optString17)) {
        JSONArray jSONArray3 = new JSONArray(optString17);
        if (jSONArray3.length() > 0) {
          JSONObject optJSONObject3 = jSONArray3.optJSONObject(0);
          if (optJSONObject3 != null) {
            String cityName = optJSONObject3.optString("CityName");
            Intrinsics.checkNotNullExpressionValue(cityName, "cityDetailJSONObject.optString(\"CityName\")");
            usageSummary.cityName = cityName;
            String stateName = optJSONObject3.optString("StateName");
            Intrinsics.checkNotNullExpressionValue(stateName, "cityDetailJSONObject.optString(\"StateName\")");
            usageSummary.stateName = stateName;
            String countryName = optJSONObject3.optString("CountryName");
            Intrinsics.checkNotNullExpressionValue(countryName, "cityDetailJSONObject.optString(\"CountryName\")");
            usageSummary.countryName = countryName;
            String fromDate = optJSONObject3.optString("FromDate");
            Intrinsics.checkNotNullExpressionValue(fromDate, "cityDetailJSONObject.optString(\"FromDate\")");
            usageSummary.fromDate = fromDate;
            String toDate = optJSONObject3.optString("ToDate");
            Intrinsics.checkNotNullExpressionValue(toDate, "cityDetailJSONObject.optString(\"ToDate\")");
            usageSummary.toDate = toDate;
            String zipcode = optJSONObject3.optString("Zipcode");
            Intrinsics.checkNotNullExpressionValue(zipcode, "cityDetailJSONObject.optString(\"Zipcode\")");
            usageSummary.zipcode = zipcode;
          }
        }
      }
      // Declared outside the section check, so it stays empty when the usage section is absent or
      // empty. In that case the average and highest derivation below is skipped.
      String optString18 = peakObject.optString("objUsageGenerationResultSetTwo");
      ArrayList<Double> usageValues = new ArrayList<>();
      if (AppUtils.hasValue(optString18)) {
        JSONArray jSONArray4 = new JSONArray(optString18);
        if (jSONArray4.length() > 0) {
          // A fresh list is built and assigned only after the loop, so usageSummary.usages keeps
          // its empty default unless the array has at least one element.
          ArrayList<UsageDetail> usages = new ArrayList<>();
          int length = jSONArray4.length();
          for (int index = 0; index < length; index++) {
            // optJSONObject gives null for elements that are not objects. Those are skipped, so
            // positions in usages can differ from positions in the JSON array.
            JSONObject jsonObject = jSONArray4.optJSONObject(index);
            if (jsonObject != null) {
              UsageDetail usage = new UsageDetail();
              String month = jsonObject.optString("Month");
              Intrinsics.checkNotNullExpressionValue(month, "jsonObject.optString(\"Month\")");
              usage.month = month;
              String year = jsonObject.optString("Year");
              Intrinsics.checkNotNullExpressionValue(year, "jsonObject.optString(\"Year\")");
              usage.year = year;
              String usageDate = jsonObject.optString("UsageDate");
              Intrinsics.checkNotNullExpressionValue(usageDate, "jsonObject.optString(\"UsageDate\")");
              usage.usageDate = usageDate;
              String isAmi = jsonObject.optString("IsAMI");
              if (isAmi != null) {
                try {
                  if (isAmi.length() != 0) {
                    Boolean.parseBoolean(isAmi);
                  }
                } catch (NumberFormatException e) {
                }
              }
              // A missing or unparsable UsageValue counts as 0.0. That value is both stored on the
              // entry and fed into the average and maximum below.
              usage.usageValue = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(jsonObject.optString("UsageValue")), 0.0d);
              usage.setDemandValue(AppUtils.trimToEmpty(jsonObject.optString("DemandValue")));
              String hourly = AppUtils.trimToEmpty(jsonObject.optString("Hourly"));
              Intrinsics.checkNotNullParameter(hourly, "<set-?>");
              usage.hourly = hourly;
              Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(jsonObject.optString("ToDate")), "<set-?>");
              // The colour from the service is kept only when SharedUser.isUtilityTypeSix() is
              // true. Otherwise the colouring loop overwrites it.
              usage.setUsageColorCode(AppUtils.trimToEmpty(jsonObject.optString("UsageColorCode")));
              Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(jsonObject.optString("WeatherUsageDate")), "<set-?>");
              usage.setDemandColorCode(AppUtils.trimToEmpty(jsonObject.optString("DemandColorCode")));
              String seasonName = AppUtils.trimToEmpty(jsonObject.optString("SeasonName"));
              Intrinsics.checkNotNullParameter(seasonName, "<set-?>");
              usage.seasonName = seasonName;
              Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(jsonObject.optString("GenerationDate")), "<set-?>");
              // The generation value is stored as a magnitude. For example, "-3.5" becomes 3.5,
              // and a blank value becomes 0.0.
              usage.generationValue = Math.abs(AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(jsonObject.optString("GenerationValue")), 0.0d));
              usages.add(usage);
              // usageValues gets one value per entry added to usages, in the same order.
              usageValues.add(Double.valueOf(usage.usageValue));
            }
          }
          usageSummary.usages = usages;
        }
      }
      if (!usageValues.isEmpty()) {
        // Without an average from the service, use the mean of the usage values.
        if (usageSummary.average == 0.0d) {
          double total = 0.0d;
          for (Double usageValue : usageValues) {
            Intrinsics.checkNotNullExpressionValue(usageValue, "usage");
            total += usageValue;
          }
          // Example: usage values 2, 4 and 9 with no service average give (2 + 4 + 9) / 3 = 5.0. A
          // service average of exactly 0.0 is also replaced this way.
          usageSummary.average = total / usageValues.size();
        }
        // Finds the largest usage value by walking the list and keeping the running maximum with
        // Math.max.
        Iterator<Double> iterator = usageValues.iterator();
        Double maxUsage;
        if (!iterator.hasNext()) {
          maxUsage = null;
        } else {
          double max = iterator.next().doubleValue();
          while (iterator.hasNext()) {
            max = Math.max(max, iterator.next().doubleValue());
          }
          maxUsage = max;
        }
        // Whenever any usage entries were parsed, this overrides the Highest value read from the
        // tentative section. With the values 2, 4 and 9, highest becomes 9.0.
        usageSummary.highest = maxUsage != null ? maxUsage.doubleValue() : 0.0d;
      }
      // Runs after the average is final, because each entry's band depends on it. When no usage
      // entries were parsed, the loop does nothing.
      for (UsageDetail usage : usageSummary.usages) {
        Objects.requireNonNull(usage);
        SharedUser sharedUser = SharedUser.instance;
        // Colour each usage by how it compares with the average.
        if (!SharedUser.isUtilityTypeSix()) {
          double usageValue = usage.usageValue;
          double average = usageSummary.average;
          // The bands are at most half the average (low), at most the average (mid), and above it
          // (high). With an average of 100, a value of 40 gets lowColor, 80 gets midColor and 120
          // gets highColor. If the palette section was absent, the colour assigned is "".
          if (usageValue <= average / 2) {
            usage.usageColorCode = usageSummary.lowColor;
          } else if (usageValue <= average) {
            usage.usageColorCode = usageSummary.midColor;
          } else if (usageValue > average) {
            usage.usageColorCode = usageSummary.highColor;
          }
        }
        // Every entry gets the summary's solar generation colour, whatever the utility type, even
        // when it is "".
        usage.solarGenerationColor = usageSummary.solarGenerationColor;
      }
      // This period section also supplies BillingType, which parseWithoutUsage does not read.
      String optString19 = peakObject.optString("objUsageGenerationResultSetThree");
      if (AppUtils.hasValue(optString19)) {
        JSONArray jSONArray5 = new JSONArray(optString19);
        // The first element is checked for null before it is dereferenced. A first element that is
        // not an object leaves the period fields as "".
        if (jSONArray5.length() > 0 && jSONArray5.optJSONObject(0) != null) {
          JSONObject periodObject = jSONArray5.optJSONObject(0);
          String periodFromDate = periodObject.optString("FromDate");
          Intrinsics.checkNotNullExpressionValue(periodFromDate, "periodJSONObject.optString(\"FromDate\")");
          usageSummary.periodFromDate = periodFromDate;
          String periodToDate = periodObject.optString("ToDate");
          Intrinsics.checkNotNullExpressionValue(periodToDate, "periodJSONObject.optString(\"ToDate\")");
          usageSummary.periodToDate = periodToDate;
          String billingType = periodObject.optString("BillingType");
          Intrinsics.checkNotNullExpressionValue(billingType, "periodJSONObject.optString(\"BillingType\")");
          usageSummary.billingType = billingType;
        }
      }
      // Sections that were absent leave their fields at the declared defaults: empty strings, 0.0,
      // an empty list and 2 decimal places.
      return usageSummary;
    }

    /**
     * Reads only the palette, the location and the period dates. Tentative totals, usage entries
     * and billing type are never touched, so numeric fields stay 0.0 and usages stays empty. The
     * same JSONException rule as parse applies to each non-blank section string.
     */
    public final UsageSummary parseWithoutUsage(JSONObject peakObject) throws JSONException {
      UsageSummary usageSummary = new UsageSummary();
      String colorString = peakObject.optString("listUsageColor");
      if (AppUtils.hasValue(colorString)) {
        JSONArray colorArray = new JSONArray(colorString);
        if (colorArray.length() > 0) {
          JSONObject colorObject = colorArray.optJSONObject(0);
          if (colorObject != null) {
            String lowColor = colorObject.optString("LowColor");
            Intrinsics.checkNotNullExpressionValue(lowColor, "colorJSONObject.optString(\"LowColor\")");
            usageSummary.lowColor = lowColor;
            String highColor = colorObject.optString("HighColor");
            Intrinsics.checkNotNullExpressionValue(highColor, "colorJSONObject.optString(\"HighColor\")");
            usageSummary.highColor = highColor;
            String midColor = colorObject.optString("MidColor");
            Intrinsics.checkNotNullExpressionValue(midColor, "colorJSONObject.optString(\"MidColor\")");
            usageSummary.midColor = midColor;
            String waterAllocationColor = colorObject.optString("WaterAllocationColor");
            Intrinsics.checkNotNullExpressionValue(waterAllocationColor, "colorJSONObject.optString(\"WaterAllocationColor\")");
            usageSummary.waterAllocationColor = waterAllocationColor;
            String solarGenerationColor = colorObject.optString("SolarGenerationColor");
            Intrinsics.checkNotNullExpressionValue(solarGenerationColor, "colorJSONObject.optString(\"SolarGenerationColor\")");
            usageSummary.solarGenerationColor = solarGenerationColor;
          }
        }
      }
      // Same location mapping as in parse, taken from the first element of the array.
      String cityString = peakObject.optString("objUsageGenerationResultSetOne");
      if (AppUtils.hasValue(cityString)) {
        JSONArray cityArray = new JSONArray(cityString);
        if (cityArray.length() > 0) {
          JSONObject cityObject = cityArray.optJSONObject(0);
          if (cityObject != null) {
            String cityName = cityObject.optString("CityName");
            Intrinsics.checkNotNullExpressionValue(cityName, "cityDetailJSONObject.optString(\"CityName\")");
            usageSummary.cityName = cityName;
            String stateName = cityObject.optString("StateName");
            Intrinsics.checkNotNullExpressionValue(stateName, "cityDetailJSONObject.optString(\"StateName\")");
            usageSummary.stateName = stateName;
            String countryName = cityObject.optString("CountryName");
            Intrinsics.checkNotNullExpressionValue(countryName, "cityDetailJSONObject.optString(\"CountryName\")");
            usageSummary.countryName = countryName;
            String countryNameAgain = cityObject.optString("CountryName");
            Intrinsics.checkNotNullExpressionValue(countryNameAgain, "cityDetailJSONObject.optString(\"CountryName\")");
            usageSummary.countryName = countryNameAgain;
            String fromDate = cityObject.optString("FromDate");
            Intrinsics.checkNotNullExpressionValue(fromDate, "cityDetailJSONObject.optString(\"FromDate\")");
            usageSummary.fromDate = fromDate;
            String toDate = cityObject.optString("ToDate");
            Intrinsics.checkNotNullExpressionValue(toDate, "cityDetailJSONObject.optString(\"ToDate\")");
            usageSummary.toDate = toDate;
            String zipcode = cityObject.optString("Zipcode");
            Intrinsics.checkNotNullExpressionValue(zipcode, "cityDetailJSONObject.optString(\"Zipcode\")");
            usageSummary.zipcode = zipcode;
          }
        }
      }
      // Only FromDate and ToDate are read here, so billingType stays "" in the result.
      String periodString = peakObject.optString("objUsageGenerationResultSetThree");
      if (AppUtils.hasValue(periodString)) {
        JSONArray periodArray = new JSONArray(periodString);
        if (periodArray.length() > 0 && periodArray.optJSONObject(0) != null) {
          JSONObject periodObject = periodArray.optJSONObject(0);
          String periodFromDate = periodObject.optString("FromDate");
          Intrinsics.checkNotNullExpressionValue(periodFromDate, "periodJSONObject.optString(\"FromDate\")");
          usageSummary.periodFromDate = periodFromDate;
          String periodToDate = periodObject.optString("ToDate");
          Intrinsics.checkNotNullExpressionValue(periodToDate, "periodJSONObject.optString(\"ToDate\")");
          usageSummary.periodToDate = periodToDate;
        }
      }
      return usageSummary;
    }
  }
}
