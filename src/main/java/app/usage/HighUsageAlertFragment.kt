/*
 * Shows a full-screen dialog where the user reviews and edits the high usage alert settings of one
 * meter, described by usageMeterSetting. The view model is created and its three live data sources
 * are observed in onCreate, and every onResume asks it again for the current settings.
 * onViewCreated builds the toolbar, the five input fields and the button listeners. Saving runs
 * submitAlertSettings, which copies field and switch values into the shared alertItems list, wraps
 * them in a HighUsageSettingRequest and sends it as JSON through viewModel.usageApi. The lateinit
 * fields must be set up in onViewCreated before submitAlertSettings reads them.
 */
package app.usage

import app.address.ServiceAddressHelper
import alertrequest.AlertItemPayload
import alertrequest.HighUsageSettingRequest
import alertsettings.AlertSettings
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMSwitchButton
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import app.usage6.DispatchObserver
import app.ui2.TextDrawable
import events.EventObserver
import app.account.model.InputItem
import java.util.Date
import app.observers.SwitchingObserver
import app.metrics.codec.ResourceUtils
import app.usage2.UsageFilterState
import usage.viewmodel.UsageViewModel
import app.util2.CommonHelper
import app.util2.DateUtils
import utils.getValidVal
import app.validation2.GreaterThanValidator
import app.validation2.PhoneNumberValidator

/**
 * The lifecycle fixes the order: onCreate creates the view model, onViewCreated creates the input
 * fields, and onResume starts the first fetch.
 */
class HighUsageAlertFragment : BaseDialogFragment() {

    /**
     * The five InputItem fields are assigned only in onViewCreated, so reading them any earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var startDateField: InputItem
    lateinit var endDateField: InputItem
    lateinit var icvMonthlyBudget: InputItem
    lateinit var icvDemandValue: InputItem
    lateinit var icvPowerFactorValue: InputItem
    /**
     * The view model is scoped to this fragment through ViewModelProvider(this), so it lasts as
     * long as the fragment does.
     */
    lateinit var viewModel: UsageViewModel

    /**
     * The caller must set this before the fragment resumes; while it is null, fetchUsageData does
     * nothing and the request carries empty meter values.
     */
    var usageMeterSetting: UsageFilterState? = null
    @JvmField
    var toDate: Date = Date()
    @JvmField
    var fromDate: Date = Date()
    /**
     * A null list is treated as empty by submitAlertSettings, so saving still sends a request with
     * no alert settings.
     */
    var alertItems: ArrayList<AlertSettings>? = null

    /**
     * These listeners are built while the fragment is constructed and keep a reference to it; the
     * number tells apart the instances of each listener class.
     */
    val startDateListener = DatePickerClickListener(this, 0)
    val endDateListener = FilterClickListener(this, 1)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use the fragment, not its view, as lifecycle owner, and they are
        // registered once for each fragment instance because this runs in onCreate.
        viewModel = ViewModelProvider(this).get(UsageViewModel::class.java)

