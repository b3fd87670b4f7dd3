package app.usage6

import android.view.View
import app.balance.BalanceAdapter
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ScmAlertDialog
import com.pelnelio.tatapower.R

/**
 * Branches of another version's click handler, moved out of ActionClickListener unchanged: nothing
 * calls these actions, and the classes they cast to (a usage DemandResponseFragment with loadData,
 * BalanceAdapter) exist nowhere in this app.
 */
class OtherVersionActionClickListener(
    private val target: Any,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other action id does nothing.
        when (actionId) {
            1 -> {

                val fragment = target as DemandResponseFragment


                fragment.loadData()
            }
            4 -> {
                val initialValue = target as BalanceAdapter.BalanceViewHolder

                val quickActionDialogProvider = ScmAlertDialog.Companion
                val activityProvider = CommonHelper.Companion
                val string = activityProvider.getLabelText(R.string.ML_Current_Balance_Utility)
                val pattern = activityProvider.getDateFormatPattern()
                // The replacement is case-sensitive and needs this exact text; a label without it
                // is shown unchanged.
                val placeholder = "[Month] [Date], [year]"
                val currentUtcFormattedDate = DateUtils.instance.formatNowUtc(pattern)
                // Replaces the date placeholder in the label with the current UTC date in the
                // configured pattern.
                val label = string.replace(placeholder, currentUtcFormattedDate, false)
                quickActionDialogProvider.show(
                    desc1Text = label,
                    desc1Data = initialValue.balanceMessage
                )

            }
        }
    }
}
