package app.station.details;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMAutoCompleteTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * Views of the trip planner (layout em_trip_planner_fragment), looked up by TripPlannerFragment.
 * sourceInput and destinationInput are the start and end point fields.
 */
public final class AmountBinding {
    /**
     * root and container are separate parameters. They refer to one layout only if the caller
     * passes the same view for both.
     */
    public final RelativeLayout root;
    public final SCMAutoCompleteTextView autocompleteConnectorType;
    public final SCMButton btnNext;
    public final SCMButton btnReset;
    public final RelativeLayout container;
    public final CardView cvLoginRegister;
    public final SCMEditText edtEndPoint;
    public final SCMEditText edtStartPoint;
    public final SCMEditText destinationInput;
    public final SCMEditText sourceInput;
    public final TextInputLayout eltConnectorType;
    public final AppCompatImageView ivSwapStations;
    public final LinearLayout llSearchResults;
    public final LinearLayout llTripDetails;
    public final RecyclerView rcvSource;
    public final SCMTextView tvChargingStationPref;
    public final SCMTextView tvLocationNotFound;
    public final SCMTextView tvLoginRegister;
    public final IconTextView txtDestinationSearch;
    public final IconTextView txtSourceSearch;

    /**
     * Many parameters share a type: two SCMButton, two SCMEditText, two LinearLayout, three
     * SCMTextView and two IconTextView. A swapped argument still compiles but binds the wrong
     * view, so the order must match the parameter list exactly.
     */
    public AmountBinding(RelativeLayout root, SCMAutoCompleteTextView autocompleteConnectorType, SCMButton btnNext, SCMButton btnReset, RelativeLayout container, CardView cvLoginRegister, SCMEditText edtEndPoint, SCMEditText edtStartPoint, TextInputLayout eltConnectorType, AppCompatImageView ivSwapStations, LinearLayout llSearchResults, LinearLayout llTripDetails, RecyclerView rcvSource, SCMTextView tvChargingStationPref, SCMTextView tvLocationNotFound, SCMTextView tvLoginRegister, IconTextView txtDestinationSearch, IconTextView txtSourceSearch) {
        this.root = root;
        this.autocompleteConnectorType = autocompleteConnectorType;
        this.btnNext = btnNext;
        this.btnReset = btnReset;
        this.container = container;
        this.cvLoginRegister = cvLoginRegister;
        this.edtEndPoint = edtEndPoint;
        this.edtStartPoint = edtStartPoint;
        // destinationInput and sourceInput have no parameters of their own. They are the same
        // objects as edtEndPoint and edtStartPoint, so text set through either name shows in the
        // same field.
        this.destinationInput = edtEndPoint;
        this.sourceInput = edtStartPoint;
        this.eltConnectorType = eltConnectorType;
        this.ivSwapStations = ivSwapStations;
        this.llSearchResults = llSearchResults;
        this.llTripDetails = llTripDetails;
        this.rcvSource = rcvSource;
        this.tvChargingStationPref = tvChargingStationPref;
        this.tvLocationNotFound = tvLocationNotFound;
        this.tvLoginRegister = tvLoginRegister;
        this.txtDestinationSearch = txtDestinationSearch;
        this.txtSourceSearch = txtSourceSearch;
    }

    /**
     * Returns root, not container. This class does not implement ViewBinding.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
