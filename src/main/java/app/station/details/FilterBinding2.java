package app.station.details;

import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMSwitchButtonEM;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.SegmentedGroup;

/**
 * The views of the charging-station filter screen (layout em_chargingstation_filter_fragment), looked up
 * one by one by EmChargingStationFilterFragment.onCreateView and handed over here.
 */
public final class FilterBinding2 {

    public final LinearLayout root;
    public final SCMButton btnApply;
    public final SCMSwitchButtonEM btnAvailability;
    public final SCMSwitchButtonEM btnFreeChargers;
    public final SegmentedGroup connectorGroup;
    public final CardView cvDiscount;
    public final CardView cvDiscountLoginInfo;
    public final CardView cvLoginEVInfo;
    public final CardView cvNoEVsAdded;
    public final SCMRadioButton rbAC;
    public final SCMRadioButton rbAll;
    public final SCMRadioButton rbDC;
    public final RecyclerView rcvConnectorType;
    public final RecyclerView rcvDiscounts;
    public final RecyclerView rcvFacilitiesTypes;
    public final RecyclerView rcvMyEv;
    public final SCMTextView tvAddEV;
    public final SCMTextView tvTitleLoginLink;
    public final SCMTextView tvTitleLoginLinkDiscount;

    /**
     * Parameters follow the sorted order of the field names, so a new view belongs at its sorted
     * place and every call site changes with it. Runs of one type (rbAC, rbAll, rbDC; four
     * RecyclerViews; three SCMTextViews) let a swapped argument compile. Views are stored
     * unchecked; the caller's lookups decide whether any is null.
     */
    public FilterBinding2(LinearLayout root, SCMButton btnApply, SCMSwitchButtonEM btnAvailability, SCMSwitchButtonEM btnFreeChargers, SegmentedGroup connectorGroup, CardView cvDiscount, CardView cvDiscountLoginInfo, CardView cvLoginEVInfo, CardView cvNoEVsAdded, SCMRadioButton rbAC, SCMRadioButton rbAll, SCMRadioButton rbDC, RecyclerView rcvConnectorType, RecyclerView rcvDiscounts, RecyclerView rcvFacilitiesTypes, RecyclerView rcvMyEv, SCMTextView tvAddEV, SCMTextView tvTitleLoginLink, SCMTextView tvTitleLoginLinkDiscount) {
        this.root = root;
        this.btnApply = btnApply;
        this.btnAvailability = btnAvailability;
        this.btnFreeChargers = btnFreeChargers;
        this.connectorGroup = connectorGroup;
        this.cvDiscount = cvDiscount;
        this.cvDiscountLoginInfo = cvDiscountLoginInfo;
        this.cvLoginEVInfo = cvLoginEVInfo;
        this.cvNoEVsAdded = cvNoEVsAdded;
        this.rbAC = rbAC;
        this.rbAll = rbAll;
        this.rbDC = rbDC;
        this.rcvConnectorType = rcvConnectorType;
        this.rcvDiscounts = rcvDiscounts;
        this.rcvFacilitiesTypes = rcvFacilitiesTypes;
        this.rcvMyEv = rcvMyEv;
        this.tvAddEV = tvAddEV;
        this.tvTitleLoginLink = tvTitleLoginLink;
        this.tvTitleLoginLinkDiscount = tvTitleLoginLinkDiscount;
    }

    /**
     * Returns the LinearLayout passed in; this class does not implement ViewBinding.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
