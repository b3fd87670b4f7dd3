/*
 * Reads dashboard quick-link values from the first element of "getDashboardQuickLinksData" into a
 * StatusInfo. The track-request count goes to code, the paperless flag to isValid and the
 * "EnrollInAutopay" text to message. A missing or empty array gives a Failure, and parse errors go
 * through ProfileUtils.errorResult.
 */
package app.response;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import app.model4.StatusInfo;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuickLinksParser extends FunctionReference implements Function1 {
    public QuickLinksParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseQuickLinksData", "parseQuickLinksData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            JSONArray array = new JSONObject(response).optJSONArray("getDashboardQuickLinksData");
            if (array == null) {
                array = new JSONArray();
            }
            if (array.length() > 0) {
                JSONObject object = array.optJSONObject(0);
                StatusInfo info = new StatusInfo();
                // A first entry that isn't an object is replaced by an empty one, so the result
                // still succeeds with code 0, isValid false and an empty message.
                if (object == null) {
                    object = new JSONObject();
                }
                info.code = object.optInt("TrackRequestCount");
                // Only the value 1 sets the flag; for example 0, 2 or a missing key give false.
                info.isValid = object.optInt("EnrollPaperless", 0) == 1;
                info.message = object.optString("EnrollInAutopay");
                result = new ApiResult.Success<>(info);
            } else {
                result = new ApiResult.Failure("Some Error Occurred");
            }
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
