package app.station.details;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.flexbox.FlexboxLayout;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

import summary.ChartSummaryBinding;

/**
 * View holder for a screen with two CombinedCharts, a summary section and two flexbox rows. It
 * does not keep the CoordinatorLayout root, so the root can only be reached through the parent
 * that inflated it.
 */
public final class ChartScreenBinding {
    public final IconTextView headerIcon;
    public final CombinedChart primaryChart;
    /**
     * This is a nested binding, not a view; reach its views through its own fields.
     */
    public final ChartSummaryBinding summaryBinding;
    public final FlexboxLayout tagsLayout;
    public final FlexboxLayout filtersLayout;
    public final NestedScrollView scrollView;
    public final SCMTextView titleText;
    public final CombinedChart secondaryChart;

    public ChartScreenBinding(CoordinatorLayout coordinatorLayout, IconTextView iconTextView, CombinedChart combinedChart, ChartSummaryBinding chartSummaryBinding, FlexboxLayout flexboxLayout, FlexboxLayout flexboxLayout2, NestedScrollView nestedScrollView, SCMTextView sCMTextView, CombinedChart combinedChart2) {
        this.headerIcon = iconTextView;
        this.primaryChart = combinedChart;
        this.summaryBinding = chartSummaryBinding;
        this.tagsLayout = flexboxLayout;
        this.filtersLayout = flexboxLayout2;
        this.scrollView = nestedScrollView;
        this.titleText = sCMTextView;
        this.secondaryChart = combinedChart2;
    }
}
