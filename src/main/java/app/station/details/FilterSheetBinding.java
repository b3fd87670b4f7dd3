package app.station.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.pelnelio.tatapower.R;

/**
 * Binding of the EV usage overview screen (layout em_usage_overview_fragment).
 */
public final class FilterSheetBinding {
    public final View root;
    public final View btnFilterOption;
    public final PieChart chartUsageAllProfile;
    public final CardView cvUsageGraph;
    public final FlexboxLayout layLegends;
    public final LinearLayout llAllProfile;
    public final LinearLayout llAllProfileLegends;
    public final LinearLayout llUnitsConsumed;
    public final RecyclerView rcvKpis;
    public final View rlDateSelection;
    public final TextView tvNoUsage;
    public final TextView tvNoUsageData;
    public final TextView tvSelectedMonth;
    public final TextView tvUnitCosumedValue;
    public final CombinedChart usageChart;

    /**
     * View.findViewById matches root itself as well as its descendants and returns null for a
     * missing id, so every field may be null and absence never throws. Each result type is
     * inferred from its field; a view of another class throws ClassCastException during
     * construction.
     */
    private FilterSheetBinding(View root) {
        this.root = root;
        btnFilterOption = root.findViewById(R.id.btnFilterOption);
        chartUsageAllProfile = root.findViewById(R.id.chartUsageAllProfile);
        cvUsageGraph = root.findViewById(R.id.cvUsageGraph);
        layLegends = root.findViewById(R.id.layLegends);
        llAllProfile = root.findViewById(R.id.llAllProfile);
        llAllProfileLegends = root.findViewById(R.id.llAllProfileLegends);
        llUnitsConsumed = root.findViewById(R.id.llUnitsConsumed);
        rcvKpis = root.findViewById(R.id.rcvKpis);
        rlDateSelection = root.findViewById(R.id.rlDateSelection);
        tvNoUsage = root.findViewById(R.id.tvNoUsage);
        tvNoUsageData = root.findViewById(R.id.tvNoUsageData);
        tvSelectedMonth = root.findViewById(R.id.tvSelectedMonth);
        tvUnitCosumedValue = root.findViewById(R.id.tvUnitCosumedValue);
        usageChart = root.findViewById(R.id.usageChart);
    }

    /**
     * Accepts any view and requires none of the ids to be present.
     */
    public static FilterSheetBinding bind(View view) {
        return new FilterSheetBinding(view);
    }
}
