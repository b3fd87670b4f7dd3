/*
 * Converts a JSON array of saved-request objects into a list of SavedRequest. Each element must be
 * an object with SavedID, Type, RequestTypeId, TemplateTypeID, SavedDate, TrasactionID and
 * EncSavedID. A missing key or a non-object element throws JSONException out of parse. In that
 * case no partial list is returned. ReasonName is optional and becomes an empty string when
 * absent. Items keep the array order.
 */
package support;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SavedRequestList {
    /**
     * The list is public and mutable and is created in the constructor, so it is never null after
     * construction.
     */
    public List<SavedRequest> items;
    public static final SavedRequestListParser parser = new SavedRequestListParser();

    public static final class SavedRequestListParser {
        public final SavedRequestList parse(JSONArray jsonArr) throws JSONException {
            SavedRequestList savedRequestList = new SavedRequestList();
            // A new list is created on every call, so earlier parses never leak into this result.
            savedRequestList.items.clear();
            int length = jsonArr.length();
            for (int i = 0; i < length; i++) {
                List<SavedRequest> list = savedRequestList.items;
                // getJSONObject throws JSONException when the element is not an object, which
                // stops the whole parse.
                JSONObject jsonObj = jsonArr.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObj, "jsonArr.getJSONObject(i)");
                SavedRequest savedRequest = new SavedRequest();
                // getInt and getString throw JSONException if the key is absent, unlike the
                // optString used for ReasonName.
                savedRequest.setSavedId(jsonObj.getInt("SavedID"));
                String type = jsonObj.getString("Type");
                Intrinsics.checkNotNullExpressionValue(type, "jsonObj.getString(\"Type\")");
                savedRequest.setType(type);
                savedRequest.setRequestTypeId(jsonObj.getInt("RequestTypeId"));
                String templateTypeId = jsonObj.getString("TemplateTypeID");
                Intrinsics.checkNotNullExpressionValue(templateTypeId, "jsonObj.getString(\"TemplateTypeID\")");
                savedRequest.setTemplateTypeId(templateTypeId);
                String savedDate = jsonObj.getString("SavedDate");
                Intrinsics.checkNotNullExpressionValue(savedDate, "jsonObj.getString(\"SavedDate\")");
                savedRequest.setSavedDate(savedDate);
                String transactionId = jsonObj.getString("TrasactionID");
                Intrinsics.checkNotNullExpressionValue(transactionId, "jsonObj.getString(\"TrasactionID\")");
                savedRequest.setTransactionId(transactionId);
                String encSavedId = jsonObj.getString("EncSavedID");
                Intrinsics.checkNotNullExpressionValue(encSavedId, "jsonObj.getString(\"EncSavedID\")");
                savedRequest.setEncSavedId(encSavedId);
                // optString returns an empty string when ReasonName is absent, so this field never
                // aborts the parse.
                String reasonName = jsonObj.optString("ReasonName");
                Intrinsics.checkNotNullExpressionValue(reasonName, "jsonObj.optString(\"ReasonName\")");
                savedRequest.setReasonName(reasonName);
                list.add(savedRequest);
            }
            return savedRequestList;
        }
    }

    public SavedRequestList() {
        this.items = new ArrayList<>();
    }
}
