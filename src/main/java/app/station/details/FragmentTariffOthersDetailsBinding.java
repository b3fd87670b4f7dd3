package app.station.details;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * Views of the tariff and offers screen (em_tarrif_others_details_fragment), looked up once by
 * TariffOthersDetailsFragment.onCreateView.
 */
public final class FragmentTariffOthersDetailsBinding {
    /**
     * rootView and root are both NestedScrollView fields filled from separate arguments; the class
     * has no getRoot, so each caller picks one.
     */
    public final NestedScrollView rootView;
    public final NestedScrollView root;
    public final AppCompatImageView ivCharger;
    public final LinearLayout llConnectorDetails;
    public final LinearLayout llOffers;
    public final RecyclerView rcvOffers;
    public final RecyclerView rcvTariff;
    public final SCMTextView tvChargerStandard;
    public final SCMTextView tvRate;
    public final SCMTextView tvSelectOffer;
    public final SCMTextView tvSelectTarrif;
    public final SCMTextView tvSlotNumber;
    public final SCMTextView tvTML;
    public final SCMTextView tvTMLHeading;
    public final SCMTextView tvTMLSubHeading;
    public final SCMTextView tvTariff;

    /**
     * Stores arguments unchecked. The first two share a type, as do the two RecyclerViews and the
     * nine SCMTextViews that follow in sorted order; swapping any such pair compiles without
     * error.
     */
    public FragmentTariffOthersDetailsBinding(NestedScrollView rootView, NestedScrollView root, AppCompatImageView ivCharger,
            LinearLayout llConnectorDetails, LinearLayout llOffers, RecyclerView rcvOffers, RecyclerView rcvTariff,
            SCMTextView tvChargerStandard, SCMTextView tvRate, SCMTextView tvSelectOffer, SCMTextView tvSelectTarrif,
            SCMTextView tvSlotNumber, SCMTextView tvTML, SCMTextView tvTMLHeading, SCMTextView tvTMLSubHeading,
            SCMTextView tvTariff) {
        this.rootView = rootView;
        this.root = root;
        this.ivCharger = ivCharger;
        this.llConnectorDetails = llConnectorDetails;
        this.llOffers = llOffers;
        this.rcvOffers = rcvOffers;
        this.rcvTariff = rcvTariff;
        this.tvChargerStandard = tvChargerStandard;
        this.tvRate = tvRate;
        this.tvSelectOffer = tvSelectOffer;
        this.tvSelectTarrif = tvSelectTarrif;
        this.tvSlotNumber = tvSlotNumber;
        this.tvTML = tvTML;
        this.tvTMLHeading = tvTMLHeading;
        this.tvTMLSubHeading = tvTMLSubHeading;
        this.tvTariff = tvTariff;
    }
}
