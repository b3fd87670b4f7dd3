/*
 * Routes a button click to one of many screens, choosing the branch by the actionId given at
 * construction and casting owner to the type that branch expects. An actionId paired with an owner
 * of another type throws ClassCastException on the first click. Most branches call a single method
 * or listener on the owner. The registration branch validates the visible fields, then either
 * re-enables them and scrolls to the failing one, or builds a parameter map and submits it through
 * the view model or repository. Nothing is kept between clicks; all state lives on the owner and
 * on the clicked view's tags.
 */
package app.clicks

import payment2.PaymentMethodFragment
import payment2.PaymentSheetController
import payment2.BankDetailFragment
import payment2.BankFormValidationListener
import app.password.FormValidator
import app.password.TextInputRules
import payment2.ChoosePaymentMethodFragment
import payment2.PaymentMethodTypeFragment
import app.outage4.ReportOutageFragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks3.AttachmentAdapter
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMArcView
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity
import app.validation3.ContactTypeAdapterDelegate
import app.validation3.FormSectionState
import app.account.model.InputItem
import app.ui.options.ItemSelectionDialogFragment2
import com.pelnelio.tatapower.R
import java.io.File
import java.util.Objects
import labels.LabelProvider
import app.model.SecurityQuestion
import app.reading.ServiceSuccessFragment
import app.outage2.OutageMapFragment
import app.attachments.PickerCallback
import app.payment.RegistrationStep1Fragment
import app.util2.CommonHelper
import app.onboarding.OnboardingPageFiveFragment
import app.message.NewMessageFragment
import app.notifications2.NotificationPreferenceFragment
import app.config2.PreferenceStore
import app.actions.AddThermostatFragment
import app.util2.AppUtils
import app.util2.DateUtils
import app.util2.AppUtils as KeyboardUtils
import app.util2.ScmAlertDialog.DialogHelper as MessageDialog

