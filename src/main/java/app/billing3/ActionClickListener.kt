/*
 * Routes a view click to one of a fixed set of behaviours chosen by an integer code. The companion
 * holds one shared listener per code, and onClick matches its own code against those instances'
 * codes to pick a branch. Some branches only write a preference flag, several do nothing, and the
 * rest build UI anchored to the clicked view: a measured popup, alert dialogs built from the
 * view's tag, a country selection dialog filled from a bundled JSON resource, and a four-entry
 * menu popup. Branches that read the tag cast it directly, so the view must carry a tag of the
 * expected type before it is clicked.
 */
package app.billing3

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.account.model.InputItem as ItemContentView
import app.config2.PreferenceStore
import app.forms.GarvaVioField
import app.model2.LabelUtils as LabelHelper
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import registration.RegistrationField
import app.ui.options.ItemSelectionDialogFragment2
import app.ui.widgets.DrawerMenuListener
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import app.validation3.PhoneAdapterDelegate
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.module.registration.model.Country
import com.pelnelio.tatapower.R
import org.json.JSONArray
import org.json.JSONException
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * The code alone decides behaviour, so any two instances with the same code act the same way.
 */
class ActionClickListener(@JvmField val actionType: Int) : View.OnClickListener {

    override fun onClick(widget: View) {
        // Codes 13 and 15, and any value not listed here, match no branch, so the click is
        // ignored.
        when (this.actionType) {
            ACTION_NOOP.actionType -> {
            }
            ACTION_ENABLE_TOUCH.actionType -> {
                PreferenceStore.saveValue("TOUCHENABBLED", false)
            }
            ACTION_DISABLE_TOUCH.actionType -> {
                PreferenceStore.saveValue("TOUCHENABBLED", false)
            }
            ACTION_OPEN_SECTION.actionType -> {
            }
            ACTION_OPEN_TAB.actionType -> {
            }
            ACTION_OPEN_PAGE.actionType -> {
            }
            ACTION_SHOW_POPUP.actionType -> {
                // The popup content is inflated without a parent and measured with no size limit,
                // so its natural width is known before it is placed.
                val widget1 = LayoutInflater.from(widget.context).inflate(R.layout.popup_text_view, null, false)
                widget1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val measuredWidth = widget1.measuredWidth
                val location = IntArray(2)
                widget.getLocationOnScreen(location)
                val rect = Rect()
                rect.left = location[0]
                rect.top = location[1]

                rect.right = rect.left + widget.width
                rect.bottom = rect.top + widget.height
                // This right-aligns the popup under the anchor. For an anchor at x=100 that is 200
                // wide and a popup 120 wide, the right edge is 300 and the popup starts at x=180.
                // The popup's top sits at the anchor's bottom edge.
                val anchorX = rect.right - measuredWidth + 0
                // The parent only supplies a window token for showAtLocation; the cast throws if
                // the parent is null or not a View.
                val popupParent = widget.parent as View
                val anchorY = rect.bottom + 0
                // -2 is WRAP_CONTENT, so the window sizes itself to the inflated content.
                val popupWin = PopupWindow(widget1, -2, -2)
                // A background drawable together with the outside-touchable and focusable flags
                // lets a tap outside the popup, or the back key, dismiss it.
                val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                popupWin.setBackgroundDrawable(colorDrawable)
                popupWin.isOutsideTouchable = true
                popupWin.isFocusable = true
                popupWin.showAtLocation(popupParent, Gravity.NO_GRAVITY, anchorX, anchorY)
            }
            ACTION_DISABLE_CLICK.actionType -> {
                PreferenceStore.saveValue("TOUCHENABBLED", false)
            }
            ACTION_OPEN_CONTACT.actionType -> {
            }
            ACTION_SHOW_REGISTRATION_DATA.actionType -> {
                // The tag must be a RegistrationField and the context an Activity; otherwise the
                // casts throw.
                val info = widget.tag as RegistrationField
                ScmAlertDialog.DialogHelper.show(info.value, widget.context as Activity, CommonHelper.fromHtmlCompat(info.title).toString())
            }
            ACTION_SHOW_CONTACT_PICKER.actionType -> {
                // Unlike the other tag-reading branches, this one checks both tags first, so a
                // view that lacks either tag does nothing.
                if (widget.tag is PhoneAdapterDelegate.PhoneModule.ModuleData && widget.getTag(R.id.tag_item_content_view) is ItemContentView) {
                    val module = widget.tag as PhoneAdapterDelegate.PhoneModule.ModuleData
                    val widget3 = widget.getTag(R.id.tag_item_content_view) as ItemContentView
                    AppUtils.hideKeyboard(widget)

                    // Country codes are bundled as a raw JSON resource
                    val countries = try {
                        // The raw resource is copied into memory one byte at a time until read
                        // returns -1.
                        val inputStream = GlobalAccess.getGlobalApplication().resources.openRawResource(R.raw.country_code)
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        try {
                            var i: Int = inputStream.read()
                            while (i != -1) {
                                byteArrayOutputStream.write(i)
                                i = inputStream.read()
                            }

                            inputStream.close()

                        } catch (e: IOException) {
                            // After a read error, whatever bytes were already copied are still
                            // parsed below.
                            e.printStackTrace()
                        }

                        // toString decodes the buffered bytes with the platform default charset.
                        JSONArray(byteArrayOutputStream.toString())
                    } catch (e: JSONException) {
                        // If parsing fails, an empty array is used, so the dialog opens with no
                        // entries.
                        JSONArray()
                    }

                    val list = ArrayList<OptionItem>(countries.length())
                    for (i in 0 until countries.length()) {
                        list.add(Country.CREATOR.fromJson(countries.optJSONObject(i)))
                    }

                    val builder = ItemSelectionDialogFragment2.Builder()
                    builder.pageTitle = "Contact Type"
                    // The listener receives both the module and the input item, so the country
                    // that is picked can be applied to that field.
                    builder.setItems(list, PhoneAdapterDelegate.PhoneModule.CountrySelectedListener(module, widget3))
                    builder.show(module.fragmentManager)

                }
            }
            ACTION_SHOW_FORM_ERROR.actionType -> {
                val info2 = widget.tag as GarvaVioField
                ScmAlertDialog.DialogHelper.show(LabelHelper.getControlLabel(AppUtils.trimToEmpty(info2.infoText)), widget.context as Activity, LabelHelper.getResourceText(R.string.Common_Message))
            }
            ACTION_FORM_NOOP.actionType -> {
                val data = widget.tag as GarvaVioField
            }
            ACTION_SHOW_FREQUENCY_MENU.actionType -> {
                val options = arrayOf("Monthly", "Daily", "Hourly", "Seasonal")
                val menu = ArrayList<MenuItem2>()
                for (i in 0..3) {
                    // i runs from 0 to 3 and there are four options, so i % 4 equals i. Each
                    // entry's id is its index as a string, for example "2" for "Hourly".
                    menu.add(MenuItem2(i.toString(), options[i % options.size], null, 12))
                }
                val popup = HelpMenuPopup(widget.context, widget)
                popup.setItems(menu)
                // The listener is built around the clicked view.
                popup.listener = DrawerMenuListener(widget)
                popup.show(Gravity.CENTER)
            }
        }
    }

