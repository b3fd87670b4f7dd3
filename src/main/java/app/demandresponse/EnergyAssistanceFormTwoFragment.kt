/*
 * Runs the second step of an energy-assistance application form. It binds text inputs, choosers
 * and three yes/no radio groups to one AssistanceForm, so entries are written into that object as
 * the user changes them. When the hosting EnergyAssistanceFormActivity already holds a form in
 * binding, that object is reused, so values entered earlier reappear when the user returns to this
 * step. Each input is first filled from the form and then given a listener that writes back. The
 * Previous, Next and ownership taps are passed to dispatcher objects built with this fragment and
 * a numeric code.
 */
package app.demandresponse

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.account.model.InputItem
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing.model.ToggleText
import app.chooser2.ClickRouter
import app.clicks2.ClickDispatcher
import app.forms.AssistanceForm
import app.model2.AppUtils
import app.util2.capitalizeFirst
import app.ui.options.OptionSelectListener
import app.ui2.TextDrawable
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.scm.module.efficiency.view.EnergyAssistanceFormActivity
import com.pelnelio.tatapower.R
import java.util.Locale

class EnergyAssistanceFormTwoFragment : BasePickerFragment() {
    /**
     * The nested OwnershipSelectListener reaches ownershipChooser and formData through these
     * public fields.
     */
    var dwellingChooser: InputItem? = null
    var ownershipChooser: InputItem? = null
    var landlordMobileChooser: InputItem? = null
    /**
     * This starts as a fresh AssistanceForm(2) and is replaced in onViewCreated when the activity
     * holds a form. Later code casts its fields to ToggleText or OptionItem, so whichever form is
     * used must hold those types or the casts throw.
     */
    var formData: AssistanceForm = AssistanceForm(2)
    val ownerOptions = ArrayList<OptionItem>()
    private val ownerClickListener = app.attachment.ClickDispatcher(this, 11)

    companion object {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is a field, so it outlives a recreated view. Clearing it first keeps the owner
        // and renter entries from being added twice.
        if (ownerOptions.isNotEmpty()) ownerOptions.clear()
        ownerOptions.add(
            OptionItemImpl(
                "1",
                AppUtils.getResourceText(R.string.ML_Master_Owner)
            )
        )
        // The ids "1" and "2" tell the owner entry from the renter entry; the titles are
        // localized.
        ownerOptions.add(OptionItemImpl("2", AppUtils.getResourceText(R.string.ML_Renter)))

        // This assumes the host is always EnergyAssistanceFormActivity. Any other host throws
        // ClassCastException here.
        if ((activity as EnergyAssistanceFormActivity).binding != null) {
            formData = (activity as EnergyAssistanceFormActivity).binding!!
        }

        val btnPrevious = requireView().findViewById<SCMButton>(R.id.btnPrevious)
        btnPrevious.setOnClickListener(ClickDispatcher(this, 9))


        val context = activity
        // activity is null when the fragment is detached. In that case none of the five inputs are
        // set up, but the radio groups and the Next button below still are.
        if (context != null) {
            //Dwelling
            val dwellingEditInput = requireView().findViewById<ExSCMTextView>(R.id.edtDwelling)
            dwellingChooser = InputItem(context, dwellingEditInput)
            var endIconText = GlobalAccess.getInstance().resources.getString(R.string.scm_arrow_right)
            val endIconColor = ContextCompat.getColor(context, R.color.textColorBlack1)
            val background = null
            with(dwellingChooser!!) {
                reset()
                setInputType(1, 1)
                setHint(AppUtils.getResourceText(R.string.ML_lowincome_dwellingtype))
                addValidators(PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_Please_Select_Dwelling_Type), 2))
                // Restores the previously chosen dwelling label from the shared form.
                setText((formData.dwellingType as ToggleText).label)
                withEndIcon(
                    endIconText,
                    background,
                    endIconColor,
                    TextDrawable.defaultTextSize
                )
            }
            // Selecting the dwelling always sets it to the "home" type
            dwellingChooser!!.setClickAction(object : View.OnClickListener {
                // The same text goes to both the field and the form. It is lowercased with the
                // default locale and then passed through capitalizeFirst, so the field and the
                // stored label always match.
                override fun onClick(v: View?) {
                    dwellingChooser?.setLayoutText(
                        AppUtils.getResourceText(R.string.ML_Home).lowercase(Locale.getDefault())
                            .capitalizeFirst()
                    )
                    (formData.dwellingType as ToggleText).label = AppUtils.getResourceText(R.string.ML_Home).lowercase(Locale.getDefault())
                        .capitalizeFirst()
                }
            })

