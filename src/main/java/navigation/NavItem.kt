package navigation

import android.graphics.drawable.Drawable

/**
 * One tab of SCMBottomNavigationView: the module id it opens, its title and icon, whether it is
 * the selected tab and whether it is highlighted (shows a badge) until opened.
 */
class NavItem(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val icon: Drawable?,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false
) {
    /**
     * Java reads and writes these fields directly; isSelected and isHighlighted use the same
     * storage.
     */
    @JvmField
    var selected: Boolean = isSelected

    @JvmField
    var highlighted: Boolean = isHighlighted

    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    var isHighlighted: Boolean
        get() = highlighted
        set(value) {
            highlighted = value
        }
}
