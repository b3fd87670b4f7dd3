/*
 * Turns a JSON array of collection entries into CollectionValue objects that each hold a text
 * value and a numeric id. The shared companion parser walks the array and skips any element that
 * is not a JSON object. For each object it copies "TCollectionValue" into collectionValue and
 * "TCollectionID" into collectionId, and it returns the results in array order.
 */
package app.forms;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionValue {

    /**
     * Shared parser instance; parseList keeps no state between calls, so this one instance can
     * serve every caller.
     */
    public static final CollectionValueParser companion = new CollectionValueParser();
    public String collectionValue;
    public int collectionId;

    public CollectionValue() {
        // Starts as "" rather than null, so an instance that was never filled still reads as an
        // empty string.
        this.collectionValue = "";
        new ArrayList<>();
    }

    public static final class CollectionValueParser {
        public final ArrayList<CollectionValue> parseList(JSONArray jsonArray) {
            // The capacity is the array length, which is an upper bound because non-object
            // elements are dropped.
            ArrayList<CollectionValue> values = new ArrayList<>(jsonArray.length());
            int length = jsonArray.length();
            for (int index = 0; index < length; index++) {
                // Strings, numbers, nested arrays and JSON null fail this test and are skipped, so
                // the result can be shorter than the input; for example, [{...}, 5, {...}] yields
                // two entries.
                if (jsonArray.opt(index) instanceof JSONObject) {
                    JSONObject itemObject = jsonArray.optJSONObject(index);
                    Intrinsics.checkNotNullExpressionValue(itemObject, "jsonArray.optJSONObject(index)");
                    CollectionValue collectionValue = new CollectionValue();
                    String responseGuid = itemObject.optString("ResponseGuId");
                    Intrinsics.checkNotNullExpressionValue(responseGuid, "jsonObject.optString(\"ResponseGuId\")");
                    String fieldLabel = itemObject.optString("FieldLabel");
                    Intrinsics.checkNotNullExpressionValue(fieldLabel, "jsonObject.optString(\"FieldLabel\")");
                    // optString returns "" when the key is absent, so collectionValue is never
                    // null here.
                    String value = itemObject.optString("TCollectionValue");
                    Intrinsics.checkNotNullExpressionValue(value, "jsonObject.optString(\"TCollectionValue\")");
                    collectionValue.collectionValue = value;
                    itemObject.optInt("TemplateTypeId");
                    // optInt yields 0 when "TCollectionID" is missing or not numeric.
                    collectionValue.collectionId = itemObject.optInt("TCollectionID");
                    itemObject.optInt("IsParent");
                    values.add(collectionValue);
                }
            }
            return values;
        }
    }
}