            //Ownership
            val ownershipEditInput = requireView().findViewById<ExSCMTextView>(R.id.edtOwnerShip)
            ownershipChooser = InputItem(context, ownershipEditInput)
            val endIconText1 =
                GlobalAccess.getInstance().resources.getString(R.string.scm_arrow_right)
            val endIconColor1 = ContextCompat.getColor(context, R.color.textColorBlack1)
            val background1 = null
            with(ownershipChooser!!) {
                reset()
                setInputType(1, 1)
                setHint(AppUtils.getResourceText(R.string.ML_lowincome_ownership))
                addValidators(PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_Please_Enter_OwnerShip), 2))
                // Ownership is stored as a nullable OptionItem rather than a ToggleText. With
                // nothing chosen yet, the field shows an empty string.
                setLayoutText((formData.ownership as OptionItem?)?.getTitle() ?: "")
                withEndIcon(
                    endIconText1,
                    background1,
                    endIconColor1,
                    TextDrawable.defaultTextSize
                )
            }
            // Taps go to ownerClickListener. Because it is a field built with code 11, the same
            // instance serves every recreated view.
            ownershipChooser!!.setClickAction(ownerClickListener)

            //landlname
            val landlordNameEditInput = requireView().findViewById<ExSCMEditText>(R.id.edtLandLordsName)
            // This item is kept only in a local variable, so its watcher is the only link that
            // carries typed text into formData.landlordName.
            val landLordNameItem = InputItem(context, landlordNameEditInput)
            with(landLordNameItem) {
                reset()
                setText((formData.landlordName as ToggleText).label)
                setInputType(1, 1)
                setHint(AppUtils.getResourceText(R.string.ML_lowincome_landlordsname))
                addWatcher(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                    }


                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    // Each change replaces the whole stored label with the current text, and a
                    // null sequence stores an empty string.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        (formData.landlordName as ToggleText).label = s?.toString() ?: ""
                    }

                })
            }


            //landlordMobile
            val landlordMobileEditInput =
                requireView().findViewById<ExSCMEditText>(R.id.edtLandLordsMobile)
            landlordMobileChooser = InputItem(context, landlordMobileEditInput)
            with(landlordMobileChooser!!) {
                reset()
                setText((formData.landlordMobile as ToggleText).label)
                setInputType(6, 1)
                setHint(AppUtils.getResourceText(R.string.ML_lowincome_landlordsmobile))
                // The mobile number is checked by a LengthRangeValidator with bounds 10 and 14 and
                // a localized error message.
                addValidators(
                    LengthRangeValidator(
                        10,
                        14,
                        getMlString(R.string.ML_PLEASE_ENTER_VALID_MOBILE_PHONE_NUMBER),
                        true
                    )
                )
                addWatcher(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    // The text is written on every change, so a partial number such as 98765 is
                    // already in the form before any validator runs.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        (formData.landlordMobile as ToggleText).label = s?.toString() ?: ""
                    }

                })
            }

            //landaddress
            val landLorAddressEditInput =
                requireView().findViewById<ExSCMEditText>(R.id.edtLandLordsAddress)
            val landLordAddressItem = InputItem(context, landLorAddressEditInput)
            with(landLordAddressItem) {
                reset()
                setText((formData.landlordAddress as ToggleText).label)
                setInputType(1, 1)
                setHint(AppUtils.getResourceText(R.string.ML_lowincome_landlordsaddress))
                addWatcher(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                    }


                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    // As with the name and mobile fields, the address label tracks the field text
                    // keystroke by keystroke.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        (formData.landlordAddress as ToggleText).label = s?.toString() ?: ""
                    }

                })
            }
        }




        // Only the exact labels "Yes" and "No" select their matching button. Any other label,
        // including an empty one, shows Yes. The listener is attached after this check, so
        // restoring does not write back, and the stored label keeps its old value until the user
        // picks a button.
        if ((formData.subsidizedHousing as ToggleText).label == "Yes") {
            requireView().findViewById<RadioGroup>(R.id.radioSubsidizedHousing).check(R.id.radioSubsidizedHousingYes)
        } else if ((formData.subsidizedHousing as ToggleText).label == "No") {
            requireView().findViewById<RadioGroup>(R.id.radioSubsidizedHousing).check(R.id.radioSubsidizedHousingNo)
        } else {
            requireView().findViewById<RadioGroup>(R.id.radioSubsidizedHousing)
                .check(R.id.radioSubsidizedHousingYes)
        }
        requireView().findViewById<RadioGroup>(R.id.radioSubsidizedHousing)
            .setOnCheckedChangeListener(object :
                RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                    // Only the two known button ids update the label. Any other checked id, such
                    // as -1 when the group is cleared, leaves the stored value unchanged.
                    when (checkedId) {
                        R.id.radioSubsidizedHousingNo -> {
                            (formData.subsidizedHousing as ToggleText).label = "No"
                        }
                        R.id.radioSubsidizedHousingYes -> {
                            (formData.subsidizedHousing as ToggleText).label = "Yes"
                        }
                    }

                }
            })

        // Low-income assistance uses the same restore-then-listen order and the same default to
        // Yes for unknown labels.
        if ((formData.lowIncomeAssistance as ToggleText).label == "Yes") {
            requireView().findViewById<RadioGroup>(R.id.radioLowIncomeAssistance).check(R.id.radioLowIncomeAssistanceYes)
        } else if ((formData.lowIncomeAssistance as ToggleText).label == "No") {
            requireView().findViewById<RadioGroup>(R.id.radioLowIncomeAssistance).check(R.id.radioLowIncomeAssistanceNo)
        } else {
            requireView().findViewById<RadioGroup>(R.id.radioLowIncomeAssistance)
                .check(R.id.radioLowIncomeAssistanceYes)
        }
        requireView().findViewById<RadioGroup>(R.id.radioLowIncomeAssistance)
            .setOnCheckedChangeListener(object :
                RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                    when (checkedId) {
                        R.id.radioLowIncomeAssistanceNo -> {
                            (formData.lowIncomeAssistance as ToggleText).label = "No"
                        }
                        R.id.radioLowIncomeAssistanceYes -> {
                            (formData.lowIncomeAssistance as ToggleText).label = "Yes"
                        }
                    }

                }
            })

        // Residential health follows the same pattern; the stored "Yes" or "No" strings must match
        // these literals exactly, case included.
        if ((formData.residentialHealth as ToggleText).label == "Yes") {
            requireView().findViewById<RadioGroup>(R.id.radioResidentialHealth).check(R.id.radioResidentialHealthYes)
        } else if ((formData.residentialHealth as ToggleText).label == "No") {
            requireView().findViewById<RadioGroup>(R.id.radioResidentialHealth).check(R.id.radioResidentialHealthNo)
        } else {
            requireView().findViewById<RadioGroup>(R.id.radioResidentialHealth)
                .check(R.id.radioResidentialHealthYes)
        }
        requireView().findViewById<RadioGroup>(R.id.radioResidentialHealth)
            .setOnCheckedChangeListener(object :
                RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                    when (checkedId) {
                        R.id.radioResidentialHealthNo -> {
                            (formData.residentialHealth as ToggleText).label = "No"
                        }
                        R.id.radioResidentialHealthYes -> {
                            (formData.residentialHealth as ToggleText).label = "Yes"
                        }
                    }

                }
            })


        // Next is handled by a ClickRouter with code 7, while Previous uses a ClickDispatcher with
        // code 9.
        val btnNext = requireView().findViewById<SCMButton>(R.id.btnNext)
        btnNext.setOnClickListener(
            ClickRouter(
                this,
                7
            )
        )
    }

    class OwnershipSelectListener(private val fragment: EnergyAssistanceFormTwoFragment) : OptionSelectListener {
        override fun onOptionSelected(item: OptionItem) {
            fragment.ownershipChooser?.setLayoutText(item.getTitle())
            fragment.formData.ownership = item
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.energy_assistance_form_two, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The header uses the localized registration string, not a title tied to this step.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(getMlString(R.string.ML_Registration))
    }

    override fun onReset() {}
    override fun onRefresh() {}
}
