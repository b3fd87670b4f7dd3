/*
 * Holds typed references to the views of two screens, so callers can reach them without doing
 * their own lookups. bind walks a view whose root is a CardView and looks up each required child
 * by id in a fixed order. If any lookup fails, it throws a NullPointerException naming that id;
 * otherwise it passes every found view to the first constructor. bindUsage fills the same fields
 * from a view rooted in a CoordinatorLayout through the second constructor, without any checks, so
 * absent views and fields that screen lacks end up null. Because one field can hold different view
 * types depending on which method built the object, many fields use broad types, and callers must
 * know which binding they hold before casting.
 */
package app.station.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelnelio.scm.application.aa_chart_core_lib.aa_chart_creator.AAChartView;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMProgressBar;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.SegmentedGroup;
import com.pelnelio.tatapower.R;

import common.BindingHolder;

/**
 * Shared by two layouts: each constructor fills the fields for one of them.
 */
public final class StationDetailsBinding {
    /**
     * Set only by bind, where it is the same CardView as root. bindUsage passes null, so code that
     * may receive either binding should use root instead.
     */
    public final CardView rootView;

    /**
     * Declared as View because bind supplies an SCMButton while the second constructor takes a
     * FrameLayout. bindUsage passes null here.
     */
    public final View btnCancel;

    /**
     * Typed View to cover both the SCMButton from bind and the FlexboxLayout parameter of the
     * second constructor. It is null in a usage binding.
     */
    public final View btnDirections;

    /**
     * Filled only by bind. The usage binding leaves it null.
     */
    public final SCMTextView chargingPatternDetails;

    /**
     * A CardView in both bindings, so it needs no cast. In a usage binding it points at a
     * different card from the one bind finds.
     */
    public final CardView cvAmenities;

    /**
     * Filled only by bind, where it is a required child. It is null in a usage binding.
     */
    public final CardView cvEnrollmentDetail;

    /**
     * ViewGroup because bind gives a CardView child while bindUsage gives the root view itself as
     * a CoordinatorLayout. In a usage binding this is the same object as root.
     */
    public final ViewGroup cvUsageDetails;

    /**
     * Both bindings look up the same id here, so the field means the same view in either mode.
     */
    public final IconTextView iconChangeView;

    /**
     * Both bindings look up the same id here, so code may use it without checking which method
     * built the object.
     */
    public final IconTextView iconFilterType;

    /**
     * Declared View since the second constructor accepts any View. Only bind supplies a non-null
     * value, an IconTextView.
     */
    public final View itvCross;

    /**
     * Holds an IconTextView after bind but a scroll container after bindUsage. Casting it to
     * either type is only valid for the matching binding.
     */
    public final View itvTextDirections;

    /**
     * TextView is the common type of the IconTextView from bind and the SCMRadioButton from
     * bindUsage. Only TextView methods are usable without knowing the mode.
     */
    public final TextView itvUsageFilter;

    /**
     * Declared as Object because it holds the result of BindingHolder.bind after bind but an
     * SCMRadioButton after bindUsage. No shared view type fits both, so every use needs a cast.
     */
    public final Object outageSearch;

    /**
     * A LinearLayout in both modes: the llBanners child after bind, or the disclaimer's usage part
     * after bindUsage.
     */
    public final LinearLayout llBanners;

    /**
     * Required by bind. It is null in a usage binding.
     */
    public final LinearLayout llButtonLayout;

    /**
     * Required by bind. It is null in a usage binding.
     */
    public final LinearLayout llEnrolled;

    /**
     * The one root reference that both bindings set to the inflated view: a CardView after bind, a
     * CoordinatorLayout after bindUsage.
     */
    public final View root;

    /**
     * View so it can hold the LinearLayout found by bind or an SCMRadioButton from bindUsage.
     */
    public final View llExploreHome;

    /**
     * ViewGroup covers the ConstraintLayout from bind and the TabLayout parameter of the second
     * constructor. bindUsage passes null.
     */
    public final ViewGroup llIconFilter;

    /**
     * View so it can hold the LinearLayout found by bind or a radio button from bindUsage.
     */
    public final View llLocationDetails;

