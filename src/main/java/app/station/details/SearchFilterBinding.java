/*
 * Stores fourteen views under two sets of names at once: generic names such as applyButton and
 * queryField, and the ids of the RFID card list such as btnActivateCard and edtUnits. Both fields
 * of each pair hold the same object, so a change made through one name shows through the other,
 * and code using either set works on the same views.
 */
package app.station.details;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;

import app.rfid3.RfidInProgressBinding;

public final class SearchFilterBinding {

    public final SCMButton applyButton;
    public final SCMButton resetButton;
    public final SCMButton cancelButton;
    public final SCMButton searchButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final ExSCMEditText queryField;
    public final RecyclerView resultsList;
    public final RecyclerView filterList;
    /**
     * sortBinding and pagerState keep the objects passed as layoutSort and navigation as they are,
     * not views taken from them.
     */
    public final FilterOptionItemBinding sortBinding;
    public final RfidInProgressBinding pagerState;
    public final RelativeLayout emptyContainer;
    public final SCMTextView countText;

    // The same views under the ids of layout/em_rfid_list.xml, as the RFID card list reads them.
    public final SCMButton btnActivateCard;
    public final SCMButton btnDisableCard;
    public final SCMButton btnEnableCard;
    public final SCMButton btnSave;
    public final CardView cvEZCardInitiated;
    public final CardView cvEstimatedUnitsInfo;
    public final CardView cvInformationCard;
    public final ExSCMEditText edtUnits;
    public final RecyclerView rcvCards;
    public final RecyclerView rcvInfo;
    public final FilterOptionItemBinding rfidComingSoon;
    public final RfidInProgressBinding rfidInProgress;
    public final RelativeLayout rlListDetails;
    public final SCMTextView tvContactUs;

    /**
     * rootView is not stored. The parameter names match neither field set, so map by position:
     * buttonPrimary, for example, is stored in applyButton and in btnActivateCard.
     */
    public SearchFilterBinding(
            CoordinatorLayout rootView,
            SCMButton buttonPrimary,
            SCMButton buttonSecondary,
            SCMButton buttonCancel,
            SCMButton buttonOption,
            CardView cardPlaceOne,
            CardView cardPlaceTwo,
            CardView cardPlaceThree,
            ExSCMEditText editSearchPlaces,
            RecyclerView recyclerSearchList,
            RecyclerView recyclerResultList,
            FilterOptionItemBinding layoutSort,
            RfidInProgressBinding navigation,
            RelativeLayout emptyStateContainer,
            SCMTextView tvNoResults
    ) {
        // First pass: each argument goes into its generic-named field.
        this.applyButton = buttonPrimary;
        this.resetButton = buttonSecondary;
        this.cancelButton = buttonCancel;
        this.searchButton = buttonOption;
        this.firstCard = cardPlaceOne;
        this.secondCard = cardPlaceTwo;
        this.thirdCard = cardPlaceThree;
        this.queryField = editSearchPlaces;
        this.resultsList = recyclerSearchList;
        this.filterList = recyclerResultList;
        this.sortBinding = layoutSort;
        this.pagerState = navigation;
        this.emptyContainer = emptyStateContainer;
        this.countText = tvNoResults;
        // Second pass: the same fourteen arguments, in the same order, go into the RFID-named
        // fields; a field added to one set needs its twin here, or the two sets stop pairing one
        // to one.
        this.btnActivateCard = buttonPrimary;
        this.btnDisableCard = buttonSecondary;
        this.btnEnableCard = buttonCancel;
        this.btnSave = buttonOption;
        this.cvEZCardInitiated = cardPlaceOne;
        this.cvEstimatedUnitsInfo = cardPlaceTwo;
        this.cvInformationCard = cardPlaceThree;
        this.edtUnits = editSearchPlaces;
        this.rcvCards = recyclerSearchList;
        this.rcvInfo = recyclerResultList;
        this.rfidComingSoon = layoutSort;
        this.rfidInProgress = navigation;
        this.rlListDetails = emptyStateContainer;
        // tvNoResults ends up in both countText and tvContactUs, so setting text through either
        // changes the same view.
        this.tvContactUs = tvNoResults;
    }

}
