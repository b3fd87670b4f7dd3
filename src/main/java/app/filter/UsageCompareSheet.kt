/*
 * Shows a full-screen dialog for the usage compare filter, set up like the campaign sheet.
 * onCreateView inflates the compare layout. onViewCreated picks a title by utility type and wires
 * the back icon into a toolbar before applying it. It then posts further setup to the view's
 * queue. The mutable fields hold the sheet's selection state for code acting on it, and
 * MeterSelectionListener is the callback type for returning a chosen CompareFilterState.
 */
package app.filter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.FragmentRunnable
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.core.GeneralUtils
import app.metrics.codec.UiHelpers
import app.model2.AppUtils
import app.usage2.CompareFilterState
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import java.util.Date

class UsageCompareSheet : BaseDialogFragment() {
    var listener: MeterSelectionListener? = null
    var selectedKey: String = ""
    /**
     * Starts at -1, which is outside any valid list index.
     */
    var selectedIndex: Int = -1
    var isSelectionEnabled: Boolean = false
    var selectedMeter: CompareFilterState? = null
    /**
     * Read once when the sheet is constructed, so a later change to the user's utility type does
     * not retitle a sheet already created.
     */
    var isGeneration: Boolean = SharedUser.isUtilityTypeFour()
    var today: Date = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.AppTheme)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen once it exists after super.onStart; a
        // missing dialog or window leaves it unchanged.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Generation wording for utility type four users, usage wording for everyone else.
        val resId = if (this.isGeneration) R.string.ML_Filter_Generation else R.string.ML_Filter_Usage
        val title = AppUtils.getResourceText(resId)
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
        val applyStateClickListener = ApplyStateClickListener(
            this,
            1
        )
        ToolbarViews.ToolbarConfig.withLeftIcon(
            toolbarConfig,
            backIcon, applyStateClickListener,
            1,
            backDescription,
            0,
            16
        )
        ToolbarViews.ToolbarConfig.withCenterText(toolbarConfig, title)
        ToolbarViews.ToolbarConfig.withToolbarDescription(toolbarConfig, title)
        val currentContext = this.context
        if (currentContext is Activity) {
            ToolbarViews.layoutHelper.applyToolbarToView(currentContext, toolbarConfig, view)
        }
        // Deferred through the view's message queue, so it runs after onViewCreated returns rather
        // than during it.
        view.post(FragmentRunnable(this, 23))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.usage_compare_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    interface MeterSelectionListener {
        fun onMeterSelected(state: CompareFilterState)
    }

    companion object {
        /** The sheet shown last, so the compare screen can dismiss it when new data arrives. */
        @JvmField
        var current: UsageCompareSheet? = null
    }
}
