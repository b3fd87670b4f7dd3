/*
 * Shows the connectors of a charging station that was saved in preferences as JSON, and lets the
 * user pick one. onCreate decodes the station and, depending on the IS_FOR_CHARGE_NOW argument,
 * fills either the grouped charge-now list or the filtered advance-booking list; onViewCreated
 * then binds the matching adapter. In advance-booking mode, a logged-in user's pick becomes the
 * single selection, is converted to an EvseStation and is forwarded through the view model; a
 * logged-out user gets a sign-in bottom sheet instead. BookSlotCallback clears the selection or
 * builds the BOOK_SLOT bundle. viewModel is set only in onRefresh, so onRefresh must run before
 * onReset or submitSelection.
 */
package app.dispatch

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmConnectorSelectionFragmentBinding
import app.core.GeneralUtils
import app.config2.PreferenceStore
import app.booking2.BookingDetails
import app.booking3.ChargingStation
import app.booking3.EvseStation
import app.booking4.BookingCancellationPolicyDialogFragment
import app.booking4.BookingHostFragment
import uh.ChargerConnector
import app.drawable.DrawableBuilder
import app.util2.ThemeUtils
import app.util2.setGone
import app.util2.showView
import app.util2.parseDoubleOrZero as toSafeDouble
import app.evcharging.ClickDispatcher
import app.decoration.ConfirmClickListener
import app.base2.BasePickerFragment
import app.base2.OptionDismissClickListener
import app.base2.ToolbarViews
import callbacks.ResultListener
import app.welteren.WelteRenConnectorsData
import app.chooser3.OptionItemChargerAdapter
import app.galnotec.PaymentBookingViewModel
import app.maintenance.ui.NoConnectionDialogFragment
import app.mediapicker.DispatchingObserver
import app.model3.ApiResponse
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import labels.getResourceText
import decoration.SpacingDecoration

class ConnectorSelectionFragment : BasePickerFragment(), ResultListener {

    /**
     * Set in onCreateView and cleared in onDestroy; onViewCreated dereferences it with !!, so it
     * is only usable between those two calls.
     */
    @JvmField var binding: EmConnectorSelectionFragmentBinding? = null
    /**
     * Decoded in onCreate; if nothing decodes it stays null, both connector lists stay empty, and
     * BookSlotCallback builds no booking arguments.
     */
    @JvmField var stationDetails: ChargingStation? = null
    private val selectionMap: MutableMap<Any, Any> = LinkedHashMap()

    /**
     * Read from the IS_FOR_CHARGE_NOW argument; true selects the grouped delegate list, false
     * selects itemAdapter over advanceBookingOptions.
     */
    private var isForWelteRen: Boolean = false
    @JvmField var welteRenStations: ArrayList<WelteRenConnectorsData> = ArrayList()
    private var advanceBookingOptions: ArrayList<ChargerConnector> = ArrayList()
    /**
     * The same list instance is passed to whichever adapter is built, so changes here show after a
     * notify; onResult leaves exactly one entry.
     */
    @JvmField var selectedOptions: ArrayList<ChargerConnector> = arrayListOf()
    private lateinit var itemAdapter: OptionItemChargerAdapter

    /**
     * EvseStation form of the last connector picked; submitSelection does nothing while it is
     * null, and BookSlotCallback reads its tariffs.
     */
    private var selectedStation: EvseStation? = null

    private lateinit var viewModel: PaymentBookingViewModel


