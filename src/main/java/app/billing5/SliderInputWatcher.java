/*
 * Keeps BudgetMyBillFragment's budget slider in step with typed amounts: after each edit, an
 * integer from 1 to the fragment's maxAmount moves the slider to that value.
 */
package app.billing5;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class SliderInputWatcher implements TextWatcher {
    public final BudgetMyBillFragment fragment;

    public SliderInputWatcher(BudgetMyBillFragment budgetMyBillFragment) {
        this.fragment = budgetMyBillFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int max;
        Slider slider;
        if (Intrinsics.areEqual(String.valueOf(editable), "")) {
            return;
        }
        max = this.fragment.maxAmount;
        // Text that is not an integer, such as "12.5", leaves the slider alone.
        int value;
        try {
            value = Integer.parseInt(String.valueOf(editable));
        } catch (NumberFormatException e) {
            return;
        }
        // Values outside 1 to max leave the slider where it was, for example 6000 with a max of
        // 5000; a null slider is skipped as well.
        if (1 <= value && value <= max && (slider = this.fragment.budgetSlider) != null) {
            slider.setValue(Float.parseFloat(String.valueOf(editable)));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
