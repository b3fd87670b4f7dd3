/*
 * Routes a click to one of several unrelated screen actions: the constructor's actionId picks a
 * branch, and target is cast to the type that branch works on. Branch 0 opens the compare filter
 * sheet for a CompareUsageFragment. Branch 2 moves a UsageChartFragment2's date window one period
 * back and requests usage again. Branch 3 pops up a site filter, 5 and 6 forward to a tabs
 * controller or a holder listener, and any other id navigates a WhatsAppPreferenceFragment back.
 * Nothing is kept between clicks; every value is read from target at click time.
 */
package app.usage6

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import app.base2.FilterDialog
import app.billing6.HistoryTabsController
import billing.BillingHistoryDates
import app.filter.UsageCompareSheet
import app.serviceaccount2.ServiceAccountAdapter
import app.serviceaccount2.WhatsAppPreferenceFragment
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ScmAlertDialog
import com.github.mikephil.charting.charts.CombinedChart
import com.pelnelio.scm.application.GlobalAccess
import app.base2.BaseActivity
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import java.util.Calendar

/**
 * target must be the type that the actionId's branch casts to; a mismatch fails with
 * ClassCastException at click time, not at construction.
 */
class ActionClickListener(
    private val target: Any,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {

                val fragment1 = target as CompareUsageFragment

                // Clears any highlighted bar so the chart marker is not left showing behind the
                // sheet.
                val chart = fragment1.findCachedView(R.id.usageChart) as CombinedChart

                chart.highlightValue(null, false)

                val compareDialogFragment = UsageCompareSheet()
                val fragmentManager: FragmentManager = fragment1.getChildFragmentManager()
                val selectedIndex = fragment1.serviceType

                val usageSummary2 = fragment1.compareDataSet

                // With no compare data yet, the sheet gets an empty key and selection disabled.
                val billingType = usageSummary2?.billingType ?: ""
                val isAmi = usageSummary2?.isAmi ?: false


                val filterData = fragment1.compareFilterData
                val listener2 = CompareSelectionListener(fragment1)

                // Kept in the static current field so CompareUsageFragment.loadCompareData can
                // dismiss the sheet while it is still visible.
                UsageCompareSheet.current = compareDialogFragment
                compareDialogFragment.selectedIndex = selectedIndex
                compareDialogFragment.selectedKey = billingType
                compareDialogFragment.isSelectionEnabled = isAmi
                compareDialogFragment.listener = listener2
                compareDialogFragment.selectedMeter = filterData
                compareDialogFragment.show(
                    fragmentManager,
                    "UsageCompareDialogFragment"
                )
            }

            2 -> {

                val fragment = target as UsageChartFragment2


                // The old entries and data set are dropped and the views refreshed first, so the
                // previous period is not shown while the new request runs.
                fragment.chartEntries.clear()
                fragment.usageDataSet = null
                fragment.refreshViews()

                fragment.updateTitles()



                val billingDataType = fragment.usageFilterData.getFilterSelection().unit

                // Each unit steps the window back differently; a unit not listed here leaves both
                // dates unchanged, but the request is still sent with them.
                when (billingDataType) {
                    "H", "MI" -> {

                        // Hourly and "MI" units cover a single day: both ends become the day
                        // before the old start.
                        val calendar = Calendar.getInstance()
                        calendar.time = fragment.rangeStart

                        calendar.add(Calendar.DAY_OF_MONTH, -1)


                        fragment.rangeStart = calendar.time
                        fragment.endDate2 = calendar.time
                    }

                    "D" -> {


                        // Daily view: a 30-day window ending the day before the old start. If the
                        // old start is day 31 of a month, the new end is day 30 and the new start,
                        // 29 days earlier, is day 1.
                        val calendar = Calendar.getInstance()
                        calendar.time = fragment.rangeStart

                        calendar.add(Calendar.DAY_OF_MONTH, -1)



                        fragment.endDate2 = calendar.time

                        calendar.add(Calendar.DAY_OF_MONTH, -29)
                        fragment.rangeStart = calendar.time

                        "From Date: ${fragment.rangeStart}"
                        checkNotNull(GlobalAccess.instance)

                    }

                    "M", "B" -> {
                        val calendar = Calendar.getInstance()
                        calendar.time = fragment.endDate2
                        // Months are counted as year*12+month so a span across a year boundary
                        // still counts correctly. A start in month index 2 and an end in month
                        // index 4 of the same year give spanMonths 3. The new start is then three
                        // months before the old start.
                        val endMonthIndex = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)
                        calendar.time = fragment.rangeStart
                        val spanMonths = endMonthIndex - (calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)) + 1

                        // Monthly and bi-monthly views: the end moves to the day before the old
                        // start and the start back by the same number of months the window
                        // already spans.
                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                        fragment.endDate2 = calendar.time

                        calendar.time = fragment.rangeStart
                        calendar.add(Calendar.MONTH, -spanMonths)
                        fragment.rangeStart = calendar.time
                    }
                }


                val dateUtils = DateUtils.instance
                // Both bounds are force-unwrapped; a null rangeStart or endDate2 at this point
                // throws.
                fragment.startDateText = dateUtils.formatDate(fragment.rangeStart!!, "MMMM dd, yyyy")
                fragment.endDateText = dateUtils.formatDate(fragment.endDate2!!, "MMMM dd, yyyy")


                val endDateForPayload = fragment.endDate2!!
                val compareEndDate = dateUtils.formatDate(endDateForPayload, "MMMM dd, yyyy")

                // Read before updatedAt is overwritten below. The first step with no updatedAt
                // sends an empty day; every later step sends the formatted end date as both month
                // and day.
                val compareStartDate = if (fragment.usageFilterData.getFilterSelection().updatedAt != null) {
                    compareEndDate
                } else {
                    ""
                }


                fragment.usageFilterData.getFilterSelection().updatedAt = fragment.endDate2



                (fragment.binding.itvTextDirections as NestedScrollView).apply {
                    AppUtils.setGone(this)
                }

                fragment.refreshViews()
                // The first matching branch wins. Utility type five sends nothing for unit "M",
                // and otherwise sends eight zeros followed by the trimmed meter number. Type four
                // with selected meters sends them comma-joined, e.g. "A1,B2". Any other case sends
                // the single selected meter or an empty string.
                val otherServiceNumber = when {
                    AppUtils.hasValue("") -> {
                        AppUtils.trimToEmpty("")
                    }

                    fragment.usageFilterData.getFilterSelection().unit == "M" && SharedUser.isUtilityTypeFive() -> ""

                    SharedUser.isUtilityTypeFive() -> {
                        "00000000${AppUtils.trimToEmpty(fragment.selectedMeter?.meterNumber)}"
                    }

                    SharedUser.isUtilityTypeFour() && fragment.selectedMeters.isNotEmpty() -> {
                        fragment.selectedMeters.map { it.meterNumber }.joinToString(",")
                    }

                    else -> fragment.selectedMeter?.meterNumber ?: ""
                }


                // Service type 5 is sent as period 4; the unit is passed as both mode and
                // granularity.
                fragment.getViewModel().fetchUsage(
                    type = fragment.usageFilterData.getFilterSelection().rateCode,
                    mode = fragment.usageFilterData.getFilterSelection().unit,
                    period = if (fragment.serviceType == 5) 4 else fragment.serviceType,
                    granularity = fragment.usageFilterData.getFilterSelection().unit,
                    startDate = fragment.startDateText,
                    endDate = fragment.endDateText,
                    isCompareData = fragment.usageFilterData.getFilterSelection().isDaily,
                    month = compareEndDate,
                    meterNumber = otherServiceNumber,
                    day = compareStartDate

                )


            }

            3 -> {
                val fragment = target as SiteUsageFragment

                // The clicked view's context must be a BaseActivity, because FilterDialog is built
                // on it.
                val baseActivity = view.getContext() as BaseActivity
                val filteredList = fragment.usageSites
                    .filter { AppUtils.hasValue(it.siteName) }
                val distinctList = filteredList.distinctBy { it.siteName }
                val arrayList = ArrayList(distinctList)
                val listener = WeldaLiaSelectionListener(fragment)
                FilterDialog(
                    baseActivity,
                    arrayList,
                    fragment.selectedSite,
                    listener
                ).showAtAnchor(view)
            }

            5 -> {

                val listener = target as HistoryTabsController


                listener.select(BillingHistoryDates.HistoryType.PAYMENT_HISTORY)
            }

            6 -> {
                val holder = target as ServiceAccountAdapter.AddAccountViewHolder


                val listener = holder.listener
                // A holder with no listener ignores the click.
                listener?.onComplete()


            }

            else -> {
                // Every unlisted actionId, including 1 and 4, lands here.
                val fragment = target as WhatsAppPreferenceFragment

                fragment.navigateBack()
            }
        }
    }

}
