/*
 * Reads the result of a template save for the save template request type and returns
 * ApiResult.Success or ApiResult.Error, each carrying a message string. A response with "Table" is
 * judged by its first row, and one with "dtException" is always an error with the exception text.
 * Anything else is an error with the generic message, and invalid JSON becomes
 * ProfileUtils.errorResult.
 */
package app.meter.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.ProfileUtils;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitTemplateParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        String str;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        ApiResult result;
        try {
            JSONObject json = new JSONObject(p1);
            boolean isSuccess = false;
            String message = null;
            if (json.has("Table")) {
                JSONArray table;
                String str2 = "Message";
                JSONArray optJSONArray = json.optJSONArray("Table");
                if (optJSONArray == null) {
                    table = new JSONArray();
                } else {
                    table = optJSONArray;
                }
                // Message and status both come from row 0. A missing array or row leaves message
                // null, which is then replaced by the generic text.
                JSONObject optJSONObject = table.optJSONObject(0);
                if (optJSONObject != null) {
                    message = optJSONObject.optString(str2);
                }
                if (message == null) {
                    message = "Some Error Occurred";
                }
                JSONObject optJSONObject2 = table.optJSONObject(0);
                // Status is compared as text, and optString turns a numeric 1 into "1", so both a
                // number and a string status of 1 succeed. For example, a first row with Status
                // "1" and Message "Saved" returns Success carrying "Saved".
                if (Intrinsics.areEqual("1", optJSONObject2 != null ? optJSONObject2.optString("Status") : null)) {
                    isSuccess = true;
                }
            } else if (json.has("dtException")) {
                JSONObject optJSONObject3 = json.optJSONObject("dtException");
                if (optJSONObject3 != null) {
                    message = optJSONObject3.optString("MessageInformation");
                }
                if (message != null) {
                    str = message;
                } else {
                    str = "Some Error Occurred";
                }
                message = str;
            } else {
                message = "Some Error Occurred";
            }

            if (isSuccess) {
                return new ApiResult.Success<String>(message);
            }
            return new ApiResult.Error(message);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }

    public SubmitTemplateParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseSubmitTemplateResponse", "parseSubmitTemplateResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
