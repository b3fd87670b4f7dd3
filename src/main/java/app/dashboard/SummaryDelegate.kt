package app.dashboard

import android.view.View
import app.adapter.BaseViewHolder

/**
 * The dashboard's summary card: a one-line collapsed view that expands into the full summary
 * (ClickRouter kind 19 expands it).
 */
class SummaryDelegate {
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /** The one-line summary shown while the card is collapsed. */
        var collapsedView: View? = null

        /** The full summary shown once the card is expanded. */
        var expandedView: View? = null
    }
}
