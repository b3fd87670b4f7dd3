/*
 * Validates an entered rewards amount against the reward count held by the pay bill step-one
 * fragment, and puts that count into the error text in place of the <n> marker.
 */
package app.billing5;

import kotlin.text.StringsKt;
import androidx.annotation.NonNull;

import app.billing4.Counter;
import app.model2.ResourceStrings;
import app.util2.AppUtils;
import app.validation.BaseValidator;
import com.pelnelio.tatapower.R;

public final class MaxAmountValidator extends BaseValidator {

    @NonNull
    public final PayBillStepOneFragment fragment;

    public MaxAmountValidator(@NonNull PayBillStepOneFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public String getErrorMessage() {
        String message = ResourceStrings.getResourceText(R.string.ML_REWARDS_MAX_ERROR);
        Counter rewardData = this.fragment.rewardData;
        return StringsKt.replace(message, "<n>",
                String.valueOf(rewardData != null ? Integer.valueOf(rewardData.count) : null), false);
    }

    @Override
    public boolean isValid(String value) {
        Counter rewardData = this.fragment.rewardData;
        // Without reward data the limit is 0. Example: a count of 120 accepts "120" and rejects
        // "150".
        int count = rewardData != null ? rewardData.count : 0;
        return AppUtils.parseFloatOrZero(value) <= ((float) count);
    }
}
