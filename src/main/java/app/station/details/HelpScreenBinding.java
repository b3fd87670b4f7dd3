/*
 * Groups eighteen view references of one screen, a start button, a charger image, a policy list
 * and fifteen text views, into final fields that callers read directly.
 */
package app.station.details;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * Holds the views of the initiate-charging screen (em_initiate_charging_fragment), each under its
 * view id. Fields are filled by position from the constructor.
 */
public final class HelpScreenBinding {

    /**
     * Fields are final and set once; the views they point to stay mutable.
     */
    public final SCMButton btnStartCharging;
    public final AppCompatImageView ivCharger;
    /**
     * rcvPolicies is only stored; no adapter or layout manager is set here.
     */
    public final RecyclerView rcvPolicies;
    public final SCMTextView tvChargerDetails;
    public final SCMTextView tvChargerInfo;
    public final SCMTextView tvChargerName;
    public final SCMTextView tvDate;
    public final SCMTextView tvDurationInfo;
    public final SCMTextView tvEstimated;
    public final SCMTextView tvEstimatedTimeValue;
    /**
     * tvEstimatedTimeValue and tvEstimatedUnitsValue are separate views from tvEstimated, which is
     * bound on its own.
     */
    public final SCMTextView tvEstimatedUnitsValue;
    public final SCMTextView tvRate;
    public final SCMTextView tvSecurityDepositValue;
    public final SCMTextView tvServiceChargesValue;
    public final SCMTextView tvStationAddress;
    public final SCMTextView tvStationName;
    public final SCMTextView tvTime;
    public final SCMTextView tvTotalCost;

    /**
     * The rootView argument is not stored. Keep the argument order in step with the field list.
     */
    public HelpScreenBinding(
            RelativeLayout rootView,
            SCMButton btnStartCharging,
            AppCompatImageView ivCharger,
            RecyclerView rcvPolicies,
            SCMTextView tvChargerDetails,
            SCMTextView tvChargerInfo,
            SCMTextView tvChargerName,
            SCMTextView tvDate,
            SCMTextView tvDurationInfo,
            SCMTextView tvEstimated,
            SCMTextView tvEstimatedTimeValue,
            SCMTextView tvEstimatedUnitsValue,
            SCMTextView tvRate,
            SCMTextView tvSecurityDepositValue,
            SCMTextView tvServiceChargesValue,
            SCMTextView tvStationAddress,
            SCMTextView tvStationName,
            SCMTextView tvTime,
            SCMTextView tvTotalCost
    ) {
        // No argument is checked for null, and fifteen parameters share the SCMTextView type, so a
        // swapped pair still compiles and shows text in the wrong view.
        this.btnStartCharging = btnStartCharging;
        this.ivCharger = ivCharger;
        this.rcvPolicies = rcvPolicies;
        this.tvChargerDetails = tvChargerDetails;
        this.tvChargerInfo = tvChargerInfo;
        this.tvChargerName = tvChargerName;
        this.tvDate = tvDate;
        this.tvDurationInfo = tvDurationInfo;
        this.tvEstimated = tvEstimated;
        this.tvEstimatedTimeValue = tvEstimatedTimeValue;
        this.tvEstimatedUnitsValue = tvEstimatedUnitsValue;
        this.tvRate = tvRate;
        this.tvSecurityDepositValue = tvSecurityDepositValue;
        this.tvServiceChargesValue = tvServiceChargesValue;
        this.tvStationAddress = tvStationAddress;
        this.tvStationName = tvStationName;
        this.tvTime = tvTime;
        // tvTotalCost is the last argument and the last assignment; a new view must go into the
        // parameter list and here at the same position.
        this.tvTotalCost = tvTotalCost;
    }

}
