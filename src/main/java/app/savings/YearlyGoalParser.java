/*
 * Builds a BudgetSummary from the whole yearly-goal response with BudgetSummary.Companion.parse
 * and returns it as a success; malformed JSON or a parser exception becomes an error result.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.BudgetSummary;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class YearlyGoalParser extends FunctionReference implements Function1 {
    public YearlyGoalParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseGoalByYearData", "parseGoalByYearData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            // The body matches GoalParser; only the tag that selects it, GetMyYearlyGoal, differs.
            return new ApiResult.Success<>(BudgetSummary.Companion.parse(new JSONObject(str)));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
