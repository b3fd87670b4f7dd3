/*
 * Retry listener that replays the stored response's action through the fragment's handleAction
 * when the no-connection dialog retries.
 */
package app.feedback2

import app.maintenance.ui.NoConnectionDialogFragment
import app.model3.ApiResponse

class StopChargingCallback(
    private val fragment: StopChargingEVFragment,
    private val response: ApiResponse
) : NoConnectionDialogFragment.RetryListener {

    override fun onRetry() {
        val action = response.action
        fragment.handleAction(action)
    }
}
