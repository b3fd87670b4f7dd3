package navigation

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.ThemeUtils
import com.pelnelio.tatapower.R

/**
 * One cell of SCMBottomNavigationView: the item's icon above its title, and a dot while the item
 * is highlighted. A checked cell is drawn in the theme colour, the others in the tertiary text
 * colour.
 */
class NavItemView(context: Context) : LinearLayout(context), Checkable {

    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    private val badgeView = View(context)
    private var checked = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val iconSize = dp(24)
        // Added first, so the 6 dp dot sits above the icon, at the end edge.
        addView(badgeView, LayoutParams(dp(6), dp(6)).apply { gravity = Gravity.END })
        addView(iconView, LayoutParams(iconSize, iconSize))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        titleView.gravity = Gravity.CENTER
        titleView.maxLines = 1
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        badgeView.setBackgroundColor(Color.RED)
    }

    fun bind(item: NavItem) {
        iconView.setImageDrawable(item.icon)
        titleView.text = item.title
        contentDescription = item.title
        // INVISIBLE, not GONE, keeps the dot's space, so the icon does not move when it shows.
        badgeView.visibility = if (item.highlighted) View.VISIBLE else View.INVISIBLE
        setChecked(item.selected)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // Also sets the view's selected state, so selector backgrounds follow checked.
        isSelected = checked
        // parseColor throws IllegalArgumentException on a theme colour string it cannot read.
        val color = if (checked) Color.parseColor(ThemeUtils.getThemeColor())
        else ThemeUtils.resolveColorAttr(context, R.attr.scmTextColorTertiary)
        titleView.setTextColor(color)
        iconView.setColorFilter(color)
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() = setChecked(!checked)

    /**
     * Truncated, not rounded: dp(24) is 72 px at density 3, and dp(6) is 6 px at density 1.5 (9.0
     * → 9, 8.x → 8).
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
