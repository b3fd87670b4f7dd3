/*
 * Maps an option picked in a chooser back to the campaign entry whose value matches its id, and
 * stores that entry on the CampaignFilterSheet as the selected campaign.
 */
package app.filter;

import com.pelnelio.scm.application.chooser.OptionItem;

import app.ui.options.OptionSelectListener;
import app.usage2.FilterState;
import app.usage2.StringPair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CampaignOptionListener implements OptionSelectListener {
    public final CampaignFilterSheet owner;

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        Intrinsics.checkNotNullParameter(optionItem, "item");
        CampaignFilterSheet campaignFilterSheet = owner;
        FilterState filterState = campaignFilterSheet.getCampaignData();
        StringPair selected = null;
        if (filterState != null) {
            Iterable items = filterState.items;
            if (items != null) {
                Object match = null;
                // Takes the first item whose value equals the option id, compared case-sensitively
                // because ignoreCase is false, so later items with the same value are never
                // reached.
                for (Object next : items) {
                    if (StringsKt.equals(((StringPair) next).value, optionItem.getId(), false)) {
                        match = next;
                        break;
                    }
                }
                selected = (StringPair) match;
            }
        }
        // Null is stored when the sheet has no campaign data, the data has no items, or no value
        // matches, which replaces any earlier selection.
        campaignFilterSheet.setSelectedCampaign(selected);
    }

    public CampaignOptionListener(CampaignFilterSheet campaignFilterSheet) {
        owner = campaignFilterSheet;
    }
}
