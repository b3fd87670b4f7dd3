package app.booking3;

import java.util.ArrayList;

import lt.k_2;

import org.json.JSONArray;
import org.json.JSONObject;

import r4.d_2;

public final class TariffItem {
    public static final TariffParser PARSER = new TariffParser();
    public String description = "";
    public String tariffCode = "";
    public String tariffType = "";

    /**
     * Parses tariff entries from the JSON keys spelled "Tarrif…" and returns only those whose type
     * is DISCOUNT, case-insensitively.
     */
    public static final class TariffParser {
        public final ArrayList<TariffItem> parseDiscounts(JSONArray jSONArray) {
            ArrayList<TariffItem> tariffItems = new ArrayList<>();
            int i = 0;
            int length = jSONArray.length();
            while (true) {
                int index = i;
                if (index >= length) {
                    break;
                }
                // A non-object entry yields null here, and the following check then throws.
                JSONObject optJSONObject = jSONArray.optJSONObject(index);
                d_2.i(optJSONObject, "jsonArray.optJSONObject(i)");
                TariffItem obj = new TariffItem();
                String optString = optJSONObject.optString("TarrifDesc");
                d_2.i(optString, "jsonObject.optString(\"TarrifDesc\")");
                obj.description = optString;
                String optString2 = optJSONObject.optString("TarrifType");
                d_2.i(optString2, "jsonObject.optString(\"TarrifType\")");
                obj.tariffType = optString2;
                String optString3 = optJSONObject.optString("TarrifCode");
                d_2.i(optString3, "jsonObject.optString(\"TarrifCode\")");
                obj.tariffCode = optString3;
                tariffItems.add(obj);
                i = index + 1;
            }
            ArrayList<TariffItem> discounts = new ArrayList<>();
            for (TariffItem item : tariffItems) {
                if (k_2.v(item.tariffType, "DISCOUNT", true)) {
                    discounts.add(item);
                }
            }
            return discounts;
        }
    }
}
