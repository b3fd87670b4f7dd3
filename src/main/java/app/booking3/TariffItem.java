/*
 * Parses an array of tariff JSON objects into TariffItem values and returns only those whose type
 * is DISCOUNT, ignoring case. Each item holds the description, type and code, read from the keys
 * TarrifDesc, TarrifType and TarrifCode as spelled.
 */
package app.booking3;

import kotlin.text.StringsKt;
import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TariffItem {
    public static final TariffParser PARSER = new TariffParser();
    public String description = "";
    public String tariffCode = "";
    public String tariffType = "";

    public static final class TariffParser {
        /**
         * The array must be non-null. All elements are converted before filtering, and the
         * returned list keeps their original order.
         */
        public final ArrayList<TariffItem> parseDiscounts(JSONArray jSONArray) {
            ArrayList<TariffItem> tariffItems = new ArrayList<>();
            int i = 0;
            int length = jSONArray.length();
            while (true) {
                int index = i;
                if (index >= length) {
                    break;
                }
                JSONObject optJSONObject = jSONArray.optJSONObject(index);
                // Fails when an element is not a JSON object, which stops the whole parse.
                Intrinsics.checkNotNullExpressionValue(optJSONObject, "jsonArray.optJSONObject(i)");
                TariffItem obj = new TariffItem();
                String optString = optJSONObject.optString("TarrifDesc");
                Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"TarrifDesc\")");
                obj.description = optString;
                String optString2 = optJSONObject.optString("TarrifType");
                Intrinsics.checkNotNullExpressionValue(optString2, "jsonObject.optString(\"TarrifType\")");
                obj.tariffType = optString2;
                String optString3 = optJSONObject.optString("TarrifCode");
                Intrinsics.checkNotNullExpressionValue(optString3, "jsonObject.optString(\"TarrifCode\")");
                obj.tariffCode = optString3;
                tariffItems.add(obj);
                i = index + 1;
            }
            ArrayList<TariffItem> discounts = new ArrayList<>();
            for (TariffItem item : tariffItems) {
                // Types "discount", "SURCHARGE" and "DISCOUNT" yield two items, and an empty array
                // yields an empty list.
                if (StringsKt.equals(item.tariffType, "DISCOUNT", true)) {
                    discounts.add(item);
                }
            }
            return discounts;
        }
    }
}
