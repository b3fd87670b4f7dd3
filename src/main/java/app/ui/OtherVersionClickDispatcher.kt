package app.ui

import android.view.View
import androidx.core.view.GravityCompat
import app.notifications.BulkActionHandler
import app.notifications.NotificationsFragment
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import app.station.details.MapLegendBinding
import app.util2.setGone
import app.util2.showView
import com.pelnelio.tatapower.R

/**
 * Branches of another version's click dispatcher, moved out of ClickDispatcher unchanged: nothing
 * calls these kinds and the classes they cast to exist nowhere in this app.
 */
class OtherVersionClickDispatcher(val owner: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            8 -> {
                val holder = owner as MapLegendBinding
                holder.mapLegends.setGone()
                holder.iconClose.setGone()
                holder.iconInformation.showView()
            }
            18 -> {
                val frag = owner as NotificationsFragment
                val items = ArrayList<MenuItem2>()

                // "Mark all as read" is offered only when at least one notification is unread;
                // "Delete all" is always offered.
                if (frag.notifications.any { !it.readReceipt }) {
                    items.add(
                        MenuItem2(
                            "MARK_ALL_AS_READ",
                            frag.getMlString(R.string.ML_Mark_All_As_Read)
                        )
                    )
                }

                items.add(MenuItem2("DELETE_ALL", frag.getMlString(R.string.ML_Delete_All)))

                view.let { v ->
                    HelpMenuPopup(v.context, v).apply {
                        setItems(items)
                        menuCallback = BulkActionHandler(frag)
                        showAtGravity(GravityCompat.END)
                    }
                }
            }
        }
    }
}
