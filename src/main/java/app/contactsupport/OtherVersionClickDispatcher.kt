package app.contactsupport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.scm.module.smart_home.model.DeviceData
import app.util2.AppUtils

/**
 * The actions of [ClickDispatcher] for screens of another version of the app (tip and
 * device cards, quick links, bill comparison info, attachment sheet, message detail): no screen of this version
 * builds the listener with these codes, and the classes or members they name exist nowhere.
 */
class OtherVersionClickDispatcher(
    val target: Any?,
    val payload: Any?,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only actions 2, 4, 17, 18, 19, 20 and 26 are handled; any other code ignores the click.
        when (action) {
            2 -> {
                // Each branch throws ClassCastException if the target or payload is not the type
                // its action expects.
                val clickLis = target as listdelegates.ClickListenerDelegate.ClickListener
                val data = payload as listdelegates.ClickListenerDelegate.ItemViewHolder.ClickData
                // Only the item's id is passed on, not the data object.
                clickLis.onItemClick(data.id)
            }
            4 -> {
                val tip = target as listmodels.ProfileItem
                val eventClickListener = payload as listdelegates.SavingsTipAdapterDelegate.TipClickListener
                // This branches on the enum ordinal, so reordering the enum's constants changes
                // which callback runs. Any ordinal other than 0 or 1 does nothing.
                when (tip.requestCode.ordinal) {
                    1 -> eventClickListener.onViewDetailClick(tip)
                    0 -> eventClickListener.onAddToGoalClick(tip)
                }
            }
            17 -> {
                val itemView = target as View
                @Suppress("UNCHECKED_CAST")
                val data = payload as app.dashboard.BillComparisonDelegate.BillComparisonViewHolder.ModuleData
                // The alert needs an Activity, so a click from a view whose context is not an
                // Activity shows nothing.
                if (itemView.context is Activity) {
                    val infoText = data.infoText
                    val context = itemView.context
                    app.util2.ScmAlertDialog.showAlert(infoText, context as Activity)
                }
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val deviceData = target as DeviceData
                @Suppress("UNCHECKED_CAST")
                val listener = payload as dashboardcards.DeviceCard.DeviceCardListener
                // The selection is flipped on the shared DeviceData before the listener is told,
                // so the listener sees the new state.
                deviceData.isSelected = !deviceData.isSelected
                listener.onDeviceToggled(deviceData)
            }
            19 -> {
                val callback = target as dashboardcards.DeviceCard.DeviceCallback
                @Suppress("UNCHECKED_CAST")
                val deviceData = payload as DeviceData
                // Unlike action 18, this leaves the selection unchanged; the callback gets the
                // device as it is.
                callback.onDeviceSelected(deviceData)
            }
            20 -> {
                val callback = target as dashboardcards.QuickLinksCard.QuickLinksListener?
                @Suppress("UNCHECKED_CAST")
                val quickLinksData = payload as app.model4.StatusInfo
                // A null listener makes the click a no-op, but the payload cast above still runs
                // first.
                if (callback != null) {
                    callback.onQuickLinks(quickLinksData)
                }
            }
            26 -> {
                val sheet = target as app.message.AttachmentSheet
                @Suppress("UNCHECKED_CAST")
                val callback = payload as app.message.AttachmentSheet.AttachmentSheetCallback?
                AppUtils.hideKeyboard(sheet.hostActivity)
                // Attachments are bound only once, on the first click. Later clicks reuse the
                // existing adapter.
                if (sheet.attachmentsAdapter == null) {
                    sheet.bindAttachments(sheet.callbackProvider.value)
                }
                // onSheetReady runs after the first-click binding step, on every click.
                if (callback != null) {
                    callback.onSheetReady(sheet)
                }
            }
        }
    }
}
