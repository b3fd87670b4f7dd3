package app.billing5;

import com.google.android.material.slider.Slider;

/**
 * Slider change listener that only casts to Slider and makes no change to it.
 */
public final class RangeSliderListener implements Slider.OnChangeListener {
    public static final RangeSliderListener instance = new RangeSliderListener();

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        Slider slider = obj;
        BudgetMyBillFragment.Companion companion = BudgetMyBillFragment.Companion;
    }
}
