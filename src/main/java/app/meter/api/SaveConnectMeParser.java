/*
 * Extracts the "EncSaveID" of the first row in the response object's "Table" array and returns it,
 * passed through AppUtils.trimToEmpty, as ApiResult.Success. RequestResponseParser uses it for the
 * save connect-me request type. A body that is not a JSON object leads to ProfileUtils.errorResult
 * with the generic message.
 */
package app.meter.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;

import result.ApiResult;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SaveConnectMeParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        JSONArray optJSONArray;
        ApiResult result;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        try {
            JSONArray optJSONArray2 = new JSONObject(p1).optJSONArray("Table");
            if (optJSONArray2 == null) {
                optJSONArray = new JSONArray();
            } else {
                optJSONArray = optJSONArray2;
            }
            // A missing "Table", an empty array or a non-object first row all pass null to
            // AppUtils.trimToEmpty, and the result is still Success rather than Error.
            JSONObject optJSONObject2 = optJSONArray.optJSONObject(0);
            return new ApiResult.Success<String>(AppUtils.trimToEmpty(optJSONObject2 != null ? optJSONObject2.optString("EncSaveID") : null));
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }

    public SaveConnectMeParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseSaveConnectMeRequestResponseData", "parseSaveConnectMeRequestResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
