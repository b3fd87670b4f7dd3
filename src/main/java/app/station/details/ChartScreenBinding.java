/*
 * Gathers the views of a chart comparison screen into one holder so callers reach each widget by
 * field instead of repeated ID lookups. inflate creates the layout and, when asked, attaches it to
 * the parent, then hands the tree to bind. bind casts the root and looks up each child by ID, and
 * passes the nested summary section to ChartSummaryBinding.bind. Every field is final and set once
 * in the constructor.
 */
package app.station.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.flexbox.FlexboxLayout;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

import summary.ChartSummaryBinding;

/**
 * View holder for a screen with two CombinedCharts, a summary section and two flexbox rows,
 * bound from layout em_usage_compare_fragment.
 */
public final class ChartScreenBinding {
    public final CoordinatorLayout root;
    public final IconTextView headerIcon;
    public final CombinedChart primaryChart;
    public final ChartSummaryBinding summaryBinding;
    public final FlexboxLayout tagsLayout;
    public final FlexboxLayout filtersLayout;
    public final NestedScrollView scrollView;
    public final SCMTextView titleText;
    public final CombinedChart secondaryChart;

    public ChartScreenBinding(CoordinatorLayout coordinatorLayout, IconTextView iconTextView, CombinedChart combinedChart, ChartSummaryBinding chartSummaryBinding, FlexboxLayout flexboxLayout, FlexboxLayout flexboxLayout2, NestedScrollView nestedScrollView, SCMTextView sCMTextView, CombinedChart combinedChart2) {
        this.root = coordinatorLayout;
        this.headerIcon = iconTextView;
        this.primaryChart = combinedChart;
        this.summaryBinding = chartSummaryBinding;
        this.tagsLayout = flexboxLayout;
        this.filtersLayout = flexboxLayout2;
        this.scrollView = nestedScrollView;
        this.titleText = sCMTextView;
        this.secondaryChart = combinedChart2;
    }

    public static ChartScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params while attachment stays under the
        // caller's flag; when attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.em_usage_compare_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChartScreenBinding bind(View view) {
        // findViewById returns null rather than throwing for an absent ID, so any child field can
        // end up null; the root cast requires the layout's top view to be a CoordinatorLayout.
        // Field names differ from IDs: for example primaryChart holds compareHoursChart and
        // secondaryChart holds usageChargingChart.
        return new ChartScreenBinding((CoordinatorLayout) view,
                (IconTextView) view.findViewById(R.id.btnFilterOption),
                (CombinedChart) view.findViewById(R.id.compareHoursChart),
                ChartSummaryBinding.bind(view.findViewById(R.id.emCompareFilter)),
                (FlexboxLayout) view.findViewById(R.id.layChargingLegends),
                (FlexboxLayout) view.findViewById(R.id.layLegends),
                (NestedScrollView) view.findViewById(R.id.nestedScroll),
                (SCMTextView) view.findViewById(R.id.tvPeriodLabel),
                (CombinedChart) view.findViewById(R.id.usageChargingChart));
    }
}
