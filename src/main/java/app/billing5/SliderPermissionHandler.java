/*
 * On a passing validation, hides the loader and sends the budget slider's current value and
 * budgetMax to the view model to set the budget; failures are ignored.
 */
package app.billing5;

import com.google.android.material.slider.Slider;
import app.password.FormValidator;
import billing2.BudgetBillViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SliderPermissionHandler implements FormValidator.ValidationCallback {
    public final BudgetMyBillFragment fragment;

    public SliderPermissionHandler(BudgetMyBillFragment budgetMyBillFragment) {
        this.fragment = budgetMyBillFragment;
    }

    @Override // app.password.FormValidator.ValidationCallback
    public void onInvalid(List<String> list) {
    }

    @Override // app.password.FormValidator.ValidationCallback
    public void onValid(List<String> list) {
        this.fragment.hideLoader();
        BudgetBillViewModel budgetBillViewModel = this.fragment.viewModel;
        if (budgetBillViewModel != null) {
            Slider slider = this.fragment.budgetSlider;
            // The value is sent as the float's string form, e.g. 150 becomes "150.0"; a missing
            // slider gives the string "null".
            String value = String.valueOf(slider != null ? Float.valueOf(slider.getValue()) : null);
            Integer budgetMax = this.fragment.budgetMax;
            // budgetMax must be set or checkNotNull throws, after the loader has already been
            // hidden.
            Intrinsics.checkNotNull(budgetMax);
            budgetBillViewModel.setBudgetMyBill(value, budgetMax);
        }
    }
}
