/*
 * Parses a saved-survey response into a QuestionList with QuestionList.PARSER and wraps it as a
 * success; invalid JSON or a parser exception becomes an error result through
 * ProfileUtils.errorResult.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.QuestionList;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class SavedSurveyParser extends FunctionReference implements Function1 {
    public SavedSurveyParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseGetSurveyResult", "parseGetSurveyResult(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            // Uses QuestionList, while SurveyQuestionParser uses QuestionList2 for the
            // question-fetch tag.
            return new ApiResult.Success<>(QuestionList.PARSER.parse(new JSONObject(str)));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
