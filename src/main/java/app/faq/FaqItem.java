/*
 * Turns a JSON array of FAQ records into FaqItem objects, one per array slot, through the shared
 * static parser. The question, answer and id fields are filled from the record. A key missing from
 * a record yields an empty string through optString.
 */
package app.faq;

import android.support.v4.media.MiscUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class FaqItem {
    public static final FaqParser parser = new FaqParser();
    public String question = "";
    public String answer = "";
    public String id = "";
    public boolean selected;

    public static final class FaqParser {
        public final ArrayList<FaqItem> parseList(JSONArray resultArray) {
            ArrayList<FaqItem> list = new ArrayList<>();
            int length = resultArray.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject returns null for a slot that is not an object; an empty object
                // takes its place, so the item is still added with empty fields and the list
                // length equals the array length.
                JSONObject obj = resultArray.optJSONObject(i);

                FaqItem item = new FaqItem();
                if (obj == null) {
                    obj = new JSONObject();
                }
                String questionText = obj.optString("question");
                Intrinsics.checkNotNullExpressionValue(questionText, "innerJSONObject.optString(\"question\")");
                item.question = questionText;

                // JSON keys are case-sensitive: the answer is read from "Answer", while the
                // question is read from lowercase "question".
                String answerText = obj.optString("Answer");
                Intrinsics.checkNotNullExpressionValue(answerText, "innerJSONObject.optString(\"Answer\")");
                item.answer = answerText;

                // The id comes from this helper, reading the record's Id and SortOrder keys.
                item.id = MiscUtils.readJsonStrings(obj, "Id", "innerJSONObject.optString(\"Id\")", "SortOrder",
                        "innerJSONObject.optString(\"SortOrder\")");

                Intrinsics.checkNotNullExpressionValue(obj.optString("EffectiveFromDate"), "innerJSONObject.optString(\"EffectiveFromDate\")");
                list.add(item);
            }

            return list;
        }
    }
}
