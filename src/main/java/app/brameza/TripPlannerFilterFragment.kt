/*
 * Shows a full-screen dialog of eight toggle buttons for trip-planner charging-station
 * preferences. The caller turns a FilterData into JSON with toBundle and passes that bundle as the
 * fragment arguments. onViewCreated builds the toolbar, parses the JSON back and sets each toggle,
 * and only then attaches change listeners. After that, every toggle change rebuilds a FilterData
 * from all eight checked states in applyFilter and passes it to the listener given to show. The
 * view binding is set in onCreateView and cleared in onDestroy.
 */
package app.brameza

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.core.GeneralUtils
import app.model2.LocalizedStrings
import app.station.details.RowClickBinding
import app.util2.AppUtils
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import java.util.LinkedHashMap

class TripPlannerFilterFragment : BaseDialogFragment() {

    interface FilterListener {
        fun onApply(filter: FilterData)
    }

    private var listener: FilterListener? = null
    private var viewBinding: RowClickBinding? = null
    val viewCache = LinkedHashMap<Any?, Any?>()

    companion object {
        // A null filter gives an empty bundle with no key. A Gson failure prints the stack trace
        // and stores an empty string under the key instead of JSON.
        fun toBundle(filter: FilterData?): Bundle {
            val bundle = Bundle()

            filter?.let {
                val json = try {
                    Gson().toJson(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                bundle.putString("SELECTED_FILTER_DATA_KEY", json)
            }

            return bundle
        }

        // Every call creates and configures its own instance with the given arguments and listener.
        fun show(manager: FragmentManager, bundle: Bundle?, listener: FilterListener?) {
            val instance = TripPlannerFilterFragment()
            instance.arguments = bundle
            // The listener is kept only in this instance field, not in the arguments bundle.
            instance.listener = listener
            instance.show(manager, "TripPlannerFilterFragmnet")
        }
    }

    /**
     * Gson builds this through the no-arg constructor, so any field absent from the JSON keeps the
     * default here. Five amenity flags default to true, and the three exclude or unavailable flags
     * default to false.
     */
    class FilterData constructor() {
        var parking: Boolean = true
        var unavailableParking: Boolean = false
        var park: Boolean = true
        var excludeParking: Boolean = false
        var coffee: Boolean = true
        var store: Boolean = true
        var toilet: Boolean = true
        var excludeHomeCharger: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment's normal style, so the dialog is drawn with the app theme.
        setStyle(0, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.em_trip_planner_filter_fragment, container, false
        )
        // The binding is dereferenced with !! in onViewCreated and applyFilter, so both must run
        // while it is non-null.
        viewBinding = RowClickBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = this.dialog
        // Widens the dialog window to match its parent in both directions, which makes it
        // full-screen. It runs in onStart, where the dialog already exists; a null dialog or
        // window skips it.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = LocalizedStrings.getResourceText(R.string.ML_ChargingStation_Preferences)

        val config = ToolbarViews.ToolbarConfig()
        // The left toolbar icon dismisses the dialog.
        ToolbarViews.ToolbarConfig.withLeftIcon(
                config,
                GlobalAccess.getStringResource(
                    R.string.scm_arrow_left,
                ),
                { dismiss() },
                1,
                GlobalAccess.getResourceString(R.string.go_back), 0, 16
            )
        ToolbarViews.ToolbarConfig.withCenterText(config, title)

        ToolbarViews.ToolbarConfig.withToolbarDescription(config, title)

        val context = this.context
        // The toolbar is applied only when the hosting context is an Activity.
        if (context is Activity) {
            val layoutHelper = ToolbarViews.layoutHelper
            layoutHelper.applyToolbarToView(context, config, view)
        }

        val json = arguments?.getString("SELECTED_FILTER_DATA_KEY")
        var filter: FilterData? = null

        // If the key is missing or parsing fails, filter stays null. Every toggle below then
        // starts unchecked through the ?: false fallbacks, not at the FilterData defaults. For
        // example, a bundle from toBundle(null) shows all eight off.
        try {
            if (!AppUtils.isEmptyValue(json))
                filter = Gson().fromJson(json, FilterData::class.java)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        val binding = viewBinding!!

        var item = binding.btnStore
        item.setChecked(filter?.store ?: false)

        item = binding.btnPark
        item.setChecked(filter?.park ?: false)

        item = binding.btnParking
        item.setChecked(filter?.parking ?: false)

        item = binding.btnCoffee
        item.setChecked(filter?.coffee ?: false)

        item = binding.btnToilet
        item.setChecked(filter?.toilet ?: false)

        item = binding.btnExcludeParking
        item.setChecked(filter?.excludeParking ?: false)

        item = binding.btnUnavailableParking
        item.setChecked(filter?.unavailableParking ?: false)

        item = binding.btnExcludeHomeCharger
        item.setChecked(filter?.excludeHomeCharger ?: false)

        // Listeners are attached only after the seeding above, so those setChecked calls do not
        // trigger applyFilter.
        binding.btnExcludeParking.setOnCheckedChangeListener { buttonView, isChecked ->
            applyFilter()
        }

        binding.btnUnavailableParking.setOnCheckedChangeListener { buttonView, isChecked ->
            applyFilter()
        }

        binding.btnStore.setOnCheckedChangeListener { buttonView, isChecked ->
            applyFilter()
        }

        binding.btnParking.setOnCheckedChangeListener { buttonView, isChecked ->
            applyFilter()
        }

        binding.btnPark.setOnCheckedChangeListener { buttonView, isChecked ->
            applyFilter()
        }

        binding.btnCoffee.setOnCheckedChangeListener { buttonView, isChecked ->
            applyFilter()
        }

        binding.btnToilet.setOnCheckedChangeListener { buttonView, isChecked ->
            applyFilter()
        }

        binding.btnExcludeHomeCharger.setOnCheckedChangeListener { buttonView, isChecked ->
            applyFilter()
        }

        binding.btnReset.setOnClickListener {
        }
    }

    /**
     * Called from onDestroyView, so viewCache is emptied whenever the view is torn down.
     */
    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Reads all eight buttons rather than just the one that changed. For example, unchecking
     * Coffee sends a FilterData with coffee=false and every other flag as currently shown. With no
     * listener, the built object is discarded.
     */
    private fun applyFilter() {

        val binding = viewBinding!!
        val filter = FilterData().apply {
            parking = binding.btnParking.isChecked
            unavailableParking = binding.btnUnavailableParking.isChecked
            park = binding.btnPark.isChecked
            excludeParking = binding.btnExcludeParking.isChecked
            store = binding.btnStore.isChecked
            coffee = binding.btnCoffee.isChecked
            toilet = binding.btnToilet.isChecked
            excludeHomeCharger = binding.btnExcludeHomeCharger.isChecked
        }

        listener?.onApply(filter)
    }
}
