/*
 * Applies a campaign picked in the filter sheet to the owning DemandResponseFragment: the full
 * filter state and its selected value are stored, and then the demand-response data is reloaded.
 */
package app.usage6;

import app.filter.CampaignFilterSheet;
import app.usage2.FilterState;

import java.util.Objects;

public final class ComparisonDataListener implements CampaignFilterSheet.CampaignSelectionListener {
    public final DemandResponseFragment owner;

    public ComparisonDataListener(DemandResponseFragment demandResponseFragment) {
        this.owner = demandResponseFragment;
    }

    @Override
    public final void onCampaignSelected(FilterState filterState) {
        DemandResponseFragment demandResponseFragment = this.owner;
        // Throws NullPointerException at once if the listener was built without a fragment.
        Objects.requireNonNull(demandResponseFragment);
        demandResponseFragment.demandResponseFilterData = filterState;
        DemandResponseFragment demandResponseFragment2 = this.owner;
        // A null filterState throws here after the field above has already been set, so the reload
        // does not run.
        demandResponseFragment2.selectedFilter = filterState.selected;
        demandResponseFragment2.loadDemandResponseData();
    }
}
