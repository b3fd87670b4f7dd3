/*
 * Builds a serializable neighbourhood comparison report from one response object. The parser first
 * fetches all six required arrays, then walks each in turn. Score rows become NeighbourScore and
 * the three usage arrays go through UsageData's parser. Recommendation rows become empty
 * placeholders and address rows become BillAddress. Each list keeps the element order of its
 * source array.
 */
package app.billing.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NeighbourhoodReport implements Serializable {
    /**
     * Shared parser; each call builds and returns a new report.
     */
    public static final NeighbourhoodReportParser PARSER = new NeighbourhoodReportParser();
    public ArrayList<NeighbourScore> neighbourDetails = new ArrayList<>();
    public ArrayList<UsageData> yourConsumedDetails = new ArrayList<>();
    public ArrayList<UsageData> neighboursConsumedDetails = new ArrayList<>();
    public ArrayList<UsageData> allNeighboursConsumedDetails = new ArrayList<>();
    /**
     * Holds one empty PlaceholderData per recommendation row, so only the number of rows survives
     * parsing.
     */
    public ArrayList<PlaceholderData> recommendations = new ArrayList<>();
    public ArrayList<BillAddress> billAddresses = new ArrayList<>();

    public static final class NeighbourhoodReportParser {
        public final NeighbourhoodReport parse(JSONObject jsonObject) throws JSONException {
            NeighbourhoodReport report = new NeighbourhoodReport();
            // getJSONArray throws JSONException if any of these six keys is missing or not an
            // array, before any list is filled.
            JSONArray neighbourDetailsList = jsonObject.getJSONArray("_objNeighbourDetailsList");
            JSONArray yourConsumedList = jsonObject.getJSONArray("_objYourConsumedDetailsList");
            JSONArray neighboursConsumedList = jsonObject.getJSONArray("_objNeighboursConsumedDetailsList");
            JSONArray allNeighboursConsumedList = jsonObject.getJSONArray("_objAllNeighboursConsumedDetailsList");
            JSONArray recommendationList = jsonObject.getJSONArray("_objRecomandedDescriptionListList");
            JSONArray billAddressList = jsonObject.getJSONArray("_objBillAddressList");
            int length = neighbourDetailsList.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject yields null for an element that is not an object, and the
                // optString calls below then throw NullPointerException; the recommendation and
                // address loops behave the same way.
                JSONObject item = neighbourDetailsList.optJSONObject(i);
                NeighbourScore score = new NeighbourScore();
                score.you = item.optString("You");
                score.effecientNeighbor = item.optString("EffecientNeighbor");
                score.allNeighbor = item.optString("AllNeighbor");
                // The score range comes from a helper given this row and the "MaxScore" and
                // "Scale" keys.
                score.scoreRange = android.support.v4.media.MiscUtils.readJsonStrings(item, "MaxScore", "jsonObject.optString(\"MaxScore\")",
                        "Scale", "jsonObject.optString(\"Scale\")");
                report.neighbourDetails.add(score);
            }
            int length1 = yourConsumedList.length();
            for (int i = 0; i < length1; i++) {
                JSONObject item = yourConsumedList.optJSONObject(i);
                // Each usage row is handed to UsageData's shared parser; the three usage arrays
                // are parsed the same way into separate lists.
                report.yourConsumedDetails.add(UsageData.parser.parse(item));
            }
            int length2 = neighboursConsumedList.length();
            for (int i = 0; i < length2; i++) {
                JSONObject item = neighboursConsumedList.optJSONObject(i);
                report.neighboursConsumedDetails.add(UsageData.parser.parse(item));
            }
            int length3 = allNeighboursConsumedList.length();
            for (int i = 0; i < length3; i++) {
                JSONObject item = allNeighboursConsumedList.optJSONObject(i);
                report.allNeighboursConsumedDetails.add(UsageData.parser.parse(item));
            }
            int length4 = recommendationList.length();
            for (int i = 0; i < length4; i++) {
                JSONObject item = recommendationList.optJSONObject(i);
                PlaceholderData recommendation = new PlaceholderData();
                // The recommendation fields are read but not stored
                item.optString("RecommendationID");
                item.optString("Title");
                item.optString("Description");
                item.optString("ImageURL");
                item.optString("Diff");
                report.recommendations.add(recommendation);
            }
            int length5 = billAddressList.length();
            for (int i = 0; i < length5; i++) {
                JSONObject item = billAddressList.optJSONObject(i);
                BillAddress billAddress = new BillAddress();
                // A missing "CompleteAddress" gives an empty address string.
                billAddress.address = item.optString("CompleteAddress");
                report.billAddresses.add(billAddress);
            }
            return report;
        }
    }
}
