package app.chooser2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.options.OptionSelectListener
import com.pelnelio.tatapower.R

/**
 * A selectable option row: a check box and a title. The row background (iconDrawable) shows the
 * attachment colour while the row is selected.
 */
class OptionViewHolder(context: Context?, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A null context falls back to the view's own context, so the colour lookup always has one.
     */
    @JvmField
    val context: Context = context ?: view.context

    @JvmField
    val checkBox: CheckBox? = view.findViewById(R.id.chkOption)

    @JvmField
    val titleView: TextView? = view.findViewById(R.id.tvOptionTitle)

    @JvmField
    var listener: OptionSelectListener? = null

    /**
     * Lazy: the drawable is built and the colour looked up only on first use, then reused for this
     * row.
     */
    val iconDrawable: Lazy<Drawable> = lazy {
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(ContextCompat.getColor(this@OptionViewHolder.context, R.color.attachmentColor)))
            // The empty state set matches any state, so it has to follow the selected state.
            // Colour 0 is fully transparent.
            addState(intArrayOf(), ColorDrawable(0))
        }
    }
}
