/*
 * Shows a full-screen dialog where the user picks charging-station filters, and restores earlier
 * picks from a JSON copy of FilterData kept in its arguments. The companion's toBundle writes that
 * JSON, and show attaches it and a FilterListener to a new instance. onCreateView binds the views,
 * onViewCreated parses the JSON into the selection fields and builds the lists, and onStart
 * requests the user's vehicles once when logged in. The selection lists are shared: list items
 * receive them, and the delegate callbacks from createFilterAdapters add or remove keys in those
 * same lists.
 */
package com.pelnelio.scm.galnotec.ev.dialog_fragments

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.MiscUtils
import android.support.v4.media.SharedHelpers
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.address.ServiceAddressHelper
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.billing3.CheckedChangeHandler
import app.booking.EvConnectorFilterDelegate
import app.booking.FacilityFilterDelegate
import app.booking.FilterChargingConnectorAdapterDelegate
import app.booking.FilterDiscountAdapterDelegate
import app.booking3.Attachment
import app.booking3.AttachmentGroup
import app.booking3.FilterConnector
import app.booking3.FilterFacilityType
import app.booking3.TariffItem
import app.evcharging.ChargingConstants
import app.brameza.ConnectorNameComparator
import app.brameza.FilterActionClickListener
import app.brameza.FilterActionClickListener2
import app.brameza.FilterCheckedChangeListener
import app.brameza.FilterClearClickListener
import app.immutable.ProfileManager
import app.mediapicker.DispatchingObserver
import app.profile.ProfileUtils
import app.station.details.FilterBinding2
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ThemeUtils
import app.metrics.codec.ResourceUtils
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SCMSwitchButtonEM
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.SegmentedGroup
import com.pelnelio.tatapower.R
import decoration.DividerDecoration
import decoration.SpacingDecoration
import ev.charging.viewmodel.EvChargingViewModel
import app.listeners.AbnCheckListener
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import java.util.Collections as CollectionSorter
import app.collections.ListUtils
import java.io.Serializable

class EmChargingStationFilterFragment : BaseDialogFragment() {

    companion object {

        /**
         * One shared helper whose show and toBundle are used to open the dialog and to pack its
         * filter state.
         */
        val factory = EmChargingStationFilterCompanion()
        /**
         * Lives in the companion, so every instance reads and writes the same value. onViewCreated
         * sets it to "AC", "DC" or "ALL", and populateConnectorTypes picks its source list from
         * it, so it must be set before that method runs.
         */
        var connectorFilterType: String = ""
    }

    /**
     * These mirror the two switches and the AC/DC choice. All start false and are seeded from
     * FilterData in onViewCreated.
     */
    var availabilityChecked: Boolean = false
    var filterListener: FilterListener? = null
    var freeChargersChecked: Boolean = false
    var acChecked: Boolean = false
    var dcChecked: Boolean = false
    /**
     * Set just before the vehicle request in onStart, so each instance sends that request at most
     * once. onViewCreated also reads it to decide which login cards to show.
     */
    var vehiclesFetched: Boolean = false

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EvChargingViewModel
    /**
     * Holds the required child views from onCreateView until onDestroy. The methods below
     * dereference it with !!, so they must run only while it is set.
     */
    var binding: FilterBinding2? = null
    /**
     * Emptied by both clearCache and onDestroyView.
     */
    val cachedViews = LinkedHashMap<Int, View>()
    /**
     * Connector rows for the connector-standard list. populateConnectorTypes only appends to it,
     * so callers clear it first.
     */
    val connectorTypes = ArrayList<FilterConnector>()
    val facilityTypes = ArrayList<FilterFacilityType>()
    /**
     * These hold the selected connector standards, facility keys and discount tariff codes.
     * onViewCreated replaces them with the lists from FilterData, and list items built afterwards
     * hold the same list objects that the delegate callbacks edit.
     */
    var selectedConnectorStandards = ArrayList<String>()
    var selectedFacilities = ArrayList<String>()
    var selectedDiscounts = ArrayList<String>()
    /**
     * Maps a vehicle group key to the attachment keys chosen under it. onViewCreated merges saved
     * entries in with putAll, so keys already present are overwritten and other keys are kept.
     */
    var selectedEvConnectors = LinkedHashMap<String, ArrayList<String>>()
    /**
     * Vehicle groups rendered by updateMyEvList.
     */
    var evVehicles = ArrayList<AttachmentGroup>()
    /**
     * Keyed by connector name; the three predicate classes below test membership against these
     * keys.
     */
    var selectedEvTypes = LinkedHashMap<String, ArrayList<String>>()

    /**
     * A single listener instance, attached to the segmented connector group in onViewCreated.
     */
    val checkedChangeListener = CheckedChangeHandler(this, 2)

