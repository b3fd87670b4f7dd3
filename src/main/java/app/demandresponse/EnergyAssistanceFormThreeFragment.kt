/*
 * Shows the income page of a multi-step assistance form and keeps every answer in formData, a
 * FilterState owned by the fragment rather than by its view. onViewCreated rebuilds the screen
 * from formData each time. It seeds one income row if none exist, binds the rows to an
 * IncomeDetailAdapter, sets both yes/no radio groups and their sections from showHeader and
 * showFooter, and fills four text fields from the primary through quaternary labels. Each widget's
 * listener that writes changes back into formData is attached only after that widget is restored,
 * so restoring never triggers a write.
 */
package app.demandresponse

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.attachment.ClickDispatcher
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing.model.FilterState
import app.billing.model.ToggleList
import app.billing.model.ToggleText
import app.chooser2.ClickRouter
import app.clicks2.IncomeDetailAdapter
import app.model2.AppUtils as ResourceTextUtils
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.scm.module.efficiency.view.EnergyAssistanceFormActivity
import com.pelnelio.tatapower.R
import decoration.DividerDecoration

class EnergyAssistanceFormThreeFragment : BasePickerFragment() {

    /**
     * Created once per fragment instance in init. It outlives onDestroyView and a later
     * onViewCreated, which is why a rebuilt view can show earlier answers.
     */
    val formData: FilterState

    companion object {}

    init {
        formData = FilterState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The mode is set on the host activity's window, so it stays in effect for anything else
        // shown in that window until something changes it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val view = inflater.inflate(R.layout.energy_assistance_form_three, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SCMButton>(R.id.btnPrevious).setOnClickListener(
            ClickRouter(this, 6)
        )
        // This cast throws if the fragment is detached or hosted by another activity. The local
        // name shadows the activity property, so the activity?.let blocks below run whenever this
        // line succeeds.
        val activity = activity as EnergyAssistanceFormActivity
        // Seeds the default row only while formData.items is empty, so a recreated view keeps the
        // rows it already had.
        if (formData.items.isEmpty()) {
            addDefaultIncomeRows()
        }
        requireView().findViewById<SCMTextView>(R.id.btnAddNewIncome).setOnClickListener(
            ClickDispatcher(this, 10)
        )

        // The adapter is given formData.items, the same list that addDefaultIncomeRows appends to,
        // and childFragmentManager for anything it opens.
        requireView().findViewById<RecyclerView>(R.id.recyclerIncomeDetail).let {
            it.layoutManager = LinearLayoutManager(activity)

            val clickAdapter: IncomeDetailAdapter? = activity?.let { it1 ->
                IncomeDetailAdapter(
                    formData.items,
                    it1,
                    childFragmentManager,
                )
            }

            it.adapter = clickAdapter
        }

        // The decoration is added to the RecyclerView that was just inflated, so recreating the
        // view does not stack dividers.
        activity?.let {
            requireView().findViewById<RecyclerView>(R.id.recyclerIncomeDetail)
                .addItemDecoration(DividerDecoration(it, 0, false, false, 0f, 0f, 126))
        }

        // Restores the earned-income answer. Yes shows both layoutEarned and the add-income
        // button, and no hides both. check() runs before the listener below is attached, so
        // restoring does not call it.
        if (formData.showHeader) {
            requireView().findViewById<RadioGroup>(R.id.radioEarnedIncome)
                .check(R.id.radioEarnedIncomeYes)
            requireView().findViewById<LinearLayout>(R.id.layoutEarned).visibility = View.VISIBLE
            requireView().findViewById<SCMTextView>(R.id.btnAddNewIncome).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RadioGroup>(R.id.radioEarnedIncome)
                .check(R.id.radioEarnedIncomeNo)
            requireView().findViewById<LinearLayout>(R.id.layoutEarned).visibility = View.GONE
            requireView().findViewById<SCMTextView>(R.id.btnAddNewIncome).visibility = View.GONE
        }
        // Restores the unearned-income answer the same way from showFooter. This answer only
        // toggles layoutUnEarned and never touches the add button.
        if (formData.showFooter) {
            requireView().findViewById<RadioGroup>(R.id.radioUnEarnedIncome)
                .check(R.id.radioUnEarnedIncomeYes)
            requireView().findViewById<LinearLayout>(R.id.layoutUnEarned).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RadioGroup>(R.id.radioUnEarnedIncome)
                .check(R.id.radioUnEarnedIncomeNo)
            requireView().findViewById<LinearLayout>(R.id.layoutUnEarned).visibility = View.GONE
        }

