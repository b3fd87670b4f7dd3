/*
 * Fragment screen that builds a charging schedule for one connector taken from its arguments,
 * gathering a start time, a duration in hours and minutes, a repeat mode and, for custom repeats,
 * the checked day chips. The view binding is created in onCreateView, wired up in onViewCreated
 * and cleared in onDestroy. submitSchedule reads the pickers, the repeat selection and the day
 * chips, then sends them through the view model's API under the action tag "ADD_SCHEDULE". onReset
 * observes the add status and error responses, and ScheduleRetryListener reruns the submission
 * when a failed response carries that same tag.
 */
package schedule2

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.chip.Chip
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R

import app.immutable.ProfileManager
import actions.SwitchingObserver
import app.address.ServiceAddressHelper
import app.model3.ApiResponse
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.booking.ConnectorAdapter
import app.camera.capture.DispatchingCallback
import app.station.details.ScheduleChargerBinding
import app.drawable.DrawableBuilder
import app.evcharging.DropDownItemClickListener2
import app.evcharging.FragmentObserver
import app.evcharging.TouchDispatchListener
import app.brameza.ClickDispatcher
import app.maintenance.ui.NoConnectionDialogFragment
import app.account.model.InputItem
import app.booking3.EvseStation
import app.model2.LocalizedStrings
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ThemeUtils as UtilityInputAdapter
import app.util2.capitalizeFirst
import app.util2.parseIntOrDefault as toSafeInt
import schedule.session.ScheduleSessionViewModel

import org.json.JSONArray

class AddScheduleFragment : BasePickerFragment() {
    @JvmField var timePicker: InputItem? = null
    var hoursPicker: InputItem? = null
    var minutesPicker: InputItem? = null

    /**
     * Read from the arguments in onViewCreated; while null, the charger icon and name stay empty
     * and submitSchedule sends nothing.
     */
    private var connectorDetails: EvseStation? = null

    /**
     * Starts as the "Once" option, so the repeat field shows a value before the user picks one;
     * its title is what submitSchedule sends as repeatType.
     */
    @JvmField var selectedRepeat: OptionItem? = OptionItemImpl("1", getMlString(R.string.ML_Once))
    /**
     * Copied into the dropdown adapter in onViewCreated so the previously chosen row stays marked
     * when the view is rebuilt.
     */
    @JvmField var selectedPosition = 0
    @JvmField var hasCustomRepeat = false

    /**
     * Non-null only between onCreateView and onDestroy, so every binding!! use, including the
     * custom-repeat branch of submitSchedule, must run inside that window.
     */
    @JvmField var binding: ScheduleChargerBinding? = null
    lateinit var viewModel: ScheduleSessionViewModel

    private var repeatOptions = arrayListOf<OptionItem>(
        OptionItemImpl("1", getMlString(R.string.ML_Once)),
        OptionItemImpl("2", getMlString(R.string.ML_Daily)),
        OptionItemImpl("3", getMlString(R.string.ML_Custom))
    )

