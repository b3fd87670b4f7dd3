/*
 * Builds a usage summary from a JSON object whose fields each hold JSON array text; each section
 * is read as a string and then turned into a JSONArray. parse fills the billing info, header
 * values and four comparison lists, and merges those lists into allCompareItems.
 * parseHeaderAndColors fills the header values and the comparison colors instead. Each parser
 * starts from a new UsageSummary2, so fields it does not read keep their defaults.
 */
package app.usage2;

import app.core.GeneralUtils;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UsageSummary2 {

    /**
     * These three keep 0.0 when the header section is missing or its first entry is not an object.
     */
    public double expectedUsage;
    public double myBudget;
    public double soFar;
    public String skey = "";
    public String billingType = "";
    /**
     * True only when the BaseLine entry's ISAMI text is "1" after trimToEmpty; "0" or "Y" leave it
     * false.
     */
    public boolean isAmi;
    /**
     * The four colors are filled only by parseHeaderAndColors; parse leaves them empty.
     */
    public String comparePreviousColor = "";
    public String compareUtilityColor = "";
    public String compareCurrentColor = "";
    public String compareZipAllocationColor = "";
    /**
     * Each list starts empty, and parse replaces it only when its section holds a non-empty array.
     */
    public ArrayList<UsageRecord> compareMeCurrent = new ArrayList<>();
    public ArrayList<UsageRecord> compareMePrevious = new ArrayList<>();
    public ArrayList<UsageRecord> compareMeZip = new ArrayList<>();
    public ArrayList<UsageRecord> compareMeUtility = new ArrayList<>();
    /**
     * Filled by parse as the concatenation of the four lists, in an order set by how many of them
     * are non-empty.
     */
    public ArrayList<UsageRecord> allCompareItems = new ArrayList<>();

    /**
     * Looks only at the four source lists, not at allCompareItems; true only when every one of
     * them is empty.
     */
    public final boolean hasNoCompareData() {
        return compareMeCurrent.isEmpty()
                && compareMePrevious.isEmpty()
                && compareMeUtility.isEmpty()
                && compareMeZip.isEmpty();
    }

    public final boolean isSkeyValid() {
        return AppUtils.hasValue(this.skey);
    }

    public static final UsageSummaryParser parser = new UsageSummaryParser();

    public static final class UsageSummaryParser {
        /**
         * Throws JSONException when any present section's text is not a valid JSON array, so a bad
         * later section discards what earlier sections produced.
         */
        public final UsageSummary2 parse(JSONObject jsonObject) throws JSONException {
            UsageSummary2 mSelf = new UsageSummary2();
            JSONArray jsonArray;
            JSONObject tempJsonObject;

            String baseLine = jsonObject.optString("BaseLine");
            // Only the first array entry is read, and only when it is a JSON object; optJSONObject
            // returns null otherwise.
            if (AppUtils.hasValue(baseLine)) {
                jsonArray = new JSONArray(baseLine);
                if (jsonArray.length() > 0) {
                    tempJsonObject = jsonArray.optJSONObject(0);
                    if (tempJsonObject != null) {
                        mSelf.billingType = GeneralUtils.optStringChecked(tempJsonObject, "BillingType", "<set-?>");
                        mSelf.isAmi = Intrinsics.areEqual(AppUtils.trimToEmpty(tempJsonObject.optString("ISAMI")), "1");
                    }
                }
            }

            String header = jsonObject.optString("GetHeaderValue");
            if (AppUtils.hasValue(header)) {
                jsonArray = new JSONArray(header);
                if (jsonArray.length() > 0) {
                    tempJsonObject = jsonArray.optJSONObject(0);
                    if (tempJsonObject != null) {
                        // SoFar
                        mSelf.soFar = AppUtils.parseDoubleOrDefault(tempJsonObject.optString("SoFar"), 0.0);
                        AppUtils.trimToEmpty(tempJsonObject.optString("SoFarColorCode"));

                        // Peak load
                        AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(tempJsonObject.optString("PeakLoad")), 0.0);
                        AppUtils.trimToEmpty(tempJsonObject.optString("PeakLoadColorCode"));
                        tempJsonObject.optInt("UpToDecimalPlaces", 2);

                        // Load factor
                        AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(tempJsonObject.optString("LoadFactor")), 0.0);
                        AppUtils.trimToEmpty(tempJsonObject.optString("LoadFactorColorCode"));

                        // Expected usage
                        mSelf.expectedUsage = AppUtils.parseDoubleOrDefault(tempJsonObject.optString("ExpectedUsage"), 0.0);
                        AppUtils.trimToEmpty(tempJsonObject.optString("ExpectedUsageColorCode"));
                        AppUtils.trimToEmpty(tempJsonObject.optString("UsageDate"));

                        // My Budget
                        mSelf.myBudget = AppUtils.parseDoubleOrDefault(tempJsonObject.optString("MyBudget"), 0.0);

                        AppUtils.trimToEmpty(tempJsonObject.optString("AccountNumber"));
                        // skey is the only header value stored as trimmed text; isSkeyValid checks
                        // it with AppUtils.hasValue.
                        mSelf.skey = AppUtils.trimToEmpty(tempJsonObject.optString("Skey"));
                    }
                }
            }

            String compareMeCurrentJson = jsonObject.optString("GetCompareMeCurrent");
            if (AppUtils.hasValue(compareMeCurrentJson)) {
                jsonArray = new JSONArray(compareMeCurrentJson);
                if (jsonArray.length() > 0) {
                    // Entries that are not JSON objects are skipped and the rest keep their array
                    // order, so the list can be shorter than the array.
                    ArrayList list = new ArrayList<>();
                    int length = jsonArray.length();

                    for (int i = 0; i < length; ++i) {
                        tempJsonObject = jsonArray.optJSONObject(i);
                        if (tempJsonObject != null) {
                            list.add(UsageRecord.parser.parse(tempJsonObject));
                        }
                    }

                    // An empty array "[]" skips this assignment and leaves the initial empty list
                    // in place.
                    mSelf.compareMeCurrent = list;
                }
            }

            // The previous, zip and utility sections repeat the same steps as the current one,
            // each with its own key.
            String comparePreviousJson = jsonObject.optString("GetCompareMePrevious");
            if (AppUtils.hasValue(comparePreviousJson)) {
                jsonArray = new JSONArray(comparePreviousJson);
                if (jsonArray.length() > 0) {
                    ArrayList list = new ArrayList<>();
                    int length = jsonArray.length();

                    for (int i = 0; i < length; ++i) {
                        tempJsonObject = jsonArray.optJSONObject(i);
                        if (tempJsonObject != null) {
                            list.add(UsageRecord.parser.parse(tempJsonObject));
                        }
                    }

                    mSelf.compareMePrevious = list;
                }
            }

            String compareZipJson = jsonObject.optString("GetCompareMeZip");
            if (AppUtils.hasValue(compareZipJson)) {
                jsonArray = new JSONArray(compareZipJson);
                if (jsonArray.length() > 0) {
                    ArrayList list = new ArrayList<>();
                    int length = jsonArray.length();

                    for (int i = 0; i < length; ++i) {
                        tempJsonObject = jsonArray.optJSONObject(i);
                        if (tempJsonObject != null) {
                            list.add(UsageRecord.parser.parse(tempJsonObject));
                        }
                    }

                    mSelf.compareMeZip = list;
                }
            }

            String compareUtilityJson = jsonObject.optString("GetCompareMeUtility");
            if (AppUtils.hasValue(compareUtilityJson)) {
                jsonArray = new JSONArray(compareUtilityJson);
                if (jsonArray.length() > 0) {
                    ArrayList list = new ArrayList<>();
                    int length = jsonArray.length();

                    for (int i = 0; i < length; ++i) {
                        tempJsonObject = jsonArray.optJSONObject(i);
                        if (tempJsonObject != null) {
                            list.add(UsageRecord.parser.parse(tempJsonObject));
                        }
                    }

                    mSelf.compareMeUtility = list;
                }
            }

            // The total size presizes allCompareItems, so the addAll calls below do not need to
            // grow it.
            int count = mSelf.compareMeCurrent.size();
            count += mSelf.compareMePrevious.size();
            count += mSelf.compareMeUtility.size();
            count += mSelf.compareMeZip.size();

            mSelf.allCompareItems = new ArrayList<>(count);

            // The combined order depends on how many comparison sets are present
            int colorCount = 0;
            // colorCount ranges from 0 to 4 and counts the non-empty lists, not their items.
            if (!mSelf.compareMeCurrent.isEmpty()) colorCount++;
            if (!mSelf.compareMePrevious.isEmpty()) colorCount++;
            if (!mSelf.compareMeZip.isEmpty()) colorCount++;
            if (!mSelf.compareMeUtility.isEmpty()) colorCount++;
            // With three or four sets, the current period follows the previous one; all four
            // present gives previous, current, zip, utility.
            if (colorCount > 2) {
                mSelf.allCompareItems.addAll(mSelf.compareMePrevious);
                mSelf.allCompareItems.addAll(mSelf.compareMeCurrent);
                mSelf.allCompareItems.addAll(mSelf.compareMeZip);
                mSelf.allCompareItems.addAll(mSelf.compareMeUtility);
            } else {
                // With two or fewer sets, the current period goes last: current and previous give
                // previous then current, and current and zip give zip then current.
                mSelf.allCompareItems.addAll(mSelf.compareMePrevious);
                mSelf.allCompareItems.addAll(mSelf.compareMeZip);
                mSelf.allCompareItems.addAll(mSelf.compareMeUtility);
                mSelf.allCompareItems.addAll(mSelf.compareMeCurrent);
            }

            return mSelf;
        }

        /**
         * Reads only SoFar, ExpectedUsage and MyBudget from the header, plus the four comparison
         * colors. skey, billingType, isAmi and every list keep their defaults, so hasNoCompareData
         * is always true on the result. It throws JSONException on invalid array text just as
         * parse does.
         */
        public final UsageSummary2 parseHeaderAndColors(JSONObject jsonObject) throws JSONException {
            UsageSummary2 mSelf = new UsageSummary2();
            JSONArray jsonArray;
            JSONObject tempJsonObject;

            String header = jsonObject.optString("GetHeaderValue");
            if (AppUtils.hasValue(header)) {
                jsonArray = new JSONArray(header);
                if (jsonArray.length() > 0) {
                    tempJsonObject = jsonArray.optJSONObject(0);
                    if (tempJsonObject != null) {
                        // SoFar
                        mSelf.soFar = AppUtils.parseDoubleOrDefault(tempJsonObject.optString("SoFar"), 0.0);

                        AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(tempJsonObject.optString("PeakLoad")), 0.0);
                        tempJsonObject.optInt("UpToDecimalPlaces", 2);

                        // Load factor
                        AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(tempJsonObject.optString("LoadFactor")), 0.0);

                        // Expected usage
                        mSelf.expectedUsage = AppUtils.parseDoubleOrDefault(tempJsonObject.optString("ExpectedUsage"), 0.0);

                        // My budget
                        mSelf.myBudget = AppUtils.parseDoubleOrDefault(tempJsonObject.optString("MyBudget"), 0.0);
                    }
                }
            }

            String colorJson = jsonObject.optString("listUsageColor");
            // Only the first entry of listUsageColor is read, and only if it is a JSON object;
            // otherwise the four colors stay empty.
            if (AppUtils.hasValue(colorJson)) {
                jsonArray = new JSONArray(colorJson);
                if (jsonArray.length() > 0) {
                    tempJsonObject = jsonArray.optJSONObject(0);
                    if (tempJsonObject != null) {
                        String lowColor = tempJsonObject.optString("LowColor");
                        Intrinsics.checkNotNullExpressionValue(lowColor, "colorJSONObject.optString(\"LowColor\")");
                        String highColor = tempJsonObject.optString("HighColor");
                        Intrinsics.checkNotNullExpressionValue(highColor, "colorJSONObject.optString(\"HighColor\")");
                        String midColor = tempJsonObject.optString("MidColor");
                        Intrinsics.checkNotNullExpressionValue(midColor, "colorJSONObject.optString(\"MidColor\")");
                        String waterAllocationColor = tempJsonObject.optString("WaterAllocationColor");
                        Intrinsics.checkNotNullExpressionValue(waterAllocationColor, "colorJSONObject.optString(\"WaterAllocationColor\")");
                        String solarGenerationColor = tempJsonObject.optString("SolarGenerationColor");
                        Intrinsics.checkNotNullExpressionValue(solarGenerationColor, "colorJSONObject.optString(\"SolarGenerationColor\")");
                        String tmpPreviousColor = tempJsonObject.optString("ComparePreviousColor");
                        Intrinsics.checkNotNullExpressionValue(tmpPreviousColor, "colorJSONObject.optString(\"ComparePreviousColor\")");
                        // Color text is stored exactly as optString returns it, with no trimming,
                        // and a missing key gives empty text.
                        mSelf.comparePreviousColor = tmpPreviousColor;
                        String tmpUtilityColor = tempJsonObject.optString("CompareUtilityColor");
                        Intrinsics.checkNotNullExpressionValue(tmpUtilityColor, "colorJSONObject.optString(\"CompareUtilityColor\")");
                        mSelf.compareUtilityColor = tmpUtilityColor;
                        String tmpCurrentColor = tempJsonObject.optString("CompareCurrentColor");
                        Intrinsics.checkNotNullExpressionValue(tmpCurrentColor, "colorJSONObject.optString(\"CompareCurrentColor\")");
                        mSelf.compareCurrentColor = tmpCurrentColor;
                        String tmpZipColor = tempJsonObject.optString("CompareZipAllocationColor");
                        Intrinsics.checkNotNullExpressionValue(tmpZipColor, "colorJSONObject.optStrin\u2026mpareZipAllocationColor\")");
                        mSelf.compareZipAllocationColor = tmpZipColor;
                        tempJsonObject.optBoolean("IsLastUsages", false);
                        tempJsonObject.optInt("DisplayMonth");
                    }
                }
            }

            return mSelf;
        }
    }
}
