/*
 * Routes clicks from many screens through a single View.OnClickListener: each instance pairs an
 * untyped target with an integer action code, and onClick casts the target for that code and runs
 * that screen's handler. The handlers open map intents, build bottom-sheet and selection dialogs,
 * validate and submit forms, send named navigation events through a screen's commListener, or call
 * back into list delegates. The router keeps no state of its own beyond target and action.
 * Everything it reads or changes belongs to the target, to static members such as
 * FootprintDetailFragment.footprints and MessageFilterFragment.listener, or to singletons such as
 * ProfileManager and PreferenceStore. Codes 11 and 12 have no branch of their own.
 */
package app.chooser2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachment.SingleTextFieldDialogFragment
import app.base2.BaseActivity
import app.base2.ChoiceClickListener
import app.base2.FilterDialog
import app.base2.OptionDismissClickListener
import app.billing.model.OperationResult
import app.clicks.LoginHelpListFragment
import app.dashboard.BillComparisonDelegate
import app.dashboard.BillingAdapterDelegate
import app.dashboard.SummaryDelegate
import app.base2.RefreshCallback
import app.demandresponse.ContactDetailsFragment
import app.demandresponse.DemandResponseListFragment
import app.demandresponse.EfficiencyDetailFragment
import app.demandresponse.EfficiencyStatusAdapter
import app.demandresponse.EmailSelectionListener
import app.demandresponse.EnergyAssistanceFormThreeFragment
import app.demandresponse.EnergyAssistanceFormTwoFragment
import app.demandresponse.EnergyAssistanceFragment
import app.demandresponse.IncomeSelectionListener
import app.demandresponse.SurveyQuestionFragment
import app.demandresponse.TipDetailFragment
import app.camera.capture.LengthKind
import app.util2.UriLoaderTask
import com.pelnelio.scm.application.widget.SCMTextView
import java.text.NumberFormat
import app.billing.model.UsageDetail
import app.billing.model.ValueRecord
import app.electric_vehicle.charging.ChargingStationMapFragment
import app.electric_vehicle.charging.ElectricVehicleFragment
import app.footprint2.FootPrintMapFragment
import app.footprint2.FootprintDetailFragment
import app.guestuser.GuestUserFragment
import app.help.ImageSliderDialogFragment
import app.home.MenuFragment
import app.listeners.MenuFooterDelegate
import app.localization.toLabel
import app.mailbox.CategoryList
import app.mailbox.MessageCategory
import app.maintenance.ui.MaintenanceDialogFragment
import app.message.MessageFilterFragment
import app.password.FormValidator
import app.config2.PreferenceStore
import app.ui.options.ItemSelectionDialogFragment2
import app.usage2.MeterInfo
import app.usage7.PeakUsageFragment
import app.usage7.UsageCompareFragment
import app.weldalia.WeldaLiaFragment
import app.util2.CommonHelper
import app.immutable.ProfileManager
import app.usage6.WeldaLiaSelectionListener
import app.util2.DateUtils
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog
import app.util2.hasValue
import app.util2.hideKeyboard
import app.util2.parseIntOrDefault
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.module.efficiency.view.EnergyAssistanceFormActivity
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.tatapower.R

/**
 * Shared click listener; [action] selects which screen's click handling runs on [target].
 */
