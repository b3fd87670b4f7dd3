/*
 * Makes a picked option the only selected meter on the shared UsageFilterSheet. It sets the option
 * as the sheet's single meter, empties the sheet's selectedMeters list and adds just that item,
 * then passes the sheet to updateSelectionState.
 */
package app.filter;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.module.usage.model.UsageMeterData;

import app.ui.options.OptionSelectListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MeterSelectionListener implements OptionSelectListener {
    public final UsageFilterSheet usageFilterSheet;

    @Override
    public void onOptionSelected(OptionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The item must be a UsageMeterData, or the cast throws ClassCastException before anything
        // on the sheet changes.
        this.usageFilterSheet.setSingleMeter((UsageMeterData) item);
        ArrayList singleMeterList = this.usageFilterSheet.selectedMeters;
        // An unset selectedMeters list throws here rather than being created, so the sheet must
        // set it up before any option can be picked.
        if (singleMeterList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMeters");
            throw null;
        }
        singleMeterList.clear();
        singleMeterList = this.usageFilterSheet.selectedMeters;
        if (singleMeterList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMeters");
            throw null;
        }
        singleMeterList.add(item);
        UsageFilterSheet.Companion.updateSelectionState(this.usageFilterSheet);
    }

    public MeterSelectionListener(UsageFilterSheet usageFilterSheet) {
        this.usageFilterSheet = usageFilterSheet;
    }
}
