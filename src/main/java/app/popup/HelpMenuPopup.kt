package app.popup

import android.content.Context
import android.view.View
import java.util.ArrayList

class HelpMenuPopup(context: Context, anchorView: View) {

    private var controller: ItemPopup
    /**
     * While null, picking an item only dismisses the popup.
     */
    var listener: MenuItemCallback? = null

    init {
        val controller = ItemPopup(context, anchorView)
        this.controller = controller
        controller.setDismissListener(object : ItemPopup.DismissListener {
            override fun onDismiss() {
            }
        })
        controller.setItemSelectListener(object : ItemPopup.ItemSelectListener {
            override fun onItemSelected(menuItem: MenuItem2, position: Int) {
                // The popup closes before the callback runs; the row position from ItemPopup is
                // dropped.
                dismiss()
                listener?.onItemSelected(menuItem)
            }
        })
    }

    fun dismiss() {
        controller.dismiss()
    }

    fun setItems(items: ArrayList<MenuItem2>) {
        controller.updateMenuItems(items)
    }

    fun show(gravity: Int) {
        controller.show(gravity)
    }

    interface MenuItemCallback {
        fun onItemSelected(item: MenuItem2)
    }
}
