package app.savings;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;

import r4.d_2;

import app.billing.model.BudgetSummary;

import result.ApiResult;

import app.profile.ProfileUtils;

/**
 * Parses the yearly goal into the same BudgetSummary type as GoalParser; exceptions become a
 * generic error.
 */
public final class YearlyGoalParser extends i_2 implements l_2 {
    public YearlyGoalParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseGoalByYearData", "parseGoalByYearData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        d_2.j(str, "p0");
        try {
            return new ApiResult.Success<>(BudgetSummary.parser.parse(new JSONObject(str)));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
