/*
 * Handles UPDATE_PREFERENCE responses, as a function bound to a PreferenceApi. It does not parse
 * the Content string and returns it unchanged inside ApiResult.Success. The try and catch match
 * the other parsers, with ProfileUtils.errorResult as the fallback.
 */
package app.preference;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.FunctionReference;

import app.profile.ProfileUtils;

import result.ApiResult;

public final class ParseUpdatePreferenceFunction extends FunctionReference implements Function1 {
    public ParseUpdatePreferenceFunction(Object boundReceiver) {
        super(1, boundReceiver, PreferenceApi.class, "parsUpdatePreferenceResponse", "parsUpdatePreferenceResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object value) {
        ApiResult apiResult;
        String response = (String) value;
        // A null response throws here, before the try block, so the catch never sees it.
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((PreferenceApi) this.receiver);
        try {
            apiResult = new ApiResult.Success<>(response);
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