class ClickRouter(
    val target: Any?,
    val action: Int
) : View.OnClickListener {

    /**
     * Dispatches on action, and every branch casts target to the type that branch expects, so a
     * mismatched target/action pair throws ClassCastException. Any action value not listed,
     * including negatives, falls to the last branch and needs a MessageFilterFragment target.
     */
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                val fragment = target as FootprintDetailFragment
                // Only the first entry of the shared footprints list is used, so an empty list
                // throws IndexOutOfBoundsException here. Coordinates are joined as "lat,lng", e.g.
                // 12.97 and 77.59 give daddr=12.97,77.59.
                val gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + FootprintDetailFragment.footprints[0].latLng.latitude + "," + FootprintDetailFragment.footprints[0].latLng.longitude)
                // ACTION_VIEW with this URI lets whichever installed app handles it show
                // directions. Android throws ActivityNotFoundException when no app handles it, and
                // nothing here catches that.
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                fragment.startActivity(mapIntent)
            }
            2 -> {
                val fragment = target as FootPrintMapFragment
                // When mapTypeView is null the click does nothing. Otherwise the sheet receives
                // the fragment and its current mapType.
                val callback = fragment.mapTypeView
                callback?.show(fragment, fragment.mapType)
            }
            3 -> {
                val fragment = target as DemandResponseListFragment
                val listType = fragment.tabType
                // The layout is inflated with a null parent, so the root's layout params are not
                // applied until setContentView attaches it to the dialog.
                val contentView = fragment.layoutInflater.inflate(R.layout.sorting_dr_list, null)
                val mDialog = BottomSheetDialog(fragment.requireActivity())
                // The transparent window background lets the inflated layout supply the sheet's
                // visible background instead of the default window one.
                mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog.setContentView(contentView)
                mDialog.show()
                // For the list type with ordinal 1, the two date sort options are hidden. They are
                // looked up in the dialog's content view.
                if (listType.ordinal == 1) {
                    mDialog.findViewById<SCMRadioButton>(R.id.rdBtnNewToOld)?.visibility = View.GONE
                    mDialog.findViewById<SCMRadioButton>(R.id.rdBtnOldToNew)?.visibility = View.GONE
                }
                val imgBtnSortingClose: IconTextView? = mDialog.findViewById(R.id.btnCancel)
                val mBtnSortingClose: SCMButton? = mDialog.findViewById(R.id.btnApply)
                val mrdGroup: RadioGroup? = mDialog.findViewById(R.id.radioGrp)
                // Cancel only dismisses the dialog, passing its own code 15. Apply hands the radio
                // group, fragment, dialog and list type to ChoiceClickListener with code 3, so the
                // chosen button is read there, not here.
                imgBtnSortingClose?.setOnClickListener(OptionDismissClickListener(mDialog, 15))
                mBtnSortingClose?.setOnClickListener(ChoiceClickListener(mrdGroup, fragment, mDialog, listType, 3))
                // Restores the fragment's current sort as the checked button: 1 is A–Z, 2 is Z–A,
                // 3 is new-to-old and 4 is old-to-new. Any other index, such as 0, leaves the
                // group unchecked. With list type ordinal 1, an index of 3 or 4 checks a button
                // that was hidden above.
                when (fragment.selectedIndex) {
                    1 -> mrdGroup?.check(R.id.rdBtnAtZ)
                    2 -> mrdGroup?.check(R.id.rdBtnZtA)
                    3 -> mrdGroup?.check(R.id.rdBtnNewToOld)
                    4 -> mrdGroup?.check(R.id.rdBtnOldToNew)
                }
            }
            4 -> {
                val mFragment = target as EfficiencyDetailFragment
                val contentView = mFragment.layoutInflater.inflate(R.layout.my_application_status_bottom_sheet, null)
                val mDialog = BottomSheetDialog(mFragment.requireActivity())
                mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog.setContentView(contentView)
                // The five steps are passed to EfficiencyStatusAdapter in this order with their
                // numeric values: the first two carry 1, Authorized carries 2, and the last two
                // carry 3.
                val list = ArrayList<OperationResult>()
                list.add(OperationResult(R.string.ML_Applied.toLabel(), 1))
                list.add(OperationResult(R.string.ML_PRE_INSPECTION.toLabel(), 1))
                list.add(OperationResult(R.string.ML_Authorized.toLabel(), 2))
                list.add(OperationResult(R.string.ML_POST_INSPECTION.toLabel(), 3))
                list.add(OperationResult(R.string.ML_Approvepayment.toLabel(), 3))
                // Every view is looked up inside the dialog, and each use is null-guarded. If the
                // list view is missing, the sheet still shows, with only its close icon wired.
                val mRecyclerView: RecyclerView? = mDialog.findViewById(R.id.rcvApplicationStatus)
                val crossIcon: IconTextView? = mDialog.findViewById(R.id.crossIcon)
                crossIcon?.setOnClickListener(OptionDismissClickListener(mDialog, 16))
                mRecyclerView?.setHasFixedSize(true)
                mRecyclerView?.layoutManager = LinearLayoutManager(mFragment.context, RecyclerView.VERTICAL, false)
                mRecyclerView?.let { android.support.v4.media.MiscUtils.useDefaultItemAnimator(it) }
                val adapter = EfficiencyStatusAdapter(mFragment.requireContext(), list)
                mRecyclerView?.adapter = adapter
                // show() comes last, so the sheet opens with the adapter already attached.
                mDialog.show()
            }
            5 -> {
                val mFragment = target as SurveyQuestionFragment
                // Every mandatory question needs at least one selected option.
                var allCheck = true
                // The bound is 0 when surveyData or its questions are null. allCheck then stays
                // true and an option list with only the answers in items is submitted.
                for (k in 0 until (mFragment.surveyData?.questions?.size ?: 0)) {
                    // A question is a UsageDetail: name holds its id, selected its mandatory flag.
                    // Answers are ValueRecords: first holds the question id, second the option id.
                    if ((mFragment.surveyData?.questions?.get(k) as UsageDetail?)?.selected == true) {
                        // h holds the answers to question k. The loop breaks at the first
                        // mandatory question with no answer, so one alert covers every missing
                        // answer.
                        val h = mFragment.items.filter {
                            (it as ValueRecord).first == (mFragment.surveyData?.questions?.get(k) as UsageDetail?)?.name
                        }
                        if (h.isEmpty()) {
                            allCheck = false
                            break
                        }
                    }
                }
                if (allCheck) {
                    // Every answer in items is appended in list order, whether its question is
                    // mandatory or not. For example, answers with second values 5 and 9 give
                    // <OptionList><Option><OptionID>5</OptionID></Option><Option><OptionID>9</OptionID></Option></OptionList>.
                    var surveyAnswers = "<OptionList>"
                    for (item in mFragment.items) {
                        surveyAnswers += "<Option><OptionID>" + (item as ValueRecord).second + "</OptionID></Option>"
                    }
                    surveyAnswers += "</OptionList>"
                    // The loader is shown before the request. The response is tied to the tag
                    // SAVE_GET_SURVEY_QUESTION passed to makeRequest below.
                    mFragment.showLoader()
                    val service = mFragment.viewModel.api
                    val params = HashMap<String, String>()
                    // With no selected account, AccountNumber and UserID are sent as empty
                    // strings. The request is not skipped.
                    params["AccountNumber"] = ProfileManager.getSelectedAccount()?.getAccountNumber() ?: ""
                    params["Mode"] = "1"
                    params["LanguageCode"] = CommonHelper.getLanguageCode()
                    params["OptionList"] = surveyAnswers
                    params["UserID"] = ProfileManager.getSelectedAccount()?.getUserId() ?: ""
                    service.makeRequest(CommonHelper.getPortalApiUrl("https://api.utility.example/PortalAPI/Efficiency/ManageAccountOption"), "SAVE_GET_SURVEY_QUESTION", params)
                } else {
                    val mActivity = mFragment.activity
                    if (mActivity != null) {
                        // The alert needs a host activity. When the fragment is detached, the
                        // failed check shows nothing.
                        ScmAlertDialog.showAlert(mFragment.getMlString(R.string.ML_Survey_validation), mActivity)
                    }
                }
            }
            6 -> {
                // The previous button of form three steps back to form two.
                val mFragment = target as EnergyAssistanceFormThreeFragment
                val activity = mFragment.commListener
                // A null commListener makes the button do nothing.
                activity?.onEvent("FORM_TWO", null)
            }
            7 -> {
                val mFragment = target as EnergyAssistanceFormTwoFragment
                // The keyboard is hidden before any validation runs, whichever way the checks end.
                view.hideKeyboard()
                // Each flag starts false and is set only through the validator callback, so a
                // missing activity or field blocks progress. This relies on validateWith() calling the
                // callback before it returns.
                var isPrimaryValid = false
                val activity = mFragment.activity
                if (activity != null && mFragment.dwellingChooser != null) {
                    val validator = FormValidator(activity)
                    validator.callback = object : FormValidator.ValidationCallback { override fun onInvalid(list: List<String>) {}; override fun onValid(list: List<String>) { isPrimaryValid = true } }
                    // The !! reads the property again after the null check on the line above. This
                    // assumes nothing clears it in between.
                    validator.validateWith(mFragment.dwellingChooser!!.validationManager)
                }
                if (isPrimaryValid) {
                    var isSecondaryValid = false
                    val activity1 = mFragment.activity
                    if (activity1 != null && mFragment.ownershipChooser != null) {
                        val validator = FormValidator(activity1)
                        validator.callback = object : FormValidator.ValidationCallback { override fun onInvalid(list: List<String>) {}; override fun onValid(list: List<String>) { isSecondaryValid = true } }
                        validator.validateWith(mFragment.ownershipChooser!!.validationManager)
                    }
                    if (isSecondaryValid) {
                        var isOptionalValid = false
                        val activity2 = mFragment.activity
                        if (activity2 != null) {
                            val optionalField = mFragment.landlordMobileChooser
                            // The optional field is only validated when something was entered.
                            if (optionalField != null && !TextUtils.isEmpty(optionalField.getText())) {
                                val validator = FormValidator(activity2)
                                validator.callback = object : FormValidator.ValidationCallback { override fun onInvalid(list: List<String>) {}; override fun onValid(list: List<String>) { isOptionalValid = true } }
                                validator.validateWith(mFragment.landlordMobileChooser!!.validationManager)
                            } else {
                                // An absent or empty landlord number counts as valid. When
                                // activity2 is null the flag stays false and the form does not
                                // advance.
                                isOptionalValid = true
                            }
                        }
                        if (isOptionalValid) {
                            (mFragment.activity as EnergyAssistanceFormActivity).binding = mFragment.formData
                            val controller = mFragment.getCommListener()
                            controller?.onEvent("FORM_THREE", null)
                        }
                    }
                }
            }
            8 -> {
                val mFragment = target as EnergyAssistanceFragment
                val builder = ItemSelectionDialogFragment2.Builder()
                builder.pageTitle = mFragment.getMlString(R.string.ML_lowincome_Householdinc)
                // The dialog receives the fragment's income options, a listener bound to the
                // fragment, and the current selection, so it can open with that choice already
                // set.
                builder.setItems(mFragment.incomeOptions, IncomeSelectionListener(mFragment), mFragment.selectedIncome)
                builder.show(mFragment.childFragmentManager)
            }
            9 -> {
                val mFragment = target as ContactDetailsFragment
                val builder = SingleTextFieldDialogFragment.Builder()
                builder.fieldLabel = mFragment.getMlString(R.string.ML_SETTING_Lbl_Email)
                // The field is prefilled with the email currently shown. It is blank when
                // emailSubtitle or its text is null. Blank and invalid entries get separate
                // messages, and the result goes to EmailSelectionListener.
                builder.fieldValue = mFragment.emailSubtitle?.text?.toString() ?: ""
                builder.fieldType = 4
                builder.setBlankMessage(mFragment.getMlString(R.string.ML_GuestUser_Error_Email))
                builder.setInvalidMessage(mFragment.getMlString(R.string.ML_LoginSupport_Invalidtxtbx_Email_ID))
                builder.show(mFragment.childFragmentManager, EmailSelectionListener(mFragment))
            }
            10 -> {
                val mFragment = target as TipDetailFragment
                val tip = mFragment.efficiencyTip
                // The button reads Share on a savings tip and Like on an educational tip.
                if (LengthKind.toIndex(tip.pageNumber) == 0) {
                    UriLoaderTask(mFragment.requireActivity()).createImageAndShare(tip.hint, tip.loremText, tip.loremTextLong)
                } else {
                    // Like toggles the tip's liked flag and count, and the count shown follows.
                    tip.visible = !tip.visible
                    // The flag flips first, and the count then moves in the same direction. For
                    // example, visible false with lastSync 1234 becomes true and 1235, shown with
                    // the default locale's grouping, such as 1,235.
                    tip.lastSync += if (tip.visible) 1 else -1
                    (mFragment.findCachedView(R.id.tvMaxSavingsOrLikesCount) as SCMTextView?)?.text = NumberFormat.getInstance().format(tip.lastSync)
                }
            }
            13 -> {
                val mFragment = target as ChargingStationMapFragment
                val callback = mFragment.mapTypeSheet
                // This mirrors code 2: the click does nothing without a sheet, and the sheet gets
                // the current mapType.
                callback?.show(mFragment, mFragment.mapType)
            }
            14 -> {
                val mFragment = target as ElectricVehicleFragment
                val activity = mFragment.commListener
                activity?.onEvent("EV_CHARGING_STATION", null)
            }
            15 -> {
                val mFragment = target as GuestUserFragment
                mFragment.notifyGuestUserSelected(null)
            }
            16 -> {
                val mFragment = target as WeldaLiaFragment
                // FilterDialog needs a BaseActivity, so the clicked view's context must be one.
                val k = view.context as BaseActivity
                // Sites with no name are dropped. distinctBy then keeps only the first site for
                // each name, so sites named A, B, A show as A and B.
                val siteNamesList = mFragment.usageSites.filter {
                    it.siteName.hasValue()
                }
                val siteNamesListCounty = siteNamesList.distinctBy { it.siteName }
                FilterDialog(
                    k,
                    siteNamesListCounty,
                    mFragment.selectedSite,
                    WeldaLiaSelectionListener(mFragment)
                ).showAtAnchor(view)
            }
            17 -> {
                // The nullable cast lets a null target do nothing, but a non-null target of
                // another type still throws.
                val holder = target as BillComparisonDelegate.ComparisonListener?
                holder?.onUsageClicked()
            }
            18 -> {
                val holder = target as BillingAdapterDelegate.BillingModule
                // The label variant is chosen by SharedUser's format flag. Its placeholder is
                // replaced with the current UTC date, formatted with the app's date pattern.
                // Matching is case-sensitive, so a label without the exact placeholder is shown
                // unchanged.
                if (SharedUser.usesMonthYearFormat()) {
                    ScmAlertDialog.showAlert(
                        CommonHelper.getLabelText(R.string.ML_Current_Balance_Utility_ddl)
                            .replace("[MM/YYYY]", DateUtils.instance.formatNowUtc(CommonHelper.getDateFormatPattern()), false),
                        holder.activity
                    )
                } else {
                    ScmAlertDialog.showAlert(
                        CommonHelper.getLabelText(R.string.ML_Current_Balance_Utility)
                            .replace("[Month] [Date], [year]", DateUtils.instance.formatNowUtc(CommonHelper.getDateFormatPattern()), false),
                        holder.activity
                    )
                }
            }
            19 -> {
                val holder = target as SummaryDelegate.ViewHolder
                // The collapsed summary is swapped for the expanded one. A focus accessibility
                // event is then sent, so accessibility services are told the expanded view gained
                // focus.
                holder.collapsedView?.visibility = View.GONE
                holder.expandedView?.visibility = View.VISIBLE
                holder.expandedView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            20 -> {
                // Codes 20 and 21 behave the same: a null target is ignored, and otherwise
                // onRefresh is called.
                val holder = target as RefreshCallback?
                holder?.onRefresh()
            }
            21 -> {
                val holder = target as RefreshCallback?
                holder?.onRefresh()
            }
            22 -> {
                val fragment = target as PeakUsageFragment
            }
            23 -> {
                val fragment = target as UsageCompareFragment
            }
            24 -> {
                val holder = target as ImageSliderDialogFragment
                holder.dismiss()
            }
            25 -> {
                val holder = target as LoginHelpListFragment
                val activity = holder.commListener
                // The LOGIN_HELP event carries LOGIN_HELP_FOR set to 1 in its bundle. Nothing is
                // sent when commListener is null.
                if (activity != null) {
                    val bundle = Bundle()
                    bundle.putInt("LOGIN_HELP_FOR", 1)
                    activity.onEvent("LOGIN_HELP", bundle)
                }
            }
            26 -> {
                val holder = target as MaintenanceDialogFragment
                // Retry of the failed status check asks again.
                holder.refreshLogin()
            }
            27 -> {
                val mFragment = target as MenuFragment
                // When the stored flag is false, the logout call runs behind a loader. Otherwise
                // the login screen is started with NEW_TASK and CLEAR_TASK. That clears the
                // current task, so back cannot return to the menu, and FROM_LOGOUT marks the
                // launch. The current activity is finished as well.
                if (!PreferenceStore.getBoolean("TOUCHENABBLED")) {
                    mFragment.showLoader()
                    mFragment.myProfileViewModel.apiClient.logout()
                } else {
                    val intent = LoginActivity.createIntent(mFragment.requireActivity())
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("FROM_LOGOUT", true)
                    mFragment.requireActivity().startActivity(intent)
                    mFragment.requireActivity().finish()
                }
            }
            28 -> {
                val holder = target as MenuFooterDelegate.Callback
                holder.onLegalClick()
            }
            else -> {
                val adapterHolder = target as MessageFilterFragment
                Intent()
                val roomUtilityAccountMeta = CategoryList()
                val message = ArrayList<MessageCategory>()
                // Every chosen topic becomes a category marked true. An option id that does not parse as
                // an integer becomes 0.
                for (utilityAccount in adapterHolder.selectedTopicOptions) {
                    // Each option id is parsed to an integer, so "7" becomes 7 and "abc" becomes
                    // 0. The title is kept, and the category is always marked true.
                    message.add(MessageCategory(utilityAccount.getOptionId().parseIntOrDefault(0), utilityAccount.getTitle(), true))
                }
                roomUtilityAccountMeta.categories = message
                // The listener is static and may be null. The filter is then not delivered, but
                // the screen still closes through onBackPressed, which always runs after the
                // delivery.
                MessageFilterFragment.listener?.onFilterSelected(roomUtilityAccountMeta)
                adapterHolder.activity?.onBackPressed()
            }
        }
    }
}
