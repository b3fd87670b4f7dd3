/*
 * Reloads UsageChartFragment2's usage data when the no-connection dialog asks to retry.
 */
package app.usage6

import app.maintenance.ui.NoConnectionDialogFragment

class RetryListener(private val fragment: UsageChartFragment2) :
    NoConnectionDialogFragment.RetryListener {

    override fun onRetry() {
        fragment.loadUsageData()
    }
}
