/*
 * Retry handler for the no-connection dialog that asks a CompareUsageFragment to send its
 * comparison request again.
 */
package app.usage6

import app.maintenance.ui.NoConnectionDialogFragment

/**
 * RetryListener implementation
 */
class ReloadCallback(
    private val fragment: CompareUsageFragment
) : NoConnectionDialogFragment.RetryListener {

    override fun onRetry() {
        fragment.loadCompareData()
    }
}
