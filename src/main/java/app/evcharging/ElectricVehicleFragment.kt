/*
 * Shows the user's electric vehicles in a bottom-sheet fragment, either as a list or, when there
 * are none, as a panel offering to add one, with buttons to add a vehicle or open the
 * charging-station map. onRefresh creates the EvChargingViewModel. onReset observes its vehicle
 * list and rebuilds the adapter and view visibility on every emission. onResume, a profile change
 * and a retry from the no-connection dialog each ask the view model to fetch again. Vehicle events
 * 11 to 13, heard from attach to detach, show confirmation snackbars, and tapping a row opens the
 * edit module for that vehicle.
 */
package app.evcharging

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import livebus.Event
import livebus.EventCallback
import com.pelnelio.tatapower.databinding.FragmentElectricVehicleBinding as EvBinding
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import app.base2.BaseBottomSheetFragment
import app.booking.EmEVItemAdapterDelegate
import app.base2.ToolbarViews
import app.booking3.Vehicle
import app.immutable.ProfileManager
import app.maintenance.ui.NoConnectionDialogFragment
import app.model3.ApiResponse
import app.model2.ResourceStrings
import app.util2.AppUtils
import app.util2.CustomSnackbar
import app.util2.ModuleNavigator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import decoration.SpacingDecoration
import ev.charging.viewmodel.EvChargingViewModel

class ElectricVehicleFragment : BaseBottomSheetFragment() {
    /**
     * Copy of the last emitted list, replaced on each emission in onReset.
     */
    private var vehicles: ArrayList<Vehicle>? = null

    /**
     * Called by VehicleRefreshCallback when the user retries. Only the GET_ELECTRIC_VEHICLE
     * request type leads to a new fetch; any other type is ignored.
     */
    fun handleRequest(type: String?) {
        if (type == "GET_ELECTRIC_VEHICLE") {
            hideLoader()
            viewModel.fetchElectricVehicles()
        }
    }

    /**
     * Assigned in onRefresh; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EvChargingViewModel

    /**
     * Set in onCreateView and cleared in onDestroy. The list observer uses binding?. so an
     * emission with no binding changes nothing.
     */
    var binding: EvBinding? = null

    /**
     * Only the EDIT_EV_INFO option does anything: it opens the EDIT_EV module with the vehicle as
     * a Parcelable under ELECTRIC_VEHICLE_DATA.
     */
    private val vehicleOptionListener = object : VehicleOptionListener {
        override fun onOptionSelected(vehicle: Vehicle, option: String) {
            when (option) {
                "EDIT_EV_INFO" -> {
                    ModuleNavigator.INSTANCE.openModule(requireContext(), "EDIT_EV", Bundle().apply {
                        putParcelable("ELECTRIC_VEHICLE_DATA", vehicle)
                    })
                }
            }
        }
    }

    /**
     * One listener is registered for all three event ids here and removed for the same ids in
     * onDetach. It is a property initialised when the fragment is constructed, so it already
     * exists here even though it is declared further down.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Event ids: 11 vehicle added, 12 vehicle edited, 13 vehicle removed
        Analytics.register(11, this, vehicleEventListener)
        Analytics.register(12, this, vehicleEventListener)
        Analytics.register(13, this, vehicleEventListener)
    }

    private val vehicleEventListener = object : EventCallback() {
        override fun onEvent(event: Event) {

            when (event.type) {
                // For the added and removed events, event.data must be a String, which replaces
                // the "[make] [model]" placeholder; any other type throws ClassCastException. The
                // check icon takes the theme's listIconColor, or -1 when that attribute does not
                // resolve to a colour.
                11 -> {
                    CustomSnackbar.showWithAction(requireActivity(),
                        getMlString(R.string.ML_EV_Added_Successfully).replace(
                            "[make] [model]",
                            event.data as String,
                            false),
                        ResourceStrings.getResourceText(R.string.scm_check_icon),
                        TypedValue().also { requireContext().theme.resolveAttribute(R.attr.listIconColor, it, true) }.takeIf { it.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT }?.data
                            ?: -1)
                }

                // The edited event shows a plain snackbar with no placeholder to fill.
                12 -> {
                    CustomSnackbar.show(requireActivity(), getMlString(R.string.ML_EV_Edited_Successfully))
                }

                13 -> {
                    CustomSnackbar.showWithAction(requireActivity(),
                        getMlString(R.string.ML_EV_Removed_Successfully).replace(
                            "[make] [model]",
                            event.data as String,
                            false),
                        ResourceStrings.getResourceText(R.string.scm_check_icon),
                        TypedValue().also { requireContext().theme.resolveAttribute(R.attr.listIconColor, it, true) }.takeIf { it.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT }?.data
                            ?: -1)
                }
            }
        }
    }

    /**
     * A profile change redraws the header with the current address and fetches the vehicle list
     * again.
     */
    override fun onUserProfileChanged(forceUpdate: Boolean) {
        applyHeader()
        hideLoader()
        viewModel.fetchElectricVehicles()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EvBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        Analytics.unregister(11, vehicleEventListener)
        Analytics.unregister(12, vehicleEventListener)
        Analytics.unregister(13, vehicleEventListener)
    }