    /**
     * ViewGroup covers the LinearLayout from bind and the CoordinatorLayout parameter of the
     * second constructor. bindUsage leaves it null.
     */
    public final ViewGroup llLocationDetailsWithChargers;

    /**
     * The second constructor accepts a SegmentedGroup here, which the LinearLayout type also
     * admits. bindUsage passes null.
     */
    public final LinearLayout llPlacesData;

    /**
     * Like llPlacesData, it takes a LinearLayout from bind or a SegmentedGroup via the second
     * constructor. bindUsage passes null.
     */
    public final LinearLayout llSearchAndIcon;

    /**
     * View so it can hold either the LinearLayout from bind or the SCMSwitchButton from bindUsage.
     * Its behaviour differs by mode, so check the type before use.
     */
    public final View llViewChange;

    /**
     * View covers the SCMProgressBar from bind and the SCMTextView parameter of the second
     * constructor. It is null in a usage binding.
     */
    public final View loader;

    /**
     * Found only by bind. It is null in a usage binding.
     */
    public final RecyclerView rcvBanners;

    /**
     * Found only by bind. It is null in a usage binding.
     */
    public final RecyclerView rcvConnectorTypes;

    /**
     * View so it can hold either the RecyclerView from bind or the CombinedChart parameter of the
     * second constructor. bindUsage passes null.
     */
    public final View rcvFacilitiesTypes;

    /**
     * ViewGroup covers the RecyclerView from bind and the AAChartView parameter of the second
     * constructor. bindUsage passes null.
     */
    public final ViewGroup rcvPlacesData;

    /**
     * A RelativeLayout in either binding. After bindUsage it points at the solar part of the
     * disclaimer rather than at the view bind finds.
     */
    public final RelativeLayout rlBookSlot;

    /**
     * Set only by bind. In a usage binding it is null.
     */
    public final RelativeLayout rlWelteRen;

    /**
     * View covers the AppCompatImageView found by bind and the radio button supplied by bindUsage.
     */
    public final View stationImage;

    /**
     * Only bind sets it. It is null in a usage binding.
     */
    public final SCMTextView stationStatus;

    /**
     * Stays an SCMTextView in both modes, but after bindUsage it holds the usage disclaimer text
     * rather than a distance.
     */
    public final SCMTextView tvAerialDistances;

    /**
     * An SCMTextView in both modes, pointing at a different id in each.
     */
    public final SCMTextView tvAvailableCount;

    /**
     * Null in a usage binding.
     */
    public final SCMTextView tvDistance;

    /**
     * Null in a usage binding.
     */
    public final SCMTextView tvFilterCount;

    /**
     * Both bindings look up the same id here.
     */
    public final SCMTextView tvLocation;

    /**
     * Both bindings look up the same id here.
     */
    public final SCMTextView tvLocationDetails;

    /**
     * Null in a usage binding.
     */
    public final SCMTextView tvLocationNotFound;

    /**
     * Same id in both bindings, so it is usable in either mode.
     */
    public final SCMTextView tvNoData;

    /**
     * Null in a usage binding.
     */
    public final SCMTextView tvNoFacilitiesAvailable;

    /**
     * Null in a usage binding.
     */
    public final SCMTextView tvOpenTime;

    /**
     * Null in a usage binding.
     */
    public final SCMTextView tvStationPhone;

    /**
     * Null in a usage binding.
     */
    public final SCMTextView tvStationType;

    /**
     * Same id in both bindings.
     */
    public final SCMTextView tvViewAll;

    /**
     * Same id and type in both bindings, so chart code works on either.
     */
    public final CombinedChart usageChart;

