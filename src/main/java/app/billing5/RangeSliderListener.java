package app.billing5;

import com.google.android.material.slider.Slider;

import app.slider.SliderCallback;

/**
 * Slider attach hook that only casts to Slider and makes no change to it.
 */
public final class RangeSliderListener implements SliderCallback {
    public static final RangeSliderListener instance = new RangeSliderListener();

    @Override
    public final void onSliderAttached(Object obj) {
        Slider slider = (Slider) obj;
        BudgetMyBillFragment.Companion companion = BudgetMyBillFragment.Companion;
    }
}
