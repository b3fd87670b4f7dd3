/*
 * Parses a bill comparison response into three lists of BillRecord: current items, previous items
 * and one list of comparison items. Each list is read from a field holding a JSON array as text.
 * Each array element is parsed by BillRecord's shared parser. Current and previous records are
 * tagged in segmentId so a consumer can tell them apart after merging. The three compare keys all
 * write the same list. A malformed array string makes the parse throw JSONException.
 */
package app.usage2;

import java.util.ArrayList;

import app.util2.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ComparisonResponse {

    public static final ComparisonParser parser = new ComparisonParser();
    /**
     * Each list starts empty and is replaced only when its source array has at least one element.
     */
    public ArrayList<BillRecord> currentItems = new ArrayList<>();
    public ArrayList<BillRecord> previousItems = new ArrayList<>();
    public ArrayList<BillRecord> compareItems = new ArrayList<>();

    public static final class ComparisonParser {

        /**
         * Reads the keys in a fixed order: current, previous, then the electric, water and gas
         * comparison keys.
         */
        public final ComparisonResponse parseComparison(JSONObject jsonObject) throws JSONException {
            ComparisonResponse response = new ComparisonResponse();

            String t = jsonObject.optString("current");
            // The array is held as text and re-parsed, so a value that is missing or empty leaves
            // the list unchanged.
            if (AppUtils.hasValue(t)) {
                JSONArray jsonArray = new JSONArray(t);
                if (jsonArray.length() > 0) {
                    ArrayList<BillRecord> tempList = new ArrayList<>();
                    for (int i = 0, len = jsonArray.length(); i < len; i++) {
                        // Non-object elements are skipped, so the list may be shorter than the
                        // array.
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        if (jsonObject1 != null) {
                            BillRecord record = BillRecord.parser.parse(jsonObject1);
                            // The segment tag marks where each record came from. Comparison
                            // records are added without a tag.
                            String current = "Current";
                            record.segmentId = current;
                            tempList.add(record);
                        }
                    }
                    response.currentItems = tempList;
                }
            }

            t = jsonObject.optString("previous");
            if (AppUtils.hasValue(t)) {
                JSONArray jsonArray = new JSONArray(t);
                if (jsonArray.length() > 0) {
                    ArrayList<BillRecord> tempList = new ArrayList<>();
                    for (int i = 0, len = jsonArray.length(); i < len; i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        if (jsonObject1 != null) {
                            BillRecord record = BillRecord.parser.parse(jsonObject1);
                            String previous = "Previous";
                            record.segmentId = previous;
                            tempList.add(record);
                        }
                    }
                    response.previousItems = tempList;
                }
            }

            // The electric, water and gas blocks all assign compareItems, so when more than one of
            // them has data, the last one in read order wins: gas over water over electric.
            t = jsonObject.optString("compareElectricNeighbour");
            if (AppUtils.hasValue(t)) {
                JSONArray jsonArray = new JSONArray(t);
                if (jsonArray.length() > 0) {
                    ArrayList<BillRecord> tempList = new ArrayList<>();
                    for (int i = 0, len = jsonArray.length(); i < len; i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        if (jsonObject1 != null) {
                            tempList.add(BillRecord.parser.parse(jsonObject1));
                        }
                    }
                    response.compareItems = tempList;
                }
            }

            // Replaces any electric comparison list read before it, when this array is non-empty.
            t = jsonObject.optString("compareWaterMaster");
            if (AppUtils.hasValue(t)) {
                JSONArray jsonArray = new JSONArray(t);
                if (jsonArray.length() > 0) {
                    ArrayList<BillRecord> tempList = new ArrayList<>();
                    for (int i = 0, len = jsonArray.length(); i < len; i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        if (jsonObject1 != null) {
                            tempList.add(BillRecord.parser.parse(jsonObject1));
                        }
                    }
                    response.compareItems = tempList;
                }
            }

            // Read last, so a non-empty gas array decides compareItems.
            t = jsonObject.optString("compareGasMaster");
            if (AppUtils.hasValue(t)) {
                JSONArray jsonArray = new JSONArray(t);
                if (jsonArray.length() > 0) {
                    ArrayList<BillRecord> tempList = new ArrayList<>();
                    for (int i = 0, len = jsonArray.length(); i < len; i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        if (jsonObject1 != null) {
                            tempList.add(BillRecord.parser.parse(jsonObject1));
                        }
                    }
                    response.compareItems = tempList;
                }
            }

            // Keys that are absent leave their lists empty, so the response is never partly null.
            return response;
        }
    }
}
