/*
 * Shows a full-screen dialog for setting lower and upper usage alert limits for the meter held in
 * usageMeter. On every resume, loadUsage asks UsageViewModel for the current settings, the
 * highUsageData observer fills both inputs through handleSuccess, and errors only dismiss the
 * progress dialog. Saving writes the entered limits into the cached alertConfig, serialises it
 * with toXml and sends it, and each highUsageStatus event runs loadUsage again to refresh.
 * usageMeter must be set before the dialog resumes, and unit before onViewCreated, because the
 * hints are built from it only once.
 */
package app.limits

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.account.model.InputItem
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.usage2.HigUsageSettings
import app.usage2.UsageFilterState
import app.util2.CommonHelper
import app.validation2.GreaterThanValidator
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import usage.viewmodel.UsageViewModel

class HighUsageAlertFragment : BaseDialogFragment() {

    lateinit var upperLimitView: InputItem
    lateinit var lowerLimitView: InputItem
    /**
     * Read only when the hints are built in onViewCreated, so later changes do not update them.
     */
    var unit: String =   ""
    /**
     * Holds the last settings returned by the view model, and saveAlert edits this object in place
     * before sending it.
     */
    var alertConfig: HigUsageSettings? = null
    /**
     * While this is null, loading and saving both do nothing.
     */
    var usageMeter: UsageFilterState? = null
    lateinit var viewModel: UsageViewModel


    override fun onResume() {
        super.onResume()
        loadUsage()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(UsageViewModel::class.java)
        // These observers use the fragment as lifecycle owner, so they outlive view recreation,
        // and handleSuccess depends on the input items that onViewCreated creates.
        viewModel.highUsageData.observe(this, {
            handleSuccess(it)
        })
        viewModel.highUsageStatus.observe(this, {
            loadUsage()
        })
        viewModel.errorData.observe(this,{
            hideProgressDialog()
        })

    }
    override fun onStart() {
        super.onStart()
        // Makes the dialog window fill the screen in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.delhi_usage_alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = CommonHelper.appResources.getStringValue(R.string.ML_HighUsageAlert)
        val toolbarConfig = ToolbarViews.ToolbarConfig()
            .withLeftIcon(
                GlobalAccess.getGlobalApplicationContext()
                    .getString(R.string.scm_arrow_left),
                View.OnClickListener { activity?.onBackPressed() },
                1,
                CommonHelper.appResources.getStringResource(R.string.go_back)
            )
            .withCenterText(title)
            .withToolbarDescription(title)

        // The toolbar config is applied only when the host context is an Activity; for any other
        // context it is skipped.
        when (val activity = context ) {
            is Activity -> ToolbarViews.layoutHelper.applyToolbarToView(activity, toolbarConfig, view)
        }
        view.findViewById<SCMButton>(R.id.btnNext)?.text =
            CommonHelper.appResources.getStringValue(R.string.ML_save)

        // Both inputs share the same setup: a six-character limit, a hint with the unit in
        // brackets, and validators whose messages name the field.
        lowerLimitView = InputItem(requireActivity(), view.findViewById<ExSCMTextView>(R.id.eltLowerLimit))
            .apply {
                setInputType(4, 1)
                setHint("${CommonHelper.appResources.getStringValue(R.string.ML_SetAlert_LowLimit)}(${unit})")
                setMaxLength(6)
                addValidators(
                    PhoneNumberValidator(
                        CommonHelper.appResources.getStringValue(R.string.ML_SetAlert_LowLimit_Validation),
                        2
                    ),
                    GreaterThanValidator(
                        CommonHelper.appResources.getStringValue(R.string.ML_SetAlert_LowLimit) + " " +
                        CommonHelper.appResources.getStringValue(R.string.ML_Alert_Error_Less_Than_Zero)
                    )
                )
                enableFocus()
            }

        upperLimitView = InputItem(requireActivity(), view.findViewById<ExSCMTextView>(R.id.eltUpperLimit))
            .apply {
                setInputType(4, 1)
                setHint("${CommonHelper.appResources.getStringValue(R.string.ML_SetAlert_UpperLimit)}(${unit})")
                setMaxLength(6)
                addValidators(
                    PhoneNumberValidator(
                        CommonHelper.appResources.getStringValue(R.string.ML_SetAlert_UpperLimit_Validation),
                        2
                    ),
                    GreaterThanValidator(
                        CommonHelper.appResources.getStringValue(R.string.ML_SetAlert_UpperLimit) + " " +
                        CommonHelper.appResources.getStringValue(R.string.ML_Alert_Error_Less_Than_Zero)
                    )
                )
                enableFocus()
            }
        view.findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener(LimitSaveClickListener(this, 0))
        view.findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener {
            activity?.onBackPressed()
        }

    }



    fun loadUsage() {
        // Does nothing when usageMeter is null, so no progress dialog appears; a missing meter
        // number is sent as an empty string.
        usageMeter?.run {
            showProgressDialog()
            viewModel.setHighUsageAlert(
                usageServiceType,
                accountUpdateRequest?.meterNumber ?: ""
            )
        }
    }

    private fun handleSuccess(highUsageSetting: HigUsageSettings) {
        hideProgressDialog()
        alertConfig = highUsageSetting
        // Picks the meter entry whose service type matches the selected meter. If none matches,
        // both inputs are set to null.
        val usageForm = alertConfig?.meterDetails?.find { it.serviceType == usageMeter?.usageServiceType }
        // The monthly value fills the upper field and the daily value fills the lower one, the
        // same mapping that saveAlert writes back.
        upperLimitView.setValue(usageForm?.monthlyTitle)
        lowerLimitView.setValue(usageForm?.dailyTitle)
    }

    // Applies the entered limits to every meter entry and sends the settings.
    fun saveAlert() {
        val config = alertConfig
        // Without loaded settings or a selected meter, the save does nothing and no progress
        // dialog is shown.
        if (config != null && usageMeter != null) {
            for (usageForm in config.meterDetails) {
                usageForm.dailyTitle = lowerLimitView.filteredText
                usageForm.monthlyTitle = upperLimitView.filteredText
                // Both alerts are switched on whatever their previous state, so saving always
                // enables daily and monthly alerts together.
                usageForm.dailyAlertEnabled = true
                usageForm.monthlyAlertEnabled = true
            }
            val request = config.toXml()
            showProgressDialog()
            // The null check above covers this use of usageMeter, and the progress dialog stays up
            // until a later load succeeds or errorData fires.
            viewModel.setHighUsageSetting(usageMeter!!.usageServiceType, request)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
