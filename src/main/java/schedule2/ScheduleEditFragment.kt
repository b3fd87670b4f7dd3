/*
 * Lets the user edit an existing charging schedule. The schedule and connector type come from the
 * fragment arguments and fill the time field, the hours and minutes fields, the repeat dropdown
 * and the day chips. On save, updateSchedule reads those views back into the same schedule object
 * and passes it to the view model. The listeners wired in onViewCreated each receive this fragment
 * and a code number. The binding lives from onCreateView until onDestroy, and onRefresh must
 * create the view model before updateSchedule or onReset touch it.
 */
package schedule2

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import app.account.model.InputItem
import app.base2.BasePickerFragment
import app.base2.ToolbarViews as ToolbarBuilder
import app.booking.ConnectorAdapter
import app.drawable.DrawableBuilder
import app.evcharging.DropDownItemClickListener
import app.evcharging.DropdownTouchListener
import app.evcharging.FragmentObserver
import app.evcharging.ResultObserver
import app.brameza.ClickDispatcher
import app.listeners.ScheduleTouchListener
import app.model2.LocalizedStrings
import app.schedule.ChargingSchedule
import schedule.session.ScheduleSessionViewModel
import app.station.details.ScheduleChargerBinding
import app.ui2.TextDrawable
import app.util2.AppUtils
import app.util2.DateUtils
import app.util2.ThemeUtils
import com.google.android.material.chip.Chip
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.tatapower.R
import java.util.concurrent.TimeUnit

class ScheduleEditFragment : BasePickerFragment() {

    companion object {
    }

    /**
     * Assigned only in onRefresh, so reading it before that throws the lateinit not-initialized
     * exception.
     */
    lateinit var viewModel: ScheduleSessionViewModel
    /**
     * Stays null until onViewCreated reads the arguments; while null, updateSchedule does nothing.
     */
    private var scheduleSession: ChargingSchedule? = null
    /**
     * Used both to pick the charger icon and as the visible charger name; empty when the argument
     * is missing.
     */
    private var connectorType: String = ""
    @JvmField var timePicker: InputItem? = null
    var hoursPicker: InputItem? = null
    var minutesPicker: InputItem? = null
    /**
     * Matching elsewhere goes by the localized title, ignoring case, never by the "1"/"2"/"3" ids,
     * so a stored repeatType must equal one of these titles to be recognised.
     */
    private val repeatOptions: ArrayList<OptionItem> = ArrayList(
        listOf(
            OptionItemImpl(
                "1",
                getMlString(R.string.ML_Once)
            ),
            OptionItemImpl(
                "2",
                getMlString(R.string.ML_Daily)
            ),
            OptionItemImpl(
                "3",
                getMlString(R.string.ML_Custom)
            )
        )
    )
    @JvmField var selectedRepeat: OptionItem? = null
    /**
     * Stays -1 when no option title matches the stored repeatType.
     */
    @JvmField var selectedIndex: Int = -1
    @JvmField var isReady: Boolean = false
    @JvmField var updatingFromChip: Boolean = false
    @JvmField var binding: ScheduleChargerBinding? = null
    private val cache = mutableMapOf<Int, View>()
    /**
     * ViewModelProvider scoped to this fragment returns the same view model instance on repeated
     * calls.
     */
    override fun onRefresh() {
        viewModel = ViewModelProvider(this)[ScheduleSessionViewModel::class.java]
    }