    /**
     * Predicate that is true when the connector's name is a key of selectedEvTypes. It reads the
     * map at call time, so later changes to the map are seen.
     */
    class ConnectorMapFilterOne(private val fragment: EmChargingStationFilterFragment) : (FilterConnector) -> Boolean {
        override fun invoke(connector: FilterConnector) = fragment.selectedEvTypes.keys.contains(connector.connectorName)
    }

    /**
     * Same membership test as ConnectorMapFilterOne.
     */
    class ConnectorMapFilterTwo(private val fragment: EmChargingStationFilterFragment) : (FilterConnector) -> Boolean {
        override fun invoke(connector: FilterConnector) = fragment.selectedEvTypes.keys.contains(connector.connectorName)
    }

    /**
     * Same membership test as ConnectorMapFilterOne.
     */
    class ConnectorMapFilterThree(private val fragment: EmChargingStationFilterFragment) : (FilterConnector) -> Boolean {
        override fun invoke(connector: FilterConnector) = fragment.selectedEvTypes.keys.contains(connector.connectorName)
    }

    /**
     * Shows the progress dialog, then sends an authenticated tariff request through the view
     * model's API client. A missing value (no selected address, no login data or no active
     * profile) is sent as an empty string, so the map always carries all four keys. The tag passed
     * with the request differs from the one fetchFilterVehicles uses.
     */
    fun fetchTariffDetails() {
        this.showProgressDialog()
        val apiClient = this.viewModel.apiClient
        val params = HashMap<String, String>()
        params["UserID"] = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
        params["UserName"] = SharedUser.getLoginData()?.userName ?: ""
        // getActiveProfile is called separately for the id and for the type, so the two values
        // come from two reads.
        params["ProfileId"] = ProfileManager.getActiveProfile()?.profileId ?: ""
        params["ProfileType"] = ProfileManager.getActiveProfile()?.profileType ?: ""
        apiClient.sendWithAuth("https://ev-service.example/EVAPI/ChargingStation/GetTariffDetails", "GET_TARRIF_DETAILS_FILTER", params)
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment. The three LiveData streams
     * are observed with the fragment as lifecycle owner. setStyle with 0 (STYLE_NORMAL) makes the
     * dialog use the app theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel = ViewModelProvider(this).get(EvChargingViewModel::class.java)
        this.viewModel.filterVehicleData.observe(this, DispatchingObserver(this, 21))
        this.viewModel.tariffFilterData.observe(this, com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 22))
        this.viewModel.apiResponseData.observe(this, com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 21))
        setStyle(0, R.style.AppTheme)
    }

    /**
     * Inflates the layout and checks each required child in a fixed order. The first missing id
     * throws NullPointerException naming that resource, so a layout edit that removes or renames
     * an id fails here. Several children are only checked for presence: the availability,
     * connector-standard, facilities and free-charger cards, the three info icons, the scroll view
     * and three titles. The rest go into FilterBinding2.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.em_chargingstation_filter_fragment, container, false)
        val btnApply = ViewBindings.findChildViewById<SCMButton>(view, R.id.btnApply)
        if (btnApply != null) {
            val btnAvailability = ViewBindings.findChildViewById<SCMSwitchButtonEM>(view, R.id.btnAvailability)
            if (btnAvailability != null) {
                val btnFreeChargers = ViewBindings.findChildViewById<SCMSwitchButtonEM>(view, R.id.btnFreeChargers)
                if (btnFreeChargers != null) {
                    val connectorGroup = ViewBindings.findChildViewById<SegmentedGroup>(view, R.id.connectorGroup)
                    if (connectorGroup != null) {
                        val cvAvailability = ViewBindings.findChildViewById<CardView>(view, R.id.cvAvailability)
                        if (cvAvailability != null) {
                            val cvConnectorStandard = ViewBindings.findChildViewById<CardView>(view, R.id.cvConnectorStandard)
                            if (cvConnectorStandard != null) {
                                val cvDiscount = ViewBindings.findChildViewById<CardView>(view, R.id.cvDiscount)
                                if (cvDiscount != null) {
                                    val cvDiscountLoginInfo = ViewBindings.findChildViewById<CardView>(view, R.id.cvDiscountLoginInfo)
                                    if (cvDiscountLoginInfo != null) {
                                        val cvFacilities = ViewBindings.findChildViewById<CardView>(view, R.id.cvFacilities)
                                        if (cvFacilities != null) {
                                            val cvFreeChargers = ViewBindings.findChildViewById<CardView>(view, R.id.cvFreeChargers)
                                            if (cvFreeChargers != null) {
                                                val cvLoginEVInfo = ViewBindings.findChildViewById<CardView>(view, R.id.cvLoginEVInfo)
                                                if (cvLoginEVInfo != null) {
                                                    val cvNoEVsAdded = ViewBindings.findChildViewById<CardView>(view, R.id.cvNoEVsAdded)
                                                    if (cvNoEVsAdded != null) {
                                                        // The layout root must be a LinearLayout, or this
                                                        // cast throws ClassCastException.
                                                        val root = view as LinearLayout
                                                        val itvInfoIcon = ViewBindings.findChildViewById<IconTextView>(view, R.id.itvInfoIcon)
                                                        if (itvInfoIcon != null) {
                                                            val itvInfoIconDiscount = ViewBindings.findChildViewById<IconTextView>(view, R.id.itvInfoIconDiscount)
                                                            if (itvInfoIconDiscount != null) {
                                                                val itvInfoIconLogin = ViewBindings.findChildViewById<IconTextView>(view, R.id.itvInfoIconLogin)
                                                                if (itvInfoIconLogin != null) {
                                                                    val nestedScroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScroll)
                                                                    if (nestedScroll != null) {
                                                                        val rbAC = ViewBindings.findChildViewById<SCMRadioButton>(view, R.id.rbAC)
                                                                        if (rbAC != null) {
                                                                            val rbAll = ViewBindings.findChildViewById<SCMRadioButton>(view, R.id.rbAll)
                                                                            if (rbAll != null) {
                                                                                val rbDC = ViewBindings.findChildViewById<SCMRadioButton>(view, R.id.rbDC)
                                                                                if (rbDC != null) {
                                                                                    val rcvConnectorType = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvConnectorType)
                                                                                    if (rcvConnectorType != null) {
                                                                                        val rcvDiscounts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvDiscounts)
                                                                                        if (rcvDiscounts != null) {
                                                                                            val rcvFacilitiesTypes = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvFacilitiesTypes)
                                                                                            if (rcvFacilitiesTypes != null) {
                                                                                                val rcvMyEv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvMyEv)
                                                                                                if (rcvMyEv != null) {
                                                                                                    val tvAddEV = ViewBindings.findChildViewById<SCMTextView>(view, R.id.tvAddEV)
                                                                                                    if (tvAddEV != null) {
                                                                                                        val tvTitle = ViewBindings.findChildViewById<SCMTextView>(view, R.id.tvTitle)
                                                                                                        if (tvTitle != null) {
                                                                                                            val tvTitleLogin = ViewBindings.findChildViewById<SCMTextView>(view, R.id.tvTitleLogin)
                                                                                                            if (tvTitleLogin != null) {
                                                                                                                val tvTitleLoginDiscount = ViewBindings.findChildViewById<SCMTextView>(view, R.id.tvTitleLoginDiscount)
                                                                                                                if (tvTitleLoginDiscount != null) {
                                                                                                                    val tvTitleLoginLink = ViewBindings.findChildViewById<SCMTextView>(view, R.id.tvTitleLoginLink)
                                                                                                                    if (tvTitleLoginLink != null) {
                                                                                                                        val tvTitleLoginLinkDiscount = ViewBindings.findChildViewById<SCMTextView>(view, R.id.tvTitleLoginLinkDiscount)
                                                                                                                        if (tvTitleLoginLinkDiscount != null) {
                                                                                                                            // The binding is stored before returning, which
                                                                                                                            // onViewCreated relies on when it dereferences
                                                                                                                            // binding!!.
                                                                                                                            this.binding = FilterBinding2(root, btnApply, btnAvailability, btnFreeChargers, connectorGroup, cvDiscount, cvDiscountLoginInfo, cvLoginEVInfo, cvNoEVsAdded, rbAC, rbAll, rbDC, rcvConnectorType, rcvDiscounts, rcvFacilitiesTypes, rcvMyEv, tvAddEV, tvTitleLoginLink, tvTitleLoginLinkDiscount)
                                                                                                                            return root
                                                                                                                        }
                                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitleLoginLinkDiscount)))
                                                                                                                    }
                                                                                                                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitleLoginLink)))
                                                                                                                }
                                                                                                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitleLoginDiscount)))
                                                                                                            }
                                                                                                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitleLogin)))
                                                                                                        }
                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle)))
                                                                                                    }
                                                                                                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvAddEV)))
                                                                                                }
                                                                                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rcvMyEv)))
                                                                                            }
                                                                                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rcvFacilitiesTypes)))
                                                                                        }
                                                                                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rcvDiscounts)))
                                                                                    }
                                                                                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rcvConnectorType)))
                                                                                }
                                                                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rbDC)))
                                                                            }
                                                                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rbAll)))
                                                                        }
                                                                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rbAC)))
                                                                    }
                                                                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.nestedScroll)))
                                                                }
                                                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.itvInfoIconLogin)))
                                                            }
                                                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.itvInfoIconDiscount)))
                                                        }
                                                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.itvInfoIcon)))
                                                    }
                                                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cvNoEVsAdded)))
                                                }
                                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cvLoginEVInfo)))
                                            }
                                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cvFreeChargers)))
                                        }
                                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cvFacilities)))
                                    }
                                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cvDiscountLoginInfo)))
                                }
                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cvDiscount)))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cvConnectorStandard)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cvAvailability)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.connectorGroup)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnFreeChargers)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnAvailability)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnApply)))
    }

    /**
     * Clears the binding when the fragment is destroyed; any binding!! access after this throws
     * NullPointerException.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    /**
     * getDialog returns null when the fragment is not shown as a dialog, which the null check
     * covers.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        val dialogWindow = dialog?.window

        if (dialogWindow != null) {
            // Stretches the dialog window to fill the screen in both directions.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // A logged-out user gets no request. If onStart runs again after the user has logged in,
        // the request goes out then; once sent, the flag blocks repeats for this instance.
        if (!this.vehiclesFetched) {
            if (SharedUser.isLoggedIn()) {
                this.vehiclesFetched = true
                fetchFilterVehicles()
            }
        }
    }

    /**
     * Builds the toolbar, restores state from the JSON argument, syncs the radio buttons and
     * switches, and chooses which login cards show. It then wires listeners, configures the four
     * lists and builds the facility list. The selection fields are filled before any list is
     * built, so the items share the restored lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        val fragmentBinding = fragment.binding!!
        val toolbarTitle = ResourceUtils.getResourceText(R.string.ML_Filter_Charging_Station)
        val toolbarConfig = ToolbarViews.ToolbarConfig()
        val cancelButtonText = ResourceUtils.getResourceText(R.string.ML_Cancel)
        val cancel2 = ResourceUtils.getResourceText(R.string.ML_Cancel)
        // The left toolbar action is cancel and the right is reset, each with a listener built
        // with index 0. The same listener classes with index 1 are attached to the login links
        // further down.
        ToolbarViews.ToolbarConfig.withLeftIcon(toolbarConfig, cancelButtonText, FilterActionClickListener(this, 0), 1, cancel2, 0, 16)
        ToolbarViews.ToolbarConfig.withRightIcon(toolbarConfig, ResourceUtils.getResourceText(R.string.ML_Reset), FilterClearClickListener(this, 0), 1, ResourceUtils.getResourceText(R.string.ML_Reset), 0, 0, null, 112)
        ToolbarViews.ToolbarConfig.withCenterText(toolbarConfig, toolbarTitle)
        ToolbarViews.ToolbarConfig.withToolbarDescription(toolbarConfig, toolbarTitle)
        val context = fragment.context
        // The toolbar is applied only when the context is an Activity; otherwise the config is
        // built and not used.
        if (context is Activity) {
            ToolbarViews.applyToolbarToView(context, toolbarConfig, view)
        }
        var selectedFilterData: FilterData? = null
        // Absent when the dialog was opened with a null bundle or toBundle got null data; in that
        // case every field below takes its default.
        val filterDataJson = fragment.arguments?.getString("SELECTED_FILTER_DATA_KEY")
        try {
            // Parse errors are printed and swallowed, leaving selectedFilterData null, so the
            // dialog opens with defaults instead of crashing.
            if (!AppUtils.isEmptyValue(filterDataJson)) {
                selectedFilterData = Gson().fromJson(filterDataJson, FilterData::class.java)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Map assignment
        fragment.selectedEvConnectors.putAll(selectedFilterData?.getSelectedEVConnectorsMap() ?: LinkedHashMap())

        // Availability and connector states
        fragment.availabilityChecked = selectedFilterData?.getAvailability() ?: false
        fragment.freeChargersChecked = selectedFilterData?.getFreeChargers() ?: false

        // Connector charging types
        val isAC = selectedFilterData?.getAC() ?: false
        // Both flags true map to "ALL", one flag true maps to that type, and both false also map
        // to "ALL". For example, saved data with isAC true and isDC false sets connectorFilterType
        // to "AC" and checks rbAC. With no saved data both flags read false, which gives All.
        val isDC = selectedFilterData?.getDC() ?: false
        fragment.acChecked = isAC
        fragment.dcChecked = isDC

        // RadioButton logic
        if (isAC && isDC) {
            connectorFilterType = "ALL"
            fragmentBinding.rbAll.isChecked = true
        } else if (isAC) {
            connectorFilterType = "AC"
            fragmentBinding.rbAC.isChecked = true
        } else if (isDC) {
            connectorFilterType = "DC"
            fragmentBinding.rbDC.isChecked = true
        } else {
            // Nothing chosen is shown as All, which matches a FilterData left at its defaults.
            fragmentBinding.rbAll.isChecked = true
            connectorFilterType = "ALL"
        }

        // Button states
        fragmentBinding.btnAvailability.setChecked(fragment.availabilityChecked)
        // The radio buttons and switches are set before their listeners are attached further down,
        // so restoring state does not trigger those listeners.
        fragmentBinding.btnFreeChargers.setChecked(fragment.freeChargersChecked)

        // Selected data sets
        fragment.selectedDiscounts = selectedFilterData?.getCheckedDiscounts() ?: ArrayList()
        // The restored lists replace the fields rather than being copied, so later toggles edit
        // the lists parsed from the JSON.
        fragment.selectedConnectorStandards = selectedFilterData?.getCheckedConnectorsStandards() ?: ArrayList()
        fragment.selectedFacilities = selectedFilterData?.getCheckedConnectorsFacilities() ?: ArrayList()

        // Login-dependent view state setup
        if (fragment.vehiclesFetched || !SharedUser.isLoggedIn()) {
            if (!SharedUser.isLoggedIn()) {
                // Cleared first because populateConnectorTypes only appends; on a rebuilt view
                // each connector would otherwise appear twice.
                fragment.connectorTypes.clear()
                fragment.populateConnectorTypes()
                // Runs after selectedConnectorStandards was restored above, so the connector rows
                // start with the saved checks.
                fragment.updateConnectorList()
                // Both login links take the theme's button color, parsed from a string;
                // Color.parseColor throws IllegalArgumentException if that string is not a valid
                // color.
                fragmentBinding.tvTitleLoginLink.setTextColor(Color.parseColor(ThemeUtils.getInstance().buttonColor))
                CommonHelper.underlineText(fragmentBinding.tvTitleLoginLink)
                fragmentBinding.tvTitleLoginLinkDiscount.setTextColor(Color.parseColor(ThemeUtils.getInstance().buttonColor))
                CommonHelper.underlineText(fragmentBinding.tvTitleLoginLinkDiscount)
                AppUtils.showView(fragmentBinding.cvDiscountLoginInfo)
                AppUtils.showView(fragmentBinding.cvLoginEVInfo)
            }
        } else {
            AppUtils.setGone(fragmentBinding.cvDiscountLoginInfo)
            AppUtils.setGone(fragmentBinding.cvLoginEVInfo)
        }
        val textView = fragment.binding!!.tvAddEV
        val text = textView.text.toString()

        val spannable = SpannableString(text)
        spannable.setSpan(UnderlineSpan(), 0, 0, 0)

        fragment.binding!!.tvAddEV.text = spannable


        fragmentBinding.tvTitleLoginLink.setOnClickListener(FilterActionClickListener(this, 1))
        fragmentBinding.tvTitleLoginLinkDiscount.setOnClickListener(FilterClearClickListener(this, 1))
        // Each listener class is built with this fragment and an index, and the same class appears
        // with different indices on different views.
        fragmentBinding.connectorGroup.setOnCheckedChangeListener(this.checkedChangeListener)
        fragmentBinding.tvAddEV.setOnClickListener(FilterActionClickListener2(this, 0))
        fragmentBinding.btnAvailability.setOnCheckedChangeListener(FilterCheckedChangeListener(this, 0))
        fragmentBinding.btnFreeChargers.setOnCheckedChangeListener(AbnCheckListener(this, 1))
        fragmentBinding.btnApply.setOnClickListener(FilterActionClickListener2(this, 1))
        // Each list gets a vertical LinearLayoutManager, a fixed size and the default item
        // animator. rcvMyEv also gets spacing from the 16dp dimension, and rcvDiscounts gets a
        // divider.
        fragmentBinding.rcvConnectorType.setHasFixedSize(true)
        val context2 = fragment.context
        fragmentBinding.rcvConnectorType.layoutManager = LinearLayoutManager(context2 ?: this.context)
        MiscUtils.useDefaultItemAnimator(fragmentBinding.rcvConnectorType)
        fragment.binding!!.rcvMyEv.setHasFixedSize(true)
        fragment.binding!!.rcvMyEv.layoutManager = LinearLayoutManager(fragment.context ?: this.context)
        // The dimension value is truncated to a whole number with toInt before it is passed to
        // SpacingDecoration.
        fragment.binding!!.rcvMyEv.addItemDecoration(SpacingDecoration(SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp).toInt(), 1))
        MiscUtils.useDefaultItemAnimator(fragment.binding!!.rcvMyEv)
        fragmentBinding.rcvDiscounts.setHasFixedSize(true)
        val context4 = fragment.context
        fragmentBinding.rcvDiscounts.layoutManager = LinearLayoutManager(context4 ?: this.context)



        fragmentBinding.rcvDiscounts.context?.let { context->

            fragmentBinding.rcvDiscounts.addItemDecoration(DividerDecoration(context, 0, false, false, 0f, 0f, 126))
        }

        MiscUtils.useDefaultItemAnimator(fragmentBinding.rcvDiscounts)
        fragmentBinding.rcvFacilitiesTypes.setHasFixedSize(true)
        val context5 = fragment.context
        fragmentBinding.rcvFacilitiesTypes.layoutManager = LinearLayoutManager(context5 ?: this.context)
        MiscUtils.useDefaultItemAnimator(fragmentBinding.rcvFacilitiesTypes)
        fragment.facilityTypes.clear()
        // Facilities come from ChargingConstants.amenityTypes and are copied in after a clear, so
        // a rebuilt view does not double them.
        fragment.facilityTypes.addAll(ChargingConstants.amenityTypes)
         // Sorting is skipped for zero or one item, where the order cannot change.
         if(  fragment.facilityTypes.size > 1) CollectionSorter.sort(fragment.facilityTypes, ConnectorNameComparator<FilterFacilityType>())
        val items = ArrayList<AdapterItem>()
        for (list in fragment.facilityTypes) {
            // Each item holds the shared selectedFacilities list, so rows start checked for
            // restored keys and the facility callback edits that same list.
            items.add(FacilityFilterDelegate.FacilityModuleData(list, fragment.selectedFacilities))
        }
        // An empty amenity list hides the RecyclerView rather than leaving a blank area.
        if (items.size == 0) {
            AppUtils.setGone(fragmentBinding.rcvFacilitiesTypes)
        } else {
            AppUtils.showView(fragmentBinding.rcvFacilitiesTypes)
        }
        // The adapter gets a fresh registry from createFilterAdapters.
        fragmentBinding.rcvFacilitiesTypes.adapter = ItemAdapter(items, fragment.createFilterAdapters())
    }

    /**
     * Same request shape as fetchTariffDetails, except that the profile id and type are always
     * "PUBLIC". onStart calls it at most once per instance.
     */
    fun fetchFilterVehicles() {
        this.showProgressDialog()
        val apiClient = this.viewModel.apiClient
        val params = HashMap<String, String>()
        params["UserID"] = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
        params["UserName"] = SharedUser.getLoginData()?.userName ?: ""
        params["ProfileId"] = "PUBLIC"
        params["ProfileType"] = "PUBLIC"
        apiClient.sendWithAuth("https://ev-service.example/EVAPI/Vehicle/FetchFilterVehicle", "FETCH_FILTER_VEHICLE", params)
    }

    /**
     * Registers four delegates under view types 2, 29, 17 and 28, and each list gets its own
     * registry from a fresh call. The three checkbox callbacks follow one rule: checking adds a
     * key only if it is absent, and unchecking removes it only if present, so each list holds each
     * key at most once. For example, checking X twice leaves [X], and unchecking a key that was
     * never added leaves the list alone.
     */
    fun createFilterAdapters(): ItemTypeRegistry<List<AdapterItem>> {
        val itemTypeRegistry = ItemTypeRegistry<List<AdapterItem>>()
        itemTypeRegistry.register(2,
            FilterChargingConnectorAdapterDelegate(requireContext(), object : FilterChargingConnectorAdapterDelegate.ConnectorSelectionListener {
                override fun onCheckedChanged(isChecked: Boolean, filterConnectorType: FilterConnector) {
                    val connectorStandard = filterConnectorType.connectorStandard
                    if (isChecked) {
                        if (!this@EmChargingStationFilterFragment.selectedConnectorStandards.contains(connectorStandard)) {
                            this@EmChargingStationFilterFragment.selectedConnectorStandards.add(connectorStandard)
                        }
                    } else if (this@EmChargingStationFilterFragment.selectedConnectorStandards.contains(connectorStandard)) {
                        this@EmChargingStationFilterFragment.selectedConnectorStandards.remove(connectorStandard)
                    }
                }
            }))
        // Discounts are tracked by tariff code.
        itemTypeRegistry.register(29, FilterDiscountAdapterDelegate(object : FilterDiscountAdapterDelegate.DiscountSelectionListener {
            override fun onCheckedChanged(isChecked: Boolean, filterTarrifDetailsData: TariffItem) {
                val tariffCode = filterTarrifDetailsData.tariffCode
                if (isChecked) {
                    if (!this@EmChargingStationFilterFragment.selectedDiscounts.contains(tariffCode)) {
                        this@EmChargingStationFilterFragment.selectedDiscounts.add(tariffCode)
                    }
                } else if (this@EmChargingStationFilterFragment.selectedDiscounts.contains(tariffCode)) {
                    this@EmChargingStationFilterFragment.selectedDiscounts.remove(tariffCode)
                }
            }
        }))
        // Facilities are tracked by their key.
        itemTypeRegistry.register(17, FacilityFilterDelegate(this.context, object : FacilityFilterDelegate.FacilitySelectListener {
            override fun onFacilityToggled(isChecked: Boolean, filterFacilityType: FilterFacilityType) {
                val key = filterFacilityType.key

                if (isChecked) {
                    if (!this@EmChargingStationFilterFragment.selectedFacilities.contains(key)) {
                        this@EmChargingStationFilterFragment.selectedFacilities.add(key)
                    }
                } else if (this@EmChargingStationFilterFragment.selectedFacilities.contains(key)) {
                    this@EmChargingStationFilterFragment.selectedFacilities.remove(key)
                }
            }
        }))
        itemTypeRegistry.register(28, EvConnectorFilterDelegate(object : EvConnectorFilterDelegate.EvConnectorSelectListener {
            override fun onConnectorSelected(attachment: Attachment, group: AttachmentGroup) {
                // Tapping an attachment toggles it within its group. Removing one also drops every
                // selected connector standard whose text contains the attachment key, compared
                // case-sensitively.
                if (this@EmChargingStationFilterFragment.selectedEvConnectors.containsKey(group.key)) {
                    val selectedEvConnector = this@EmChargingStationFilterFragment.selectedEvConnectors[group.key] ?: ArrayList()

                    // Example: with {g1:[a]}, a tap on a in g1 leaves {g1:[]} and drops standards
                    // such as "a" or "xa". A following tap on b in g1 gives {g1:[b]}.
                    val index = selectedEvConnector.indexOf(attachment.key)
                    if (index != -1) {
                        selectedEvConnector.removeAt(index)
                        this@EmChargingStationFilterFragment.selectedConnectorStandards.removeAll {
                            it.contains(attachment.key, false)
                        }

                    } else {
                        selectedEvConnector.add(attachment.key)
                    }
                    // The list is written back under its key, so the map entry stays even when the
                    // list becomes empty.
                    this@EmChargingStationFilterFragment.selectedEvConnectors[group.key] = selectedEvConnector
                } else {
                    // The first tap in a group creates a one-element list for that group.
                    this@EmChargingStationFilterFragment.selectedEvConnectors[group.key] = ListUtils.newArrayList(*arrayOf(attachment.key))
                }
                // Redraws the vehicle list so every row reflects the updated map.
                this@EmChargingStationFilterFragment.binding!!.rcvMyEv.adapter?.notifyDataSetChanged()
            }
        }))
        return itemTypeRegistry
    }

    /**
     * Appends the constant list that matches connectorFilterType; any other value adds nothing.
     * Callers clear connectorTypes first.
     */
    fun populateConnectorTypes() {
        when (connectorFilterType) {
            "AC" -> this.connectorTypes.addAll(ChargingConstants.connectorTypes)
            "DC" -> this.connectorTypes.addAll(ChargingConstants.dcConnectorTypes)
            "ALL" -> this.connectorTypes.addAll(ChargingConstants.allConnectorTypes)
        }
    }

    /**
     * Wraps each vehicle group together with the shared selectedEvConnectors map, then shows
     * either the list or the no-vehicles card. For example, zero groups hide rcvMyEv and show
     * cvNoEVsAdded, while one group does the reverse. Each call replaces the adapter with a new
     * one.
     */
    fun updateMyEvList() {
        val items = ArrayList<AdapterItem>()
        for (obj in this.evVehicles) {
            items.add(EvConnectorFilterDelegate.EvConnectorModuleData(obj, this.selectedEvConnectors))
        }
        if (items.size == 0) {
            AppUtils.setGone(this.binding!!.rcvMyEv)
            AppUtils.showView(this.binding!!.cvNoEVsAdded)
        } else {
            AppUtils.setGone(this.binding!!.cvNoEVsAdded)
            AppUtils.showView(this.binding!!.rcvMyEv)
        }
        this.binding!!.rcvMyEv.adapter = ItemAdapter(items, createFilterAdapters())
    }

    /**
     * Builds connector rows that share selectedConnectorStandards, so the connector callback edits
     * the same list these rows read. An empty connectorTypes list hides the RecyclerView.
     */
    fun updateConnectorList() {
        val items = ArrayList<AdapterItem>()
        for (list in this.connectorTypes) {
            items.add(FilterChargingConnectorAdapterDelegate.ConnectorModule.ModuleData(list, this.selectedConnectorStandards))
        }
        if (items.size == 0) {
            AppUtils.setGone(this.binding!!.rcvConnectorType)
        } else {
            AppUtils.showView(this.binding!!.rcvConnectorType)
        }
        this.binding!!.rcvConnectorType.adapter = ItemAdapter(items, createFilterAdapters())
    }

    /**
     * cachedViews is emptied here and again in onDestroyView.
     */
    override fun clearCache() {
        this.cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.cachedViews.clear()
    }

    /**
     * State holder that Gson turns to and from JSON for the fragment arguments. Gson's default
     * naming uses the private field names as JSON keys, so renaming a field stops JSON written
     * under the old name from being read into it.
     */
    class FilterData : Serializable {

        companion object {

        }

        private var isAvailability: Boolean = false
        private var isFreeChargers: Boolean = false
        /**
         * AC and DC default to true, so a FilterData with neither set maps to All in
         * onViewCreated. Gson builds this class through its no-argument constructor, so keys
         * missing from the JSON keep these defaults.
         */
        private var isAC: Boolean = true
        private var isDC: Boolean = true
        private var checkedDiscounts = ArrayList<String>()
        private var checkedConnectorsStandards = ArrayList<String>()
        private var checkedConnectorsFacilities = ArrayList<String>()
        /**
         * Maps a vehicle group key to its selected attachment keys, the same shape as
         * selectedEvConnectors in the fragment.
         */
        private var selectedEVConnectorsMap: Map<String, ArrayList<String>> = LinkedHashMap()

        fun getAC(): Boolean {
            return this.isAC
        }

        fun getAvailability(): Boolean {
            return this.isAvailability
        }

        /**
         * The getters return the stored lists themselves, not copies, so a caller that edits them
         * edits this object.
         */
        fun getCheckedConnectorsFacilities(): ArrayList<String> {
            return this.checkedConnectorsFacilities
        }

        fun getCheckedConnectorsStandards(): ArrayList<String> {
            return this.checkedConnectorsStandards
        }

        fun getCheckedDiscounts(): ArrayList<String> {
            return this.checkedDiscounts
        }

        fun getDC(): Boolean {
            return this.isDC
        }

        fun getFreeChargers(): Boolean {
            return this.isFreeChargers
        }

        fun getSelectedEVConnectorsMap(): Map<String, ArrayList<String>> {
            return this.selectedEVConnectorsMap
        }

        fun setAC(isAC: Boolean) {
            this.isAC = isAC
        }

        fun setAvailability(isAvailability: Boolean) {
            this.isAvailability = isAvailability
        }

        fun setCheckedConnectorsFacilities(checkedConnectorsFacilities: ArrayList<String>) {
            this.checkedConnectorsFacilities = checkedConnectorsFacilities
        }

        fun setCheckedConnectorsStandards(checkedConnectorsStandards: ArrayList<String>) {
            this.checkedConnectorsStandards = checkedConnectorsStandards
        }

        fun setCheckedDiscounts(checkedDiscounts: ArrayList<String>) {
            this.checkedDiscounts = checkedDiscounts
        }

        fun setDC(isDC: Boolean) {
            this.isDC = isDC
        }

        fun setFreeChargers(isFreeChargers: Boolean) {
            this.isFreeChargers = isFreeChargers
        }

        /**
         * The setters store the given references without copying them.
         */
        fun setSelectedEVConnectorsMap(selectedEVConnectorsMap: Map<String, ArrayList<String>>) {
            this.selectedEVConnectorsMap = selectedEVConnectorsMap
        }
    }

    /**
     * Passed in through show and kept in filterListener. onApply receives a FilterData, and
     * onReset takes no arguments.
     */
    interface FilterListener {
        fun onApply(filterData: FilterData)

        fun onReset()
    }

    class EmChargingStationFilterCompanion {


        /**
         * Each call creates a new fragment. The bundle becomes its arguments as given, so it must
         * come from toBundle to carry the key onViewCreated reads. The listener is set directly on
         * the instance.
         */
        fun show(fragmentManager: FragmentManager, bundle: Bundle?, listener: FilterListener?) {
            val fragment = EmChargingStationFilterFragment()
            fragment.arguments = bundle
            fragment.filterListener = listener
            fragment.show(fragmentManager, "EmChargingStationFilterFragment")
        }

        /**
         * Null data yields an empty bundle with no key, which onViewCreated treats as no saved
         * filter. If serialization throws, the exception is printed and an empty string is stored
         * under the key.
         */
        fun toBundle(data: FilterData?): Bundle {
            val bundle = Bundle()
            var jsonPayload: String

            if (data != null) {
                try {
                    jsonPayload = Gson().toJson(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonPayload = ""
                }
                bundle.putString("SELECTED_FILTER_DATA_KEY",jsonPayload)
            }

            return bundle
        }
    }
}