    /**
     * Every resume fetches again, so coming back from the add or edit module shows the changed
     * list.
     */
    override fun onResume() {
        super.onResume()
        hideLoader()
        viewModel.fetchElectricVehicles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! relies on onCreateView having set the binding just before this call.
        binding!!.apply {
            clNoElectricVehicles.tvTitleDesc.text = ResourceStrings.getResourceText(R.string.ML_Add_EV_Desc_Info)
            clNoElectricVehicles.btnEnrollEv.text = getMlString(R.string.ML_ADD_EV)
            clNoElectricVehicles.btnEnrollEv.setOnClickListener {
                showElectricVehicleInfoView(
                    EvConstants.EV_ADD, false
                )
            }
            btnAddEV.setOnClickListener { showElectricVehicleInfoView(EvConstants.EV_ADD, false) }
            btnViewChargingStations.setOnClickListener {
                applyHeader()
                showViewLocationFragment()
            }

            // Rows are stacked vertically, separated by a divider plus a SpacingDecoration of
            // margin_24dp converted to whole pixels.
            val llm = LinearLayoutManager(context)
            rcvElectricVehicle.layoutManager = llm


            val orientation = DividerItemDecoration.VERTICAL
            val dividerItemDecoration = DividerItemDecoration(
                rcvElectricVehicle.context, orientation
            )
            rcvElectricVehicle.addItemDecoration(dividerItemDecoration)

            val space = GlobalAccess.instance.resources.getDimension(R.dimen.margin_24dp).toInt()
            rcvElectricVehicle.addItemDecoration(SpacingDecoration(space, orientation))
            // All three views start hidden until the list arrives (onReset).
            AppUtils.setGone(btnAddEV)
            AppUtils.setGone(rcvElectricVehicle)
            AppUtils.setGone(clNoElectricVehicles.root)

        }


    }


    /**
     * Opens the module named by viewType with no arguments, e.g. EvConstants.EV_ADD from both add
     * buttons.
     */
    private fun showElectricVehicleInfoView(viewType: String?, vehicle: Boolean) {
        ModuleNavigator.INSTANCE.openModule(requireContext(), viewType, null)
    }

    /**
     * The header shows the profile's address, and tapping it opens the charging-station map, as
     * btnViewChargingStations does.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildAddressHeaderDefaults(
            false,
            ProfileManager.instance.getAddress()
        ) {
            showViewLocationFragment()
        }

    }

    private fun showViewLocationFragment() {
        ModuleNavigator.INSTANCE.openModule(requireContext(), "EV_CHARGING_STATION", null)
    }

    override fun onReset() {

        // Each call adds another observer owned by the fragment; the list shows the vehicles (a
        // row's menu edits it), or with none the panel offering to add one.
        viewModel.electricVehiclesData.observe(this) { vehicleList ->
            vehicles = ArrayList(vehicleList)
            binding?.apply {
                // Each vehicle becomes an item of view type 1. Whatever value a row reports, its
                // tap is routed as EDIT_EV_INFO, so it opens the editor.
                rcvElectricVehicle.adapter = ItemAdapter(vehicleList.map { EmEVItemAdapterDelegate.MyAdapterDelegateModule.ModuleData(it) },
                    ItemTypeRegistry<AdapterItem>().register(1, EmEVItemAdapterDelegate(object : EmEVItemAdapterDelegate.ElectricVehicleListener {
                        override fun onVehicleSelected(vehicle: Vehicle, value: String) = vehicleOptionListener.onOptionSelected(vehicle, "EDIT_EV_INFO")
                    })))
                // The rows and the add button show only when there is at least one vehicle, and
                // the empty panel only when there is none; e.g. an empty list shows just the
                // panel.
                rcvElectricVehicle.isVisible = vehicleList.isNotEmpty()
                btnAddEV.isVisible = vehicleList.isNotEmpty()
                clNoElectricVehicles.root.isVisible = vehicleList.isEmpty()
            }
        }
        // Any API response, success or not, hides the loader.
        viewModel.apiResponseData.observe(this) { hideLoader() }
    }

    /**
     * Creates or reuses the fragment-scoped EvChargingViewModel. This must run before onReset,
     * onResume or handleRequest touch viewModel.
     */
    override fun onRefresh() {
        viewModel = ViewModelProvider(this).get(EvChargingViewModel::class.java)
    }

    companion object {}

    /**
     * Retry hook for the no-connection dialog: it passes the request type of the failed response
     * back to handleRequest.
     */
    class VehicleRefreshCallback(val fragment: ElectricVehicleFragment, val response: ApiResponse) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            fragment.handleRequest(response.requestType)
        }

    }


}
