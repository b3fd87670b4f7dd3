/*
 * Builds the first page of an energy-assistance registration form. When the view is created, it
 * sends a household-data request, then takes the form state held by the host activity or seeds a
 * fresh one, then wires each input field to that state. Each typed field starts from a labelled
 * option in formData, and a TextWatcher copies every edit back into it, so the activity, the
 * family-member list and this page work on one FormState. Views are looked up through an id cache
 * that is emptied when the view is destroyed.
 */
package app.demandresponse

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing.model.FormState
import app.billing.model.ToggleList
import app.billing.model.ToggleText
import app.clicks2.ClickDispatcher
import app.clicks2.FamilyMemberAdapter
import decoration.DividerDecoration
import app.efficiency.EfficiencyViewModel
import app.ui2.TextDrawable
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ThemeUtils
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.scm.module.efficiency.view.EnergyAssistanceFormActivity
import com.pelnelio.tatapower.R

/**
 * onViewCreated casts activity to EnergyAssistanceFormActivity, so hosting this fragment in any
 * other activity throws ClassCastException.
 */
class EnergyAssistanceFormFragment : BasePickerFragment() {
    override fun onReset() {
    }

    companion object{

    }
    /**
     * The toolbar is built from a single localized registration title.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(
            getMlString(R.string.ML_Registration)
        )
    }

    /**
     * Assigned in onRefresh. That call must happen before onViewCreated reads viewModel.api, or
     * the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EfficiencyViewModel
    /**
     * Id-to-view cache behind getCachedView. Only views that were found are stored. Both
     * clearViewCache and onDestroyView empty it, so views from a destroyed layout are not reused.
     */
    val viewCache12 = mutableMapOf<Int, View?>()

    //region Data
    var formData = FormState()
    /**
     * These four fields keep the inputs that carry validators (address line one, both numbers,
     * email). Every other InputItem is built and dropped inside onViewCreated.
     */
    var addressLineOneInput: InputItem? = null
    var primaryNumberInput: InputItem? = null
    var alternateNumberInput: InputItem? = null
    var emailInput: InputItem? = null

    //endregion
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the soft keyboard hidden when the screen opens, before any field takes focus.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.energy_assistance_form_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //region fetch form data from api
        val api = viewModel.api
        val helper = CommonHelper.helper
        val encRegParams = HashMap<String, String>()
        // Each user-dependent value falls back to an empty string instead of null, so the map
        // always holds all four keys.
        encRegParams["AccountNumber"] = helper.currentUserData?.accountNumber ?: ""
        encRegParams["SessionCode"] = AppUtils.trimToEmpty(SharedUser.loginData?.token)
        encRegParams["Token"] = SharedUser.currentLoginData()?.token ?: ""
        encRegParams["UserID"] = helper.currentUserData?.userId ?: ""
        // The request carries a tag string for its reply. This method reads no reply, and the
        // fields below are filled from formData.
        api.sendGetRequest(
            CommonHelper.helper.resolvePortalUrl("https://utility-portal.example/PortalAPI/UserLogin/GetSetApplicantHouseholdInformationMob"),
            "GET_HOUSE_HOLD_DATA",
            encRegParams
        )
        //endregion
        if((activity as EnergyAssistanceFormActivity).formViewModel!=null){
            // Takes the activity-held FormState, so this page and the activity share one object.
            // The !! relies on the null check just above, which reads the same property.
            formData = (activity as EnergyAssistanceFormActivity).formViewModel!!
        }else {
            //inital setup
            val group1 = ToggleList()
            group1.items.add(ToggleText().apply {
                enabled = true
                label = ""
            })
            group1.items.add(ToggleText().apply {
                enabled = false
                label = ""
            })
            group1.items.add(ToggleText().apply {
                enabled = true
                label = ""
            })
            group1.items.add(ToggleText().apply {
                enabled = true
                label = ""
            })
            group1.items.add(ToggleText().apply {
                enabled = true
                label = ""
            })
            group1.items.add(ToggleText().apply {
                enabled = true
                label = ""
            })
            group1.items.add(ToggleText().apply {
                enabled = false
                label = ""
            })
            group1.items.add(ToggleText().apply {
                enabled = false
                label = ""
            })
            group1.items.add(ToggleText().apply {
                enabled = false
                label = ""
            })
            // The group is in formData.groups before the family-member adapter below is built over
            // that list.
            formData.groups.add(
                group1
            )
        }
        //add family member
        (getCachedView(R.id.btnAddFamilyMember) as SCMTextView).setOnClickListener { v ->
            findNavController().navigate(R.id.energyAssistanceFormAddMemberFragment)
        }
        (getCachedView(R.id.familyRow) as RecyclerView).apply{
            // Family-member rows are laid out vertically from formData.groups. The adapter also
            // receives the host activity and the child fragment manager.
            val layoutManagerV = LinearLayoutManager(activity)
            layoutManager = layoutManagerV
            // If the fragment has no activity at this point, the list gets no adapter and the
            // divider is skipped too.
            adapter = activity?.let {
                FamilyMemberAdapter(
                    formData.groups, it,childFragmentManager
                )
            }
            activity?.let {
                // Added only when an activity context exists, the same condition as the adapter.
                val dividerDecoration = DividerDecoration(it, 0, false, false, 0f, 0f, 126)
                addItemDecoration(dividerDecoration)
            }
        }

