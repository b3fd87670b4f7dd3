/*
 * Sends a RadioGroup's checked-id changes to one of five screen handlers, chosen by the type fixed
 * at construction. The owner object is cast to that handler's class, so the two must agree or the
 * cast throws ClassCastException. Each branch maps the checked id to a value stored on the owner,
 * or for type 5 on a static field, and then updates views or reloads data. Ids a branch does not
 * match change nothing, except in type 3, which falls back to a default.
 */
package app.ui2;

import android.graphics.drawable.TransitionDrawable;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.demandresponse.EfficiencyRecommendationFragment;
import usage.viewmodel.UsageViewModel;
import app.usage3.PeriodFilterSheet;
import app.usage6.CompareUsageFragment;
import app.billing.PreLoginPayBillFragment;
import app.billing7.MumNonEnergyChargesFragment;
import app.util2.AppUtils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Radio group listener that forwards the checked id to the owner selected by the listener id.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Values 1, 2, 3 and 5 pick a named owner class; any other value, 4 included, reaches the
        // default branch, which treats owner as MumNonEnergyChargesFragment.
        switch (type) {
            // PeriodFilterSheet
            case 1 : {
                PeriodFilterSheet sheet = (PeriodFilterSheet) owner;
                // The chosen period label becomes Bold and the other two Regular, and
                // selectedPeriodCode records M, T or W; a null label is skipped without stopping
                // the others or the code update.
                switch(checkedId) {
                    case R.id.rbMonthly : {
                        TextView button = sheet.todayButton;
                        if (button != null) {
                            button.setTextAppearance(R.style.Regular);
                        }

                        button = sheet.monthlyButton;
                        if (button != null) {
                            button.setTextAppearance(R.style.Bold);
                        }

                        button = sheet.weeklyButton;
                        if (button != null) {
                            button.setTextAppearance(R.style.Regular);
                        }

                        sheet.selectedPeriodCode = "M";
                    } break;
                    case R.id.rbToday : {
                        TextView todayButton = sheet.todayButton;
                        if (todayButton != null) {
                            todayButton.setTextAppearance(R.style.Bold);
                        }

                        TextView monthlyButton = sheet.monthlyButton;
                        if (monthlyButton != null) {
                            monthlyButton.setTextAppearance(R.style.Regular);
                        }

                        TextView weeklyButton = sheet.weeklyButton;
                        if (weeklyButton != null) {
                            weeklyButton.setTextAppearance(R.style.Regular);
                        }

                        sheet.selectedPeriodCode = "T";
                    } break;
                    case R.id.rbWeekly : {
                        TextView todayButton = sheet.todayButton;
                        if (todayButton != null) {
                            todayButton.setTextAppearance(R.style.Regular);
                        }

                        TextView monthlyButton = sheet.monthlyButton;
                        if (monthlyButton != null) {
                            monthlyButton.setTextAppearance(R.style.Regular);
                        }

                        TextView weeklyButton = sheet.weeklyButton;
                        if (weeklyButton != null) {
                            weeklyButton.setTextAppearance(R.style.Bold);
                        }

                        sheet.selectedPeriodCode = "W";
                    }
                }
            } break;

            // EfficiencyRecommendationFragment
            case 2 : {
                EfficiencyRecommendationFragment fragment = (EfficiencyRecommendationFragment) owner;
                // rbPower shows the graph with true and rbGas with false; any other id leaves the
                // fragment untouched.
                if (checkedId != R.id.rbPower) {
                    if (checkedId != R.id.rbGas) {
                    } else {
                        fragment.showGraphFragment(false);
                    }
                } else {
                    fragment.showGraphFragment(true);
                }

            } break;

            // CompareUsageFragment
            case 3 : {
                CompareUsageFragment fragment = (CompareUsageFragment) owner;
                ((CombinedChart) fragment.findCachedView(R.id.usageChart) ).highlightValue(null, false);
                // serviceType is read from the checked button's tag text through parseIntOrDefault
                // with 0 as the fallback argument, so each of these buttons needs a tag or
                // getTag().toString() throws NullPointerException; an unmatched id sets 1.
                switch (checkedId) {
                    case R.id.rbUtilityGas : {
                        fragment.serviceType = AppUtils.parseIntOrDefault(((SCMRadioButton)fragment.findCachedView(R.id.rbUtilityGas)).getTag().toString(), 0);
                    } break;
                    case R.id.rbUtilitySolar : {
                        fragment.serviceType = AppUtils.parseIntOrDefault(((SCMRadioButton)fragment.findCachedView(R.id.rbUtilitySolar)).getTag().toString(), 0);
                    } break;
                    case R.id.rbUtilityPower : {
                        fragment.serviceType = AppUtils.parseIntOrDefault(((SCMRadioButton)fragment.findCachedView(R.id.rbUtilityPower)).getTag().toString(), 0);
                    } break;
                    case R.id.rbUtilityWater : {
                        fragment.serviceType = AppUtils.parseIntOrDefault(((SCMRadioButton)fragment.findCachedView(R.id.rbUtilityWater)).getTag().toString(), 0);
                    } break;
                    default : {
                        fragment.serviceType = 1;
                    }
                }

                // These steps run on every change in this branch, unmatched ids included, so
                // filters are rebuilt for whichever serviceType was just set.
                fragment.initFilterData();
                fragment.hideLoader();
                UsageViewModel viewModel = fragment.viewModel;
                // viewModel is a late-initialized property: reaching this before it is assigned
                // throws UninitializedPropertyAccessException instead of fetching.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                viewModel.fetchHasNonAmiMeter();
            } break;

            // PreLoginPayBillFragment
            case 5 : {
                PreLoginPayBillFragment fragment = (PreLoginPayBillFragment) owner;
                // flowType is static, so the chosen flow (2 for rbRequestSegment, 1 for
                // rbSecurityDeposit) is shared by every PreLoginPayBillFragment; it is set before
                // refreshStepOne runs.
                if (checkedId != R.id.rbRequestSegment) {
                    if (checkedId == R.id.rbSecurityDeposit) {
                        PreLoginPayBillFragment.flowType = 1;
                        fragment.refreshStepOne();
                    }
                } else {
                    PreLoginPayBillFragment.flowType = 2;
                    fragment.refreshStepOne();
                }
            } break;

            // MumNonEnergyChargesFragment
            default : {
                MumNonEnergyChargesFragment fragment = (MumNonEnergyChargesFragment) owner;
                // paymentMode becomes 1 for rbEnergyCharges, 2 for rbRequestSegment and 3 for
                // rbSecurityDeposit, each followed by fetchBill.
                if (checkedId != R.id.rbEnergyCharges) {
                    if (checkedId != R.id.rbRequestSegment) {
                        if (checkedId == R.id.rbSecurityDeposit) {
                            fragment.paymentMode = 3;
                            fragment.fetchBill();
                        }
                    } else {
                        fragment.paymentMode = 2;
                        fragment.fetchBill();
                    }
                } else {
                    fragment.paymentMode = 1;
                    fragment.fetchBill();
                }
            } break;
        }
    }

    /**
     * @param listenerId selects which owner type handles the checked change.
     */
    public CheckedChangeListener(Object owner, int listenerId) {
        super();
        type = listenerId;
        this.owner = owner;
    }

    /**
     * Read on every callback to choose both the branch and the class owner is cast to.
     */
    public final int type;
    /**
     * Its runtime class must match type.
     */
    public final Object owner;
}