    /**
     * Both branches redraw the list; only the logged-in branch changes the selection and submits
     * it.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResult(connector: ChargerConnector) {

        if (SharedUser.isLoggedIn()) {
            selectedOptions.clear()
            selectedOptions.add(connector)
            itemAdapter.notifyDataSetChanged()
            // Must be assigned before submitSelection, which reads this field and does nothing
            // when it is null.
            selectedStation = connector.toEvseStation()
            submitSelection()
        } else {
            itemAdapter.notifyDataSetChanged()
            showRegisterBottomSheet()
        }


    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ): Unit = super.onCreate(
        savedInstanceState
    ).also {
        // An anonymous TypeToken subclass captures the full type for Gson.
        val type = object : TypeToken<ChargingStation>() {}.type

        stationDetails = Gson().fromJson(PreferenceStore.getString("EM_STATION_DETAILS"), type)

        // Throws if the fragment has no arguments; a missing key reads as false, which selects
        // advance-booking mode.
        isForWelteRen = requireArguments().getBoolean("IS_FOR_CHARGE_NOW")
        advanceBookingOptions.clear()

        if (isForWelteRen) {
            welteRenStations.clear()
            stationDetails?.let {
                welteRenStations.addAll(
                    it.getGroupedConnectors()
                )
            }
        } else {
            stationDetails?.let {
                advanceBookingOptions.addAll(
                    it.getFilteredConnectorItems()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = EmConnectorSelectionFragmentBinding.inflate(
        /* inflater = */ inflater, /* container = */ container, false
    ).also {
        binding = it
    }.root

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The subtitle is shown only in advance-booking mode.
        if (isForWelteRen) binding!!.tvSubTitle.setGone() else binding!!.tvSubTitle.showView()

        // RecyclerView setup
        val layoutManager = LinearLayoutManager(context)
        binding!!.rvOptionItem.layoutManager = layoutManager

        if (isForWelteRen) {
            val list: MutableList<AdapterItem> = mutableListOf()
            // One row per charge-now connector entry
            welteRenStations.forEach { list.add(WelteRenConnectorAdapterDelegate.MyAdapterDelegateModule.ModuleData(it)) }

            // Charge-now rows use 8dp spacing; advance-booking rows use 16dp.
            binding!!.rvOptionItem.addItemDecoration(
                SpacingDecoration(
                    android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_8dp).toInt(),
                    1
                )
            )
            // View type 1 maps to the charge-now delegate; the delegate reports picks through a
            // listener that wraps this fragment and shares selectedOptions.
            binding!!.rvOptionItem.adapter = ItemAdapter(
                list, ItemTypeRegistry<AdapterItem>().apply {
                    register(
                        1,
                        WelteRenConnectorAdapterDelegate(
                            ConnectorSelectionListener(this@ConnectorSelectionFragment),
                            selectedOptions
                        )
                    )
                })
        } else {
            // itemAdapter is only initialised in this branch. onResult and
            // BookSlotCallback.onCancel use it, so they rely on advance-booking mode.
            itemAdapter = OptionItemChargerAdapter(
                requireContext(),
                advanceBookingOptions,
                selectedOptions,
                this@ConnectorSelectionFragment
            )
            binding!!.rvOptionItem.addItemDecoration(
                SpacingDecoration(
                    android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp).toInt(),
                    1
                )
            )
            binding!!.rvOptionItem.adapter = itemAdapter
        }

    }

    /**
     * Toolbar with the connector-selection title and a localized back label.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig = buildToolbarHeader(
        getMlString(R.string.ML_Select_Connector),
        null,
        getResourceText(R.string.ML_Common_Navigation_back)
    )

    /**
     * Both observers are tied to this fragment's lifecycle; this reads viewModel, so onRefresh
     * must already have run.
     */
    override fun onReset() {
        viewModel.advanceBookingInfo.observe(
            /* owner = */ this, /* observer = */ DispatchingObserver(this, 17)
        )
        viewModel.stateLiveData.observe(
            /* owner = */ this, /* observer = */ com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 15)
        )
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment; the trailing let discards it
     * so the function returns Unit.
     */
    override fun onRefresh(): Unit = ViewModelProvider(this).get(
        PaymentBookingViewModel::class.java
    ).also {
        viewModel = it
    }.let { }

    override fun clearViewCache() = selectionMap.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        selectionMap.run { clear() }
    }

    /**
     * Hides the loader and then forwards the chosen station; AdvanceBookingCallback calls this
     * again on retry.
     */
    fun submitSelection() {
        selectedStation?.also { evseStation ->
            hideLoader()
            viewModel.forwardAction(evseStation)
        }
    }

    fun showRegisterBottomSheet() {
        val view = layoutInflater.inflate(R.layout.em_register_bottomsheet, null)
        val dialog = BottomSheetDialog(requireActivity())

        // A transparent window background means only the styled card draws a background.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        (GeneralUtils.setupBottomSheet(
            dialog,
            view,
            false,
            false,
            R.id.llRegister
        ) as CardView?)?.apply { styleCardView(this) }

        val btnSignIn = dialog.findViewById<SCMButton>(R.id.btnSignIn)
        val btnSignUp = dialog.findViewById<SCMButton>(R.id.btnSignUp)


        btnSignUp?.apply {
            // Outline style: shape 0, 4dp corners, the theme card colour as fill, and the button
            // colour as a 4-pixel stroke.
            background = DrawableBuilder().apply {
                this.config.shape = 0
                this.setCornerRadius(ThemeUtils.getDimenPx(R.dimen.margin_4dp))
                val typedValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.scmCardBackgroundColor, typedValue, true)
                // Only a resolved color attribute is used; anything else falls back to -1
                this.config.solidColor =
                    if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
                this.config.strokeColor = Color.parseColor(ThemeUtils.getButtonColor())
                this.config.strokeWidth = 4
            }.build()
        }


        // The text colour matches the stroke colour set above.
        btnSignUp?.setTextColor(Color.parseColor(ThemeUtils.getButtonColor()))

        btnSignIn?.setOnClickListener(
            ConfirmClickListener(
                dialog, this@ConnectorSelectionFragment, 19
            )
        )

        (btnSignIn?.layoutParams as LinearLayout.LayoutParams).apply { weight = 2f }.also {
            // Assigning layoutParams again makes the weight of 2 apply on the next layout pass.
            btnSignIn?.layoutParams = it
        }

        // The sign-up button is styled and wired but hidden here, so only sign-in and the close
        // icon are visible.
        btnSignUp?.setGone()

        btnSignUp?.setOnClickListener(
            ClickDispatcher(
                dialog, this@ConnectorSelectionFragment, 29
            )
        )

        dialog.findViewById<IconTextView>(R.id.itvCross)?.setOnClickListener(
            OptionDismissClickListener(
                dialog, 5
            )
        )

        // Nothing is shown until every listener above is attached.
        dialog.show()
    }

    /**
     * Receives the outcome of the cancellation-policy dialog for the selected connector.
     */
    class BookSlotCallback(
        private val fragment: ConnectorSelectionFragment, private val bookingDetails: BookingDetails
    ) : BookingCancellationPolicyDialogFragment.FilterCallback {

        @SuppressLint("NotifyDataSetChanged")
        override fun onCancel() {
            // Cancel drops the selection and redraws; this uses itemAdapter.
            fragment.selectedOptions.clear()
            fragment.itemAdapter.notifyDataSetChanged()
        }

        override fun onConfirm() {

            // A new bundle starts with the fragment's own arguments, and booking arguments are
            // layered over them.
            val bundle = Bundle()
            bundle.putAll(fragment.arguments)

            // Booking arguments are built from the cheapest tariff of the selected station
            val bookingArguments = fragment.stationDetails?.let {
                // For example, tariffs rated 12.5 and 9 give the 9 tariff; with no tariffs, or no
                // selected station, bookingArguments is null and only the fragment's arguments are
                // sent.
                fragment.selectedStation?.getTariffs()
                    ?.minByOrNull { tariff -> tariff.getRate().toSafeDouble() }
                    ?.let { tariff ->
                        BookingHostFragment.Companion.createArguments(
                            tariff.toSummary(),
                            false,
                            false,
                            bookingDetails,
                            0
                        )
                    }
            }
            bookingArguments?.let { bundle.putAll(it) }

            // The selection is saved as a JSON list before the event is raised, so it is stored
            // even when no listener receives BOOK_SLOT.
            val json = Gson().toJson(
                fragment.selectedOptions.toList()
            )
            PreferenceStore.putString("EV_CONNECTOR_DETAILS", json)

            // With no communication listener nothing is raised, but the JSON above is still saved.
            fragment.getCommListener()?.onEvent(
                "BOOK_SLOT", bundle
            )
        }

    }

    /**
     * Retry handler for the no-connection dialog; only a failed GET_ADVANCE_BOOKING_INFO request
     * is resubmitted, and any other request tag is ignored.
     */
    class AdvanceBookingCallback(
        private val fragment: ConnectorSelectionFragment, private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() = when (response.requestTag) {
            "GET_ADVANCE_BOOKING_INFO" -> fragment.submitSelection() else -> Unit
        }
    }

    companion object
}
