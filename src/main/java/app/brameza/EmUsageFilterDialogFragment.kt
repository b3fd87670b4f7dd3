/*
 * Shows a full-screen filter dialog where the user picks one charger connector and one day option,
 * then hands the pair to a SelectionListener. Builder.setOptions gathers the option lists, any
 * preselection and the listener. Builder.show rejects empty option lists, stores the four lists in
 * the arguments bundle and sets the listener fields directly on the new fragment. onViewCreated
 * reads the lists back and passes the selection lists to the two adapters; the adapter callbacks
 * and the Reset action then change these lists in place and redraw.
 */
package app.brameza

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.base2.ToolbarViews.ToolbarConfig
import app.booking.DayOptionAdapter
import callbacks.ResultListener
import app.chooser3.OptionItemChargerAdapter
import app.model2.LocalizedStrings
import com.pelnelio.tatapower.databinding.EmUsageFilterBinding
import app.ui.options.BackPressedCallback
import app.ui.options.OptionSelectListener
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.tatapower.R
import decoration.DividerDecoration
import uh.ChargerConnector

class EmUsageFilterDialogFragment : BaseDialogFragment(), ResultListener, OptionSelectListener {
    private var binding: EmUsageFilterBinding? = null
    /**
     * Set directly by Builder.show, not through the arguments bundle.
     */
    private var listener: SelectionListener? = null
    private var resultListener: BackPressedCallback? = null
    private var connectorOptions = ArrayList<ChargerConnector>()
    /**
     * After onViewCreated this list object is handed to the connector adapter, so later changes
     * clear and refill it in place and never reassign it.
     */
    private var selectedConnectors = ArrayList<ChargerConnector>()
    /**
     * Handed to the day adapter the same way, and changed only in place after onViewCreated.
     */
    private var selectedDays = ArrayList<OptionItem>()
    private var dayOptions = ArrayList<OptionItem>()
    /**
     * Both adapters are assigned in onViewCreated; the Reset lambda reads them only when clicked,
     * which is after that assignment.
     */
    private lateinit var itemAdapter: OptionItemChargerAdapter
    private lateinit var itemDayAdapter: DayOptionAdapter

    fun interface SelectionListener {
        fun onOptionSelected(connector: ChargerConnector, item: OptionItem)
    }

    /**
     * Single-select: the list is cleared first, so a new tap replaces the earlier day; a full
     * data-set refresh redraws the previously selected row as well.
     */
    override fun onOptionSelected(dayItem: OptionItem) {
        selectedDays.clear()
        selectedDays.add(dayItem)
        binding!!.rcvDays.adapter?.notifyDataSetChanged()
    }

    /**
     * Connector counterpart of onOptionSelected: it keeps exactly one connector and redraws every
     * connector row.
     */
    override fun onResult(connectors: ChargerConnector) {
        selectedConnectors.clear()
        selectedConnectors.add(connectors)
        binding!!.rcvConnectors.adapter?.notifyDataSetChanged()
    }

    /**
     * Collects the dialog's inputs, then builds and shows a new fragment on each call to show.
     */
    class Builder {
        private var selectedConnectors = ArrayList<ChargerConnector>()
        private var connectorOptions: ArrayList<ChargerConnector> = ArrayList()
        private var selectedDays = ArrayList<OptionItem>()
        private var dayOptions: ArrayList<OptionItem> = ArrayList()
        private var listener: SelectionListener? = null
        private var resultListener: BackPressedCallback? = null


        /**
         * A null selectedConnector or selectedDay leaves that preselection list empty; a non-null
         * one becomes a one-element list.
         */
        fun setOptions(
            connectorOptions: ArrayList<ChargerConnector>,
            selectedConnector: ChargerConnector? = null,
            dayOptions: ArrayList<OptionItem>,
            selectedDay: OptionItem? = null,
            listener: SelectionListener?,
            resultListener: BackPressedCallback? = null
        ): Builder {
            this.connectorOptions = connectorOptions
            this.dayOptions = dayOptions
            if (selectedConnector != null)
                selectedConnectors = arrayListOf(selectedConnector)
            if (selectedDay != null)
                selectedDays = arrayListOf(selectedDay)
            this.listener = listener
            this.resultListener = null
            return this
        }

