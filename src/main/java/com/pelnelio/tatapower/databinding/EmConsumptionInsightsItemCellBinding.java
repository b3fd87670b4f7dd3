package com.pelnelio.tatapower.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * The views of layout/em_consumption_insights_item_cell.xml (ConsumptionInsightsAdapter's row): the
 * comparison chart, the percent change row and the labels. The root is also the container.
 */
public final class EmConsumptionInsightsItemCellBinding implements ViewBinding {
    /**
     * getRoot returns this. Unlike most bindings here, there is no rootView alias.
     */
    public final LinearLayout root;
    public final CombinedChart comparisionChart;
    public final LinearLayout container;
    public final IconTextView itvPercent;
    public final View lineDividerPercentDesc;
    public final LinearLayout llPercentDesc;
    public final IconTextView tvConsumptionIcon;
    public final SCMTextView tvConsumptionUnits;
    public final SCMTextView tvNoComparisionData;
    public final SCMTextView tvPercentageChange;
    public final SCMTextView tvViewUsage;

    /**
     * There is no inflate or bind for this class. The caller finds and passes every view, and
     * nothing is checked, so a null argument is stored as-is.
     */
    public EmConsumptionInsightsItemCellBinding(LinearLayout root, CombinedChart comparisionChart, LinearLayout container,
            IconTextView itvPercent, View lineDividerPercentDesc, LinearLayout llPercentDesc, IconTextView tvConsumptionIcon,
            SCMTextView tvConsumptionUnits, SCMTextView tvNoComparisionData, SCMTextView tvPercentageChange,
            SCMTextView tvViewUsage) {
        this.root = root;
        this.comparisionChart = comparisionChart;
        this.container = container;
        this.itvPercent = itvPercent;
        this.lineDividerPercentDesc = lineDividerPercentDesc;
        this.llPercentDesc = llPercentDesc;
        this.tvConsumptionIcon = tvConsumptionIcon;
        this.tvConsumptionUnits = tvConsumptionUnits;
        this.tvNoComparisionData = tvNoComparisionData;
        this.tvPercentageChange = tvPercentageChange;
        this.tvViewUsage = tvViewUsage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
