/*
 * Shows a full-screen dialog where the user picks one charger-level filter from a radio group and
 * hands the choice back. Before showing it, a caller can set selectedLevel to pre-check the
 * matching button and set listener to receive the result. Apply maps the checked button id back to
 * one of "Level1", "Level2", "DC" or "All", calls the listener, then dismisses. Cancel and the
 * toolbar back arrow only dismiss.
 */
package app.electric_vehicle.charging

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup
import com.pelnelio.tatapower.R

class ChargingFilterFragment : BaseDialogFragment() {

    interface OnFilterSelectedListener {
        fun onFilterSelected(chargerType: String)
    }

    /**
     * Gets the chosen filter only when Apply is pressed; while it is null, Apply just dismisses
     * and the choice is lost.
     */
    var listener: OnFilterSelectedListener? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is built; the empty default or
     * any unknown string leaves no button checked.
     */
    var selectedLevel: String = ""

    companion object {
        /**
         * One shared object for every user of the companion, so listener and selectedLevel set on
         * it stay in place between showings.
         */
        val instance: ChargingFilterFragment = ChargingFilterFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.charging_station_filter_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, here paired with the app theme.
        setStyle(0, R.style.AppTheme)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window is ready by then; stretches the dialog over
        // the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = ToolbarViews.ToolbarConfig()
        ToolbarViews.ToolbarConfig.withLeftIcon(config, GlobalAccess.getStringResource(
            R.string.scm_arrow_left), View.OnClickListener {
                // Posting puts dismiss on the message queue, so it runs after the click handling
                // in progress returns.
                Handler().post(Runnable {
                    dismiss()
                })
        }, 1, GlobalAccess.getResourceString(R.string.go_back), 0, 16)
        ToolbarViews.ToolbarConfig.withCenterText(config, "Filter")
        ToolbarViews.ToolbarConfig.withToolbarDescription(config, "Filter")
        if (context is Activity) {
            ToolbarViews.applyToolbarToView(context as Activity, config, view)
        }
        // These strings must match the ones Apply produces, so that a chosen filter shows as
        // checked when the dialog opens again.
        when (selectedLevel) {
            "Level1" -> view.findViewById<SCMRadioButton>(R.id.rbLevel1)?.isChecked = true
            "Level2" -> view.findViewById<SCMRadioButton>(R.id.rbLevel2)?.isChecked = true
            "DC" -> view.findViewById<SCMRadioButton>(R.id.rbDCFast)?.isChecked = true
            "All" -> view.findViewById<SCMRadioButton>(R.id.rbAll)?.isChecked = true
        }

        view.findViewById<FlexBoxRadioGroup>(R.id.rgChargerType)?.setOnCheckedChangeListener { group, checkedId ->
        }

        view.findViewById<SCMButton>(R.id.btnApplyFilters)?.setOnClickListener {
            val selectedButtonId = view.findViewById<FlexBoxRadioGroup>(R.id.rgChargerType)?.checkedRadioButtonId
            // When no button is checked, the id matches no branch and the empty string still goes
            // to the listener.
            val selectedFilter = when (selectedButtonId) {
                R.id.rbLevel1 -> "Level1"
                R.id.rbLevel2 -> "Level2"
                R.id.rbDCFast -> "DC"
                R.id.rbAll -> "All"
                else -> ""
            }
            listener?.onFilterSelected(selectedFilter)
            dismiss()
        }

        view.findViewById<SCMButton>(R.id.btnCancelFilters)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
