package app.usage3;

import app.ui.options.OptionSelectListener;
import com.pelnelio.scm.application.chooser.OptionItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applied when the user selects a profile from the usage overview
 * picker; swaps the active entry and triggers a chart refresh.
 */
public final class ProfileItemSelectListener implements OptionSelectListener {

    public final EvUsageOverviewFragment fragment;

    public ProfileItemSelectListener(EvUsageOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(OptionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        EvUsageOverviewFragment overview = fragment;
        // The selection is stored before the chart is refreshed, so the refresh reads the new
        // option.
        overview.setSelectedOption(item);
        overview.showSelectedOption(item);
        this.fragment.refreshUsageChart();
    }
}