        viewModel.highUsageData.observe(this, DispatchObserver(this, 11))
        viewModel.highUsageStatus.observe(this, EventObserver(this, 24))
        viewModel.statusData.observe(this, SwitchingObserver(this, 16))
    }

    override fun onResume() {
        super.onResume()
        // Running the fetch in onResume reloads the settings, with a progress dialog, every time
        // the dialog comes back to the foreground.
        fetchUsageData()
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart because the dialog window exists by then; MATCH_PARENT in
        // both directions makes the dialog fill the screen.
        dialog?.window?.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = CommonHelper.getString(R.string.ML_HighUsageAlert)
        val toolbarConfig = ToolbarViews.ToolbarConfig().apply {
            withLeftIcon(
                GlobalAccess.getGlobalApplication().getString(R.string.scm_arrow_left),
                CloseClickListener(this@HighUsageAlertFragment, 1),
                1,
                CommonHelper.getStringResource(R.string.go_back)
            )
            withCenterText(title)
            withToolbarDescription(title)
        }

        // The toolbar is applied only when the context is an Activity; in any other case the view
        // has no toolbar.
        if (context is Activity) ToolbarViews.applyToolbarToView(
            context as Activity,
            toolbarConfig,
            view
        )
        val btnNext = requireView().findViewById<SCMButton>(R.id.btnNext)
        btnNext?.text = CommonHelper.getString(R.string.ML_save)

        // Both date fields take their value through click listeners rather than typing, and each
        // gets a required-value validator with its own message.
        startDateField =
            InputItem(requireActivity(), requireView().findViewById<ExSCMTextView>(R.id.eltStartDate))
                .apply {
                    setInputType(1, 1)
                    setHintRes(R.string.ML_From)
                    setClickAction(startDateListener)
                    withEndIcon(
                        GlobalAccess.getGlobalApplication().resources.getString(R.string.scm_calender_new),
                        textColor = ResourceUtils.getTextColorPrimary(requireActivity()),
                        textSize = TextDrawable.defaultTextSize
                    )
                    addValidators(
                        PhoneNumberValidator(
                            CommonHelper.getString(R.string.ML_Please_select_from_date),
                            2
                        )
                    )
                    inputLayout.isEnabled = true
                }

        endDateField = InputItem(requireActivity(), requireView().findViewById<ExSCMTextView>(R.id.eltEndDate))
            .apply {
                setInputType(1, 1)
                setClickAction(endDateListener)
                setHintRes(R.string.ML_Alert_Label_To)
                withEndIcon(
                    GlobalAccess.getGlobalApplication().resources.getString(R.string.scm_calender_new),
                    textColor = ResourceUtils.getTextColorPrimary(requireActivity()),
                    textSize = TextDrawable.defaultTextSize
                )
                addValidators(
                    PhoneNumberValidator(
                        CommonHelper.getString(R.string.ML_Please_select_to_date),
                        2
                    )
                )
                inputLayout.isEnabled = true
            }

        // The monthly budget and demand value fields each allow at most 6 characters and check two
        // things: that a value is present, and the GreaterThanValidator rule, whose message is the
        // field label followed by the less-than-zero error text.
        icvMonthlyBudget =
            InputItem(requireActivity(), requireView().findViewById<ExSCMTextView>(R.id.eltMonthlyBudget))
                .apply {
                    setInputType(4, 1)
                    setHintRes(R.string.ML_Alert_Label_Monthly_Budget)
                    setMaxLength(6)
                    addValidators(
                        PhoneNumberValidator(
                            CommonHelper.getString(R.string.ML_Please_enter_monthly_budget),
                            2
                        ),
                        GreaterThanValidator(
                            CommonHelper.getString(R.string.ML_Monthly_Budget) + " " + CommonHelper.getString(
                                R.string.ML_Alert_Error_Less_Than_Zero
                            )
                        )
                    )
                    enableFocus()
                }

        icvDemandValue =
            InputItem(requireActivity(), requireView().findViewById<ExSCMTextView>(R.id.eltDemandValue))
                .apply {
                    setInputType(4, 1)
                    setHintRes(R.string.ML_Alert_Label_Demand_Value)
                    setMaxLength(6)
                    addValidators(
                        PhoneNumberValidator(
                            CommonHelper.getString(R.string.ML_Please_enter_demand_value),
                            2
                        ),
                        GreaterThanValidator(
                            CommonHelper.getString(R.string.ML_Demand_Value) + " " + CommonHelper.getString(
                                R.string.ML_Alert_Error_Less_Than_Zero
                            )
                        )
                    )
                    enableFocus()
                }

        // The power factor field keeps the same 6-character limit but replaces the
        // GreaterThanValidator with PowerFactorValidator, added in a second addValidators call.
        icvPowerFactorValue =
            InputItem(requireActivity(), requireView().findViewById<ExSCMTextView>(R.id.eltPowerFactorValue))
                .apply {
                    setInputType(4, 1)
                    setHintRes(R.string.ML_Alert_Label_Power_Factor_Value)
                    setMaxLength(6)
                    addValidators(
                        PhoneNumberValidator(
                            CommonHelper.getString(R.string.ML_Please_enter_power_factor_value),
                            2
                        )
                    )
                    addValidators(
                        PowerFactorValidator(
                            CommonHelper.getString(R.string.ML_Alert_Error_PF_Value)
                        )
                    )
                    enableFocus()
                }


        // The save button and the cancel button both share listener classes with other controls;
        // the second argument tells the instances apart, for example CloseClickListener with 0 for
        // cancel and 1 for the toolbar back arrow.
        requireView().findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener(
            FilterClickListener(
                this, 0
            )
        )
        requireView().findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener(
            CloseClickListener(this, 0)
        )
    }

    fun fetchUsageData() {
        // Nothing is requested (and no progress shown) until usageMeterSetting has been set on
        // this fragment; a missing meter number is sent as an empty string.
        usageMeterSetting?.let {
            showProgressDialog()
            viewModel.setHighUsageAlert(
                it.meterType, it.meterData?.meterNumber ?: "",
            )
        }
    }

    fun submitAlertSettings() {
        // Each alert item is updated in place according to its alertType. The budget, demand and
        // power factor types take a threshold from their input field, the non-occupancy type takes
        // the two dates, and each remaining type takes the email and SMS states from its own pair
        // of switches. A type not listed here leaves its item unchanged.
        alertItems.orEmpty().forEach { alertItem ->
            when (alertItem.alertType) {
                "AL_PF_LOW" -> {
                    alertItem.powerFactorThreshold =
                        getValidVal(icvPowerFactorValue.getText())
                }

                "AL_DMD_CROSS" -> {
                    alertItem.demandThreshold =
                        getValidVal(icvDemandValue.getText())
                }

                "AL_BUDG_CR" -> {
                    alertItem.budgetLimit =
                        getValidVal(icvMonthlyBudget.getText())
                }

                "AL_NON_OC" -> {
                    // Both dates are formatted with the pattern yyyyMMdd, which gives eight digits
                    // for year, month and day with no separators.
                    alertItem.nocToDate =
                        fromDate.let { DateUtils.instance.formatDate(it, "yyyyMMdd") }
                    alertItem.nocFromDate =
                        toDate.let { DateUtils.instance.formatDate(it, "yyyyMMdd") }
                }

                "AL_SLAB_CR" -> {
                    // The checked state of each switch becomes the string "true" or "false" before
                    // it is stored on the item.
                    alertItem.email =
                        requireView().findViewById<SCMSwitchButton>(R.id.switchEmail2).isChecked
                            .toString()
                    alertItem.sms =
                        requireView().findViewById<SCMSwitchButton>(R.id.switchSMS2).isChecked
                            .toString()
                }

                "AL_PHCM_20" -> {
                    alertItem.email =
                        requireView().findViewById<SCMSwitchButton>(R.id.switchEmail7).isChecked
                            .toString()
                    alertItem.sms =
                        requireView().findViewById<SCMSwitchButton>(R.id.switchSMS7).isChecked
                            .toString()
                }

                "AL_PHCD_50" -> {
                    alertItem.email =
                        requireView().findViewById<SCMSwitchButton>(R.id.switchEmail8).isChecked
                            .toString()
                    alertItem.sms =
                        requireView().findViewById<SCMSwitchButton>(R.id.switchSMS8).isChecked
                            .toString()
                }

                "AL_CMD_90" -> {
                    alertItem.email =
                        requireView().findViewById<SCMSwitchButton>(R.id.switchEmail9).isChecked
                            .toString()
                    alertItem.sms =
                        requireView().findViewById<SCMSwitchButton>(R.id.switchSMS9).isChecked
                            .toString()
                }

                "AL_PDC_150" -> {
                    alertItem.email =
                        requireView().findViewById<SCMSwitchButton>(R.id.switchEmail1).isChecked
                            .toString()
                    alertItem.sms =
                        requireView().findViewById<SCMSwitchButton>(R.id.switchSMS1).isChecked
                        .toString()
                }
            }
        }

        // The progress dialog appears before the request is built and sent.
        showProgressDialog()

        // The MeterType parameter is filled from the meter number; it is an empty string when
        // usageMeterSetting or its meter data is null.
        val meterType = usageMeterSetting?.meterData?.meterNumber ?: ""
        val request = HighUsageSettingRequest().apply {
            setUtilityAccountNumber(getValidVal(ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber))
            setMeterNumber(usageMeterSetting?.meterData?.meterNumber ?: "")
            // The request gets a new ArrayList that holds the same AlertSettings objects just
            // updated above, so those updates are what gets sent.
            setAlertSettings(ArrayList<AlertSettings>().apply { alertItems?.let { addAll(it) } })
            // The meter settings always hold exactly one payload, tied to the selected address's
            // utility account number and the same meter number, with default status and period.
            setMeterSettings(ArrayList<AlertItemPayload>().apply {
                add(
                    AlertItemPayload().apply {
                        setUtilityAccountNumber(getValidVal(ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber))
                        setMeterNumber(
                            usageMeterSetting?.meterData?.meterNumber ?: ""
                        )
                        useDefaultStatus()
                        useDefaultPeriod()
                    })
            })
        }

        // The whole request is sent as a JSON string in the "HighUsageSetting" parameter
        val usageDataSetting = Gson().toJson(request).toString()
        val repository = viewModel.usageApi
        val params = HashMap<String, String>()
        // AccountNumber and MultiAccountNumber both come from the current user's account number,
        // while Mode and GroupId are fixed at "1" and "0".
        params["AccountNumber"] = getValidVal(CommonHelper.getCurrentUserData()?.accountNumber)
        params["UserId"] = getValidVal(SharedUser.getUser()?.userId)
        params["LanguageCode"] = CommonHelper.getLanguageCode()
        params["Mode"] = "1"
        params["MeterType"] = meterType
        params["UtilityAccountNumber"] = getValidVal(CommonHelper.getCurrentUserData()?.utilityAccountNumber)
        params["MultiAccountNumber"] = getValidVal(CommonHelper.getCurrentUserData()?.accountNumber)
        params["GroupId"] = "0"
        params["HighUsageSetting"] = usageDataSetting
        // The call goes out with authentication under the tag "SET_HIGH_USAGE_DATA", and the base
        // URL is passed through resolvePortalUrl first.
        repository.sendWithAuth(
            CommonHelper.resolvePortalUrl("https://portal-api.example/PortalAPI/Usage/GetSetHighUsageAlert"),
            "SET_HIGH_USAGE_DATA",
            params
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot set to false, because the fragment framework
        // attaches the returned view itself.
        return inflater.inflate(R.layout.mumbai_usage_alert_dialog, container, false)
    }
}
