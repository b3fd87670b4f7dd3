/*
 * Relays a meter choice from the compare sheet to the owning CompareUsageFragment, which then
 * refreshes its filter data, its meter title and its comparison data, in that order.
 */
package app.usage6;

import app.filter.UsageCompareSheet;
import app.usage2.CompareFilterState;

public final class CompareSelectionListener implements UsageCompareSheet.MeterSelectionListener {
    public final CompareUsageFragment owner;

    public CompareSelectionListener(CompareUsageFragment compareUsageFragment) {
        this.owner = compareUsageFragment;
    }

    @Override
    public final void onMeterSelected(CompareFilterState compareFilterState) {
        CompareUsageFragment compareUsageFragment = this.owner;
        // The new state comes from the fragment's own getter, not from the argument passed in.
        compareUsageFragment.compareFilterData = compareUsageFragment.getCompareFilterData();
        this.owner.updateMeterTitle();
        this.owner.loadCompareData();
    }
}
