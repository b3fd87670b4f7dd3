package eservice;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One e-service alert flag (getEserviceAttributeTPMVM of the e-services response): its type, such
 * as BILL_GEN_SMS, and its value, YES or NO.
 */
public final class EserviceItem {

    /**
     * Named CREATOR, but it is no Parcelable creator; it only parses JSON.
     */
    public static final Parser CREATOR = new Parser();

    public String type = "";
    public String value = "";

    public static final class Parser {

        /** Entries that are not JSON objects are skipped. */
        public final ArrayList<EserviceItem> fromJsonArray(JSONArray jsonArray) {
            ArrayList<EserviceItem> items = new ArrayList<>();
            // An empty array gives an empty list; items keep the array's order.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                if (json != null) {
                    EserviceItem item = new EserviceItem();
                    // A missing Type or Value key gives an empty text.
                    item.type = json.optString("Type");
                    item.value = json.optString("Value");
                    items.add(item);
                }
            }
            return items;
        }
    }
}
