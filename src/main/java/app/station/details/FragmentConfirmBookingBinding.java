package app.station.details;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * The views of layout/em_confirm_booking_details_fragment.xml that BookingConfirmFragment keeps:
 * the slot, station and charges of a booking and its confirm button. The root is also the container.
 */
public final class FragmentConfirmBookingBinding {
    public final RelativeLayout root;
    public final SCMButton btnConfirm;
    /**
     * Separate from root: the constructor stores whatever is passed, so root and container are one
     * view only when the caller passes the same view for both.
     */
    public final RelativeLayout container;
    public final CardView cvBookingPolicy;
    public final CardView cvPaymentMethod;
    public final AppCompatImageView ivConnector;
    public final RecyclerView rcvBookingFeePolicies;
    public final RecyclerView rcvChargesPolicies;
    public final SCMTextView tvBookingFeeValue;
    public final SCMTextView tvChargerName;
    public final SCMTextView tvDate;
    public final SCMTextView tvEstimated;
    public final SCMTextView tvPayableAmount;
    public final SCMTextView tvRate;
    public final SCMTextView tvRemainingChargesValue;
    public final SCMTextView tvSecurityDepositValue;
    public final SCMTextView tvSlotNumber;
    public final SCMTextView tvStationAddress;
    public final SCMTextView tvStationName;
    public final SCMTextView tvSubtitle;
    public final SCMTextView tvTiming;

    /**
     * Unchecked holder. After the first eight parameters, thirteen SCMTextViews run in sorted
     * order, tvBookingFeeValue through tvTiming; a swapped pair compiles and shows, say, the
     * deposit in the payable field. The two CardViews and the two RecyclerViews are adjacent
     * same-typed pairs too.
     */
    public FragmentConfirmBookingBinding(RelativeLayout root, SCMButton btnConfirm, RelativeLayout container, CardView cvBookingPolicy,
            CardView cvPaymentMethod, AppCompatImageView ivConnector, RecyclerView rcvBookingFeePolicies, RecyclerView rcvChargesPolicies,
            SCMTextView tvBookingFeeValue, SCMTextView tvChargerName, SCMTextView tvDate, SCMTextView tvEstimated, SCMTextView tvPayableAmount,
            SCMTextView tvRate, SCMTextView tvRemainingChargesValue, SCMTextView tvSecurityDepositValue, SCMTextView tvSlotNumber,
            SCMTextView tvStationAddress, SCMTextView tvStationName, SCMTextView tvSubtitle, SCMTextView tvTiming) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.container = container;
        this.cvBookingPolicy = cvBookingPolicy;
        this.cvPaymentMethod = cvPaymentMethod;
        this.ivConnector = ivConnector;
        this.rcvBookingFeePolicies = rcvBookingFeePolicies;
        this.rcvChargesPolicies = rcvChargesPolicies;
        this.tvBookingFeeValue = tvBookingFeeValue;
        this.tvChargerName = tvChargerName;
        this.tvDate = tvDate;
        this.tvEstimated = tvEstimated;
        this.tvPayableAmount = tvPayableAmount;
        this.tvRate = tvRate;
        this.tvRemainingChargesValue = tvRemainingChargesValue;
        this.tvSecurityDepositValue = tvSecurityDepositValue;
        this.tvSlotNumber = tvSlotNumber;
        this.tvStationAddress = tvStationAddress;
        this.tvStationName = tvStationName;
        this.tvSubtitle = tvSubtitle;
        this.tvTiming = tvTiming;
    }
}
