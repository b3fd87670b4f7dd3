package app.filter;

import android.view.View;

import app.usage2.FilterState;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for two buttons: action 0 applies the campaign filter, any other value closes
 * the sheet.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final CampaignFilterSheet owner;

    /**
     * Stores the chosen date and campaign on the sheet's filter state, then hands that state to
     * the listener.
     */
    final void onApplyClick(View view) {
        CampaignFilterSheet sheet = owner;
        CampaignFilterSheet instance = CampaignFilterSheet.instance;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        FilterState campaignData = sheet.campaignData;
        FilterState.FilterSelection filterSelection = campaignData != null ? campaignData.getFilterSelection() : null;
        // Throws if the sheet has no campaign data or no selection, so apply must only be
        // reachable once those exist.
        Intrinsics.checkNotNull(filterSelection);
        filterSelection.date = sheet.today;
        FilterState campaignData2 = sheet.campaignData;
        if (campaignData2 != null) {
            campaignData2.selected = sheet.selectedCampaign;
        }
        CampaignFilterSheet.CampaignSelectionListener campaignSelectionListener = sheet.listener;
        if (campaignSelectionListener != null) {
            Intrinsics.checkNotNull(campaignData2);
            campaignSelectionListener.onCampaignSelected(campaignData2);
        }
    }

    final void onCloseClick(View view) {
        androidx.fragment.app.l_2 sheet = owner;
        CampaignFilterSheet instance = CampaignFilterSheet.instance;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.e1();
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onApplyClick(view);
                return;
            default:
                onCloseClick(view);
                return;
        }
    }

    public FilterClickListener(CampaignFilterSheet campaignFilterSheet, int i) {
        action = i;
        owner = campaignFilterSheet;
    }
}
