package app.billing.model;

import app.model2.AppUtils;

import com.pelnelio.tatapower.R;

/**
 * The tabs of the efficiency tips screen: the saving tips and the goal, each with the localized
 * title its tab shows.
 */
public enum EfficiencyTipGoal {
    TIPS(R.string.ML_Programs_Navigation_Savings_Tips),
    GOAL(R.string.ML_Annual_Goal);

    private final int titleRes;

    EfficiencyTipGoal(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Looked up on every call. The constant stores only the resource id.
     */
    public String getTitle() {
        return AppUtils.getResourceText(titleRes);
    }
}