    /**
     * Stores each argument in the field of the same name with no checks, widening it to the
     * field's declared type. bind is its caller in this class and supplies every argument
     * non-null, passing the root CardView twice, as rootView and as root.
     */
    public StationDetailsBinding(CardView rootView, SCMButton btnCancel, SCMButton btnDirections, SCMTextView chargingPatternDetails, CardView cvAmenities, CardView cvEnrollmentDetail, CardView cvUsageDetails, IconTextView iconChangeView, IconTextView iconFilterType, IconTextView itvCross, IconTextView itvTextDirections, IconTextView itvUsageFilter, BindingHolder outageSearch, LinearLayout llBanners, LinearLayout llButtonLayout, LinearLayout llEnrolled, CardView root, LinearLayout llExploreHome, ConstraintLayout llIconFilter, LinearLayout llLocationDetails, LinearLayout llLocationDetailsWithChargers, LinearLayout llPlacesData, LinearLayout llSearchAndIcon, LinearLayout llViewChange, SCMProgressBar loader, RecyclerView rcvBanners, RecyclerView rcvConnectorTypes, RecyclerView rcvFacilitiesTypes, RecyclerView rcvPlacesData, RelativeLayout rlBookSlot, RelativeLayout rlWelteRen, AppCompatImageView stationImage, SCMTextView stationStatus, SCMTextView tvAerialDistances, SCMTextView tvAvailableCount, SCMTextView tvDistance, SCMTextView tvFilterCount, SCMTextView tvLocation, SCMTextView tvLocationDetails, SCMTextView tvLocationNotFound, SCMTextView tvNoData, SCMTextView tvNoFacilitiesAvailable, SCMTextView tvOpenTime, SCMTextView tvStationPhone, SCMTextView tvStationType, SCMTextView tvViewAll, CombinedChart usageChart) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDirections = btnDirections;
        this.chargingPatternDetails = chargingPatternDetails;
        this.cvAmenities = cvAmenities;
        this.cvEnrollmentDetail = cvEnrollmentDetail;
        // The CardView is stored as a ViewGroup, so callers lose its CardView type unless they
        // cast it back.
        this.cvUsageDetails = cvUsageDetails;
        this.iconChangeView = iconChangeView;
        this.iconFilterType = iconFilterType;
        this.itvCross = itvCross;
        this.itvTextDirections = itvTextDirections;
        this.itvUsageFilter = itvUsageFilter;
        // Stored as Object: code reading it must cast back to BindingHolder, which holds only for
        // objects built by bind.
        this.outageSearch = outageSearch;
        this.llBanners = llBanners;
        this.llButtonLayout = llButtonLayout;
        this.llEnrolled = llEnrolled;
        // Receives the same object as rootView when called from bind.
        this.root = root;
        this.llExploreHome = llExploreHome;
        this.llIconFilter = llIconFilter;
        this.llLocationDetails = llLocationDetails;
        this.llLocationDetailsWithChargers = llLocationDetailsWithChargers;
        this.llPlacesData = llPlacesData;
        this.llSearchAndIcon = llSearchAndIcon;
        this.llViewChange = llViewChange;
        this.loader = loader;
        this.rcvBanners = rcvBanners;
        this.rcvConnectorTypes = rcvConnectorTypes;
        this.rcvFacilitiesTypes = rcvFacilitiesTypes;
        this.rcvPlacesData = rcvPlacesData;
        this.rlBookSlot = rlBookSlot;
        this.rlWelteRen = rlWelteRen;
        this.stationImage = stationImage;
        this.stationStatus = stationStatus;
        this.tvAerialDistances = tvAerialDistances;
        this.tvAvailableCount = tvAvailableCount;
        this.tvDistance = tvDistance;
        this.tvFilterCount = tvFilterCount;
        this.tvLocation = tvLocation;
        this.tvLocationDetails = tvLocationDetails;
        this.tvLocationNotFound = tvLocationNotFound;
        this.tvNoData = tvNoData;
        this.tvNoFacilitiesAvailable = tvNoFacilitiesAvailable;
        this.tvOpenTime = tvOpenTime;
        this.tvStationPhone = tvStationPhone;
        this.tvStationType = tvStationType;
        this.tvViewAll = tvViewAll;
        this.usageChart = usageChart;
    }

    /**
     * Builds the binding for the CardView-rooted layout, or fails fast. Each required id is looked
     * up in turn, and every lookup sits inside the null check of the one before it, so the first
     * miss skips all later lookups and falls through to the throw. The missingId variable is moved
     * to the next id before each lookup, so at the throw it always names the lookup that returned
     * null.
     */
    public static StationDetailsBinding bind(View view) {
        // Set to the first id before any lookup, so a miss on the very first child is reported
        // correctly.
        int missingId = R.id.btnCancel;
        // A view that exists with this id but is of another type raises ClassCastException here
        // rather than the missing-view exception.
        SCMButton btnCancel = ((SCMButton)ViewBindings.findChildViewById(view, R.id.btnCancel));
        if (btnCancel != null) {
            // Example: if btnCancel is found but btnDirections is not, missingId already equals
            // R.id.btnDirections when the null test fails. The thrown message then names
            // btnDirections.
            missingId = R.id.btnDirections;
            SCMButton btnDirections = ((SCMButton)ViewBindings.findChildViewById(view, R.id.btnDirections));
            if (btnDirections != null) {
                missingId = R.id.chargingPatternDetails;
                SCMTextView chargingPatternDetails = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.chargingPatternDetails));
                if (chargingPatternDetails != null) {
                    missingId = R.id.cvAmenities;
                    CardView cvAmenities = ViewBindings.findChildViewById(view, R.id.cvAmenities);
                    if (cvAmenities != null) {
                        missingId = R.id.cvEnrollmentDetail;
                        CardView cvEnrollmentDetail = ViewBindings.findChildViewById(view, R.id.cvEnrollmentDetail);
                        if (cvEnrollmentDetail != null) {
                            missingId = R.id.cvUsageDetails;
                            CardView cvUsageDetails = ViewBindings.findChildViewById(view, R.id.cvUsageDetails);
                            if (cvUsageDetails != null) {
                                missingId = R.id.iconChangeView;
                                IconTextView iconChangeView = ((IconTextView)ViewBindings.findChildViewById(view, R.id.iconChangeView));
                                if (iconChangeView != null) {
                                    missingId = R.id.iconFilterType;
                                    IconTextView iconFilterType = ((IconTextView)ViewBindings.findChildViewById(view, R.id.iconFilterType));
                                    if (iconFilterType != null) {
                                        // This id and the next are only required to exist. Their
                                        // views are checked for null but not stored in any field.
                                        missingId = R.id.imgBookSlot;
                                        AppCompatImageView actionImage = ViewBindings.findChildViewById(view, R.id.imgBookSlot);
                                        if (actionImage != null) {
                                            missingId = R.id.imgWelteRen;
                                            // Reuses the local and overwrites the imgBookSlot
                                            // result. Only the non-null test on each lookup
                                            // matters.
                                            actionImage = ViewBindings.findChildViewById(view, R.id.imgWelteRen);
                                            if (actionImage != null) {
                                                missingId = R.id.itvCross;
                                                IconTextView itvCross = ((IconTextView)ViewBindings.findChildViewById(view, R.id.itvCross));
                                                if (itvCross != null) {
                                                    missingId = R.id.itvTextDirections;
                                                    IconTextView itvTextDirections = ((IconTextView)ViewBindings.findChildViewById(view, R.id.itvTextDirections));
                                                    if (itvTextDirections != null) {
                                                        missingId = R.id.itvUsageFilter;
                                                        IconTextView itvUsageFilter = ((IconTextView)ViewBindings.findChildViewById(view, R.id.itvUsageFilter));
                                                        if (itvUsageFilter != null) {
                                                            missingId = R.id.layOutageSearch;
                                                            // Found as a plain View, because its content is
                                                            // bound separately on the next line.
                                                            View layOutageSearch = ViewBindings.findChildViewById(view, R.id.layOutageSearch);
                                                            if (layOutageSearch != null) {
                                                                // The field gets the object returned by
                                                                // BindingHolder.bind, not the included view itself.
                                                                // missingId is updated only after this call.
                                                                BindingHolder outageSearch = BindingHolder.bind(layOutageSearch);
                                                                missingId = R.id.llBanners;
                                                                LinearLayout llBanners = ViewBindings.findChildViewById(view, R.id.llBanners);
                                                                if (llBanners != null) {
                                                                    missingId = R.id.llButtonLayout;
                                                                    LinearLayout llButtonLayout = ((LinearLayout)ViewBindings.findChildViewById(view, R.id.llButtonLayout));
                                                                    if (llButtonLayout != null) {
                                                                        missingId = R.id.llEnrolled;
                                                                        LinearLayout llEnrolled = ViewBindings.findChildViewById(view, R.id.llEnrolled);
                                                                        if (llEnrolled != null) {
                                                                            // The root must be a CardView; otherwise this cast
                                                                            // throws ClassCastException. It runs only after
                                                                            // every earlier lookup has succeeded, and missingId
                                                                            // is not changed for it.
                                                                            CardView root = ((CardView)view);
                                                                            missingId = R.id.llExploreHome;
                                                                            LinearLayout llExploreHome = ViewBindings.findChildViewById(view, R.id.llExploreHome);
                                                                            if (llExploreHome != null) {
                                                                                missingId = R.id.llIconFilter;
                                                                                ConstraintLayout llIconFilter = ViewBindings.findChildViewById(view, R.id.llIconFilter);
                                                                                if (llIconFilter != null) {
                                                                                    missingId = R.id.llLocationDetails;
                                                                                    LinearLayout llLocationDetails = ViewBindings.findChildViewById(view, R.id.llLocationDetails);
                                                                                    if (llLocationDetails != null) {
                                                                                        missingId = R.id.llLocationDetailsWithChargers;
                                                                                        LinearLayout llLocationDetailsWithChargers = ViewBindings.findChildViewById(view, R.id.llLocationDetailsWithChargers);
                                                                                        if (llLocationDetailsWithChargers != null) {
                                                                                            missingId = R.id.llPlacesData;
                                                                                            LinearLayout llPlacesData = ViewBindings.findChildViewById(view, R.id.llPlacesData);
                                                                                            if (llPlacesData != null) {
                                                                                                missingId = R.id.llSearchAndIcon;
                                                                                                LinearLayout llSearchAndIcon = ViewBindings.findChildViewById(view, R.id.llSearchAndIcon);
                                                                                                if (llSearchAndIcon != null) {
                                                                                                    missingId = R.id.llViewChange;
                                                                                                    LinearLayout llViewChange = ViewBindings.findChildViewById(view, R.id.llViewChange);
                                                                                                    if (llViewChange != null) {
                                                                                                        missingId = R.id.loader;
                                                                                                        SCMProgressBar loader = ((SCMProgressBar)ViewBindings.findChildViewById(view, R.id.loader));
                                                                                                        if (loader != null) {
                                                                                                            missingId = R.id.rcvBanners;
                                                                                                            RecyclerView rcvBanners = ViewBindings.findChildViewById(view, R.id.rcvBanners);
                                                                                                            if (rcvBanners != null) {
                                                                                                                missingId = R.id.rcvConnectorTypes;
                                                                                                                RecyclerView rcvConnectorTypes = ((RecyclerView)ViewBindings.findChildViewById(view, R.id.rcvConnectorTypes));
                                                                                                                if (rcvConnectorTypes != null) {
                                                                                                                    missingId = R.id.rcvFacilitiesTypes;
                                                                                                                    RecyclerView rcvFacilitiesTypes = ViewBindings.findChildViewById(view, R.id.rcvFacilitiesTypes);
                                                                                                                    if (rcvFacilitiesTypes != null) {
                                                                                                                        missingId = R.id.rcvPlacesData;
                                                                                                                        RecyclerView rcvPlacesData = ViewBindings.findChildViewById(view, R.id.rcvPlacesData);
                                                                                                                        if (rcvPlacesData != null) {
                                                                                                                            missingId = R.id.rlBookSlot;
                                                                                                                            RelativeLayout rlBookSlot = ((RelativeLayout)ViewBindings.findChildViewById(view, R.id.rlBookSlot));
                                                                                                                            if (rlBookSlot != null) {
                                                                                                                                missingId = R.id.rlWelteRen;
                                                                                                                                View rlWelteRen = ((RelativeLayout)ViewBindings.findChildViewById(view, R.id.rlWelteRen));
                                                                                                                                if (rlWelteRen != null) {
                                                                                                                                    // Required to exist like imgBookSlot, but the view
                                                                                                                                    // found here is not passed to the constructor.
                                                                                                                                    missingId = R.id.rlDirections;
                                                                                                                                    RelativeLayout rlDirections = ViewBindings.findChildViewById(view, R.id.rlDirections);
                                                                                                                                    if (rlDirections != null) {
                                                                                                                                        missingId = R.id.stationImage;
                                                                                                                                        AppCompatImageView stationImage = ViewBindings.findChildViewById(view, R.id.stationImage);
                                                                                                                                        if (stationImage != null) {
                                                                                                                                            missingId = R.id.stationStatus;
                                                                                                                                            SCMTextView stationStatus = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.stationStatus));
                                                                                                                                            if (stationStatus != null) {
                                                                                                                                                missingId = R.id.tvAerialDistances;
                                                                                                                                                SCMTextView tvAerialDistances = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvAerialDistances));
                                                                                                                                                if (tvAerialDistances != null) {
                                                                                                                                                    missingId = R.id.tvAvailableCount;
                                                                                                                                                    SCMTextView tvAvailableCount = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvAvailableCount));
                                                                                                                                                    if (tvAvailableCount != null) {
                                                                                                                                                        missingId = R.id.tvDistance;
                                                                                                                                                        SCMTextView tvDistance = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvDistance));
                                                                                                                                                        if (tvDistance != null) {
                                                                                                                                                            missingId = R.id.tvFilterCount;
                                                                                                                                                            SCMTextView tvFilterCount = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvFilterCount));
                                                                                                                                                            if (tvFilterCount != null) {
                                                                                                                                                                missingId = R.id.tvLocation;
                                                                                                                                                                SCMTextView tvLocation = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvLocation));
                                                                                                                                                                if (tvLocation != null) {
                                                                                                                                                                    missingId = R.id.tvLocationDetails;
                                                                                                                                                                    SCMTextView tvLocationDetails = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvLocationDetails));
                                                                                                                                                                    if (tvLocationDetails != null) {
                                                                                                                                                                        missingId = R.id.tvLocationNotFound;
                                                                                                                                                                        SCMTextView tvLocationNotFound = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvLocationNotFound));
                                                                                                                                                                        if (tvLocationNotFound != null) {
                                                                                                                                                                            missingId = R.id.tvNoData;
                                                                                                                                                                            SCMTextView tvNoData = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvNoData));
                                                                                                                                                                            if (tvNoData != null) {
                                                                                                                                                                                missingId = R.id.tvNoFacilitiesAvailable;
                                                                                                                                                                                SCMTextView tvNoFacilitiesAvailable = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvNoFacilitiesAvailable));
                                                                                                                                                                                if (tvNoFacilitiesAvailable != null) {
                                                                                                                                                                                    missingId = R.id.tvOpenTime;
                                                                                                                                                                                    SCMTextView tvOpenTime = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvOpenTime));
                                                                                                                                                                                    if (tvOpenTime != null) {
                                                                                                                                                                                        missingId = R.id.tvStationPhone;
                                                                                                                                                                                        SCMTextView tvStationPhone = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvStationPhone));
                                                                                                                                                                                        if (tvStationPhone != null) {
                                                                                                                                                                                            missingId = R.id.tvStationType;
                                                                                                                                                                                            SCMTextView tvStationType = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvStationType));
                                                                                                                                                                                            if (tvStationType != null) {
                                                                                                                                                                                                missingId = R.id.tvViewAll;
                                                                                                                                                                                                SCMTextView tvViewAll = ((SCMTextView)ViewBindings.findChildViewById(view, R.id.tvViewAll));
                                                                                                                                                                                                if (tvViewAll != null) {
                                                                                                                                                                                                    missingId = R.id.usageChart;
                                                                                                                                                                                                    CombinedChart usageChart = ((CombinedChart)ViewBindings.findChildViewById(view, R.id.usageChart));
                                                                                                                                                                                                    // Last check in the chain: only when all required
                                                                                                                                                                                                    // ids have been found does control reach the return
                                                                                                                                                                                                    // below.
                                                                                                                                                                                                    if (usageChart != null) {
                                                                                                                                                                                                        // root appears twice, once as rootView and once as
                                                                                                                                                                                                        // root. The casts on the later arguments restate
                                                                                                                                                                                                        // types the locals already have. rlWelteRen is
                                                                                                                                                                                                        // declared as View, and its RelativeLayout cast here
                                                                                                                                                                                                        // is what satisfies the parameter type.
                                                                                                                                                                                                        return new StationDetailsBinding(root, btnCancel, btnDirections, chargingPatternDetails, cvAmenities, cvEnrollmentDetail, cvUsageDetails, iconChangeView, iconFilterType, itvCross, itvTextDirections, itvUsageFilter, outageSearch, llBanners, llButtonLayout, llEnrolled, root, llExploreHome, llIconFilter, llLocationDetails, llLocationDetailsWithChargers, llPlacesData, llSearchAndIcon, llViewChange, loader, rcvBanners, rcvConnectorTypes, rcvFacilitiesTypes, rcvPlacesData, rlBookSlot, ((RelativeLayout)rlWelteRen), stationImage, stationStatus, tvAerialDistances, tvAvailableCount, tvDistance, tvFilterCount, tvLocation, tvLocationDetails, tvLocationNotFound, tvNoData, tvNoFacilitiesAvailable, tvOpenTime, tvStationPhone, tvStationType, tvViewAll, usageChart);
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. Resources.getResourceName turns missingId
        // into a full name of the form package:type/entry, so the message identifies the missing
        // view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Binds the usage chart layout (fragment_usage_chart) through the second constructor, with the
     * views the usage screens touch; the fields of views that layout does not hold stay null.
     * nestedScroll goes to itvTextDirections, the view switch to llViewChange, the five utility
     * radios (power, water, gas, solar, AC power) to itvUsageFilter, stationImage, outageSearch,
     * llExploreHome and llLocationDetails, the disclaimer card to cvAmenities (its solar part to
     * rlBookSlot, its usage part to llBanners, the usage text to tvAerialDistances) and the green
     * button to tvAvailableCount.
     */
    public static StationDetailsBinding bindUsage(View view) {
        // Unlike bind, nothing here is checked. findViewById yields null for an absent id and
        // casting null succeeds, so missing views become null fields instead of an exception. The
        // CoordinatorLayout cast on the first argument throws ClassCastException for any other
        // root type. It also selects the second constructor, since CoordinatorLayout is not a
        // CardView and many arguments are bare nulls.
        return new StationDetailsBinding((CoordinatorLayout) view, view,
                (IconTextView) view.findViewById(R.id.iconChangeView), null,
                (CardView) view.findViewById(R.id.cvUsageDisclaimer), null, null,
                (IconTextView) view.findViewById(R.id.iconFilterType),
                (LinearLayout) view.findViewById(R.id.llUsageDisclaimer), null, null, null, null,
                (NestedScrollView) view.findViewById(R.id.nestedScroll),
                (SCMRadioButton) view.findViewById(R.id.rbUtilityPower),
                (SCMRadioButton) view.findViewById(R.id.rbUtilityWater),
                (SCMRadioButton) view.findViewById(R.id.rbUtilityGas),
                (SCMRadioButton) view.findViewById(R.id.rbUtilitySolar),
                (SCMRadioButton) view.findViewById(R.id.rbACPower),
                null, null, null, (RelativeLayout) view.findViewById(R.id.rlSolarDisclaimer), null, null, null,
                (SCMSwitchButton) view.findViewById(R.id.swViewChange), null, null, null,
                (SCMTextView) view.findViewById(R.id.tvUsageDisclaimer),
                (SCMTextView) view.findViewById(R.id.tvGreenButton), null,
                null, (SCMTextView) view.findViewById(R.id.tvLocation),
                (SCMTextView) view.findViewById(R.id.tvLocationDetails), null,
                (SCMTextView) view.findViewById(R.id.tvNoData), null, null, null, null,
                (SCMTextView) view.findViewById(R.id.tvViewAll), null,
                (CombinedChart) view.findViewById(R.id.usageChart), null, null);
    }

    /**
     * Parameters carry the field names but usage-screen types, and their order differs from the
     * first constructor: the first two here are cvUsageDetails and root, not rootView. Any change
     * to this list must be matched argument by argument in bindUsage, where nulls and same-typed
     * radios would still compile in the wrong place.
     */
    public StationDetailsBinding(CoordinatorLayout cvUsageDetails, View root, IconTextView iconChangeView, CardView rootView, CardView cvAmenities, CardView cvEnrollmentDetail, FrameLayout btnCancel, IconTextView iconFilterType, LinearLayout llBanners, FlexboxLayout btnDirections, View itvCross, LinearLayout llButtonLayout, LinearLayout llEnrolled, NestedScrollView itvTextDirections, SCMRadioButton itvUsageFilter, SCMRadioButton stationImage, SCMRadioButton outageSearch, SCMRadioButton llExploreHome, SCMRadioButton llLocationDetails, RecyclerView rcvBanners, RecyclerView rcvConnectorTypes, CoordinatorLayout llLocationDetailsWithChargers, RelativeLayout rlBookSlot, RelativeLayout rlWelteRen, SegmentedGroup llPlacesData, SegmentedGroup llSearchAndIcon, SCMSwitchButton llViewChange, TabLayout llIconFilter, SCMTextView chargingPatternDetails, SCMTextView stationStatus, SCMTextView tvAerialDistances, SCMTextView tvAvailableCount, SCMTextView tvDistance, SCMTextView tvFilterCount, SCMTextView tvLocation, SCMTextView tvLocationDetails, SCMTextView tvLocationNotFound, SCMTextView tvNoData, SCMTextView tvNoFacilitiesAvailable, SCMTextView tvOpenTime, SCMTextView tvStationPhone, SCMTextView tvStationType, SCMTextView tvViewAll, SCMTextView loader, CombinedChart usageChart, CombinedChart rcvFacilitiesTypes, AAChartView rcvPlacesData) {
        // The root CoordinatorLayout from bindUsage lands in cvUsageDetails, while the same object
        // also goes to root two lines down.
        this.cvUsageDetails = cvUsageDetails;
        this.root = root;
        this.iconChangeView = iconChangeView;
        // bindUsage passes null here, so rootView stays null in every usage binding.
        this.rootView = rootView;
        this.cvAmenities = cvAmenities;
        this.cvEnrollmentDetail = cvEnrollmentDetail;
        this.btnCancel = btnCancel;
        this.iconFilterType = iconFilterType;
        this.llBanners = llBanners;
        this.btnDirections = btnDirections;
        this.itvCross = itvCross;
        this.llButtonLayout = llButtonLayout;
        this.llEnrolled = llEnrolled;
        this.itvTextDirections = itvTextDirections;
        this.itvUsageFilter = itvUsageFilter;
        this.stationImage = stationImage;
        // An SCMRadioButton stored in an Object field. Code expecting the BindingHolder stored by
        // bind would fail on the cast.
        this.outageSearch = outageSearch;
        this.llExploreHome = llExploreHome;
        this.llLocationDetails = llLocationDetails;
        this.rcvBanners = rcvBanners;
        this.rcvConnectorTypes = rcvConnectorTypes;
        this.llLocationDetailsWithChargers = llLocationDetailsWithChargers;
        this.rlBookSlot = rlBookSlot;
        this.rlWelteRen = rlWelteRen;
        this.llPlacesData = llPlacesData;
        this.llSearchAndIcon = llSearchAndIcon;
        // The SCMSwitchButton is stored as a View, so switch-specific calls need a cast that is
        // only valid for usage bindings.
        this.llViewChange = llViewChange;
        this.llIconFilter = llIconFilter;
        this.chargingPatternDetails = chargingPatternDetails;
        this.stationStatus = stationStatus;
        this.tvAerialDistances = tvAerialDistances;
        this.tvAvailableCount = tvAvailableCount;
        this.tvDistance = tvDistance;
        this.tvFilterCount = tvFilterCount;
        this.tvLocation = tvLocation;
        this.tvLocationDetails = tvLocationDetails;
        this.tvLocationNotFound = tvLocationNotFound;
        this.tvNoData = tvNoData;
        this.tvNoFacilitiesAvailable = tvNoFacilitiesAvailable;
        this.tvOpenTime = tvOpenTime;
        this.tvStationPhone = tvStationPhone;
        this.tvStationType = tvStationType;
        this.tvViewAll = tvViewAll;
        // Takes an SCMTextView here, whereas bind stores an SCMProgressBar. bindUsage passes null
        // anyway.
        this.loader = loader;
        this.usageChart = usageChart;
        this.rcvFacilitiesTypes = rcvFacilitiesTypes;
        // AAChartView is accepted because the field is a ViewGroup. In a usage binding the value
        // is null.
        this.rcvPlacesData = rcvPlacesData;
    }
}
