/*
 * Shows OptionItem titles in a dropdown with at most one highlighted row. The adapter answers
 * count and item lookups from its own copy of the options, and getView inflates or reuses a row,
 * colours it by selectedPosition, then sets its title. Callers set selectedPosition directly, and
 * the next getView pass picks it up.
 */
package app.booking

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.tatapower.R

/**
 * Dropdown adapter for displaying a list of OptionItem objects.
 */
class ConnectorAdapter(
    private val mContext: Context,
    optionsList: List<OptionItem>,
) : ArrayAdapter<OptionItem>(mContext, R.layout.em_layout_dropdown_row, optionsList) {
    private val rowLayoutId = R.layout.em_layout_dropdown_row
    @JvmField var selectedPosition = -1
    /**
     * A copy: later changes to the caller's list are not seen, and getCount and getItem read only
     * this copy.
     */
    private val items: ArrayList<OptionItem> = ArrayList(optionsList)


    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): OptionItem {
        return items[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        // Needed only when no recycled row is given; mContext must then be an Activity, or the
        // cast below throws.
        val layoutInflater: LayoutInflater?


        //If our convertView is a null
        if (convertView == null) {


            //We'll use a layout inflater to inflate the row layout
            //that gives us access to all its widgets.
            layoutInflater = (mContext as Activity)
                .layoutInflater

            convertView = layoutInflater!!
                .inflate(rowLayoutId, parent, false)
        }
        val view = convertView!!.findViewById<View>(R.id.textViewItem)
            // Both branches set background and text colour because rows are reused; otherwise a
            // row that once showed the selection would keep its highlight. The initial -1 matches
            // no row, since positions start at 0.
            if (position == selectedPosition) {
                if (view != null) {
                    view.background = ColorDrawable(
                        ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.attachmentColor)
                    )
                }
                (view as TextView).setTextColor(
                    ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.white)
                )


            } else {
                // Theme colors fall back to -1 (white) when the attribute is not a color
                if (view != null) {
                    val backgroundValue = TypedValue()
                    // References are resolved, so an attribute pointing at a colour resource
                    // yields its int; the range check then accepts only colour-int types, so a
                    // colour state list or unresolved attribute gives -1.
                    mContext.theme.resolveAttribute(R.attr.uiBackgroundColor, backgroundValue, true)
                    val color =
                        if (backgroundValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && backgroundValue.type <= TypedValue.TYPE_LAST_COLOR_INT) backgroundValue.data else -1
                    view.background = ColorDrawable(color)
                }
                val textValue = TypedValue()
                mContext.theme.resolveAttribute(R.attr.scmTextColorPrimary, textValue, true)
                val textColor =
                    if (textValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && textValue.type <= TypedValue.TYPE_LAST_COLOR_INT) textValue.data else -1
                (view as TextView).setTextColor(textColor)
            }

        // A failure here is printed and swallowed; the row is still returned, keeping whatever
        // text it had.
        try {
            val obItem: OptionItem = getItem(position)
            val view = convertView!!.findViewById<View>(R.id.textViewItem)
            (view as TextView).text = obItem.title
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return convertView!!
    }
}
