package actions

import app.list.ListItem
import app.listeners.MenuListItemDelegate

/**
 * Forwards the EV menu's row clicks to the owning fragment.
 */
class ItemSelectListener(val owner: MenuFragment) : MenuListItemDelegate.MenuItemClickListener {
    /**
     * Every row click is passed on unfiltered. The fragment decides what each row does.
     */
    override fun onItemClick(item: ListItem) {
        owner.onMenuItemClick(item)
    }
}
