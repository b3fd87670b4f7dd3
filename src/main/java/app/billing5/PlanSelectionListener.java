/*
 * Acts as the validation callback for the referrer form on MyReferrerFragment. A valid form either
 * moves referralMode from 1 to 3 and redraws the views, or shows the progress dialog and sends the
 * trimmed referrer text to the view model. An invalid form does nothing.
 */
package app.billing5;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.util2.AppUtils;
import billing2.BillingViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlanSelectionListener implements FormValidator.ValidationCallback {
    public final MyReferrerFragment fragment;

    public PlanSelectionListener(MyReferrerFragment myReferrerFragment) {
        this.fragment = myReferrerFragment;
    }

    @Override
    public void onInvalid(List<String> list) {
    }

    @Override
    public void onValid(List<String> list) {
        // In mode 1, the first valid submit only switches the screen to mode 3 and sends nothing.
        // In every other mode, the referrer is sent.
        if (this.fragment.referralMode == 1) {
            this.fragment.referralMode = 3;
            this.fragment.updateReferralViews();
        } else {
            this.fragment.showSharedDialog();
            BillingViewModel billingViewModel = this.fragment.viewModel;
            if (billingViewModel != null) {
                InputItem inputItem = this.fragment.formValidator;
                // The field's filtered text is trimmed before it is sent; when there is no input
                // item, null is passed to trimToEmpty.
                billingViewModel.setRewardsReferrer(AppUtils.trimToEmpty(inputItem != null ? inputItem.getFilteredText() : null));
            } else {
                // Thrown when viewModel was never assigned, after the progress dialog has already
                // been shown.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
