/*
 * Describes one support reason or topic with an id, name, template id and description. Its parser
 * reads a JSON array in one of two modes chosen by isReason. Reason mode reads ReasonId,
 * ReasonName, TemplateID and ReasonDesc. Topic mode reads TopicID, TopicName, TemplateId and
 * ReasonDesc. Elements that are not JSON objects are skipped, so the result can be shorter than
 * the array. Image URL and template type values are read in both modes.
 */
package support;

import app.core.GeneralUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SupportReason {
    public static final SupportReasonParser parser = new SupportReasonParser();
    public String description = "";
    /**
     * The -1 default only survives on instances built directly. Parsed ones get their id from
     * optInt, which yields 0 when the key is missing.
     */
    public int reasonId = -1;
    public String reasonName = "";
    public String templateId = "";

    public static final class SupportReasonParser {
        public final ArrayList<SupportReason> parseList(JSONArray jsonArray, boolean isReason) {
            // The capacity is set to the array length, the most elements the result can hold.
            ArrayList<SupportReason> arrayList = new ArrayList<>(jsonArray.length());
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // A non-object element, such as a number or a string, is skipped without any
                // error.
                if (jsonArray.opt(i) instanceof JSONObject) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.optJSONObject(index)");
                    SupportReason supportReason = new SupportReason();
                    if (isReason) {
                        // optInt returns 0 for a missing or non-numeric ReasonId, replacing the -1
                        // default.
                        supportReason.reasonId = jsonObject.optInt("ReasonId");
                        supportReason.reasonName = GeneralUtils.optStringChecked(jsonObject, "ReasonName", "<set-?>");
                        // image URL and template type are checked but not kept
                        Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(jsonObject.optString("ImageUrl")), "<set-?>");
                        Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(jsonObject.optString("TemplateTypeId")), "<set-?>");
                        // JSON keys are case-sensitive. Reason mode reads TemplateID, while topic
                        // mode reads TemplateId.
                        String templateId = jsonObject.optString("TemplateID");
                        Intrinsics.checkNotNullExpressionValue(templateId, "jsonObject.optString(\"TemplateID\")");
                        supportReason.templateId = templateId;
                        supportReason.description = GeneralUtils.optStringChecked(jsonObject, "ReasonDesc", "<set-?>");
                    } else {
                        // Topic mode takes the id and name from TopicID and TopicName but still
                        // reads its description from ReasonDesc.
                        supportReason.reasonId = jsonObject.optInt("TopicID");
                        supportReason.reasonName = GeneralUtils.optStringChecked(jsonObject, "TopicName", "<set-?>");
                        Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(jsonObject.optString("ImageUrl")), "<set-?>");
                        Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(jsonObject.optString("TemplateTypeId")), "<set-?>");
                        String templateId = jsonObject.optString("TemplateId");
                        Intrinsics.checkNotNullExpressionValue(templateId, "jsonObject.optString(\"TemplateId\")");
                        supportReason.templateId = templateId;
                        supportReason.description = GeneralUtils.optStringChecked(jsonObject, "ReasonDesc", "<set-?>");
                    }
                    // Only objects reach this point, so the list keeps the array order minus any
                    // skipped entries.
                    arrayList.add(supportReason);
                }
            }
            return arrayList;
        }
    }
}
