/*
 * Reads TemplateTypeId from the first object of a JSON-array response and wraps it in
 * ApiResult.Success, or returns ProfileUtils.errorResult when parsing fails.
 */
package profileservice;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import org.json.JSONArray;

public final class TemplateIdParser extends FunctionReference implements Function1 {
    public TemplateIdParser(Object receiver) {
        super(1, receiver, ProfileRepository.class, "parseGetTempleateId", "parseGetTempleateId(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            // For [{"TemplateTypeId":"7"}] this gives "7", and a missing key gives "". An empty
            // array or a non-object first element makes optJSONObject return null, so optString
            // throws and the error result is returned.
            String templateTypeId = new JSONArray(response).optJSONObject(0).optString("TemplateTypeId");
            result = new ApiResult.Success<>(templateTypeId);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }

        return result;
    }
}
