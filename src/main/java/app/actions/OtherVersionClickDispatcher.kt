package app.actions

import android.view.View
import app.base2.BaseActivity
import app.filter.CampaignFilterSheet
import app.model2.AppUtils
import app.ui.options.ItemSelectionDialogFragment2
import app.usage.EnergyDisaggregationFragment
import app.usage.MeterSelectionListener
import app.usage6.ComparisonDataListener
import app.demandresponse.DemandResponseFragment
import com.pelnelio.scm.module.usage.model.UsageMeterData
import com.pelnelio.tatapower.R
import app.utils.z_2

/**
 * Branches of another version's click dispatcher, moved out of app/actions/ClickDispatcher.kt
 * unchanged: nothing calls action 7 or the former else branch (no caller passes a
 * DemandResponseFragment or an EnergyDisaggregationFragment), and what they need exists nowhere
 * here (DemandResponseFragment's campaign state, CampaignFilterSheet.instance, the filter state's
 * items, app.utils.z_2).
 */
class OtherVersionClickDispatcher(private val target: Any, private val action: Int) : View.OnClickListener {
    /**
     * This covers the unchecked cast of the filter state's items to a list of meter data below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (action) {
            // Action 7 needs a DemandResponseFragment as target, and every other action needs an
            // EnergyDisaggregationFragment. Any other target makes the cast throw
            // ClassCastException.
            7 -> (target as DemandResponseFragment).also { fragment ->
                fragment.getCampaignState().setItems(fragment.items)
                fragment.getCampaignState().selected = fragment.selectedItems
                val childFragmentManager = fragment.childFragmentManager
                val campaignState = fragment.getCampaignState()
                val listener = ComparisonDataListener(fragment)
                val sheet = CampaignFilterSheet()
                // The shared instance is set before the sheet is shown, so other code can reach
                // the sheet that is open.
                CampaignFilterSheet.instance = sheet
                sheet.listener = listener
                sheet.campaignData = campaignState
                // The campaign state is filled with the fragment's items and current selection
                // before showing, so the sheet opens with the existing choices.
                sheet.j1(childFragmentManager, "DemandResponseDialogFragment")
            }
            else -> (target as EnergyDisaggregationFragment).also { fragment ->
                val listener = MeterSelectionListener(fragment)
                // The title and button labels are read from localized resources each time the
                // dialog is built.
                val builder = ItemSelectionDialogFragment2.Builder()
                builder.pageTitle = AppUtils.getResourceText(R.string.ML_Choose_Meter)
                builder.buttonTitle = AppUtils.getResourceText(R.string.ML_Common_Done)
                // A failed cast or empty filter state falls back to an empty list rather than
                // failing.
                val items = fragment.getFilterState().items as? ArrayList<UsageMeterData>
                // The meter list, the listener that takes the choice and the meter selected now
                // are passed together, so the dialog opens with the current choice.
                builder.setItems(
                    items ?: ArrayList(),
                    listener,
                    fragment.selectedMeter,
                    z_2()
                )
                // This assumes the fragment's context is a BaseActivity; any other host makes the
                // cast throw.
                builder.show((fragment.requireContext() as BaseActivity).supportFragmentManager)
            }
        }
    }
}
