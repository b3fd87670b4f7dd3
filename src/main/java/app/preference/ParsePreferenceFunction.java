/*
 * Parses the Content string of a GET_PREFERENCE response, as a function bound to a PreferenceApi
 * instance. The string is read as a JSON object and passed to
 * NotificationSettings.CREATOR.fromJson, and the settings come back wrapped in ApiResult.Success.
 * Any exception, including malformed JSON or a failure inside fromJson, becomes
 * ProfileUtils.errorResult with the generic message. A null input fails the parameter check before
 * the try, so it is not caught.
 */
package app.preference;

import app.account4.NotificationSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import app.profile.ProfileUtils;

import result.ApiResult;

public final class ParsePreferenceFunction extends FunctionReference implements Function1 {
    public ParsePreferenceFunction(Object boundReceiver) {
        super(1, boundReceiver, PreferenceApi.class, "parsPreferenceResponse", "parsPreferenceResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object value) {
        ApiResult apiResult;
        String response = (String) value;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((PreferenceApi) this.receiver);
        try {
            JSONObject jsonObject = new JSONObject(response);
            apiResult = new ApiResult.Success<>(NotificationSettings.CREATOR.fromJson(jsonObject));
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
