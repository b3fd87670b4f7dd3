package app.response;

import app.data.AppData;

import kotlin.jvm.functions.Function1;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import app.text.StringUtils;

/**
 * Returns the raw body unchanged as the token; only null or empty bodies fail.
 */
public final class RefreshTokenParser extends FunctionReference implements Function1 {
    public RefreshTokenParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseRefreshToken", "parseRefreshToken(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        AppData result;
        if (!StringUtils.equals(response, "", true) && response != null) {
            try {
                // Nothing in this block can throw, so the catch never runs.
                result = new AppData.Success<>(response);
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
        } else {
            result = new AppData.Failure("Some Error Occurred");
        }
        return result;
    }
}
