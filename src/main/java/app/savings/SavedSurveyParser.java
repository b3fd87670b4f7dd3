package app.savings;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;

import r4.d_2;

import app.billing.model.QuestionList;

import result.ApiResult;

import app.profile.ProfileUtils;

/**
 * Parses the saved survey into a QuestionList; any exception becomes a generic error result.
 */
public final class SavedSurveyParser extends i_2 implements l_2 {
    public SavedSurveyParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseGetSurveyResult", "parseGetSurveyResult(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        d_2.j(str, "p0");
        try {
            return new ApiResult.Success<>(QuestionList.PARSER.parse(new JSONObject(str)));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