    /**
     * One shared instance per code, from 0 to 15. The when branches compare against these
     * instances' codes.
     */
    companion object {
        @JvmField
        val ACTION_NOOP = ActionClickListener(0)
        @JvmField
        val ACTION_ENABLE_TOUCH = ActionClickListener(1)
        @JvmField
        val ACTION_DISABLE_TOUCH = ActionClickListener(2)
        @JvmField
        val ACTION_OPEN_SECTION = ActionClickListener(3)
        @JvmField
        val ACTION_OPEN_TAB = ActionClickListener(4)
        @JvmField
        val ACTION_OPEN_PAGE = ActionClickListener(5)
        @JvmField
        val ACTION_SHOW_POPUP = ActionClickListener(6)
        @JvmField
        val ACTION_DISABLE_CLICK = ActionClickListener(7)
        @JvmField
        val ACTION_OPEN_CONTACT = ActionClickListener(8)
        @JvmField
        val ACTION_SHOW_REGISTRATION_DATA = ActionClickListener(9)
        @JvmField
        val ACTION_SHOW_CONTACT_PICKER = ActionClickListener(10)
        @JvmField
        val ACTION_SHOW_FORM_ERROR = ActionClickListener(11)
        @JvmField
        val ACTION_FORM_NOOP = ActionClickListener(12)
        @JvmField
        val ACTION_BREAK = ActionClickListener(13)
        @JvmField
        val ACTION_SHOW_FREQUENCY_MENU = ActionClickListener(14)
        @JvmField
        val ACTION_DEFAULT = ActionClickListener(15)
    }
}
