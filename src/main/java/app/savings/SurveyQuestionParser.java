package app.savings;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;

import r4.d_2;

import app.billing.model.QuestionList2;

import result.ApiResult;

import app.profile.ProfileUtils;

/**
 * Parses the survey questions into a QuestionList2 with no Status check; parse exceptions become a
 * generic error.
 */
public final class SurveyQuestionParser extends i_2 implements l_2 {
    public SurveyQuestionParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseSurveyQuestion", "parseSurveyQuestion(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        d_2.j(str, "p0");
        try {
            return new ApiResult.Success<>(QuestionList2.parser.parse(new JSONObject(str)));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
