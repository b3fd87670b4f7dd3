/*
 * Copies the slider's value into the fragment's manual amount field only when the user lifts their
 * finger, so the field shows the final position rather than every drag step.
 */
package app.billing5;

import app.account.model.InputItem;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    public final BudgetMyBillFragment fragment;

    public SliderTouchListener(BudgetMyBillFragment budgetMyBillFragment) {
        this.fragment = budgetMyBillFragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        InputItem inputItem;
        Intrinsics.checkNotNullParameter(slider, "slider");
        inputItem = this.fragment.manualSetField;
        if (inputItem != null) {
            // The float value is truncated to an int before display, so 1234.9 shows as 1234.
            inputItem.setLayoutText(String.valueOf((int) slider.getValue()));
        }
    }
}
