package app.alerts

import android.view.View

/**
 * OK-button listeners of the error alerts shown by ResultObserver. The alert dismisses itself
 * before calling them, and these take nothing from the screen, so they do nothing more.
 */
object AlertClickListeners {
    @JvmField val METER_LIST_ERROR = View.OnClickListener { }
    @JvmField val METER_READING_ERROR = View.OnClickListener { }
    @JvmField val EFFICIENCY_RANK_ERROR = View.OnClickListener { }
}
