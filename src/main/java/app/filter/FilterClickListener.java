/*
 * Handles the two buttons of a CampaignFilterSheet. Code 0 commits the chosen date and campaign
 * into the sheet's campaign data and passes that data to the sheet's listener, and any other code
 * dismisses the sheet.
 */
package app.filter;

import android.view.View;

import app.usage2.FilterState;
import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final CampaignFilterSheet owner;

    final void onApplyClick(View view) {
        CampaignFilterSheet sheet = owner;
        CampaignFilterSheet.Companion instance = CampaignFilterSheet.Companion;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        FilterState campaignData = sheet.getCampaignData();
        FilterState.FilterSelection filterSelection = campaignData != null ? campaignData.getFilterSelection() : null;
        // Throws when the sheet has no campaign data or that data has no filter selection, so
        // applying needs both.
        Intrinsics.checkNotNull(filterSelection);
        // The date comes from the sheet's today, which FilterDateListener updates as days are
        // picked.
        filterSelection.date = sheet.getToday();
        FilterState campaignData2 = sheet.getCampaignData();
        if (campaignData2 != null) {
            // The selected campaign may be null, as CampaignOptionListener stores it when nothing
            // matched, and it is copied over unchanged.
            campaignData2.selected = sheet.getSelectedCampaign();
        }
        CampaignFilterSheet.CampaignSelectionListener campaignSelectionListener = sheet.getListener();
        if (campaignSelectionListener != null) {
            // Campaign data is read a second time here and checked again before it is handed on.
            Intrinsics.checkNotNull(campaignData2);
            campaignSelectionListener.onCampaignSelected(campaignData2);
        }
    }

    final void onCloseClick(View view) {
        androidx.fragment.app.DialogFragment sheet = owner;
        CampaignFilterSheet.Companion instance = CampaignFilterSheet.Companion;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.dismiss();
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
