/*
 * Handles clicks on step one of the payment plan, with kind choosing the action. Kind 0 opens a
 * picker of plan durations that depends on the chosen payment frequency and marks the current
 * duration as selected. Every other kind tells the navigator that the user has started.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.callbacks2.LifecycleCallbacks;
import app.ui.options.ItemSelectionDialogFragment2;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PlanOptionClickListener implements View.OnClickListener {
    public final PaymentPlanStepOneFragment fragment;
    public final int kind;

    public PlanOptionClickListener(PaymentPlanStepOneFragment paymentPlanStepOneFragment, int n) {
        this.kind = n;
        this.fragment = paymentPlanStepOneFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: onDurationClick(this.fragment, view);
                break;
            default: onStartClick(this.fragment, view);
        }
    }

    public static final void onDurationClick(PaymentPlanStepOneFragment paymentPlanStepOneFragment, View view) {
        Intrinsics.checkNotNullParameter(paymentPlanStepOneFragment, "this$0");
        // The duration picker opens only after a frequency has been chosen; before that the click
        // does nothing.
        if (paymentPlanStepOneFragment.selectedFrequency != null) {
            ArrayList list = new ArrayList<>();
            String weeklyId = PaymentPlanStepOneFragment.weekly.getId();
            OptionItemImpl frequency = paymentPlanStepOneFragment.selectedFrequency;
            OptionItemImpl selectedOption = null;
            // Weekly plans pick from the month options, others from the duration options
            for (OptionItemImpl option : StringsKt.equals(weeklyId, frequency != null ? frequency.getId() : null, true) ? paymentPlanStepOneFragment.monthOptions : paymentPlanStepOneFragment.durationOptions) {
                list.add(option);
                String optionId = option.getId();
                OptionItemImpl duration = paymentPlanStepOneFragment.selectedDuration;
                // If several options share the selected duration's id, the last matching one
                // becomes selectedOption.
                if (StringsKt.equals(optionId, duration != null ? duration.getId() : null, true)) {
                    selectedOption = option;
                }
            }
            ItemSelectionDialogFragment2.Builder builder = new ItemSelectionDialogFragment2.Builder();
            builder.setPageTitle("Select Plan Duration");
            // selectedOption stays null when the current duration is not among the listed options,
            // for example after switching between weekly and another frequency.
            // DurationSelectListener receives the user's pick.
            builder.setItems(list, new PaymentPlanStepOneFragment.DurationSelectListener(paymentPlanStepOneFragment), selectedOption, null);
            FragmentManager childFragmentManager = paymentPlanStepOneFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            builder.show(childFragmentManager);
        }
    }

    public static final void onStartClick(PaymentPlanStepOneFragment paymentPlanStepOneFragment, View view) {
        Intrinsics.checkNotNullParameter(paymentPlanStepOneFragment, "this$0");
        LifecycleCallbacks navigator = paymentPlanStepOneFragment.navigator;
        // Without a navigator, the start click is ignored.
        if (navigator != null) {
            navigator.onStarted();
        }
    }
}
