package app.attachment

import android.view.View
import app.dashboard.BillingCard
import app.dashboard.DashboardItem

/**
 * Branches of another version's merged click dispatcher, moved out of app/attachment/ClickDispatcher
 * unchanged: nothing calls ids 26 and 27, and BillingCard and DashboardItem exist nowhere in this app.
 */
class OtherVersionClickDispatcher(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            26->{
                // Any target other than a BillingCard.Holder makes this cast throw
                // ClassCastException.
                val view_clickable = target as BillingCard.Holder
                var view_clickable1: android.view.View? = view_clickable.view
                // A holder whose view is null ignores the click.
                if (view_clickable1 != null) {
                    // Forwards the click to the card's own view, so that view's listener does the
                    // work.
                    view_clickable1.performClick()
                }
            }

            27->{
                // The target may be null here; a null holder makes the click a no-op.
                val holder = target as DashboardItem.Holder?
                if (holder != null) {
                    // This runs only for a non-null holder; the click's own view is not used.
                    holder.refresh()
                }
            }
        }
    }
}
