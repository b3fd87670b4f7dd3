/*
 * Handles clicks for the usage filter sheet by action code: 1 opens a meter picker, and 0 or any
 * other value dismisses the sheet. The picker's title names inverters or meters depending on the
 * utility type. When the sheet's multiSelect is set, the picker is multi-choice with
 * isFirstItemAll enabled and reports through MeterChooserCallback. Otherwise it is single-choice
 * and reports through MeterSelectionListener.
 */
package app.filter

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import app.base2.BaseActivity
import app.dashboard.EmptyCallback
import app.model2.AppUtils
import app.ui.options.ItemSelectionDialogFragment2
import app.usage2.UsageFilterState
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.usage.model.UsageMeterData
import com.pelnelio.tatapower.R

class UsageSheetClickListener(
    val owner: UsageFilterSheet,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                val sheet: DialogFragment = this.owner
                sheet.dismiss()
                return
            }
            1 -> {
                val sheet: UsageFilterSheet = this.owner
                val singleListener: MeterSelectionListener = MeterSelectionListener(sheet)
                val multiListener: MeterChooserCallback = MeterChooserCallback(sheet)
                val builder: ItemSelectionDialogFragment2.Builder = ItemSelectionDialogFragment2.Builder()
                builder.pageTitle = AppUtils.getResourceText(
                    if (SharedUser.isUtilityTypeFour()) R.string.ML_Choose_Inverter else R.string.ML_Choose_Meter
                )
                builder.buttonTitle = AppUtils.getResourceText(R.string.ML_Common_Done)
                if (sheet.multiSelect) {
                    val filterState: UsageFilterState? = sheet.filterState
                    // Falls back to an empty list when there is no filter state or when
                    // meterDataList is not an ArrayList.
                    val meters: ArrayList<OptionItem> =
                        (filterState?.meterDataList as? ArrayList<OptionItem>) ?: ArrayList()
                    // Passed as a copy, so the picker cannot alter selectedMeters directly;
                    // MeterChooserCallback writes the new choice back.
                    val selectedMeters: ArrayList<OptionItem> = ArrayList(sheet.selectedMeters)
                    builder.setOptions(meters, (multiListener), selectedMeters, EmptyCallback())
                    builder.isMultiChoice = true
                    builder.isFirstItemAll = true
                } else{
                    val filterState: UsageFilterState? = sheet.filterState
                    val meters: ArrayList<OptionItem> =
                        (filterState?.meterDataList as? ArrayList<OptionItem>) ?: ArrayList()
                    // Preselects the sheet's singleMeter, which MeterChooserCallback sets to the
                    // first multi-choice item.
                    builder.setItems(meters, (singleListener), sheet.singleMeter, EmptyCallback())
                }
                val context: Context = sheet.requireContext()
                // Throws unless the sheet is attached to a BaseActivity.
                val supportFragmentManager: FragmentManager =
                    (context as BaseActivity).supportFragmentManager
                builder.show(supportFragmentManager)
                return
            }
            else -> {
                // Any action other than 0 and 1 also closes the sheet.
                val sheet: DialogFragment = this.owner
                sheet.dismiss()
                return
            }
        }
    }
}