        // Keeps showFooter in step with the visible section. Any other checkedId, such as the -1
        // that RadioGroup reports when the group is cleared, leaves the flag and the visibility
        // unchanged.
        requireView().findViewById<RadioGroup>(R.id.radioUnEarnedIncome)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    when (checkedId) {
                        R.id.radioUnEarnedIncomeYes -> {
                            formData.showFooter = true
                            requireView().findViewById<LinearLayout>(R.id.layoutUnEarned).visibility =
                                View.VISIBLE
                        }

                        R.id.radioUnEarnedIncomeNo -> {
                            formData.showFooter = false
                            requireView().findViewById<LinearLayout>(R.id.layoutUnEarned).visibility =
                                View.GONE
                        }
                    }
                }
            })

        // Keeps showHeader in step with the radio group and shows or hides layoutEarned and the
        // add-income button together, matching the restore logic above.
        requireView().findViewById<RadioGroup>(R.id.radioEarnedIncome)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    when (checkedId) {
                        R.id.radioEarnedIncomeYes -> {
                            formData.showHeader = true
                            requireView().findViewById<LinearLayout>(R.id.layoutEarned).visibility =
                                View.VISIBLE
                            requireView().findViewById<SCMTextView>(R.id.btnAddNewIncome).visibility =
                                View.VISIBLE
                        }

                        R.id.radioEarnedIncomeNo -> {
                            formData.showHeader = false
                            requireView().findViewById<LinearLayout>(R.id.layoutEarned).visibility =
                                View.GONE
                            requireView().findViewById<SCMTextView>(R.id.btnAddNewIncome).visibility =
                                View.GONE
                        }
                    }
                }
            })

        // Every field below first gets its text from the matching formData label, so text entered
        // before the view was recreated reappears.
        activity?.let {
            val edtTakenDate = requireView().findViewById<ExSCMTextView>(
                R.id.edtFrequency
            )
            // This is the only field kept in a property; the other three pickers are locals of
            // this block.
            frequencyPicker = InputItem(it, edtTakenDate)
            frequencyPicker!!.reset()
            frequencyPicker!!.setText(formData.primary.label)
            frequencyPicker!!.setInputType(InputType.TYPE_CLASS_TEXT, 1)
            frequencyPicker!!.setHint(ResourceTextUtils.getResourceText(R.string.ML_lowincome_Frequency))
            frequencyPicker!!.addValidators(
                PhoneNumberValidator(
                    ResourceTextUtils.getResourceText(R.string.ML_Please_Select_Frequency),
                    2
                )
            )
            // The click opens no chooser. Every click writes the Weekly string both into the field
            // and into formData.primary.label, so these two always hold the same text afterwards.
            frequencyPicker?.setClickAction(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    frequencyPicker?.setLayoutText(ResourceTextUtils.getResourceText(R.string.ML_Weekly))
                    formData.primary.label = ResourceTextUtils.getResourceText(R.string.ML_Weekly)
                }
            })


            val edtTakenIncomeType = requireView().findViewById<ExSCMTextView>(
                R.id.edtIncomeType
            )
            val incomeTypePicker = InputItem(it, edtTakenIncomeType)
            incomeTypePicker.reset()
            incomeTypePicker.setText(formData.secondary.label)
            incomeTypePicker.setInputType(InputType.TYPE_CLASS_TEXT, 1)
            incomeTypePicker.setHint(ResourceTextUtils.getResourceText(R.string.ML_lowincome_IncomeType))
            incomeTypePicker.addValidators(
                PhoneNumberValidator(
                    ResourceTextUtils.getResourceText(R.string.ML_Please_Enter_Income_Type),
                    2
                )
            )

            // The watcher is added after setText, so the restored value is not written back.
            // onTextChanged receives the whole current text, and a null text is stored as an empty
            // string.
            incomeTypePicker.addWatcher(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    formData.secondary.label = s?.toString() ?: ""
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            val edtTakenPersonReceiving = requireView().findViewById<ExSCMTextView>(
                R.id.edtPersonReceiving
            )
            val personReceivingPicker = InputItem(it, edtTakenPersonReceiving)
            personReceivingPicker.reset()
            personReceivingPicker.setText(formData.tertiary.label)
            personReceivingPicker.setInputType(InputType.TYPE_CLASS_TEXT, 1)
            personReceivingPicker.setHint(ResourceTextUtils.getResourceText(R.string.ML_lowincome_PersonReceiving))
            personReceivingPicker.addValidators(
                PhoneNumberValidator(
                    ResourceTextUtils.getResourceText(R.string.ML_Please_Enter_Person_Receiving),
                    2
                )
            )

            // Same pattern as the income-type field, writing into formData.tertiary.label.
            personReceivingPicker.addWatcher(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    formData.tertiary.label = s?.toString() ?: ""
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            val edtTakenGrossAmount = requireView().findViewById<ExSCMTextView>(
                R.id.edtGrossAmounts
            )
            val grossAmountPicker = InputItem(it, edtTakenGrossAmount)
            grossAmountPicker.reset()
            grossAmountPicker.setText(formData.quaternary.label)
            grossAmountPicker.setInputType(InputType.TYPE_CLASS_TEXT, 1)
            grossAmountPicker.setHint(ResourceTextUtils.getResourceText(R.string.ML_lowincome_GrossAmount))
            grossAmountPicker.addValidators(
                PhoneNumberValidator(
                    ResourceTextUtils.getResourceText(R.string.ML_Please_Enter_Gross_Amount),
                    2
                )
            )

            // Same pattern again, writing into formData.quaternary.label.
            grossAmountPicker.addWatcher(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    formData.quaternary.label = s?.toString() ?: ""
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        }

    }

    /**
     * Stays null until onViewCreated builds it, and the click action reads it through a safe call.
     */
    var frequencyPicker: InputItem? = null

    // Seeds the income list with one row of six fields; only the second starts disabled.
    fun addDefaultIncomeRows() {

        val item1 = ToggleText()
        item1.enabled = true
        item1.label = ""

        val item2 = ToggleText()
        item2.enabled = false
        item2.label = ""

        val item3 = ToggleText()
        item3.enabled = true
        item3.label = ""

        val item4 = ToggleText()
        item4.enabled = true
        item4.label = ""

        val item5 = ToggleText()
        item5.enabled = true
        item5.label = ""

        val item6 = ToggleText()
        item6.enabled = true
        item6.label = ""

        // The order of the adds fixes which position in the row holds the disabled field: the
        // second one.
        val list = ToggleList()
        list.items.add(item1)
        list.items.add(item2)
        list.items.add(item3)
        list.items.add(item4)
        list.items.add(item5)
        list.items.add(item6)

        // Appends rather than replaces, so each call adds one more row. onViewCreated calls this
        // only when the list is empty.
        formData.items.add(list)

    }

    override fun onReset() {

    }

    override fun onRefresh() {

    }

    /**
     * The toolbar title is the ML_Registration string looked up through getMlString.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        return buildToolbarHeader(getMlString(R.string.ML_Registration))
    }

    override fun clearViewCache() {

    }

    /**
     * Only delegates to super. formData is left as it is, so the answers are still there when the
     * view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
