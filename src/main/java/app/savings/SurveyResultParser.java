/*
 * Interprets a save-survey response: Status 1 yields a success whose value is the server's Message
 * text, and any other Status yields an error carrying that same Message.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class SurveyResultParser extends FunctionReference implements Function1 {
    public SurveyResultParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseSurveyResult", "parseSurveyResult(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.optInt("Status") == 1) {
                // On success the Message string itself is the value; optString gives empty text
                // when the key is missing, so success can carry an empty string.
                return new ApiResult.Success<>(jsonObject.optString("Message"));
            }
            // Unlike UnenrollParser there is no generic fallback text, so a missing Message gives
            // an error with empty text.
            String message = jsonObject.optString("Message");
            Intrinsics.checkNotNullExpressionValue(message, "jsonObject.optString(\"Message\")");
            return new ApiResult.Error(message);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
