package app.clicks2

import android.view.View
import app.billing.model.LocationPoint
import app.billing.model.SettingsState
import app.dashboard.DeviceListAdapter
import app.message.AttachmentSheet
import app.password.FormValidator
import com.pelnelio.scm.module.smart_home.model.DeviceData

/**
 * Branches of another version's click listener, moved out of ClickListener unchanged: nothing
 * calls these types and the classes they cast to exist nowhere in this app.
 */
class OtherVersionClickListener(
    val target: Any?,
    val payload: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only types 1, 2, 3, 14 and 15 do anything; any other type makes the click a no-op.
        when (type) {
            1 -> {
                return closeSheet()
            }
            2 -> {
                return continueClick()
            }
            3 -> {
                return removeFilter()
            }
            14 -> {
                return openDialog()
            }
            15 -> {
                return handleClick(v)
            }
        }
    }

    fun closeSheet() {
        // The !! means a null target or payload throws NullPointerException instead of skipping
        // the click.
        val tmpView = target!! as BottomSheetController.BottomSheetListener
        val sheet = payload!! as BottomSheetController.ItemModule.ItemData
        tmpView.onItemClick(sheet.item)
    }

    fun continueClick() {
        // Each branch casts target and payload to the types its type code pairs them with. A
        // listener built with another pairing throws ClassCastException on click.
        val launcher = target!! as ComposeMessageFragment.ComposeMessageCompanion
        val locationPoint = payload!! as LocationPoint
        launcher.onGoalClick(locationPoint)
    }

    fun removeFilter() {
        val tmpView = target!! as ToolbarBuilder.TipClickListener
        val tip = payload!! as SettingsState
        tmpView.onTipClick(tip)
    }

    fun openDialog() {
        val onceClick = target!! as DeviceData
        val holder = payload!! as DeviceListAdapter.DeviceViewHolder
        // Flips the device's own selected flag, then redraws only this holder.
        onceClick.setSelected(!onceClick.isSelected())
        holder.updateDevice(onceClick)
    }

    fun handleClick(v: View?) {
        val sheet = target!! as AttachmentSheet
        val handler = payload!! as AttachmentSheet.AttachmentSheetCallback
        // A new validator is created on every click, bound to the clicked view's context, which
        // requires v to be non-null.
        val mValidator = FormValidator(v!!.context)
        mValidator.callback = AttachmentSheet.AttachmentValidator(sheet, handler)
        mValidator.validateWith(sheet.inputField.value)
    }
}