    override fun initViewModel() {
        viewModel = ViewModelProvider(this)[ScheduleSessionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScheduleChargerBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing key leaves connectorDetails null rather than failing here.
        connectorDetails = requireArguments().getParcelable("EXTRA_CONNECTOR_DETAILS")

        binding!!.apply {
            // TYPE_NULL stops text entry, so the repeat field can only be set through its
            // dropdown.
            autocompleteRepeatSession.inputType = InputType.TYPE_NULL
            eltRepeatSession.hint = getMlString(R.string.ML_Repeat)

            timePicker = InputItem(requireContext(), tvSelectTime).also {
                it.withEndIcon(
                    getString(R.string.scm_calender),
                    TimeClickListener(this@AddScheduleFragment, 0)
                )
            }

            hoursPicker = InputItem(requireContext(), edtHours).also {
                it.setInputType(3, 1)
                // One character caps typed hours at 9, while the minutes field below allows two
                // digits.
                it.setMaxLength(1)
                it.addWatcher(ChipTextWatcher(this@AddScheduleFragment, this))
            }

            minutesPicker = InputItem(requireContext(), edtMinutes).also {
                it.setInputType(3, 1)
                it.setMaxLength(2)
                it.setHintFromMlKey(getMlString(R.string.ML_Mins).capitalizeFirst())
            }

            val repeatAdapter = ConnectorAdapter(requireContext(), repeatOptions)
            autocompleteRepeatSession.setAdapter(repeatAdapter)
            autocompleteRepeatSession.onItemClickListener = DropDownItemClickListener2(
                this@AddScheduleFragment,
                repeatAdapter,
                2
            )
            // Set after the adapter is attached so the restored position applies to the adapter
            // the field is actually using.
            repeatAdapter.selectedPosition = selectedPosition

            ivCharger.setImageDrawable(
                connectorDetails?.standard?.let { CommonHelper.getChargerStandardIcon(it, requireContext()) }
            )
            tvChargerName.text = connectorDetails?.model

            // Shows the title of the current selection, which is the default "Once" option on
            // first display.
            autocompleteRepeatSession.setText(selectedRepeat?.title.toString())

            chipTwoHours.setOnClickListener(SelectionClickListener(this@AddScheduleFragment, 0))

            chipFourHours.setOnClickListener(ClickDispatcher(this@AddScheduleFragment, 24))

            chipSixHours.setOnClickListener(TimeClickListener(this@AddScheduleFragment, 1))

            chipEightHours.setOnClickListener(SelectionClickListener(this@AddScheduleFragment, 1))

            val timeChipCallback = DispatchingCallback(
                this@AddScheduleFragment,
                this,
                7
            )
            cgTime.setOnCheckedChangeListener { group, _ -> timeChipCallback.c(group, group.checkedChipIds) }

            autocompleteRepeatSession.setOnTouchListener(
                TouchDispatchListener(
                    this@AddScheduleFragment,
                    this,
                    2
                )
            )
        }
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(
            getMlString(R.string.ML_Add_New_Schedule),
            UtilityInputAdapter.instance.getStringRes(R.string.scm_pointed_arrow_back)
        ).apply {
            ToolbarViews.ToolbarConfig.withRightIcon(
                this,
                LocalizedStrings.getResourceText(R.string.ML_MyAccount_btn_Save),
                SelectionClickListener(this@AddScheduleFragment, 2),
                0,
                "",
                0,
                ContextCompat.getColor(GlobalAccess.getContext(), R.color.white),
                DrawableBuilder().apply {
                    shape(0)
                    cornerRadius(UtilityInputAdapter.instance.getDimenPx(R.dimen.margin_8dp))
                    solidColor(
                        Color.parseColor(UtilityInputAdapter.instance.getButtonColor())
                    )
                }.build(),
                28
            )
        }
    }

    override fun onReset() {
        viewModel.addStatus.observe(this@AddScheduleFragment, FragmentObserver(this@AddScheduleFragment, 9))
        viewModel.errorResponse.observe(this, SwitchingObserver(this, 13))
    }

    /**
     * Builds the request from the current UI state and returns without sending when
     * connectorDetails is null; it is also the entry point ScheduleRetryListener calls on retry.
     */
    fun submitSchedule() {
        val bookingDetailsParams = arrayListOf<Any?>()

        // Reformats the picker text from the 12-hour pattern to the 24-hour pattern, so with these
        // patterns "02:30 PM" would become "14:30:00".
        val startTime = DateUtils.instance.convertDateFormat(
            timePicker?.getText().toString().trim(),
            "hh:mm aa",
            "HH:mm:ss",
            false
        )
        // total duration in minutes
        val dur = hoursPicker?.let {
            // Each field's text goes through toSafeInt with 0 as the default, so if the texts give
            // 2 and 30 the result is 2*60+30 = 150, and an empty minutes field adds 0.
            it.getText().toSafeInt(0) * 60 +
                (minutesPicker?.let { minutes -> minutes.getText().toSafeInt(0) } ?: 0)
        }
        val repeatDay = mutableListOf<String>()
        // The display title is sent as the repeat type, not the option's id, so the value depends
        // on the localized string.
        val reqDurationType = selectedRepeat?.title ?: ""

        // Compared case-insensitively against the localized "Custom" string; for Once or Daily,
        // repeatDay stays empty and is sent as an empty JSON array.
        if (selectedRepeat?.title.equals(getMlString(R.string.ML_Custom), ignoreCase = true)) {
            val chipGroup = binding!!.cgDays
            chipGroup.children
                .toList()
                .filter { (it as Chip).isChecked }
                .forEach {
                    // Each checked day chip adds its tag, which must be a String; any other tag
                    // type makes the cast throw.
                    repeatDay.add((it as Chip).tag as String)
                }
        }
        if (connectorDetails != null) {
            hideLoader()
            val repository = viewModel.getApi()
            val details = connectorDetails!!
            val params = HashMap<String, Any?>()
            // Each identity field falls back separately to an empty string.
            params["UserID"] = ServiceAddressHelper.selectedAddress?.userId ?: ""
            params["UserName"] = SharedUser.loginData?.userName.orEmpty()
            params["ProfileId"] = ProfileManager.instance.activeProfile?.profileId.orEmpty()
            params["ProfileType"] = ProfileManager.instance.activeProfile?.profileType.orEmpty()
            params["startTime"] = startTime
            params["repeatType"] = reqDurationType
            // Duration is sent as text, for example "150" for two and a half hours.
            params["duration"] = dur.toString()
            params["repeatDays"] = JSONArray(repeatDay)
            // The EVSE code, model and connector code all come from the connector parcel passed in
            // the arguments.
            params["evseId"] = details.evseCode
            params["connectorType"] = details.model
            params["connectorId"] = details.connectorCode
            // The action tag passed here is the value ScheduleRetryListener checks against a
            // failed response's action.
            repository.sendRequest(
                "https://api.example/EVAPI/HomePersona/AddScheduledSession",
                "ADD_SCHEDULE",
                params
            )
        }
    }

    /**
     * Handed a failed ApiResponse, it retries only the add-schedule request and does nothing for
     * any other action value.
     */
    class ScheduleRetryListener(
        private val fragment: AddScheduleFragment,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            when (response.action) {
                "ADD_SCHEDULE" -> fragment.submitSchedule()
            }
        }
    }

    companion object
}
