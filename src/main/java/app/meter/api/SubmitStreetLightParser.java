/*
 * Interprets the response to a street light complaint submit. It returns ApiResult.Success with a
 * ResponseItem that carries the server message, or ApiResult.Error with a message taken from the
 * body or from an app string resource. RequestResponseParser routes it through
 * parseWrappedResponse. Invalid JSON becomes ProfileUtils.errorResult with the generic message.
 */
package app.meter.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import app.metrics.codec.ResourceUtils;

import app.forms.ResponseItem;

import org.json.JSONObject;

import app.util2.AppUtils;

import result.ApiResult;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitStreetLightParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        ApiResult result;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        try {
            JSONObject jsonObj = new JSONObject(p1);
            ResponseItem item = new ResponseItem();
            boolean sucess = false;
            String message = null;
            // A "Status" of 1 marks success and copies "Message" into the item. Any other value
            // leaves success false, and the same "Message" is reported in the Error.
            if (jsonObj.has("Status")) {
                if (Intrinsics.areEqual(jsonObj.getString("Status"), "1")) {
                    String optString = jsonObj.optString("Message");
                    Intrinsics.checkNotNullExpressionValue(optString, "jsonObj.optString(\"Message\")");
                    item.message = optString;
                    sucess = true;
                }
                message = jsonObj.optString("Message");
            } else if (jsonObj.has("dtException")) {
                JSONObject optJSONObj = jsonObj.optJSONObject("dtException");
                if (optJSONObj != null) {
                    message = optJSONObj.optString("MessageInformation");
                }
                message = AppUtils.trimToEmpty(message);
            } else {
                message = ResourceUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Msg_ServerError);
            }

            // Only the status branch can set success, so both fallback shapes always end as an
            // Error.
            if (sucess) {
                return new ApiResult.Success<ResponseItem>(item);
            }
            String message2 = message;
            Intrinsics.checkNotNullExpressionValue(message2, "message");
            return new ApiResult.Error(message2);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }

    public SubmitStreetLightParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseSubmitStreetLightRequest", "parseSubmitStreetLightRequest(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
