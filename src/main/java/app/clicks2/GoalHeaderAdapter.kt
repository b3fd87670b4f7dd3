/*
 * Shows a horizontal-style strip of GoalHeader entries, each inflated from goal_header_layout with
 * its heading and value text. Outer margins depend on the position. The first row gets a 16dp left
 * margin, the last row a 16dp right margin, and every row in between 8dp on both sides. A null
 * items list reports zero rows, so onBindViewHolder is never reached with null data.
 */
package app.clicks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.demandresponse.GoalHeader
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class GoalHeaderAdapter(
    var items: ArrayList<GoalHeader>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PlaceholderViewHolder
        // The entry is looked up by adapterPosition rather than the position argument. If items is
        // null, goalHeader is null and both texts are cleared.
        val goalHeader: GoalHeader? = items?.get(viewHolder.adapterPosition)

        viewHolder.apply {
            val viewAdapter: Int = adapterPosition
            val itemView: View = itemView
            // The first and last items get a wider outer margin than the ones in between
            when {
                viewAdapter == 0 -> {
                    val lp = itemView.layoutParams as RecyclerView.LayoutParams
                    // The same params object is read back for rightMargin, so the first row keeps
                    // whatever right margin the view already carries.
                    lp.leftMargin =
                        (itemView.context.resources.getDimension(R.dimen.margin_16dp)).toInt()
                    lp.rightMargin =
                        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                    itemView.layoutParams = lp

                }
                // With three items, position 2 matches here. A one-item list never gets here
                // because position 0 matches the first branch. A null items list makes let return
                // null, so the comparison fails and control falls to else.
                viewAdapter == items?.let { it.size - 1 } -> {
                    val lp = itemView.layoutParams as RecyclerView.LayoutParams
                    lp.leftMargin =
                        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                    lp.rightMargin =
                        (itemView.context.resources.getDimension(R.dimen.margin_16dp)).toInt()
                    itemView.layoutParams = lp
                }
                else -> {
                    // Both sides are reset, so a recycled row that was first or last loses its
                    // 16dp edge.
                    val lp = itemView.layoutParams as RecyclerView.LayoutParams
                    lp.leftMargin =
                        ((itemView.context.resources.getDimension(R.dimen.margin_8dp)).toInt())
                    lp.rightMargin =
                        ((itemView.context.resources.getDimension(R.dimen.margin_8dp)).toInt())
                    itemView.layoutParams = lp
                }
            }
            itemView.findViewById<SCMTextView>(R.id.heading).text = goalHeader?.heading
            itemView.findViewById<SCMTextView>(R.id.value).text = goalHeader?.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.goal_header_layout, parent, false)
        )
    }

    /**
     * Returning 0 for null makes the RecyclerView show an empty list.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