        //region address
        addressLineOneInput=InputItem(requireActivity(),getCachedView(R.id.edtAddressLineOne) as ExSCMEditText).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_MyAccount_Msg_AddLine1)).setText(formData.optionB.label).addValidators(
            PhoneNumberValidator(helper.getLocalizedString(R.string.ML_Enter_Address), 2)
        ).addWatcher(object : TextWatcher {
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
                // Copies every keystroke into optionB, so formData always matches the first
                // address line. A null sequence is stored as an empty string. In the chain,
                // setText runs before addWatcher, so the watcher is attached only after the field
                // has been filled from formData.
                formData.optionB.label = s?.toString() ?: ""

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Second address line writes to optionC. No validator is attached here and the InputItem
        // is not kept, unlike line one.
        InputItem(requireActivity(),getCachedView(R.id.edtAddressLineTwo) as ExSCMEditText).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_MyAccount_Msg_AddLine2)).setText(formData.optionC.label).addWatcher(object : TextWatcher {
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
                formData.optionC.label = s?.toString() ?: ""

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The zip field shows the account's zip code and can be edited only when that code is
        // empty. No watcher is attached, so typed text does not reach formData.
        InputItem(
            requireActivity(),
            getCachedView(R.id.edtZipCode) as ExSCMEditText
        ).setInputType(1, 1)
            .setHint(
            helper.getString2(
                R.string.ML_SrvcRqust_P_ZipCode
            )
        ).setLayoutText(helper.currentUserData?.zipCode ?: "").setEnabled(
            TextUtils.isEmpty(helper.currentUserData?.zipCode ?: "")
            );
        // optionD is overwritten with the account zip on every view creation, replacing any
        // earlier value held in formData.
        formData.optionD.label=helper.currentUserData?.zipCode ?: ""

        // City, state and country are text views, not edit fields. They show optionE, optionF and
        // optionG with an arrow end icon and respond only to taps through their click listeners,
        // so nothing here writes back to those options.
        InputItem(requireActivity(),getCachedView(R.id.edtCity) as ExSCMTextView).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_Register_Lbl_City)).setText(formData.optionE.label).withEndIcon(
            ThemeUtils.getStringRes(R.string.scm_arrow_right),
            null,
            ContextCompat.getColor(requireActivity(), R.color.textColorBlack1),
            TextDrawable.defaultTextSize
        ).setClickAction(CityClickListener())

        InputItem(requireActivity(),getCachedView(R.id.edtState) as ExSCMTextView).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_SrvcRqust_p_State)).setText(formData.optionF.label).withEndIcon(
            ThemeUtils.getStringRes(R.string.scm_arrow_right),
            null,
            ContextCompat.getColor(requireActivity(), R.color.textColorBlack1),
            TextDrawable.defaultTextSize
        ).setClickAction(StateClickListener())

        InputItem(requireActivity(),getCachedView(R.id.edtCountry) as ExSCMTextView).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_lowincome_country)).setText(formData.optionG.label).withEndIcon(
            ThemeUtils.getStringRes(R.string.scm_arrow_right),
            null,
            ContextCompat.getColor(requireActivity(), R.color.textColorBlack1),
            TextDrawable.defaultTextSize
        ).setClickAction(CountryClickListener())

        // The mailing block mirrors the address block. Mailing lines one and two and the mailing
        // zip write into optionH, optionI and optionJ, each through its own watcher.
        InputItem(requireActivity(),getCachedView(R.id.edtMailAddressLineOne) as ExSCMEditText).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_MyAccount_Msg_AddLine1)).setText(formData.optionH.label).addWatcher(object : TextWatcher {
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
                formData.optionH.label = s?.toString() ?: ""

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Mailing line two has no validator, and its value goes only to optionI.
        InputItem(requireActivity(),getCachedView(R.id.edtMailAddressLineTwo) as ExSCMEditText).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_MyAccount_Msg_AddLine2)).setText(formData.optionI.label).addWatcher(object : TextWatcher {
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
                formData.optionI.label = s?.toString() ?: ""

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Unlike the first zip field, the mailing zip is always editable and starts from
        // formData.optionJ rather than from the account.
        InputItem(requireActivity(),getCachedView(R.id.edtMailZipCode) as ExSCMEditText).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_SrvcRqust_P_ZipCode)).setText(formData.optionJ.label).addWatcher(object : TextWatcher {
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
                formData.optionJ.label = s?.toString() ?: ""

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Mailing city, state and country show optionK, optionL and optionM. Like the address
        // pickers, they respond only to taps.
        InputItem(requireActivity(),getCachedView(R.id.edtMailCity) as ExSCMTextView).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_Register_Lbl_City)).setText(formData.optionK.label).withEndIcon(
            ThemeUtils.getStringRes(R.string.scm_arrow_right),
            null,
            ContextCompat.getColor(requireActivity(), R.color.textColorBlack1),
            TextDrawable.defaultTextSize
        ).setClickAction(MailCityClickListener())
        InputItem(requireActivity(),getCachedView(R.id.edtMailState) as ExSCMTextView).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_SrvcRqust_p_State)).setText(formData.optionL.label).withEndIcon(
            ThemeUtils.getStringRes(R.string.scm_arrow_right),
            null,
            ContextCompat.getColor(requireActivity(), R.color.textColorBlack1),
            TextDrawable.defaultTextSize
        ).setClickAction(MailStateClickListener())
        InputItem(requireActivity(),getCachedView(R.id.edtMailCountry) as ExSCMTextView).setInputType(1,1).setHint(helper.getLocalizedString(R.string.ML_lowincome_country)).setText(formData.optionM.label).withEndIcon(
            ThemeUtils.getStringRes(R.string.scm_arrow_right),
            null,
            ContextCompat.getColor(requireActivity(), R.color.textColorBlack1),
            TextDrawable.defaultTextSize
        ).setClickAction(MailCountryClickListener())



        // The primary number is built with bounds 10 and 14 and the mobile-number error message.
        // The reference is kept in primaryNumberInput, and edits land in optionN.
        primaryNumberInput=InputItem(requireActivity(),getCachedView(R.id.edtMailPrimaryNumber) as ExSCMEditText).setInputType(6,1).setHint(helper.getLocalizedString(R.string.ML_SrvcRqust_txtbx_Contact)).setText(formData.optionN.label).addValidators(
            LengthRangeValidator(10, 14, getMlString(R.string.ML_PLEASE_ENTER_VALID_MOBILE_PHONE_NUMBER), true)
        ).addWatcher(object : TextWatcher {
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
                formData.optionN.label = s?.toString() ?: ""

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The alternate number uses the same validator settings as the primary one and writes to
        // optionO.
        alternateNumberInput=InputItem(requireActivity(),getCachedView(R.id.edtMailAltNumber) as ExSCMEditText).setInputType(6,1).setHint(helper.getLocalizedString(R.string.ML_CustomerRistration_AlternateNum)).setText(formData.optionO.label).addValidators(
            LengthRangeValidator(10, 14, getMlString(R.string.ML_PLEASE_ENTER_VALID_MOBILE_PHONE_NUMBER), true)
        ).addWatcher(object : TextWatcher {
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
                formData.optionO.label = s?.toString() ?: ""

            }

            override fun afterTextChanged(s: Editable?) {
            }
        });

    // Email takes its whole validator list from CommonHelper, so its rules are defined outside
    // this fragment. Edits land in optionP.
    emailInput=
        InputItem(requireActivity(),getCachedView(R.id.edtMailEmailAddress) as ExSCMEditText)
        .setInputType(2, 1)
        .setHint(helper.getLocalizedString(R.string.ML_MYACCOUNT_Txt_EmailId))
        .setText(formData.optionP.label).addValidatorList(
            CommonHelper.helper.getPrimaryEmailValidators()
        ).addWatcher(object : TextWatcher {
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
                formData.optionP.label = s?.toString() ?: ""

            }

            override fun afterTextChanged(s: Editable?) {
            }
        });
    (getCachedView(R.id.btnNext) as SCMButton).setOnClickListener(ClickDispatcher(this, 8))
        //endregion

    }

    /**
     * Returns the view for id, searching the current layout only on a cache miss. For example, the
     * first call for btnNext searches the tree and stores the result, and later calls take it
     * straight from viewCache12. It returns null when there is no view or the id is absent, and
     * the `as` casts in onViewCreated would then throw.
     */
    fun getCachedView(id: Int): View? {
        viewCache12[id]?.let { return it }
        // Returning before the put keeps nulls out of the cache, so a later lookup, once the view
        // exists, still searches the tree.
        val child = view?.findViewById<View>(id) ?: return null
        viewCache12[id] = child
        return child
    }


    /**
     * One listener class per picker field. onViewCreated creates a new instance for each field.
     */
    class CityClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    class StateClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    class CountryClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    class MailCityClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    class MailStateClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    class MailCountryClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }


    /**
     * ViewModelProvider scoped to this fragment returns the same EfficiencyViewModel on repeated
     * calls while the fragment lives. That is why onRefresh can be called more than once without
     * losing state.
     */
    override fun onRefresh() {
        viewModel =
            androidx.lifecycle.ViewModelProvider(this).get(EfficiencyViewModel::class.java)

    }

    /**
     * Empties the same cache that onDestroyView clears.
     */
    override fun clearViewCache() {
        viewCache12.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears after the base teardown, so a recreated view never gets views from the old
        // layout.
        viewCache12.clear()
    }
    /**
     * Appends one more group to formData.groups with the same nine-toggle enabled pattern as the
     * initial seed. The family-member adapter was built over formData.groups, and this method
     * itself does not notify it.
     */
    fun addDefaultFamilyMember(){
        formData.groups.add(
            ToggleList().apply {
                items.add(ToggleText().apply {
                    enabled = true
                    label = ""
                })
                items.add(ToggleText().apply {
                    enabled = false
                    label = ""
                })
                items.add(ToggleText().apply {
                    enabled = true
                    label = ""
                })
                items.add(ToggleText().apply {
                    enabled = true
                    label = ""
                })
                items.add(ToggleText().apply {
                    enabled = true
                    label = ""
                })
                items.add(ToggleText().apply {
                    enabled = true
                    label = ""
                })
                items.add(ToggleText().apply {
                    enabled = false
                    label = ""
                })
                items.add(ToggleText().apply {
                    enabled = false
                    label = ""
                })
                items.add(ToggleText().apply {
                    enabled = false
                    label = ""
                })
            }
        )
    }
}
