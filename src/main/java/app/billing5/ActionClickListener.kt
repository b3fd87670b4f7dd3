/*
 * Maps an integer action code to what happens when a view is clicked: opening the auto-pay module,
 * showing an alert whose text comes from the clicked view's tag, or popping up a units menu
 * anchored to that view. The companion holds one shared listener per code, and the listener keeps
 * no state besides its code, so one instance can be attached to many views. Everything a click
 * needs is read from the view passed to onClick.
 */
package app.billing5

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.ui.widgets.ContextMenuListener
import app.ui.widgets.MenuItemListener
import app.model2.LabelUtils
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog
import app.forms.GarvaVioField
import registration.RegistrationField
import com.pelnelio.tatapower.R

/**
 * action selects the branch in onClick. Codes 1, 2, 3, 6, 7 and 11 have empty branches, and 12 or
 * any other value reaches the empty else branch, so clicks with those codes do nothing.
 */
class ActionClickListener(val action: Int) : View.OnClickListener {

    // Shared listener instances, one per action code.
    companion object {
        @JvmField val ENROLL_AUTO_PAY: ActionClickListener = ActionClickListener(0)
        @JvmField val OPEN_PLAN_DETAILS: ActionClickListener = ActionClickListener(1)
        @JvmField val OPEN_SCREEN_2: ActionClickListener = ActionClickListener(2)
        @JvmField val OPEN_SCREEN_3: ActionClickListener = ActionClickListener(3)
        @JvmField val SHOW_REGISTRATION_INFO: ActionClickListener = ActionClickListener(4)
        @JvmField val SHOW_SMART_FORM_INFO: ActionClickListener = ActionClickListener(5)
        @JvmField val NO_OP: ActionClickListener = ActionClickListener(6)
        @JvmField val OPEN_WP_SCREEN: ActionClickListener = ActionClickListener(7)
        @JvmField val SHOW_FORM_MESSAGE: ActionClickListener = ActionClickListener(8)
        @JvmField val SHOW_UNITS_MENU_SHORT: ActionClickListener = ActionClickListener(9)
        @JvmField val SHOW_UNITS_MENU: ActionClickListener = ActionClickListener(10)
        @JvmField val OPEN_AR_SCREEN: ActionClickListener = ActionClickListener(11)
        @JvmField val OPEN_CR_SCREEN: ActionClickListener = ActionClickListener(12)
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                ModuleNavigator.openModule(v.context, "ENROLL_AUTO_PAY", null)
            }
            1 -> {}
            2 -> {}
            3 -> {}
            // Actions 4, 5 and 8 cast v.context to Activity for the dialog, so the clicked view
            // must have been inflated with an Activity as its context or the click throws
            // ClassCastException.
            4 -> {
                // Throws ClassCastException if the clicked view's tag is not a RegistrationField;
                // the view must be tagged before this listener is attached.
                val field = v.tag as RegistrationField
                ScmAlertDialog.show(
                    CommonHelper.helper.formatText(field.helpText).toString(), v.context as Activity,
                    CommonHelper.helper.getString(R.string.Common_Message)
                )
            }
            5 -> {
                // Same rule as action 4, but the tag must be a GarvaVioField; a null controlId
                // falls through to the empty-or-null handling before the label lookup.
                val field = v.tag as GarvaVioField
                ScmAlertDialog.show(
                    LabelUtils.getControlLabel(AppUtils.emptyIfNullOrNullText(field.controlId)),
                    v.context as Activity,
                    LabelUtils.getResourceText(R.string.Common_Message)
                )
            }
            6 -> {}
            7 -> {}
            8 -> {
                // A missing or non-String tag becomes null here instead of throwing as in actions
                // 4 and 5; the dialog appears only when AppUtils.hasValue accepts the message.
                val message = v.tag as? String
                if (AppUtils.hasValue(message)) {
                    ScmAlertDialog.show(
                        message!!, v.context as Activity
                    )
                }
            }
            9 -> {
                // Builds two items whose ids are their indexes as strings, "0" and "1". i % 2
                // equals i in this range, so each item takes the label at its own index. The popup
                // is anchored to the clicked view, shown with Gravity.END, and its selections go
                // to a ContextMenuListener built around that view.
                val units = arrayOf("Units in kW", "Units in Dollar")
                val menuItems = ArrayList<MenuItem2>()
                for (i in 0..1) {
                    menuItems.add(MenuItem2(i.toString(), units[i % 2], null, 12))
                }
                val menu = HelpMenuPopup(v.context, v)
                menu.setItems(menuItems)
                menu.listener = ContextMenuListener(v)
                menu.show(Gravity.END)
            }
            10 -> {
                // Same construction as action 9 but with four items, ids "0" to "3", and
                // selections go to a MenuItemListener instead of a ContextMenuListener.
                val units = arrayOf("Units in kW", "Units in Dollar", "View Demand Line", "Show Weather Data")
                val menuItems = ArrayList<MenuItem2>()
                for (i in 0..3) {
                    menuItems.add(MenuItem2(i.toString(), units[i % 4], null, 12))
                }
                val menu = HelpMenuPopup(v.context, v)
                menu.setItems(menuItems)
                menu.listener = MenuItemListener(v)
                menu.show(Gravity.END)
            }
            11 -> {}
            else -> {}
        }
    }
}
