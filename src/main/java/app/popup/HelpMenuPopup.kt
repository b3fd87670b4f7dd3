/*
 * Wraps an ItemPopup anchored to a view. Callers supply items with setItems, open it with show,
 * and receive the chosen MenuItem2 through the public listener.
 */
package app.popup

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import java.util.ArrayList

class HelpMenuPopup(context: Context, anchorView: View) {

    private var controller: ItemPopup
    @JvmField
    var listener: MenuItemCallback? = null

    init {
        val controller = ItemPopup(context, anchorView)
        this.controller = controller
        controller.dismissListener = PopupWindow.OnDismissListener {
        }
        // The popup is dismissed before the outside listener hears of the choice. If no listener
        // is set, a selection only closes the popup.
        controller.itemSelectListener = object : MenuItemCallback {
            override fun onItemSelected(item: MenuItem2) {
                // The popup closes before the callback runs.
                dismiss()
                listener?.onItemSelected(item)
            }
        }
    }

    fun dismiss() {
        controller.popupWindow?.dismiss()
    }

    fun setItems(items: ArrayList<MenuItem2>) {
        controller.items = items
        controller.updateAdapter()
    }

    fun show(gravity: Int) {
        controller.show(gravity)
    }

    interface MenuItemCallback {
        fun onItemSelected(item: MenuItem2)
    }
}
