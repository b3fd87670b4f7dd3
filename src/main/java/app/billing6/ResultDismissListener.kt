package app.billing6

import app.model.ActionCallback

/**
 * Done on the failure screen of the billing history: the screen closes and the history stays as it
 * was, so nothing more is done.
 */
class ResultDismissListener : ActionCallback {
    /**
     * Has no effect: the history is neither reloaded nor changed.
     */
    override fun onAction() {
    }
}
