package app.station.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

/**
 * Binding of em_location_card, the trip preview's bottom card (StationDetailsCard): the route with
 * its stops, or one station along it with the add, remove and view details buttons.
 */
public final class LocationCardBinding implements ViewBinding {
    public final CardView cardView;
    /**
     * The four buttons are plain Views, so the layout may use any view class for them without a
     * cast failing here.
     */
    public final View btnAddStop;
    public final View btnConfirmStops;
    public final View btnRemoveStop;
    public final View btnViewDetails;
    public final IconTextView icvLike;
    public final LinearLayout llLocationDetails;
    public final LinearLayout llLocationDetailsWithChargers;
    public final RecyclerView rcvAddStop;
    public final RecyclerView rcvImages;
    public final RecyclerView rcvTimings;
    public final RelativeLayout rlDirectionsLayout;
    public final TextView tvDestAddress;
    public final TextView tvDistance;
    public final TextView tvDuration;
    public final TextView tvOpenHours;
    public final TextView tvRating;
    public final TextView tvSourceAddress;

    /**
     * Unchecked constructor; bind supplies every child non-null. Four Views, three RecyclerViews
     * and six TextViews sit in runs, so a swapped argument compiles.
     */
    public LocationCardBinding(CardView cardView, View btnAddStop, View btnConfirmStops, View btnRemoveStop, View btnViewDetails,
                               IconTextView icvLike, LinearLayout llLocationDetails, LinearLayout llLocationDetailsWithChargers,
                               RecyclerView rcvAddStop, RecyclerView rcvImages, RecyclerView rcvTimings, RelativeLayout rlDirectionsLayout,
                               TextView tvDestAddress, TextView tvDistance, TextView tvDuration, TextView tvOpenHours, TextView tvRating,
                               TextView tvSourceAddress) {
        this.cardView = cardView;
        this.btnAddStop = btnAddStop;
        this.btnConfirmStops = btnConfirmStops;
        this.btnRemoveStop = btnRemoveStop;
        this.btnViewDetails = btnViewDetails;
        this.icvLike = icvLike;
        this.llLocationDetails = llLocationDetails;
        this.llLocationDetailsWithChargers = llLocationDetailsWithChargers;
        this.rcvAddStop = rcvAddStop;
        this.rcvImages = rcvImages;
        this.rcvTimings = rcvTimings;
        this.rlDirectionsLayout = rlDirectionsLayout;
        this.tvDestAddress = tvDestAddress;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvOpenHours = tvOpenHours;
        this.tvRating = tvRating;
        this.tvSourceAddress = tvSourceAddress;
    }

    @Override
    public View getRoot() {
        return cardView;
    }

    /** The card itself is the root; every child is required. */
    public static LocationCardBinding bind(View view) {
        // The CardView cast is the first argument, so a root of another class throws
        // ClassCastException before any child is looked up; after that, the first missing id in
        // argument order is the one reported.
        return new LocationCardBinding((CardView) view, find(view, R.id.btnAddStop), find(view, R.id.btnConfirmStops),
                find(view, R.id.btnRemoveStop), find(view, R.id.btnViewDetails), find(view, R.id.icvLike),
                find(view, R.id.llLocationDetails), find(view, R.id.llLocationDetailsWithChargers), find(view, R.id.rcvAddStop),
                find(view, R.id.rcvImages), find(view, R.id.rcvTimings), find(view, R.id.rlDirectionsLayout),
                find(view, R.id.tvDestAddress), find(view, R.id.tvDistance), find(view, R.id.tvDuration),
                find(view, R.id.tvOpenHours), find(view, R.id.tvRating), find(view, R.id.tvSourceAddress));
    }

    /**
     * T is inferred from the parameter each result fills: a found view of the wrong class fails
     * with ClassCastException in bind, while a missing one fails here with NullPointerException.
     * Only descendants of view are searched.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
