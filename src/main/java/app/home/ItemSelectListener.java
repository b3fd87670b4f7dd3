/*
 * Forwards each menu list item click unchanged to the owning MenuFragment's onMenuItemClicked.
 */
package app.home;

import app.list.ListItem;
import app.listeners.MenuListItemDelegate;

public final class ItemSelectListener implements MenuListItemDelegate.MenuItemClickListener {
	public final MenuFragment owner;

	@Override
	public final void onItemClick(ListItem item) {
		MenuFragment fragment = this.owner;
		MenuFragment.Companion companion = MenuFragment.Companion;
		fragment.onMenuItemClicked(item);
	}

	public ItemSelectListener(MenuFragment owner) {
		this.owner = owner;
	}
}