    /**
     * Mutates the schedule object in place rather than building a new one, then hides the loader
     * and hands the object to the view model.
     */
    fun updateSchedule() {
        scheduleSession?.let {
            // Turns the displayed 12-hour text into the stored 24-hour form, e.g. "07:30 PM"
            // becomes "19:30:00".
            it.startTime = DateUtils.instance.convertDateFormat(
                "${timePicker?.filteredText}".trim(),
                "hh:mm aa",
                "HH:mm:ss",
                false
            )
            var totaldurationInMinutes: Int? = null
            hoursPicker?.let { hoursPicker ->
                val hours = AppUtils.parseIntOrDefault(hoursPicker.filteredText, 0)
                var minutes = minutesPicker?.let { minutesPicker ->
                    AppUtils.parseIntOrDefault(minutesPicker.filteredText, 0)
                }
                minutes = (minutes ?: 0)  // Convert hours to minutes and add minutes
                // Example: hours "2" and minutes "15" give 2*60+15 = 135. With one hour digit and
                // two minute digits allowed, the largest value is 9*60+99 = 639.
                totaldurationInMinutes =
                    (hours * 60) + minutes
            }
            it.duration = "$totaldurationInMinutes"
            // Days are collected only when the chosen option is Custom, ignoring case. Any other
            // choice writes an empty list, which clears previously stored days.
            it.repeatDays =
                if (selectedRepeat?.title.equals(
                        getMlString(R.string.ML_Custom),
                        true
                    )
                ) {
                    binding!!.cgDays.let { cg ->
                        ArrayList<String>().apply {
                            // Every child of cgDays is cast to Chip and its tag to String, so a
                            // non-chip child or a non-string tag throws here.
                            cg.children.toList().filter { (it as Chip).isChecked }
                                .forEach { chip ->
                                    add(((chip as Chip).tag as String))
                                }
                        }
                    }
                } else ArrayList()
            // Stores the localized option title itself, or an empty string when nothing was
            // selected.
            it.repeatType = selectedRepeat?.title ?: ""
            hideLoader()
            viewModel.updateSchedule(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a nullable field because onDestroy clears it; every later binding!! access
        // relies on the view still existing.
        binding = ScheduleChargerBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * The binding is released in onDestroy, not onDestroyView, so it outlives the view between
     * those two callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves scheduleSession null, and the form stays unfilled apart from
        // the defaults.
        scheduleSession = arguments?.getParcelable("EXTRA_SCHEDULE_SESSION")
        connectorType = arguments?.getString("EXTRA_CONNECTOR_TYPE", "") ?: ""
        binding!!.run {
            // With no input type the soft keyboard cannot type into the field, so the dropdown
            // list is the only way to change it.
            autocompleteRepeatSession.setInputType(InputType.TYPE_NULL)
            eltRepeatSession.hint = getMlString(R.string.ML_Repeat)
            timePicker = InputItem(requireContext(), tvSelectTime).apply {
                withEndIcon(
                    GlobalAccess.getGlobalApplicationContext()
                        .resources
                        .getString(R.string.scm_calender),
                    ScheduleTimeClickListener(this@ScheduleEditFragment, 1),
                    textSize = TextDrawable.defaultTextSize
                )
            }
            hoursPicker = InputItem(requireContext(), edtHours).apply {
                // Hours accept a single digit, so 0 to 9.
                setInputType(3, 1)
                setMaxLength(1)
                // Only the hours field gets this watcher; the minutes field has none.
                addWatcher(TimeChipTextWatcher(this@ScheduleEditFragment, this@run))
            }
            minutesPicker =
                InputItem(requireContext(), edtMinutes)
                    .apply {
                        setInputType(3, 1)
                        setMaxLength(2)
                        setHintFromMlKey(
                            AppUtils.capitalizeFirst(getMlString(R.string.ML_Mins))
                        )
                    }
            // The same adapter instance goes to the item click listener, so a clicked position can
            // be resolved against repeatOptions.
            val adapter = ConnectorAdapter(requireContext(), repeatOptions)
            autocompleteRepeatSession.setAdapter(adapter)
            autocompleteRepeatSession.setOnItemClickListener(
                DropDownItemClickListener(this@ScheduleEditFragment, adapter, 1)
            )
            // The first substring match wins, case-insensitively. "Bharat DC001 GB/T" is tested
            // before plain "GB/T", so it gets bharat_dc rather than gb_t_charger. An empty or
            // unknown type falls to default_charger.
            ivCharger.setImageDrawable(
                when {
                    connectorType.contains(
                        "AC Type-1",
                        true
                    ) -> AppCompatResources.getDrawable(requireContext(), R.drawable.ac_type1)

                    connectorType.contains(
                        "AC Type-2",
                        true
                    ) -> AppCompatResources.getDrawable(requireContext(), R.drawable.ac_type2)

                    connectorType.contains(
                        "Tesla Charger",
                        true
                    ) -> AppCompatResources.getDrawable(requireContext(), R.drawable.tesla)

                    connectorType.contains(
                        "Bharat AC001",
                        true
                    ) -> AppCompatResources.getDrawable(requireContext(), R.drawable.bharat_ac)

                    connectorType.contains(
                        "AC Plug Point",
                        true
                    ) -> AppCompatResources.getDrawable(requireContext(), R.drawable.ac_plug_point)

                    connectorType.contains(
                        "Bharat DC001 GB/T",
                        true
                    ) -> AppCompatResources.getDrawable(requireContext(), R.drawable.bharat_dc)

                    connectorType.contains(
                        "CCS-1",
                        true
                    ) -> AppCompatResources.getDrawable(requireContext(), R.drawable.ccs_type1)

                    connectorType.contains(
                        "CCS_2",
                        true
                    ) -> AppCompatResources.getDrawable(requireContext(), R.drawable.ccs_type2)

                    connectorType.contains(
                        "GB/T",
                        true
                    ) -> AppCompatResources.getDrawable(requireContext(), R.drawable.gb_t_charger)

                    connectorType.contains(
                        "CHAdeMO",
                        true
                    ) -> AppCompatResources.getDrawable(requireContext(), R.drawable.chademo)

                    else -> AppCompatResources.getDrawable(requireContext(), R.drawable.default_charger)
                }
            )
            tvChargerName.text = connectorType
            // Reverses the save conversion: "19:30:00" is shown as "07:30 PM". A null startTime is
            // passed on as empty text.
            timePicker?.setText(DateUtils.instance.convertDateFormat(
                AppUtils.trimToEmpty(scheduleSession?.startTime),
                "HH:mm:ss",
                "hh:mm aa",
                false
            ))
            // A stored repeatType in another language than the current strings finds no match. The
            // dropdown then stays blank, the days group keeps its layout visibility, and
            // selectedIndex is -1.
            selectedRepeat = repeatOptions.find {
                it.title.equals(
                    scheduleSession?.repeatType,
                    true
                )
            }
            selectedIndex =
                repeatOptions.indexOfFirst { it.title.equals(scheduleSession?.repeatType, true) }
            selectedRepeat?.let {
                autocompleteRepeatSession.setText("${it.title}")
                if (selectedRepeat?.title.equals(
                        getMlString(R.string.ML_Custom),
                        true
                    )
                )
                    // The days group is only shown here, for Custom; nothing hides it for the
                    // other options.
                    AppUtils.showView(cgDays)
            }
            // Chips whose tag appears in the stored days are checked; none are unchecked, so the
            // layout's initial state remains for the rest.
            cgDays.children.toList().forEach { child ->
                val chip = child as Chip
                scheduleSession?.repeatDays?.let {
                    if (it.contains(chip.tag as String))
                        chip.isChecked = true
                }
            }
            // Split the stored duration into hours and minutes
            val durationInMinutes = AppUtils.parseLongOrZero(scheduleSession?.duration)
            // The minute count goes through milliseconds so the shared colon formatter can split
            // it into hours and minutes.
            val formattedDuration = TimeUnit.MINUTES.toMillis(durationInMinutes)
                .run { AppUtils.formatDurationColon(this) }
            formattedDuration.split(":").let {
                // A result without a colon leaves both fields untouched. A part that parses to 0
                // is left empty so the field shows its hint instead of "0".
                if (it.size > 1) {
                    hoursPicker?.setText(if (AppUtils.parseIntOrDefault(it[0], 0) != 0) it[0] else "")
                    minutesPicker?.setText(if (AppUtils.parseIntOrDefault(it[1], 0) != 0) it[1] else "")
                }
            }
            // Set up click listeners for the time chips
            chipTwoHours.setOnClickListener(SubmitClickListener(this@ScheduleEditFragment, 0))
            chipFourHours.setOnClickListener(ScheduleTimeClickListener(this@ScheduleEditFragment, 0))
            chipSixHours.setOnClickListener(ClickDispatcher(this@ScheduleEditFragment, 25))
            chipEightHours.setOnClickListener(SubmitClickListener(this@ScheduleEditFragment, 1))
            // The time chip group reports check changes through one listener that gets the
            // binding, separate from the per-chip click listeners above.
            cgTime.setOnCheckedChangeListener(
                ScheduleTouchListener(this@ScheduleEditFragment, this@run, 12)
            )
            // The touch listener receives the dropdown view itself as well as the fragment.
            autocompleteRepeatSession.setOnTouchListener(
                DropdownTouchListener(
                    this@ScheduleEditFragment,
                    this,
                    1
                )
            )
        }
    }

    /**
     * The toolbar carries the edit title and a back icon, plus a right-hand Save button. That
     * button's listener uses code 2, distinct from the chip listener codes.
     */
    override fun getHeaderConfig(): ToolbarBuilder.ToolbarConfig {
        return buildToolbarHeader(
            getMlString(R.string.ML_Edit_Schedule),
            ThemeUtils.getStringRes(R.string.scm_pointed_arrow_back)
        ).apply {
            ToolbarBuilder.ToolbarConfig.withRightIcon(
                this,
                LocalizedStrings.getResourceText(R.string.ML_MyAccount_btn_Save),
                SubmitClickListener(this@ScheduleEditFragment, 2),
                0,
                "",
                0,
                ContextCompat.getColor(
                    GlobalAccess.getGlobalApplicationContext(),
                    R.color.white
                ),
                DrawableBuilder()
                    .apply {
                        this.setShape(0)
                        this.setCornerRadius(
                            ThemeUtils.getDimenPx(R.dimen.margin_8dp)
                        )
                        // Color.parseColor throws IllegalArgumentException if buttonColor is not a
                        // colour string it can parse.
                        this.setSolidColor(Color.parseColor(ThemeUtils.buttonColor))
                    }.build(),
                28
            )
        }
    }

    /**
     * Uses viewModel, so onRefresh must have run first. The observers use the fragment as
     * lifecycle owner, so they stop when the fragment is destroyed.
     */
    override fun onReset() {
        // Update results and errors are delivered to separate observers, with codes 11 and 10.
        viewModel.updateStatus.observe(this, ResultObserver(this, 11))
        viewModel.errorResponse.observe(this, FragmentObserver(this, 10))
    }

    override fun clearViewCache() {
        // Empties the per-view map; onDestroyView does the same when the view goes away.
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }
}
