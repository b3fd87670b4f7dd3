/*
 * Limits an entered value to half of the fragment's bill amount and shows that limit in the error
 * text in place of the <n> marker.
 */
package app.billing5;

import kotlin.text.StringsKt;
import androidx.annotation.NonNull;

import app.model2.ResourceStrings;
import app.util2.AppUtils;
import app.validation.BaseValidator;
import com.pelnelio.tatapower.R;

public final class MaxRewardsValidator extends BaseValidator {

    @NonNull
    public final PayBillStepOneFragment fragment;

    public MaxRewardsValidator(@NonNull PayBillStepOneFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public String getErrorMessage() {
        // The message uses the same truncated half computed in isValid.
        return StringsKt.replace(ResourceStrings.getResourceText(R.string.ML_REWARDS_MAX_ERROR), "<n>",
                String.valueOf((int) AppUtils.parseFloatOrZero(String.valueOf(this.fragment.billAmount)) / 2), false);
    }

    @Override
    public boolean isValid(String value) {
        // The bill amount is truncated to an int before integer halving: 251.8 becomes 251, then
        // 125, so "125.5" is rejected and "125" passes.
        return AppUtils.parseFloatOrZero(value) <= (int) AppUtils.parseFloatOrZero(String.valueOf(this.fragment.billAmount)) / 2;
    }
}
