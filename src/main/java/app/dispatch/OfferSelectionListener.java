/*
 * Handles a tap in the tariff list by making the picked tariff the only selected one, dropping any
 * chosen offer and rebuilding the offers for the new tariff.
 */
package app.dispatch;

import androidx.recyclerview.widget.RecyclerView;

import app.station.details.FragmentTariffOthersDetailsBinding;
import app.welteren.TariffItem;

public final class OfferSelectionListener implements OfferSelectListener {
    public final TariffOthersDetailsFragment fragment;

    @Override
    public final void onOfferSelected(TariffItem tariffItem) {
        // Selection is single-choice, so the list is cleared before the new item is added.
        this.fragment.selectedTariffs.clear();
        this.fragment.selectedTariffs.add(tariffItem);
        this.fragment.selectedOffer = null;
        this.fragment.selectedOffers.clear();
        TariffOthersDetailsFragment fragment = this.fragment;
        // This must be set before filterOffers, which matches records against selectedTariff;
        // setupOffers then rebinds the refilled offers list.
        fragment.selectedTariff = tariffItem;
        fragment.filterOffers();
        this.fragment.setupOffers();
        FragmentTariffOthersDetailsBinding binding = this.fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        RecyclerView.Adapter adapter = binding.rcvTariff.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public OfferSelectionListener(TariffOthersDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
