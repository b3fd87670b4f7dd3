/*
 * Decides the outcome of a submit response that comes in one of three shapes, keyed by "Table",
 * "Data" or "dtException". It returns ApiResult.Success with a ResponseItem or ApiResult.Error
 * with a message, and RequestResponseParser uses it for both the connect-me and service submits.
 * Each branch sets the item, the success flag and the message, and all three are read together at
 * the end. A body that is not a JSON object becomes ProfileUtils.errorResult.
 */
package app.meter.api;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import app.metrics.codec.ResourceUtils;

import java.util.Objects;

import app.forms.EmployeeVerificationData;
import app.forms.ResponseItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.util2.AppUtils;

import result.ApiResult;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitConnectMeParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        ResponseItem item;
        JSONArray jObject;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        try {
            JSONObject jsonObj = new JSONObject(p1);
            ResponseItem item2 = new ResponseItem();
            String strMessage = "";
            boolean sucess = false;
            String str = null;
            // "Table" is tested first, so a body holding both "Table" and "Data" follows the table
            // branch.
            if (jsonObj.has("Table")) {
                String tabStr = jsonObj.optString("Table");
                // "Table" may hold a single object, an array or plain text
                Object nextValue = new JSONTokener(tabStr).nextValue();
                // The tokenizer reads the value's text, so an object or an array is recognised by
                // its shape. For an object, success needs its "Status" to be numeric 1; a missing
                // status counts as 0.
                if (nextValue instanceof JSONObject) {
                    String str2 = "Table";
                    JSONObject optJSONObj = jsonObj.optJSONObject(str2);
                    if ((optJSONObj != null ? optJSONObj.optInt("Status", 0) : 0) == 1) {
                        sucess = true;
                    }
                    if (sucess) {
                        JSONObject table = jsonObj.optJSONObject(str2);
                        item2 = ResponseItem.parser.parse(table == null ? new JSONObject() : table);
                    }
                    JSONObject messageObj = jsonObj.optJSONObject(str2);
                    if (messageObj != null) {
                        str = messageObj.optString("Message");
                    }
                    strMessage = AppUtils.trimToEmpty(str);
                } else if (!(nextValue instanceof JSONArray)) {
                    strMessage = jsonObj.optString("Table");
                } else {
                    JSONArray optTable = jsonObj.optJSONArray("Table");
                    if (optTable == null) {
                        jObject = new JSONArray();
                    } else {
                        jObject = optTable;
                    }
                    // Only the first row counts: its "Status" must be 1, and both the ResponseItem
                    // and the "Message" come from that row. For example, a row with Status 1
                    // followed by a row with Status 0 still succeeds.
                    JSONObject optJSONObj2 = jObject.optJSONObject(0);
                    if ((optJSONObj2 != null ? optJSONObj2.optInt("Status", 0) : 0) == 1) {
                        sucess = true;
                    }
                    if (sucess) {
                        ResponseItem.ResponseItemParser responseItemParser = ResponseItem.parser;
                        JSONArray optJSONArray = jsonObj.optJSONArray("Table");
                        if (optJSONArray == null) {
                            optJSONArray = new JSONArray();
                        }
                        JSONObject optJSONObject = optJSONArray.optJSONObject(0);
                        item2 = responseItemParser.parse(optJSONObject == null ? new JSONObject() : optJSONObject);
                    }
                    JSONArray optJSONArray2 = jsonObj.optJSONArray("Table");
                    if (optJSONArray2 == null) {
                        optJSONArray2 = new JSONArray();
                    }
                    JSONObject optJSONObject2 = optJSONArray2.optJSONObject(0);
                    if (optJSONObject2 != null) {
                        str = optJSONObject2.optString("Message");
                    }
                    strMessage = AppUtils.trimToEmpty(str);
                }
                item = item2;
            } else if (jsonObj.has("Data")) {
                try {
                    final JSONObject data = new JSONObject(jsonObj.optString("Data"));
                    item = new ResponseItem();
                    EmployeeVerificationData responseData = new Gson().fromJson(data.toString(), EmployeeVerificationData.class);
                    item.detail = responseData;
                    // the status value decides the outcome
                    sucess = "200".equals(jsonObj.optString("status"));
                } catch (Exception e) {
                    // If "Data" is not an object, or Gson cannot map it, the empty item is kept,
                    // success stays false, and the message below becomes an Error.
                    item = item2;
                }
                strMessage = jsonObj.optString("Message");
            } else if (jsonObj.has("dtException")) {
                item = item2;
                JSONObject optJSONObj3 = jsonObj.optJSONObject("dtException");
                if (optJSONObj3 != null) {
                    str = optJSONObj3.optString("MessageInformation");
                }
                strMessage = AppUtils.trimToEmpty(str);
            } else {
                item = item2;
                // When none of the three keys is present, the message comes from an app string
                // resource for a server error.
                strMessage = ResourceUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Msg_ServerError);
            }
            // On success the item built in the chosen branch is returned; on failure the item is
            // dropped and only the message is kept.
            if (sucess) {
                return new ApiResult.Success<ResponseItem>(item);
            }
            String str4 = strMessage;
            Intrinsics.checkNotNullExpressionValue(str4, "message");
            return new ApiResult.Error(str4);
        } catch (Exception e3) {
            return ProfileUtils.errorResult(e3, "Some Error Occurred");
        }
    }

    public SubmitConnectMeParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseSubmitServiceConnectMeRequestResponseData", "parseSubmitServiceConnectMeRequestResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
