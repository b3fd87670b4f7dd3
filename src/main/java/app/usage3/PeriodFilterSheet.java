/*
 * Holds the controls of a period-filter bottom sheet and its BottomSheetBehavior, all looked up
 * once from the sheet view in the constructor. toggle switches the sheet between collapsed and
 * expanded through the behavior. The PeriodSheetCallback created here works through that same
 * behavior field and collapses the sheet when it is called. The selected period code starts as
 * "M".
 */
package app.usage3;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.charging.FilterHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.tatapower.R;

public final class PeriodFilterSheet {

    public final TextView cancelView;
    public final Button applyButton;
    public final RadioGroup periodGroup;
    public final TextView resetView;
    public final RadioButton todayButton;
    public final RadioButton weeklyButton;
    public final PeriodSheetCallback callback;
    public final RadioButton monthlyButton;
    public final BottomSheetBehavior<View> behavior;
    public OnPeriodSelectedListener listener;
    public FilterHolder selectedPeriod;

    public String selectedPeriodCode;

    /**
     * BottomSheetBehavior.from throws an IllegalArgumentException unless the view's layout params
     * carry a BottomSheetBehavior, so the view passed in must be the sheet itself inside a
     * CoordinatorLayout. A child id missing from the layout leaves its field null.
     */
    public PeriodFilterSheet(View view) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(behavior, "from(\n        bottomSheetView\n    )");
        this.behavior = behavior;
        TextView textView = (TextView) view.findViewById(R.id.tvCancel);
        this.cancelView = textView;
        TextView textView2 = (TextView) view.findViewById(R.id.tvReset);
        this.resetView = textView2;
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rbSelectPeriod);
        this.periodGroup = radioGroup;
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.rbToday);
        this.todayButton = radioButton;
        RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.rbWeekly);
        this.weeklyButton = radioButton2;
        RadioButton radioButton3 = (RadioButton) view.findViewById(R.id.rbMonthly);
        this.monthlyButton = radioButton3;
        Button button = (Button) view.findViewById(R.id.btnApply);
        this.applyButton = button;
        this.selectedPeriodCode = "M";
        // Holds a back reference to this sheet and reads behavior only when it is called.
        this.callback = new PeriodSheetCallback(this);
    }

    // Expands the sheet when it is collapsed and collapses it otherwise
    public final void toggle() {
        behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Receives the chosen period as a FilterHolder.
     */
    public interface OnPeriodSelectedListener {
        void onPeriodSelected(FilterHolder filterHolder);
    }
}
