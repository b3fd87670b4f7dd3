/*
 * Connects the no-connection dialog's retry to MapFragment by re-running the request named in the
 * failed response's action.
 */
package app.evcharging

import app.maintenance.ui.NoConnectionDialogFragment
import app.model3.ApiResponse

class ConnectionRetryListener(
    private val fragment: MapFragment,
    private val response: ApiResponse
) : NoConnectionDialogFragment.RetryListener {

    override fun onRetry() {
        val action = response.action
        fragment.handleAction(action)
    }

}
