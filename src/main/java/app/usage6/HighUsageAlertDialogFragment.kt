/*
 * Shows a full-screen dialog for configuring high usage alerts of one meter. The caller sets
 * meterData before the view is created. onViewCreated builds the toolbar and list, then
 * reloadAlertData asks the view model for that meter's alert settings. Observers registered in
 * onCreate turn the returned settings into one list row per meter detail, show the save status
 * message, and drive the progress dialog from the loading state. If meterData is null, no request
 * is sent and no adapter is attached.
 */
package app.usage6

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.core.GeneralUtils
import app.metrics.codec.UiHelpers
import app.profile3.ActionClickListener
import app.ui.widgets.HighUsageAlertDelegate
import app.usage2.HigUsageSettings
import app.usage2.UsageFilterState
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.tatapower.R
import usage.viewmodel.UsageViewModel

class HighUsageAlertDialogFragment : BaseDialogFragment() {

    lateinit var viewModel: UsageViewModel
    @JvmField
    var alertAdapter: HigUsageSettings? = null
    @JvmField
    var meterData: UsageFilterState? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this dialog, so the view model and its live data last as long as the fragment.
        viewModel = ViewModelProvider(this)[UsageViewModel::class.java]
        viewModel.highUsageData.observe(this, { settings ->
            // The settings are kept for the save, and each meter's form is listed as a row.
            alertAdapter = settings
            val items = ArrayList<AdapterItem>()
            settings.meterDetails.forEach { items.add(HighUsageAlertDelegate.HighUsageAlertModule.HighUsageAlertModuleData(it)) }
            // The adapter is built only when meterData is set, because the row delegate needs the
            // meter. All rows share view type 0 and one HighUsageAlertDelegate.
            meterData?.let { meterItem ->
                requireView().findViewById<RecyclerView>(R.id.rcvHighUsageAlert)?.adapter = ItemAdapter(items,
                    ItemTypeRegistry<AdapterItem>().register(0, HighUsageAlertDelegate(childFragmentManager, settings.serviceTypes, meterItem)))
            }
        })
        // A successful status shows its message and refreshes, unless the session has expired. A
        // missing message shows as an empty string, and non-success results are ignored.
        viewModel.highUsageStatus.observe(this, SwitchingObserver { result ->
            if (result is RequestResult.Success){
                if (result.data?.sessionExpired != true){
                    showMessageAndRefreshPage(result.data?.success?.message ?: "")
                }}
        })
        viewModel.loadingState.observe(this, DispatchObserver2 { state -> handleLoadingState(state) })
    }

    /**
     * Loading shows the progress dialog and success hides it. An error hides it before passing the
     * failure to handleSocketTimeOutException with the host activity.
     */
    private fun handleLoadingState(state: LoadingState) {
        when (state) {
            is LoadingState.Loading -> {showProgressDialog()}
            is LoadingState.Success -> { hideProgressDialog() }
            is LoadingState.Error -> {
                hideProgressDialog()
                requireContext().handleSocketTimeOutException(true, activity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen both ways; this is done in onStart
        // because the dialog's window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Accounts of utility type four see the generation alert title, and all others see the
        // high usage alert title; it is used as both the centre text and the toolbar description.
        val alertType = if (SharedUser.isUtilityTypeFour()) getString(R.string.ML_Generation_Alert) else getString(R.string.ML_HighUsageAlert)
        val toolbarConfig = ToolbarViews.ToolbarConfig()
            .withLeftIcon(iconText = GeneralUtils.getStringResource(GlobalAccess.getContext(),
                R.string.scm_arrow_left), onClickListener = ActionClickListener(this), 1,
                UiHelpers.getResourceString(GlobalAccess.getContext(), R.string.go_back))
            .withCenterText(alertType)
            .withToolbarDescription(alertType)
        (context as? Activity)?.let { act ->
            ToolbarViews.layoutHelper.applyToolbarToView(act, toolbarConfig, view)
        }

        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rcvHighUsageAlert)?.layoutManager = layoutManager
        // Separates the rows with a 16dp spacing decoration.
        requireView().findViewById<RecyclerView>(R.id.rcvHighUsageAlert)?.addItemDecoration(SpacingDecoration(GlobalAccess.getContext().getDimenPx(R.dimen.margin_16dp).toInt(), 1))
        requireView().findViewById<SCMButton>(R.id.btnDone)?.setOnClickListener(AlertClickListener(this))
        requireView().findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener(NextClickListener(this))
        // Called last so the list already has its layout manager before data arrives.
        reloadAlertData()
    }


    /**
     * Can be called again to refresh. With meterData set, it shows progress and requests alerts
     * for the meter type and meter number, sending an empty id when the meter number is null.
     */
    fun reloadAlertData() {
        meterData?.let { meterItem ->
            showProgressDialog()
            viewModel.setHighUsageAlert(usageType = meterItem.meterType,
                meterId = meterItem.meterData?.meterNumber.orEmpty())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.high_usage_alert_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
