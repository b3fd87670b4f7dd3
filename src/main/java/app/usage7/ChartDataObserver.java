/*
 * Observer for UsageCompareFragment that handles two kinds of update, chosen by mode. Mode 0
 * receives a UsageSummary and stores it as the fragment's chartData. It then shows either a
 * comparison of the last two usage entries or a no-data state. Any other mode receives a usage
 * list, stores it and redraws the chart with the last stored summary. Each view lookup is
 * null-checked before use.
 */
package app.usage7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import app.usage2.UsageDetail;
import app.usage2.UsageSummary;

import app.util2.AppUtils;

import kotlin.collections.CollectionsKt;

public final class ChartDataObserver implements Observer {
    /**
     * Set once at construction; 0 selects the summary branch in onChanged and any other value
     * selects the list branch.
     */
    public final int mode;
    public final UsageCompareFragment owner;

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                SCMTextView view;
                UsageDetail previous;
                UsageSummary it = (UsageSummary) value;
                this.owner.chartData = it;
                previous = null;
                ArrayList<UsageDetail> aList = it.getUsages();
                UsageDetail current;
                // Needs at least two entries before comparing the last one with the one
                // before it.
                if (aList != null && aList.size() >= 2) {
                    int currentIndex;
                    // Example: usages [A, B, C] give current C, and previous B is found at C's
                    // index minus one.
                    current = CollectionsKt.lastOrNull(aList);
                    currentIndex = aList.indexOf(current);
                    previous = aList.get(currentIndex - 1);
                    // nothing to compare when both months have no consumption
                    if (current.getConsumption() == 0.0D && previous.getConsumption() == 0.0D) {
                        // Both sides are cleared so the no-data branch below is taken.
                        current = null;
                        previous = current;
                    }
                } else {
                    current = null;
                }

                // Reached when the list is null, holds fewer than two usages, or its last two
                // entries both have zero consumption.
                if (current == null || previous == null) {
                    view = (SCMTextView) this.owner.findCachedView(R.id.tvNoUsageData);
                    if (view != null) {
                        AppUtils.showView((View) view);
                    }

                    LinearLayout layout = (LinearLayout) this.owner.findCachedView(R.id.layChartContainer);
                    if (layout != null) {
                        AppUtils.setGone((View) layout);
                    }

                    // The label falls back to the utility type's generic usage text: 1 power, 2
                    // water, 3 gas, 4 solar generation, and empty for any other type.
                    view = (SCMTextView) this.owner.findCachedView(R.id.tvLabel);
                    if (view != null) {
                        switch (this.owner.utilityType) {
                            case 1:
                                view.setText((CharSequence) this.owner.getMlString(R.string.ML_Power_Usage));
                                break;
                            case 2:
                                view.setText((CharSequence) this.owner.getMlString(R.string.ML_ErrMsg_WaterUsage));
                                break;
                            case 3:
                                view.setText((CharSequence) this.owner.getMlString(R.string.ML_GasUsg));
                                break;
                            case 4:
                                view.setText((CharSequence) this.owner.getMlString(R.string.ML_DASHBOARD_Anchor_SolGen));
                                break;
                            default:
                                view.setText((CharSequence) "");
                        }
                    }

                    view = (SCMTextView) this.owner.findCachedView(R.id.txtUpDownPercentage);
                    if (view != null) {
                        // INVISIBLE hides the percentage while still reserving its space in the
                        // layout.
                        view.setVisibility(View.INVISIBLE);
                    }
                } else {
                    view = (SCMTextView) this.owner.findCachedView(R.id.tvNoUsageData);
                    if (view != null) {
                        AppUtils.setGone((View) view);
                    }

                    LinearLayout layout = (LinearLayout) this.owner.findCachedView(R.id.layChartContainer);
                    if (layout != null) {
                        AppUtils.showView((View) layout);
                    }

                    this.owner.bindComparison(current, previous);
                }
                return;
            }
            default: {
                ArrayList it = (ArrayList) value;
                this.owner.dismissSharedDialog();
                // The previous list is emptied before it is replaced, unless the same instance is
                // delivered again, in which case clearing would wipe the new data.
                if (this.owner.usageGraphDataList != it) {
                    this.owner.usageGraphDataList.clear();
                }
                this.owner.usageGraphDataList = it;
                UsageSummary summary = this.owner.chartData;
                // Uses the summary stored by the most recent mode-0 update, so the list is drawn
                // against whatever summary arrived last.
                this.owner.setUsageData(it, summary);
                this.owner.updateUsageVisibility();
                return;
            }
        }
    }

    public ChartDataObserver(UsageCompareFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