class ClickHandler(@JvmField val owner: Any?, @JvmField val actionId: Int) : View.OnClickListener {
    /**
     * The clicked view v is read only by branches 20 and 21, which take their row data from its
     * tags and hide the keyboard from it.
     */
    override fun onClick(v: View) {

        // Only ids 1, 3, 6, 9, 10, 12–17, 19–22 and 25–27 have their own branch; any other id, for
        // example 2 or 4, falls to the else branch and is handled as a thermostat click.
        when(actionId) {
            1->{
                // Each branch shadows the property with a local cast, so a null owner or one of
                // another type throws before any work is done.
                val owner =owner as LoginHelpListFragment


                val navigator = owner.commListener
                // With no commListener set, the click is ignored.
                if (navigator != null) {
                    val bundle = Bundle()
                    bundle.putInt("LOGIN_HELP_FOR", 2)
                    navigator.onEvent("LOGIN_HELP", bundle)


                }
            }


            3->{
                val owner =owner as NewMessageFragment

                // The adapter is built on the first click and reused after that, so later clicks
                // only open the attachment options.
                if (owner.attachmentAdapter == null) {
                    val view1 = owner.view?.findViewById<RecyclerView>(R.id.rcvAttachments)
                    if (view1 != null) {
                        // This line runs only after view1 was found, so requireView() has a view
                        // to return here.
                        val context = owner.requireView().findViewById<RecyclerView>(R.id.rcvAttachments).context
                        view1.layoutManager = LinearLayoutManager(context)
                    }
                    // The adapter is created even when the RecyclerView is absent, but it is
                    // attached to the view only when the view is found.
                    owner.attachmentAdapter = AttachmentAdapter(owner.attachments, owner.attachmentListener)
                    val view2 = owner.view?.findViewById<RecyclerView>(R.id.rcvAttachments)
                    if (view2 != null) {
                        view2.adapter = owner.attachmentAdapter

                    }
                }
                // The options are shown on every click, whether or not the adapter was just
                // created.
                owner.showAttachmentOptions(owner, 0)
            }



            6->{
                val owner =owner as NotificationPreferenceFragment

                owner.savePreferences()
            }


            9->{
                val owner =owner as OutageMapFragment
            owner.onLocateClicked()
            }

            10->{
                val owner =owner as ReportOutageFragment

                val arrayList = owner.addressList
                val bundle = Bundle()
                // putSerializable needs a Serializable value, which addressList provides here.
                bundle.putSerializable("ADDRESS_LIST_KEY", arrayList)
                // The host opens the address choice screen for this event.
                owner.commListener?.onEvent("OUTAGE_REPORT_CHOOSE_ADDRESS", bundle)
            }

            12->{
                val owner =owner as BankDetailFragment

                // Next validates the bank fields; BankFormValidationListener scrolls to the first
                // error or submits the form.
                val formValidator = FormValidator(owner.requireContext())
                // The callback is set before replaceValidations, the last call in this branch, so
                // it is in place when that call runs.
                formValidator.callback = BankFormValidationListener(owner)
                val validations = ArrayList<TextInputRules>()
                // Null inputs are skipped, and the rules reach the validator in this list order;
                // with routingNumberInput null, for example, five rules are passed.
                for (input in listOf(owner.bankNameInput, owner.bankAccountTypeInput, owner.routingNumberInput,
                        owner.confirmRoutingInput, owner.accountHolderInput, owner.bankAccountInput)) {
                    if (input != null) {
                        validations.add(input.validationManager)
                    }
                }
                formValidator.replaceValidations(validations)
            }


            13->{
                val owner =owner as PaymentSheetController

                owner.collapse()
            }

            14->{
                val owner =owner as ChoosePaymentMethodFragment

                // Without a listener the click has no effect.
                val listener = owner.listener
                if (listener != null) {
                    listener.onError()
                }
            }

            15->{
                val owner =owner as PaymentMethodFragment

                owner.loadPaymentMethods()
            }
            16->{
                val owner =owner as PaymentMethodTypeFragment

                // Only the first option is reported; with an empty list the click does nothing.
                if (!owner.selectedOptions.isEmpty()) {
                    val listener = owner.listener
                    // The id comes from getOptionId of the first selected option.
                    listener?.onPaymentTypeSelected(owner.selectedOptions.get(0).getOptionId())
                }
            }

            17->{
                val owner =owner as PDFViewerActivity

                // The file at filePath is deleted before the activity closes; with a null path or
                // a missing file the activity still finishes, and the result of delete() is not
                // checked.
                owner.let {
                    val path = it.filePath
                    if (path != null) {
                        val file = File(path)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    it.finish()
                }
            }


            19->{
                val owner =owner as OnboardingPageFiveFragment

                val context = owner.context
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK empties the task, so LoginActivity becomes
                    // its only activity and Back cannot return to onboarding; NEW_TASK also allows
                    // the start from a non-activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                }
            }




            20->{
                val owner =owner as ContactTypeAdapterDelegate.MyAdapterDelegateModule


                // The clicked view must carry ModuleData as its plain tag and an InputItem under
                // R.id.tag_item_content_view, both set when the row is bound; if either is
                // missing, the click is ignored.
                val z = v.tag is ContactTypeAdapterDelegate.MyAdapterDelegateModule.ModuleData
                if (z && v.getTag(R.id.tag_item_content_view) is InputItem) {
                    val viewHolder = v.tag as ContactTypeAdapterDelegate.MyAdapterDelegateModule.ModuleData
                    val viewHolder2 = v.getTag(R.id.tag_item_content_view) as InputItem



                    v.context
                    KeyboardUtils.hideKeyboard(v)
                    // Each phone type becomes one option whose id is its masterCode as text and
                    // whose label is typeName.
                    val arrayList = ArrayList<OptionItem>(owner.phoneTypes.size)
                    for (contactType in owner.phoneTypes) {
                        arrayList.add(OptionItemImpl(contactType.masterCode.toString(), contactType.typeName, ""))
                    }
                    // The option whose id equals the field's current value is preselected; with
                    // types coded 3 and 5 and a value of "5", the second option is preselected,
                    // and a value matching no option leaves find null.
                    val find = arrayList.firstOrNull { it.getOptionId() == viewHolder.data.firstResponse.value }
                    val builder = ItemSelectionDialogFragment2.Builder()
                    builder.setTitle(viewHolder.data.title)
                    builder.setItems(
                        arrayList,
                        ContactTypeAdapterDelegate.MyAdapterDelegateModule.ContactTypeOptionListener(viewHolder, viewHolder2),
                        find
                    )
                    // The listener receives both tagged objects, so the chosen option can be
                    // written back to the same row.
                    builder.show(owner.fragmentManager!!)
                }
            }


            21->{
                val owner =owner as FormSectionState.SecurityQuestionModule

                // This uses the same two-tag check as branch 20; without both tags the click is
                // ignored.
                val z = v.tag is FormSectionState.SecurityQuestionModule.SecurityQuestionModuleData &&
                        v.getTag(R.id.tag_item_content_view) is InputItem

                if (z) {
                    val viewHolder = v.tag as FormSectionState.SecurityQuestionModule.SecurityQuestionModuleData

                    val viewHolder2= v.getTag(R.id.tag_item_content_view) as InputItem



                    v.context
                    KeyboardUtils.hideKeyboard(v)
                    // data.value holds the allowed question ids separated by commas, and split
                    // does not trim, so "4, 2" yields " 2", which matches no id.
                    val allowedIds = viewHolder.data.value.split(",")
                    val arrayList =
                        owner.listener?.getItems(viewHolder.securityState.errorCode) ?: ArrayList<SecurityQuestion>()
                    val arrayList2 = ArrayList<SecurityQuestion>()
                    // Keeps the questions in the order of the field's allowed ids
                    for (str in allowedIds) {
                        // The break keeps only the first question for each id; with allowedIds
                        // ["4","2"] and questions 2, 3 and 4, arrayList2 becomes [4, 2], and an id
                        // repeated in allowedIds adds its question twice.
                        for (question in arrayList) {
                            if (str == question.securityQuestionId.toString()) {
                                arrayList2.add(question)
                                break
                            }
                        }
                    }
                    // The capacity comes from the full question list, but only the filtered
                    // questions are added.
                    val arrayList3 = ArrayList<OptionItem>(arrayList.size)
                    for (question in arrayList2) {
                        arrayList3.add(OptionItemImpl(question.securityQuestionId.toString(), question.securityQuestionText, ""))
                    }
                    // The current choice is found by comparing option ids with
                    // securityState.errorCode as text; when nothing matches, no option is
                    // preselected.
                    val find = arrayList3.firstOrNull { it.getOptionId() == viewHolder.securityState.errorCode.toString() }
                    // The dismiss listener is given the module and the row data, so it can react
                    // when the dialog closes without a choice.
                    val dismissListener = FormSectionState.SecurityQuestionModule.SecurityAnswerDismissListener(owner, viewHolder)
                    val builder = ItemSelectionDialogFragment2.Builder()
                    builder.setTitle(viewHolder.data.title)
                    builder.setItems(
                        arrayList3,
                        FormSectionState.SecurityQuestionModule.SecurityQuestionOptionListener(viewHolder, viewHolder2, owner),
                        find,
                        dismissListener
                    )
                    builder.show(owner.fragmentManager)
                }
            }

            22->{

                val owner =owner as RegistrationStep1Fragment

                // str collects the CPassword value and str2 the other password field; both start
                // equal, so a form with no password fields passes the match check.
                var str = ""
                var str2 = ""
                // If no field fails, i ends equal to the number of visible fields.
                val it = owner.visibleFields.iterator()
                var i = 0
                var invalid = false
                // Stops at the first invalid field, leaving its index in i
                while (it.hasNext()) {
                    val i2 = i + 1
                    val field = it.next()
                    // A mandatory checkbox passes only when its value is "1", compared ignoring
                    // case; otherwise options.errorMessage, or the fallback text, is shown and the
                    // loop stops; a checkbox with null options passes.
                    if (field.type == "checkbox") {
                        val validation = field.options
                        if (validation != null && validation.isMandatory() &&
                            !field.firstResponse.value.equals("1", ignoreCase = true)
                        ) {
                            MessageDialog.show(
                                field.options?.errorMessage ?: "Some Error Occurred",
                                owner.requireActivity()
                            )
                            invalid = true
                            break
                        }
                    } else {
                        // A field that fails validation counts only when it is mandatory or not
                        // blank, so an optional field left empty does not stop the loop.
                        if (!CommonHelper.validateRegistrationDataItem(field, owner.requireActivity())) {
                            val mandatory = field.options?.isMandatory()
                            if (mandatory!! || field.firstResponse.value.length != 0) {
                                invalid = true
                                break
                            }
                        }
                        // Passwords are read only from fields that passed; with several
                        // non-CPassword password fields, the last one read wins.
                        if (field.type == "password") {
                            if (field.controlName.equals("CPassword", ignoreCase = true)) {
                                str = field.firstResponse.value
                            } else {
                                str2 = field.firstResponse.value
                            }
                        }
                    }
                    i = i2
                }

                // Passwords are compared only when every field is valid, and the comparison is
                // case-sensitive. A mismatch points i at the field found by key "18" within
                // visibleFields, or at 0; a match sets i to -1, which selects the submit path.
                if (!invalid) {
                    if (!str2.equals(str, false)) {
                        val message = LabelProvider.get("ML_LoginSupport_lbl_PwdDoNotMatch")


                        MessageDialog.show(message, owner.requireActivity())
                        val confirmField = owner.findFieldByKey("18", false)
                        i = if (confirmField != null && owner.visibleFields.indexOf(confirmField) != -1) {
                            owner.visibleFields.indexOf(confirmField)
                        } else {
                            0
                        }
                    } else {
                        i = -1
                    }
                }
                // On failure, every mandatory field, and every optional field that has a value,
                // gets enabled = true, while optional blank fields stay as they are; the list is
                // then redrawn and scrolled to i, so a failure at the third field scrolls to
                // position 2.
                if (i != -1) {
                    for (field in owner.visibleFields) {
                        val mandatory = field.options?.isMandatory()
                        if (!mandatory!!) {
                            val b = field.options?.isMandatory()

                            if (b!! || field.firstResponse.value.length <= 0) {
                                continue
                            }
                        }
                        field.options?.enabled = true
                    }
                    owner.recyclerViewAdapter.notifyDataSetChanged()
                    val recyclerView = owner.findCachedView(R.id.rcvDynamicForms) as RecyclerView?
                    recyclerView?.scrollToPosition(i)
                } else {
                    // formType 0 submits only owner.visibleFields; formType 1 gathers the fields of every
                    // page; any other value submits nothing.
                    val i3 = owner.currentStep
                    if (i3 != 0) {
                        if (i3 == 1) {
                            val hashMap = HashMap<String, Any>()
                            val size = owner.registrationForms.size
                            // Every registration form index from 0 to size - 1 contributes its
                            // fields from getStepFields, so the map covers all pages.
                            for (i4 in 0 until size) {
                                for (field in owner.getStepFields(i4, false)) {
                                    // A question field adds two entries, errorCode under
                                    // answerName and detail under parameterName. A dob is
                                    // reordered from dd/MM/yyyy to MM/dd/yyyy, so 25/12/1990
                                    // becomes 12/25/1990. A blank contact_type becomes 0. A later
                                    // field with the same key overwrites an earlier one.
                                    when (field.type) {
                                        "question" -> {
                                            hashMap.put(field.answerName, CommonHelper.parseSecurityQuestionData(field).errorCode)
                                            hashMap.put(field.parameterName, CommonHelper.parseSecurityQuestionData(field).detail)
                                        }

                                        "dob" -> hashMap.put(
                                            field.parameterName,
                                            DateUtils.convertFormat(field.firstResponse.value, "dd/MM/yyyy", "MM/dd/yyyy", false)
                                        )
                                        "phone" -> hashMap.put(field.parameterName, CommonHelper.parseContactData(field).text)
                                        "contact_type" -> hashMap.put(
                                            field.parameterName,
                                            if (field.firstResponse.value.length == 0) 0 else java.lang.Integer.parseInt(
                                                field.firstResponse.value
                                            )
                                        )

                                        else -> hashMap.put(field.parameterName, field.firstResponse.value)
                                    }
                                }
                            }
                            // Entries keyed by an empty name are dropped, so fields without a
                            // parameter or answer name are not sent.
                            hashMap.remove("")
                            owner.showLoader()
                            // The loader is shown before the request; this path passes false as
                            // the last argument, where the single-form path at the bottom passes
                            // true.
                            owner.viewModel.setCustomerRegistration(hashMap, owner.initialStep, false)
                        }
                    } else {
                        val hashMap: HashMap<String, Any> = HashMap<String, Any>()
                        // Only the visible fields are mapped here, using the same type rules as
                        // the multi-page path above.
                        for (field in owner.visibleFields) {
                            when (field.type) {
                                "question" -> {
                                    hashMap.put(field.answerName, CommonHelper.parseSecurityQuestionData(field).errorCode)
                                    hashMap.put(field.parameterName, CommonHelper.parseSecurityQuestionData(field).detail)
                                }

                                "dob" -> hashMap.put(
                                    field.parameterName, DateUtils.convertFormat(
                                        field.firstResponse.value,
                                        "dd/MM/yyyy",
                                        "MM/dd/yyyy",
                                        false
                                    )
                                )


                                "phone" -> hashMap.put(field.parameterName, CommonHelper.parseContactData(field).text)
                                "contact_type" -> hashMap.put(
                                    field.parameterName,
                                    if (field.firstResponse.value.length == 0) 0 else java.lang.Integer.parseInt(
                                        field.firstResponse.value
                                    )
                                )

                                else -> hashMap.put(field.parameterName, field.firstResponse.value)
                            }
                        }
                        hashMap.remove("")
                        owner.showLoader()
                        // With more than one registration form, the account is first validated by
                        // a direct POST; with one form, the data goes straight to
                        // setCustomerRegistration.
                        if (owner.registrationForms.size > 1) {
                            val viewModel = owner.viewModel
                            val customerType = owner.initialStep
                            val repository = viewModel.repository
                            // Throws NullPointerException here, before the maps are built, if the
                            // view model has no repository.
                            Objects.requireNonNull(repository)
                            // hashMap2 becomes the headers, hashMap3 the query parameters and
                            // hashMap4 the body.
                            val hashMap2 = HashMap<String, String>()
                            val hashMap3 = HashMap<String, Any>()
                            val hashMap4 = HashMap<String, Any>()
                            // The body starts with CustomerType, taken from initialStep, plus the
                            // fixed client fields and the stored language code, which defaults to
                            // "EN".
                            hashMap4.put("CustomerType", customerType.toString())
                            val hashMap5 = HashMap<String, Any>()
                            hashMap5.put("OSType", "Android")
                            hashMap5.put("IsVerfication", "1")
                            hashMap5.put("IsCSRUser", "0")
                            hashMap5.put("ExternalLoginId", "")

                            hashMap5.put("LanguageCode", PreferenceStore.get("com.pelnelio.scm.language_code", "EN") as String)


                            hashMap4.putAll(hashMap5)
                            // Form entries are added last, so a form key with the same name
                            // overrides a fixed field; UtilityAccountNumber is also copied as text
                            // into the headers and the query parameters.
                            for ((key, value) in hashMap) {

                                if(key == "UtilityAccountNumber"){
                                    hashMap2[key] = value!!.toString()
                                    hashMap3[key] = value!!.toString()
                                }
                                hashMap4[key] = value
                            }
                            // The first matching SharedUser flag, checked in the order solar,
                            // central, north, ev, swaps the default portal prefix for that
                            // service's prefix; with no flag set, the portal path is used.
                            var url  = "https://api.utility.example/PortalAPI/Registration/ValidateSinglePageRegistration"

                            if (SharedUser.isSolar()) {
                                url = "https://api.utility.example/PortalAPI/Registration/ValidateSinglePageRegistration".replace("https://api.utility.example/PortalAPI/", "https://api.utility.example/SolarAPI/", false)
                            } else if (SharedUser.isCentral()) {
                                url = "https://api.utility.example/PortalAPI/Registration/ValidateSinglePageRegistration".replace("https://api.utility.example/PortalAPI/", "https://api.utility.example/Central-API/", false)
                            } else if (SharedUser.isNorth()) {
                                url = "https://api.utility.example/PortalAPI/Registration/ValidateSinglePageRegistration".replace("https://api.utility.example/PortalAPI/", "https://api.utility.example/North-API/", false)
                            } else if (SharedUser.isEv()) {
                                url = "https://api.utility.example/PortalAPI/Registration/ValidateSinglePageRegistration".replace("https://api.utility.example/PortalAPI/", "https://ev-svc.vendor.example/EVAPI/", false)
                            }
                            repository.sendPostRequest(
                                url,
                                "VALIDATE_USER_ACCOUNT",
                                hashMap4,
                                queryParams = hashMap3,
                                headers = hashMap2
                            )
                        } else {
                            owner.viewModel.setCustomerRegistration(hashMap, owner.initialStep, true)


                        }
                    }
                }
            }























            25->{
                val owner =owner as ServiceSuccessFragment

                // onAction runs before the dismiss; a null viewModel skips it, but the fragment is
                // still dismissed.
                owner.viewModel?.onAction()
                owner.dismiss()
            }

            26->{
                val owner =owner as FragmentActivity

                owner.finish()
            }
            27->{
                val owner =owner as PickerCallback

                owner.onPickerDismissed()
            }


            else->{

                // Reached by every actionId without its own branch, so owner must be an
                // AddThermostatFragment for those ids.
                val owner =owner as AddThermostatFragment

                // When there is no device data, or the device is off, the click does nothing.
                if (owner.deviceData != null && owner.deviceData!!.isPowerOn) {
                    // Heat and eco are cleared so cool is the only selected mode.
                    owner.deviceData?.isHeatOn = false
                    owner.deviceData?.isEcoOn = false
                    val coolOn: Boolean? = owner.deviceData?.isCoolOn
                    // Cool is switched on only when it is off, never switched off, so after the
                    // click cool is the one active mode.
                    if (!coolOn!!) {
                        val deviceData = owner.deviceData
                        if (deviceData != null) {
                            deviceData.isCoolOn = !deviceData.isCoolOn
                        }
                    }
                    // The device controls are refreshed before the arc view is updated with the
                    // unit, the limits and the setpoint.
                    owner.updateDeviceControls()

                    (owner.findCachedView(R.id.arcView) as SCMArcView).setUnitText(owner.deviceData?.unit)
                    val scmArcView = owner.findCachedView(R.id.arcView) as SCMArcView
                    val sb = StringBuilder()
                    sb.append(owner.getMlString(R.string.ML_Msg_Billing_Min))
                    sb.append(": ")
                    // With no devices the limits show as 0
                    sb.append(
                        if ((owner.locationResult?.devices?.size ?: 0) > 0)
                            owner.locationResult?.devices?.get(0)?.minCoolSetpoint
                        else 0
                    )
                    // The text is the translated label followed by the first device's minimum cool
                    // setpoint; for example, a label of "Min" and a setpoint of 60 give "Min: 60".
                    scmArcView.setBottomLeftText(sb.toString())
                    val scmArcView2 = owner.findCachedView(R.id.arcView) as SCMArcView
                    val sb2 = StringBuilder()
                    sb2.append(owner.getMlString(R.string.ML_Msg_Max))
                    sb2.append(": ")
                    sb2.append(
                        if ((owner.locationResult?.devices?.size ?: 0) > 0)
                            owner.locationResult?.devices?.get(0)?.maxCoolSetpoint
                        else 0
                    )

                    // The maximum is built the same way from the first device's maxCoolSetpoint;
                    // the arc then animates to coolSetpoint.
                    scmArcView2.setBottomRightText(sb2.toString())
                    (owner.findCachedView(R.id.arcView) as SCMArcView).setProgressWithAnimation(owner.coolSetpoint)
                }
            }
        }

    }

}
