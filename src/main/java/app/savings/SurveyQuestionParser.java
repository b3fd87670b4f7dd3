/*
 * Parses a survey-question response into a QuestionList2 through QuestionList2.parser and wraps it
 * as a success; invalid JSON or any exception thrown while parsing becomes an error result from
 * ProfileUtils.errorResult.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.QuestionList2;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class SurveyQuestionParser extends FunctionReference implements Function1 {
    public SurveyQuestionParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseSurveyQuestion", "parseSurveyQuestion(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            // The whole response object is handed over; no Status field is read at this level.
            return new ApiResult.Success<>(QuestionList2.parser.parse(new JSONObject(str)));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