        fun show(fragmentManager: FragmentManager) {
            // Checked before any fragment is created; for example, an empty dayOptions list throws
            // IllegalArgumentException and nothing is shown.
            if (connectorOptions.isEmpty() || dayOptions.isEmpty()) throw IllegalArgumentException("Option items list can not be empty.")
            EmUsageFilterDialogFragment()
                .apply {
                    // The four lists go into the arguments because onViewCreated reads every value
                    // from there rather than from the builder.
                    arguments = Bundle().apply {
                        putParcelableArrayList("extra_connector_option_items", connectorOptions)
                        putParcelableArrayList("extra_day_items", dayOptions)
                        putParcelableArrayList("extra_connector_selected_items", selectedConnectors)
                        putParcelableArrayList("extra_day_selected_items", selectedDays)

                    }
                }
                .apply {
                    // Inside apply, plain this is the new fragment, and this@Builder reaches the
                    // builder's own fields.
                    this.listener = this@Builder.listener
                    this.resultListener = this@Builder.resultListener
                }
                .show(fragmentManager, "EmUsageFilterDialogFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        binding = EmUsageFilterBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val toolbarTitle = LocalizedStrings.getResourceText(R.string.ML_Filter)
        val toolbarConfig = ToolbarConfig()
        ToolbarConfig.withLeftIcon(toolbarConfig,
                LocalizedStrings.getResourceText(R.string.ML_Cancel),
                {
                    dismiss()
                },
                1, LocalizedStrings.getResourceText(R.string.ML_Cancel), 0, 16)
        ToolbarConfig.withRightIcon(toolbarConfig,
                LocalizedStrings.getResourceText(R.string.ML_Reset),
                {
                    // Reset empties both selections in place and redraws both lists; the dialog
                    // stays open.
                    selectedDays.clear()
                    selectedConnectors.clear()
                    itemAdapter.notifyDataSetChanged()
                    itemDayAdapter.notifyDataSetChanged()
                },
                1, LocalizedStrings.getResourceText(R.string.ML_Reset), 0, 0, null, 112)
        ToolbarConfig.withCenterText(toolbarConfig, toolbarTitle)
        ToolbarConfig.withToolbarDescription(toolbarConfig, toolbarTitle)
        (context as? Activity)?.let { ToolbarViews.layoutHelper.applyToolbarToView(it, toolbarConfig, v) }

        // requireArguments throws when no bundle is set; an absent key gives an empty list.
        connectorOptions = requireArguments().getParcelableArrayList("extra_connector_option_items") ?: ArrayList()
        dayOptions = requireArguments().getParcelableArrayList("extra_day_items") ?: ArrayList()
        selectedConnectors = requireArguments().getParcelableArrayList("extra_connector_selected_items") ?: ArrayList()
        selectedDays = requireArguments().getParcelableArrayList("extra_day_selected_items") ?: ArrayList()

        with(binding!!) {
            // Apply hands the picked connector and day to the listener, then closes the dialog.
            btnApplyFilters.setOnClickListener {
                // firstOrNull takes the single selection; if either list is empty the listener is
                // not called, but the dialog still closes.
                val connector = selectedConnectors.firstOrNull()
                val day = selectedDays.firstOrNull()
                if (connector != null && day != null) listener?.onOptionSelected(connector, day)
                dismiss()
            }

            rcvConnectors.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The fragment is the adapter's ResultListener, so a connector tap comes back through
            // onResult.
            itemAdapter = OptionItemChargerAdapter(requireContext(), connectorOptions, selectedConnectors, this@EmUsageFilterDialogFragment)
            rcvConnectors.addItemDecoration(DividerDecoration(rcvDays.context, 0, true, false, 0f, 0f, 118))
            rcvConnectors.adapter = itemAdapter

            rcvDays.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The fragment is also the day adapter's OptionSelectListener, so a day tap comes back
            // through onOptionSelected.
            itemDayAdapter = DayOptionAdapter(dayOptions, selectedDays, this@EmUsageFilterDialogFragment)
            rcvDays.addItemDecoration(DividerDecoration(rcvDays.context, 0, true, false, 0f, 0f, 118))
            rcvDays.adapter = itemDayAdapter
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
