package app.dashboard

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** Whether a line's children start hidden (Collapse, a tap on the line shows them) or shown. */
enum class TooltipCollapseMode { Collapse, Expand }

/** One line of a tooltip outline, with the lines nested under it. */
class Line(val text: String, val mode: TooltipCollapseMode, val children: MutableList<Line>)

/** What a tooltip shows: Vertical lists its lines one under the other. */
sealed class TooltipContent {
    class Vertical(val lines: List<Line>) : TooltipContent()
}

/** Shows tooltip outlines in a popup under their anchor view; a tap outside closes it. */
class TooltipHelper {

    fun showTooltipSmall(activity: Activity, anchor: View?, content: TooltipContent) {
        if (anchor == null) return
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            val pad = (8 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        when (content) {
            is TooltipContent.Vertical -> content.lines.forEach { addLine(root, it, 0) }
        }
        val popup = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor)
    }

    private fun addLine(parent: LinearLayout, line: Line, depth: Int) {
        val context = parent.context
        val indent = (16 * depth * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            text = line.text
            setTextColor(Color.BLACK)
            textSize = if (depth == 0) 14f else 12f
            setPadding(indent, 4, 0, 4)
        }
        parent.addView(title)
        if (line.children.isEmpty()) return
        val childBox = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = if (line.mode == TooltipCollapseMode.Collapse) View.GONE else View.VISIBLE
        }
        line.children.forEach { addLine(childBox, it, depth + 1) }
        parent.addView(childBox)
        title.setOnClickListener {
            childBox.visibility = if (childBox.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
