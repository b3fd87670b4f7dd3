/*
 * Shows a full-screen campaign filter dialog. onCreateView inflates the sheet layout.
 * onViewCreated then builds a toolbar with a back icon and the usage filter title, limits the
 * calendar to dates up to now, and posts further setup to the view's queue. The sheet holds the
 * state its click listeners read: campaignData supplies the picker's options and selectedCampaign
 * drives preselection. CampaignSelectionListener is the callback type for returning a chosen
 * FilterState.
 */
package app.filter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.appcompat.widget.FragmentRunnable
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.core.GeneralUtils
import app.metrics.codec.UiHelpers
import app.model2.AppUtils
import app.usage2.FilterState
import app.usage2.StringPair
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import java.util.Calendar
import java.util.Date

class CampaignFilterSheet : BaseDialogFragment() {
    /**
     * Source of the campaign options; when it is null or has no items, the campaign picker is
     * never shown.
     */
    var campaignData: FilterState? = null
    var listener: CampaignSelectionListener? = null
    /**
     * Compared with each option's id by exact, case-sensitive value to preselect a picker entry;
     * null means nothing is preselected.
     */
    var selectedCampaign: StringPair? = null
    var today: Date = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.AppTheme)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window is available, and stretches it to fill
        // the screen; nothing happens when there is no dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = AppUtils.getResourceText(R.string.ML_Filter_Usage)
        val toolbarConfig = ToolbarViews.ToolbarConfig()
        val globalAccess = GlobalAccess.Companion
        val backIcon = GeneralUtils.getStringResource(
            globalAccess,
            R.string.scm_arrow_left,
            "GlobalAccess.getGlobalAp\u2026(R.string.scm_arrow_left)"
        )
        val backDescription = UiHelpers.getResourceString(
            globalAccess,
            R.string.go_back,
            "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"
        )
        val filterClickListener = FilterClickListener(
            this,
            1
        )
        ToolbarViews.ToolbarConfig.withLeftIcon(
            toolbarConfig,
            backIcon, filterClickListener,
            1,
            backDescription,
            0,
            16
        )
        ToolbarViews.ToolbarConfig.withCenterText(toolbarConfig, title)
        ToolbarViews.ToolbarConfig.withToolbarDescription(toolbarConfig, title)
        val currentContext = this.context
        // The toolbar is applied only when the host context is an Activity; with any other context
        // the built config goes unused.
        if (currentContext is Activity) {
            ToolbarViews.layoutHelper.applyToolbarToView(currentContext, toolbarConfig, view)
        }
        (view.findViewById<View>(R.id.calendarView) as? CalendarView)?.maxDate = Calendar.getInstance().timeInMillis
        view.post(FragmentRunnable(this, 22))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dr_filter_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    interface CampaignSelectionListener {
        fun onCampaignSelected(campaign: FilterState)
    }

    companion object
}
