/*
 * Receives the items confirmed in the multi-choice meter picker and replaces the sheet's
 * selectedMeters with them. It then sets singleMeter to the first item, or null when there is
 * none, and asks UsageFilterSheet to refresh its selection state.
 */
package app.filter

import app.ui.options.OptionsCallback
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.module.usage.model.UsageMeterData

class MeterChooserCallback(val owner: UsageFilterSheet) : OptionsCallback {

    override fun onOptionsLoaded(items: ArrayList<OptionItem>) {
        val list: MutableList<UsageMeterData> = owner.selectedMeters
        list.clear()
        val sheet: UsageFilterSheet = owner
        for (item: OptionItem in items) {
            val meters: MutableList<UsageMeterData> = sheet.selectedMeters
            // Each item must be a UsageMeterData, or this cast throws.
            meters.add(item as UsageMeterData)
        }
        val target: UsageFilterSheet = owner
        val firstItem = items.firstOrNull()
        target.singleMeter = firstItem as? UsageMeterData
        UsageFilterSheet.updateSelectionState(owner)
    }
}
