package app.usage6

import app.charts.scm.ScmValueFormatter

/**
 * Supplies a fresh formatter for a lazily created property.
 */
object UsageStateFactory: () -> ScmValueFormatter{
    override fun invoke() = ScmValueFormatter()
}
