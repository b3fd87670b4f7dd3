/*
 * Dispatches clicks by the integer given at construction; the listener keeps no other state, so
 * the shared ACTION instances can be set on any number of views. Type 5 opens a module, type 7
 * opens a contact-type picker from two view tags, type 10 shows a field's info text in a dialog,
 * and any type not listed, such as 13, shows a four-item menu popup anchored to the clicked view.
 * Most other listed types do nothing.
 */
package app.base2

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.account.model.InputItem
import app.forms.FormField as GarvaVioFieldData
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import app.ui.options.ItemSelectionDialogFragment2
import app.ui.widgets.ToolbarMenuListener
import app.util2.CommonHelper
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog
import app.util2.hideKeyboard
import app.util2.trimToEmpty
import app.validation3.PhoneAdapterDelegate
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.module.registration.model.ContactType
import com.pelnelio.tatapower.R

class ItemClickListener(private val type: Int) : View.OnClickListener {

    override fun onClick(it: View) {

        when (type) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }

            3 -> {
            }
            4 -> {
            }
            5 -> {
                ModuleNavigator.openModule(it.context, "MESSAGE_NEW", null)
            }
            6 -> {
            }

            7 -> {
                // Both tags must have the expected types, otherwise the click does nothing; the
                // keyboard is hidden before the picker opens.
                if (it.tag is PhoneAdapterDelegate.PhoneModule.ModuleData
                    && it.getTag(R.id.tag_item_content_view) is InputItem
                ) {
                    val m = it.tag as PhoneAdapterDelegate.PhoneModule.ModuleData
                    val item = it.getTag(R.id.tag_item_content_view) as InputItem
                    it.context.apply {
                        it.hideKeyboard()
                        val contactTypeList: ArrayList<OptionItem> = ArrayList()
                        val values = arrayOf("Mobile", "Landline")
                        // i % 2 equals i here, so id "0" pairs with Mobile and id "1" with
                        // Landline.
                        for (i in 0..1) {
                            val contactType = ContactType("$i", values[i % values.size])
                            contactTypeList.add(contactType)
                        }

                        // The dialog is shown on the module's fragment manager, and the choice
                        // goes to ContactTypeSelectedListener with the module data and input item.
                        ItemSelectionDialogFragment2.Builder().apply {
                            setTitle("Contact Type")
                            setItems(contactTypeList, PhoneAdapterDelegate.PhoneModule.ContactTypeSelectedListener(m, item))
                        }.show(m.fragmentManager)

                    }
                }
            }
            8 -> {

            }

            9 -> {
                // This cast throws ClassCastException if the view's tag is not GarvaVioFieldData.
                val item = it.tag as GarvaVioFieldData
            }

            10 -> {
                // Both casts throw if the tag is not a form field or the context is not an
                // Activity. The info text is trimmed, sanitized and parsed as HTML, and only its
                // plain text is shown.
                val item = it.tag as GarvaVioFieldData
                val activity = it.context as Activity
                val title = CommonHelper.getString(R.string.Common_Message)
                ScmAlertDialog.show(
                    CommonHelper.fromHtmlCompat(
                        CommonHelper.sanitizeMessage(
                            trimToEmpty(
                                item.fieldData?.infoText
                            )
                        )
                    ).toString(),
                    activity,
                    title
                )
            }
            11 -> {
            }
            12 -> {
            }
            else -> {

                // Reached by ACTION_13 and any type outside 0 to 12. Items get ids "0" to "3"; for
                // example i = 3 gives id "3" with "Show Weather Data". Taps go to a
                // ToolbarMenuListener for the clicked view.
                val values = arrayOf(
                    "Units in kW",
                    "Units in Dollar",
                    "View Demand Line",
                    "Show Weather Data"
                )
                val list: ArrayList<MenuItem2> = ArrayList()
                for (i in 0..3) {
                    val menuItem = MenuItem2(
                        "$i", values[i % values.size],
                        null, 12
                    )
                    list.add(menuItem)
                }

                HelpMenuPopup(it.context, it).apply {
                    setItems(list)
                    this.listener = ToolbarMenuListener(it)
                    show(Gravity.END)
                }

            }
        }
    }


    /**
     * One shared instance for each type from 1 to 13; type 0 has none here.
     */
    companion object {
        val ACTION_1 = ItemClickListener(1)
        val ACTION_2 = ItemClickListener(2)
        val ACTION_3 = ItemClickListener(3)
        val ACTION_4 = ItemClickListener(4)
        val ACTION_5 = ItemClickListener(5)
        val ACTION_6 = ItemClickListener(6)
        val ACTION_7 = ItemClickListener(7)
        val ACTION_8 = ItemClickListener(8)
        val ACTION_9 = ItemClickListener(9)
        val ACTION_10 = ItemClickListener(10)
        val ACTION_11 = ItemClickListener(11)
        val ACTION_12 = ItemClickListener(12)
        val ACTION_13 = ItemClickListener(13)
    }
}
