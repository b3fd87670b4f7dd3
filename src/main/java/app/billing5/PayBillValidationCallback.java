/*
 * Once the pay-bill form validates, sets the step-one fragment's rewardMode to 3 and then
 * refreshes the rewards UI. Failed validation changes nothing.
 */
package app.billing5;

import app.password.FormValidator.ValidationCallback;

import java.util.List;

public final class PayBillValidationCallback implements ValidationCallback {
    public final PayBillStepOneFragment presenter;

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        PayBillStepOneFragment payBillStepOneFragment = this.presenter;
        payBillStepOneFragment.rewardMode = 3;
        // The refresh must come after the assignment, so the UI reads the new mode.
        payBillStepOneFragment.updateRewardsUi();
    }

    public PayBillValidationCallback(PayBillStepOneFragment payBillStepOneFragment) {
        this.presenter = payBillStepOneFragment;
    }
}
