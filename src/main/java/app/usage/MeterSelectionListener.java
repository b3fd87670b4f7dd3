/*
 * Applies a meter chosen from an option list to the energy disaggregation fragment. The item
 * becomes the selected meter and replaces the contents of the filtered meter list, and then the
 * header is redrawn.
 */
package app.usage;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.module.usage.model.UsageMeterData;

import java.util.ArrayList;

import app.ui.options.OptionSelectListener;

import kotlin.jvm.internal.Intrinsics;

public final class MeterSelectionListener implements OptionSelectListener {
    public final EnergyDisaggregationFragment viewModel;

    @Override
    public final void onOptionSelected(OptionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast throws ClassCastException unless the chosen item is a UsageMeterData.
        viewModel.selectedMeter = (UsageMeterData) item;
        viewModel.getUsageFilterData().meterDataFiltered.clear();
        ((ArrayList) viewModel.getUsageFilterData().meterDataFiltered).add(item);
        viewModel.bindHeader();
    }

    public MeterSelectionListener(EnergyDisaggregationFragment energyDisaggregationFragment) {
        this.viewModel = energyDisaggregationFragment;
    }
}
