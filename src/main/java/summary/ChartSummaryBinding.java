package summary;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Binding of the compare screen's period filter bottom sheet (layout em_compare_filter_sheet).
 */
public final class ChartSummaryBinding {
    public final CardView cvCompareFilterBottomSheet;

    public ChartSummaryBinding(CardView cvCompareFilterBottomSheet) {
        this.cvCompareFilterBottomSheet = cvCompareFilterBottomSheet;
    }

    public static ChartSummaryBinding bind(View view) {
        // The sheet card is the included layout's root, so the view handed in is the card itself
        return new ChartSummaryBinding((CardView) view);
    }
}
