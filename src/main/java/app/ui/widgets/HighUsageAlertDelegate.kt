/*
 * Renders usage-alert rows in a RecyclerView, one per HighUsageAlertModuleData item wrapping a
 * UsageAlertForm. createViewHolder inflates the row and pairs it with the module from
 * moduleFactory. bind finds the row's views, stores them on that module, and writes the form's
 * flags, daily and monthly values and unit into them. Checkbox listeners, text watchers and the
 * radio-group listener then write user edits back into the same form object. Which sections and
 * unit controls appear depends on the UsageFilterState and the ServiceType list passed to the
 * constructor.
 */
package app.ui.widgets

import android.annotation.SuppressLint
import android.support.v4.media.AbstractObservable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.localization.getLocalizedValue
import app.password.FormValidator
import app.usage2.ServiceType
import app.usage2.UsageAlertForm
import app.usage2.UsageFilterState
import app.util2.isEmptyValue
import app.util2.setGone
import app.util2.showView
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class HighUsageAlertDelegate(
    private var fragmentManager: FragmentManager,
    private var unitTypes: ArrayList<ServiceType>,
    private var usageFilterData: UsageFilterState
) :
    AdapterDelegate() {
    /**
     * The lazy value is created on first access and the same instance is returned after that, so
     * every holder made by this delegate shares one HighUsageAlertModule.
     */
    private val moduleFactory = lazy { HighUsageAlertModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        // Items must be a List, otherwise the cast throws ClassCastException; an out-of-range
        // position throws as well.
        return (items as List<*>)[position] is HighUsageAlertModule.HighUsageAlertModuleData
    }

    @SuppressLint("SetTextI18n")
    override fun bind(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holderCast = holder as HighUsageAlertViewHolder
        val itemCast = (items as List<*>)[position] as HighUsageAlertModule.HighUsageAlertModuleData
        // The module is shared by all holders, so bind reassigns every view field on each call,
        // and the fields end up pointing at the most recently bound row.
        holderCast.module.itemView = holderCast.itemView
        holderCast.module.dailyAlertLayout = holderCast.itemView.findViewById(R.id.llDailyAlert)
        holderCast.module.monthlyAlertLayout = holderCast.itemView.findViewById(R.id.llMonthlyAlert)
        holderCast.module.meterNumberText = holderCast.itemView.findViewById(R.id.tvMeterNumber)
        holderCast.module.dailyAlertCheckBox = holderCast.itemView.findViewById(R.id.cbDailyAlert)
        holderCast.module.monthlyAlertCheckBox = holderCast.itemView.findViewById(R.id.cbMonthlyAlert)
        holderCast.module.dailyAlertEditText = holderCast.itemView.findViewById(R.id.eltDailyAlert)
        holderCast.module.meterLabelText = holderCast.itemView.findViewById(R.id.tvNumberLabel)
        holderCast.module.unitRadioGroup = holderCast.itemView.findViewById(R.id.rgUnits)

        // The InputItem wrapper is cached as a tag on the edit text, so a recycled row reuses its
        // wrapper and only the first bind creates one. Both !! calls need itemView set above and
        // the view found in the layout, otherwise they throw NullPointerException.
        holderCast.module.dailyAlertContentHolder =
            holderCast.module.dailyAlertEditText?.getTag(R.id.tag_item_content_view) as? InputItem
                ?: InputItem(holderCast.module.itemView?.context!!, holderCast.module.dailyAlertEditText!!).also {
                    holderCast.module.dailyAlertContentHolder = it
                    holderCast.module.dailyAlertEditText?.setTag(
                        R.id.tag_item_content_view,
                        holderCast.module.dailyAlertContentHolder
                    )
                }

        holderCast.module.monthlyAlertEditText = holderCast.itemView.findViewById(R.id.eltMonthlyAlert)
        holderCast.module.monthlyAlertContentHolder =
            holderCast.module.monthlyAlertEditText?.getTag(R.id.tag_item_content_view) as? InputItem
                ?: InputItem(
                    holderCast.module.itemView?.context!!,
                    holderCast.module.monthlyAlertEditText!!
                ).also {
                    holderCast.module.monthlyAlertContentHolder = it
                    holderCast.module.monthlyAlertEditText?.setTag(
                        R.id.tag_item_content_view,
                        holderCast.module.monthlyAlertContentHolder
                    )
                }

        if (SharedUser.isUtilityTypeFour()) {
            holderCast.module.meterLabelText?.text = getLocalizedValue(R.string.ML_InverterNumber)
        } else {
            holderCast.module.meterLabelText?.text = getLocalizedValue(R.string.ML_MeterNumber)
        }

        // Each section's visibility follows the filter on its own, so both, one or neither section
        // can be shown.
        if (usageFilterData.isDaily) {
            holderCast.module.dailyAlertLayout?.showView()
        } else {
            holderCast.module.dailyAlertLayout?.setGone()
        }

        if (usageFilterData.isMonthly) {
            holderCast.module.monthlyAlertLayout?.showView()
        } else {
            holderCast.module.monthlyAlertLayout?.setGone()
        }

        holderCast.module.meterNumberText?.text = itemCast.data.unit
        // Listeners are cleared before isChecked is set from the data. Otherwise a listener left
        // from an earlier bind of this recycled view would fire and write into that row's form.
        holderCast.module.dailyAlertCheckBox?.setOnCheckedChangeListener(null)
        holderCast.module.monthlyAlertCheckBox?.setOnCheckedChangeListener(null)
        holderCast.module.dailyAlertCheckBox?.isChecked = itemCast.data.dailyAlertEnabled
        holderCast.module.monthlyAlertCheckBox?.isChecked = itemCast.data.monthlyAlertEnabled

        holderCast.module.dailyAlertContentHolder?.apply {
            // The wrapper is reused across binds, so it is reset before the hint, text, validators
            // and watcher for this item are added.
            reset()
            // Input mode depends on whether decimals are allowed
            setInputType(if (usageFilterData.decimalPlaces == 0) 3 else 4, 1)
            setHint(getLocalizedValue(R.string.ML_DailyAlert))
            // The text is set before the watcher is added, so only later edits reach
            // AlertTextWatcher.
            setText(itemCast.data.dailyTitle)
            inputLayout.isEnabled = itemCast.data.dailyAlertEnabled

            val validator = itemCast.data.buildDailyValidators()
            addValidatorList(validator.rules)

            // A watcher built with true writes every edit into dailyTitle of this row's form.
            addWatcher(HighUsageAlertModule.AlertTextWatcher(true, itemCast.data, this))

            // When the limit is enabled, validation runs at bind time, right after the daily
            // validators are added and before the decimal range is applied.
            if (itemCast.data.usageLimitEnabled) {
                FormValidator(holderCast.itemView.context)
                    .validateWith(validationManager)
            }

            if (usageFilterData.decimalPlaces > 0) {
                // Runs only for a positive decimalPlaces value; for example, 2 passes 2 to
                // withRange, while 0 skips the call.
                InputItem.withRange(this, usageFilterData.decimalPlaces)
            }

            // The lambda captures this row's form, so toggling writes the flag there and enables
            // or disables the input to match.
            holderCast.module.dailyAlertCheckBox?.setOnCheckedChangeListener { _, isChecked ->
                itemCast.data.dailyAlertEnabled = isChecked
                inputLayout.isEnabled = isChecked
            }
        }

        // Mirrors the daily setup, with false given to the watcher so edits go into monthlyTitle.
        holderCast.module.monthlyAlertContentHolder?.apply {
            reset()
            setInputType(if (usageFilterData.decimalPlaces == 0) 3 else 4, 1)
            setHint(getLocalizedValue(R.string.ML_MonthlyAlert))
            setText(itemCast.data.monthlyTitle)
            inputLayout.isEnabled = itemCast.data.monthlyAlertEnabled

            val validator = itemCast.data.buildMonthlyValidators()
            addValidatorList(validator.rules)

            addWatcher(HighUsageAlertModule.AlertTextWatcher(false, itemCast.data, this))

            if (usageFilterData.decimalPlaces > 0) {
                InputItem.withRange(this, usageFilterData.decimalPlaces)
            }

            holderCast.module.monthlyAlertCheckBox?.setOnCheckedChangeListener { _, isChecked ->
                itemCast.data.monthlyAlertEnabled = isChecked
                inputLayout.isEnabled = isChecked
            }

            // Unlike the daily block, validation here runs after the decimal range and the
            // checkbox listener are set.
            if (itemCast.data.usageLimitEnabled) {
                FormValidator(holderCast.itemView.context)
                    .validateWith(this.validationManager)
            }
        }

        // Both are vars because the radio-group listener below captures them and updates them on
        // selection.
        var label = itemCast.data.label
        var unitType = itemCast.data.selectedIndex

        // Falls back to the first unit when the form has no label yet. Its unitCode becomes the
        // label and its unitId the selectedIndex, and both are written back into the form below.
        if (label.isEmptyValue() && unitTypes.isNotEmpty()) {
            label = unitTypes.first().unitCode
            unitType = unitTypes.first().unitId
        }
        itemCast.data.selectedIndex = unitType
        itemCast.data.label = label

        // Radio Button Logic
        if (unitTypes.size > 1) {
            // The group is rebuilt on every bind. Its listener is removed first, so clearing,
            // adding and pre-checking buttons cannot write into the form.
            holderCast.module.unitRadioGroup?.showView()
            holderCast.module.unitRadioGroup?.setOnCheckedChangeListener(null)
            holderCast.module.unitRadioGroup?.removeAllViews()

            for (unitT in unitTypes) {
                val radioButton = LayoutInflater.from(holderCast.module.unitRadioGroup?.context)
                    .inflate(R.layout.high_usage_alert_unit_item, holderCast.module.unitRadioGroup, false) as RadioButton
                // The id is the unit code's hashCode, which lets the listener map a checked id
                // back to its unit. If two codes share a hash, firstOrNull picks the first one.
                radioButton.id = unitT.unitCode.hashCode()
                radioButton.text = unitT.unitCode
                holderCast.module.unitRadioGroup?.addView(radioButton)
                // Preselect the current unit
                if (unitType == unitT.unitId) {
                    radioButton.isChecked = true
                }
            }

            // Set selection listener
            holderCast.module.unitRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
                unitTypes.firstOrNull { it.unitCode.hashCode() == checkedId }?.let { selected ->
                    label = selected.unitCode
                    unitType = selected.unitId
                    // Each new selection writes both values back into this row's form.
                    itemCast.data.selectedIndex = unitType
                    itemCast.data.label = label
                }
            }

            // With several units the radio group shows the unit, so the hints carry no unit
            // suffix.
            holderCast.module.dailyAlertContentHolder?.setHint(getLocalizedValue(R.string.ML_DailyAlert))
            holderCast.module.monthlyAlertContentHolder?.setHint(getLocalizedValue(R.string.ML_MonthlyAlert))
        } else {
            // With zero or one unit the group is hidden and the label is appended to each hint,
            // such as the daily hint followed by " (kWh)" when the label is kWh.
            holderCast.module.unitRadioGroup?.setGone()
            holderCast.module.unitRadioGroup?.setOnCheckedChangeListener(null)
            holderCast.module.dailyAlertContentHolder?.setHint(
                "${getLocalizedValue(R.string.ML_DailyAlert)} (${label})"
            )
            holderCast.module.monthlyAlertContentHolder?.setHint(
                "${getLocalizedValue(R.string.ML_MonthlyAlert)} (${label})"
            )
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleFactory.value
        // The holder receives the shared module instance from moduleFactory.
        return HighUsageAlertViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.high_usage_alert_item, parent, false),
            moduleFactory.value
        )
    }

    class HighUsageAlertViewHolder(itemView: View, val module: HighUsageAlertModule) :
        BaseViewHolder(itemView)

    /**
     * Holds the view and InputItem references that bind fills in for the row being bound.
     */
    class HighUsageAlertModule : AbstractObservable() {
        var itemView: View? = null

        // Header Layout for Daily Alert
        var dailyAlertLayout: View? = null
        var monthlyAlertLayout: View? = null
        var meterNumberText: TextView? = null
        var dailyAlertEditText: ExSCMEditText? = null
        var dailyAlertContentHolder: InputItem? = null
        var monthlyAlertEditText: ExSCMEditText? = null
        var monthlyAlertContentHolder: InputItem? = null
        var dailyAlertCheckBox: CheckBox? = null
        var monthlyAlertCheckBox: CheckBox? = null
        var unitRadioGroup: FlexBoxRadioGroup? = null
        var meterLabelText: SCMTextView? = null

        /**
         * As a data class, equality follows the wrapped form. toString is overridden to a short
         * fixed format.
         */
        data class HighUsageAlertModuleData(var data: UsageAlertForm) : AdapterItem {
            override fun toString(): String = "ModuleData(data=$data)"
        }

        /**
         * After each change, writes the whole text into dailyTitle when isDailyAlert is true and
         * into monthlyTitle otherwise.
         */
        class AlertTextWatcher(
            private val isDailyAlert: Boolean,
            private var data: UsageAlertForm,
            editText: InputItem
        ) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (isDailyAlert) {
                    // A null Editable would be stored as the string "null", because Kotlin's
                    // nullable toString returns that.
                    data.dailyTitle = s.toString()
                } else {
                    data.monthlyTitle = s.toString()
                }
            }
        }
    }
}
