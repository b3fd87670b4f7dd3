package app.station.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;

import com.pelnelio.tatapower.R;

/** The views of layout/em_cancelled_booking_item_cell.xml (one cancelled booking row). */
public final class EmCancelledBookingItemCellBinding implements ViewBinding {

    public final LinearLayout root;
    public final IconTextView itvDownArrow;
    public final SCMImageView ivCharger;
    public final SCMTextView tvStationName;
    public final SCMTextView tvStationAddress;
    public final SCMTextView tvDate;
    public final SCMTextView tvChargerName;
    public final SCMTextView tvChargerSlotDetails;
    public final SCMTextView tvCancellationReason;
    public final ConstraintLayout clAmountDetails;
    public final SCMTextView tvAmountRefundedValue;
    public final RelativeLayout rlBookingFee;
    public final SCMTextView tvBookingFeeValue;
    public final RelativeLayout rlCancellationFee;
    public final SCMTextView tvCancellationFeeValue;
    public final LinearLayout layCancelled;

    /**
     * Unchecked constructor; bind is the path that guarantees every view is non-null.
     */
    public EmCancelledBookingItemCellBinding(LinearLayout root, IconTextView itvDownArrow, SCMImageView ivCharger, SCMTextView tvStationName, SCMTextView tvStationAddress, SCMTextView tvDate, SCMTextView tvChargerName, SCMTextView tvChargerSlotDetails, SCMTextView tvCancellationReason, ConstraintLayout clAmountDetails, SCMTextView tvAmountRefundedValue, RelativeLayout rlBookingFee, SCMTextView tvBookingFeeValue, RelativeLayout rlCancellationFee, SCMTextView tvCancellationFeeValue, LinearLayout layCancelled) {
        this.root = root;
        this.itvDownArrow = itvDownArrow;
        this.ivCharger = ivCharger;
        this.tvStationName = tvStationName;
        this.tvStationAddress = tvStationAddress;
        this.tvDate = tvDate;
        this.tvChargerName = tvChargerName;
        this.tvChargerSlotDetails = tvChargerSlotDetails;
        this.tvCancellationReason = tvCancellationReason;
        this.clAmountDetails = clAmountDetails;
        this.tvAmountRefundedValue = tvAmountRefundedValue;
        this.rlBookingFee = rlBookingFee;
        this.tvBookingFeeValue = tvBookingFeeValue;
        this.rlCancellationFee = rlCancellationFee;
        this.tvCancellationFeeValue = tvCancellationFeeValue;
        this.layCancelled = layCancelled;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; with true, addView is called on it.
     */
    public static EmCancelledBookingItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself (true would return parent),
        // which bind needs as its root. parent still lets the root's layout_ attributes resolve
        // into layout params.
        View view = inflater.inflate(R.layout.em_cancelled_booking_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Every child is required. Lookups run in the order below and the first missing one throws
     * NullPointerException naming it, so later ids go unchecked. findChildViewById searches only
     * below view and returns null if view is not a ViewGroup.
     */
    public static EmCancelledBookingItemCellBinding bind(View view) {
        // Holds the id of the current lookup so the thrown message names that view.
        int id;
        id = R.id.itvDownArrow;
        IconTextView itvDownArrow = ViewBindings.findChildViewById(view, id);
        if (itvDownArrow == null) {
            throw missing(view, id);
        }
        id = R.id.ivCharger;
        SCMImageView ivCharger = ViewBindings.findChildViewById(view, id);
        if (ivCharger == null) {
            throw missing(view, id);
        }
        id = R.id.tvStationName;
        SCMTextView tvStationName = ViewBindings.findChildViewById(view, id);
        if (tvStationName == null) {
            throw missing(view, id);
        }
        id = R.id.tvStationAddress;
        SCMTextView tvStationAddress = ViewBindings.findChildViewById(view, id);
        if (tvStationAddress == null) {
            throw missing(view, id);
        }
        id = R.id.tvDate;
        SCMTextView tvDate = ViewBindings.findChildViewById(view, id);
        if (tvDate == null) {
            throw missing(view, id);
        }
        id = R.id.tvChargerName;
        SCMTextView tvChargerName = ViewBindings.findChildViewById(view, id);
        if (tvChargerName == null) {
            throw missing(view, id);
        }
        id = R.id.tvChargerSlotDetails;
        SCMTextView tvChargerSlotDetails = ViewBindings.findChildViewById(view, id);
        if (tvChargerSlotDetails == null) {
            throw missing(view, id);
        }
        id = R.id.tvCancellationReason;
        SCMTextView tvCancellationReason = ViewBindings.findChildViewById(view, id);
        if (tvCancellationReason == null) {
            throw missing(view, id);
        }
        id = R.id.clAmountDetails;
        ConstraintLayout clAmountDetails = ViewBindings.findChildViewById(view, id);
        if (clAmountDetails == null) {
            throw missing(view, id);
        }
        id = R.id.tvAmountRefundedValue;
        SCMTextView tvAmountRefundedValue = ViewBindings.findChildViewById(view, id);
        if (tvAmountRefundedValue == null) {
            throw missing(view, id);
        }
        id = R.id.rlBookingFee;
        RelativeLayout rlBookingFee = ViewBindings.findChildViewById(view, id);
        if (rlBookingFee == null) {
            throw missing(view, id);
        }
        id = R.id.tvBookingFeeValue;
        SCMTextView tvBookingFeeValue = ViewBindings.findChildViewById(view, id);
        if (tvBookingFeeValue == null) {
            throw missing(view, id);
        }
        id = R.id.rlCancellationFee;
        RelativeLayout rlCancellationFee = ViewBindings.findChildViewById(view, id);
        if (rlCancellationFee == null) {
            throw missing(view, id);
        }
        id = R.id.tvCancellationFeeValue;
        SCMTextView tvCancellationFeeValue = ViewBindings.findChildViewById(view, id);
        if (tvCancellationFeeValue == null) {
            throw missing(view, id);
        }
        id = R.id.layCancelled;
        LinearLayout layCancelled = ViewBindings.findChildViewById(view, id);
        if (layCancelled == null) {
            throw missing(view, id);
        }
        // Cast last: a root that is not a LinearLayout throws ClassCastException only after all
        // fifteen children were found.
        return new EmCancelledBookingItemCellBinding((LinearLayout) view, itvDownArrow, ivCharger, tvStationName, tvStationAddress, tvDate, tvChargerName, tvChargerSlotDetails, tvCancellationReason, clAmountDetails, tvAmountRefundedValue, rlBookingFee, tvBookingFeeValue, rlCancellationFee, tvCancellationFeeValue, layCancelled);
    }

    /**
     * Returns rather than throws so each call site reads throw missing(...) and the branch ends
     * for the compiler. The name has the form package:id/entry, ending in id/tvDate for the date
     * view; an id unknown to these resources makes getResourceName throw
     * Resources.NotFoundException instead.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
