/*
 * Handles clicks for the campaign filter sheet, with action choosing the behaviour: 0 opens a
 * single-choice campaign picker, and any other value dismisses the sheet. For 0, each item in the
 * sheet's campaignData becomes an option item. The option whose id equals selectedCampaign's value
 * is preselected. The picker is shown on the host activity's fragment manager, with a
 * CampaignOptionListener bound to the sheet receiving the choice.
 */
package app.filter

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import app.base2.BaseActivity
import app.metrics.codec.CurrencyFormatter
import app.model2.AppUtils
import app.ui.options.ItemSelectionDialogFragment2
import app.usage2.FilterState
import app.usage2.StringPair
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.tatapower.R

class FilterSheetClickListener(
    val owner: CampaignFilterSheet,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                val sheet: CampaignFilterSheet = this.owner
                val selectListener: CampaignOptionListener = CampaignOptionListener(sheet)
                val filterState: FilterState? = sheet.campaignData
                val campaigns: List<StringPair>? = filterState?.items
                // Null campaignData and null items both yield an empty list, which suppresses the
                // picker below.
                val list: ArrayList<OptionItem> = if (filterState != null && campaigns != null) {
                    val options: ArrayList<OptionItem> =
                        ArrayList(campaigns.size)
                    for (campaign: StringPair in campaigns) {
                        options.add(
                            OptionItemImpl(
                                campaign.value,
                                campaign.label, null, false, 28
                            )
                        )
                    }
                    options
                } else {
                    ArrayList()
                }
                if (list.isNotEmpty()) {
                    val builder: ItemSelectionDialogFragment2.Builder = ItemSelectionDialogFragment2.Builder()
                    builder.pageTitle = AppUtils.getResourceText(R.string.ML_DR_Select_Campaign)
                    builder.buttonTitle = AppUtils.getResourceText(R.string.ML_Common_Done)
                    // Preselect the option matching the currently selected campaign
                    val iterator: Iterator<OptionItem> = list.iterator()
                    // Linear search for the first option whose id equals the selected campaign's
                    // value. The comparison is case-sensitive and a null selection never matches.
                    // For example, ids "A1" and "B2" with a selected value of "B2" preselect the
                    // second option, but "b2" preselects nothing.
                    var selected: Any?
                    while (true) {
                        if (!(iterator.hasNext())) {
                            selected = null
                            break
                        }
                        val candidate: Any = iterator.next()
                        // Every option in this list was built as OptionItemImpl above, so the cast
                        // holds here.
                        val optionId: String = (candidate as OptionItemImpl).id
                        val current: StringPair? = sheet.selectedCampaign
                        if (optionId.equals(current?.value, false)) {
                            selected = candidate
                            break
                        }
                    }
                    builder.setItems(list, selectListener, selected as OptionItem?, CurrencyFormatter())
                    val context: Context = sheet.requireContext()
                    // Requires the sheet to be attached to a BaseActivity: requireContext throws
                    // when the sheet is detached, and the cast throws for any other host.
                    val supportFragmentManager: FragmentManager =
                        (context as BaseActivity).supportFragmentManager
                    builder.show(supportFragmentManager)
                    return
                }
                return
            }
            else -> {
                val sheet: DialogFragment = this.owner
                sheet.dismiss()
                return
            }
        }
    }
}
