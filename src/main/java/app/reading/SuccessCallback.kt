/*
 * When the no-connection dialog's retry is chosen, retries the fragment's request for the held
 * response's request tag.
 */
package app.reading

import app.maintenance.ui.NoConnectionDialogFragment
import app.model3.ApiResponse

class SuccessCallback(
    private val fragment: DynamicFormFragment,
    private val response: ApiResponse
) : NoConnectionDialogFragment.RetryListener {

    override fun onRetry() {
        fragment.retryRequest(response.requestTag)
    }
}
