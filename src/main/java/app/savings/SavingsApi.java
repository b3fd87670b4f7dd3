/*
 * Routes each savings-related HTTP response to a body parser chosen by the request tag. Each case
 * pairs one of this package's FunctionReference parsers, bound to this instance, with one of two
 * inherited helpers, parseStatusResult or parseWrappedResponse. The helper receives the raw body,
 * the status code and the parser. A new parser object is made per call, so responses share no
 * parser state, and tags with no case end in an error result.
 */
package app.savings;

import app.model3.BaseResponseParser;

import result.ApiResult;

public final class SavingsApi extends BaseResponseParser {
    // Picks the parser that matches the request tag
    @Override
    public final ApiResult<Object> parseResponse(String response, String tag, int code) {
        // Matching is exact and case-sensitive because a Java string switch uses equals; a null
        // tag throws NullPointerException before any case is tried.
        switch (tag) {
            case "GET_SAVED_SURVEY":
                return parseStatusResult(response, code, new SavedSurveyParser(this));
            case "GET_HOUSE_HOLD_DATA":
                // The status code is passed unchanged to the helper; the parsers themselves take
                // only the response text, cast to String in each invoke.
                return parseWrappedResponse(response, code, new HouseHoldParser(this));
            case "LIKE_EFFICIENCY":
                return parseStatusResult(response, code, new LikeParser(this));
            case "GET_GOAL":
                return parseStatusResult(response, code, new GoalParser(this));
            case "GetEfficiencyRank":
                return parseWrappedResponse(response, code, new RankParser(this));
            case "UNENROLL_EFFICIENCY":
                return parseStatusResult(response, code, new UnenrollParser(this));
            case "RECOMMENDATIONS":
                return parseStatusResult(response, code, new RecommendationParser(this));
            case "GetMyYearlyGoal":
                // GetMyYearlyGoal and GET_GOAL use parsers with identical bodies, so both tags
                // yield a BudgetSummary.
                return parseStatusResult(response, code, new YearlyGoalParser(this));
            case "GETDRDATA":
                return parseWrappedResponse(response, code, new DemandResponseParser(this));
            case "GetAllMastersMob":
                return parseWrappedResponse(response, code, new AllMastersParser(this));
            case "GET_EFFICIENCY":
                return parseStatusResult(response, code, new WaysToSaveParser(this));
            case "VIEW_EFFICIENCY":
                return parseStatusResult(response, code, new EfficiencyViewParser(this));
            case "AddDeleteSavingTips":
                return parseWrappedResponse(response, code, new DeleteEnlistParser(this));
            case "ValidateEligibilityMob":
                return parseWrappedResponse(response, code, new ValidateEligibilityParser(this));
            case "GET_ACCOUNT_TYPES":
                return parseStatusResult(response, code, new AccountTypeParser(this));
            case "GET_SURVEY_QUESTION":
                return parseStatusResult(response, code, new SurveyQuestionParser(this));
            case "ADD_SAVING_TIP":
                return parseStatusResult(response, code, new AddTipParser(this));
            case "SAVE_GET_SURVEY_QUESTION":
                return parseWrappedResponse(response, code, new SurveyResultParser(this));
            case "CAMPAIGN_OPT_IN_OUT":
                return parseWrappedResponse(response, code, new CampaignOptParser(this));
        }
        // An unknown tag yields an error with empty text rather than throwing.
        return new ApiResult.Error("");
    }
}
