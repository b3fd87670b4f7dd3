/*
 * Routes LiveData results to the screen that observes them: each instance holds one screen object
 * and an integer kind, and onChanged picks a handler from the kind, casting the screen and the
 * value to the types that handler expects. Nearly every handler first hides the screen's loader.
 * Handlers given an ApiResponse then branch on statusCode, typically a retry snackbar for 102 and
 * 103, a no-connection dialog for 105, the session-expired alert for 401, and a failure page or
 * alert otherwise. The others copy lists or parsed JSON into the screen's fields and then ask it
 * to redraw, open a picker or open a module. A kind that does not match its target's type fails at
 * the first cast with ClassCastException.
 */
package app.changepassword

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import app.account4.MyAccountUtils
import app.alerts.AlertClickListeners
import app.base2.ActionClickListener
import app.base2.BasePickerFragment
import app.billing.model.DrEventType
import app.billing.model.EventSavingsReport
import app.billing.model.Promotion
import app.chooser2.ClickRouter
import app.clicks.ClickHandler
import app.clicks.LoginHelpFragment
import app.clicks.LoginHelpFragment.RetryCallback
import app.clicks.LoginHelpFragment.UserLoginCallback
import app.clicks.ActionClickListener as RetryClickListener
import app.clicks2.CongratulationDialogFragment
import app.clicks3.ClickDispatcher
import app.core.GeneralUtils as FragmentUtils
import app.config2.PreferenceStore
import app.contactsupport.ContactSupportFragment
import app.contactsupport.FaqFragment
import app.billing7.NoOpCallback as ActionCallback
import app.contactsupport.FaqRetryListener as FaqRetryCallback
import app.demandresponse.AnnualGoalFragment
import app.demandresponse.DemandResponseListFragment
import app.demandresponse.EfficiencyFragment
import app.demandresponse.GuidRefreshCallback
import app.demandresponse.EfficiencyRankFragment
import app.demandresponse.EfficiencyRankFragment.RankRefreshListener
import app.demandresponse.EfficiencyRecommendationFragment
import app.demandresponse.EfficiencyRecommendationFragment.RecommendationResultListener
import app.demandresponse.SavingsTipDetailFragment
import app.demandresponse.ShareOrDeleteClickListener
import app.electric_vehicle.charging.ElectricVehicleFragment
import app.electric_vehicle.charging.EvChargingStationsFragment
import app.electric_vehicle.charging.VehicleSelectionListener
import app.ui.options.ItemSelectionDialogFragment2 as OptionFilterDialog
import com.pelnelio.scm.application.chooser.OptionItem as OptionItem2
import faq.FaqItem
import app.feedback.FeedbackFragment
import app.feedback.SubmitOrCloseClickListener
import app.footprint2.FootPrintFragment
import map.place.MapPlace
import app.forms.MeterReadingData
import app.home.MyAccountFragment
import app.listener.FootPrintListCallback
import app.listener.FootPrintMapCallback
import models.TaggedValue as AuthCodeData
import models.ContactInfo as OtpSendResult
import app.login.observers.MfaStep1Fragment
import app.maintenance.ui.MaintenanceDialogFragment
import app.maintenance.ui.MaintenanceRetryListener
import app.maintenance.ui.NoConnectionDialogFragment
import app.message.MessagesFragment
import app.message.ActionResultListener
import app.billing7.NoOpListener
import app.model2.AppUtils
import app.model3.ApiResponse
import app.model4.AppRatingData
import app.model5.FormSections
import app.myhome.report.MyHomeReportFragment
import app.notifications2.BillingCategoryClickListener
import app.notifications2.NotificationPreferenceFragment
import app.billing7.NoOpCallback
import app.notifications2.SaveCallback
import app.notifications2.NotificationPreferenceFragment2
import app.billing5.EmptyCallback
import app.notifications2.PreferencesRefreshCallback
import app.notifications2.QuietHoursFragment
import app.outage2.ActionClickListener as AlertClickDispatcher
import payment.StringPair
import payment.TimestampedValue
import payment2.CardDetailFragment
import payment2.ChoosePaymentMethodFragment
import app.response.UserRepository
import app.stations.ChargingStationStatus
import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated
import app.success.SuccessArgsBuilder
import app.success.SuccessFragment
import app.ui.options.ChooserOption
import app.usage.meter.GreenButtonDownloadFragment
import app.weldalia.DashboardFragment
import app.util2.CustomSnackbar
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog
import app.util2.AppUtils as ViewUtils
import app.util3.AppUtils as ProgressDialogUtils
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMProgressBar
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity
import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity
import com.pelnelio.scm.module.usage.model.UsageMeterData
import com.pelnelio.tatapower.R
import org.json.JSONObject
import pdfviewer.FinishActivityClickListener

class ResultObserver(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {

    /**
     * Dispatch depends on kind alone except at 4 and 24, where the target's runtime type also
     * decides. Kinds 12, 21 and 26 have no branch, so like any other unlisted value they reach the
     * PDF handler, which casts target to PDFViewerActivity.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> handleChangePasswordResponse(value)
            1 -> handleMfaOptions(value)
            2 -> handleMeterReadingList2(value)
            3 -> handleFaqPageResult(value)
            // FaqFragment also observes its FAQ list under 4; the target's type tells the two apart.
            4 -> if (target is FaqFragment) showFaqList(value) else acceptLocations(value)
            5 -> onEfficiencyResponse(value)
            6 -> onSaveGoalCompleted(value)
            7 -> processResponse(value)
            8 -> handleChallengeGuid(value)
            9 -> handleRankingUpload(value)
            10 -> handleRecommendationData(value)
            11 -> handleShareResponse(value)
            13 -> handleMeterListResponse(value)
            14 -> handleUserProfileFetch(value)
            15 -> handleAppRatingFetch(value)
            16 -> updateData(value)
            17 -> handleMeterSelection(value)
            18 -> handleLoginApiResponse(value)
            19 -> processMaintenanceResponse(value)
            20 -> openGarvaVio(value)
            22 -> handleResponse(value)
            23 -> handlePreferenceUpdate(value)
            // MessagesFragment also observes its update result under 24.
            24 -> if (target is MessagesFragment) handleUpdateResult(value) else handlePreferenceFetch(value)
            25 -> storeSharedList(value)
            27 -> handleProfileUpdate(value)
            28 -> handleValueUpdate(value)
            else -> handlePdfResult(value)
        }
    }

    // -----------------------------------------------------------------------
    // 0 ChangePasswordFragment
    // -----------------------------------------------------------------------

    private fun handleChangePasswordResponse(value: Any?) {
        // Both casts run before anything else, so a mismatched target or value throws
        // ClassCastException while the progress dialog is still open.
        val target = target as ChangePasswordFragment
        val response = value as ApiResponse
        // The dialog is dismissed before the branch, so every outcome below runs with it closed,
        // including the success-free default branch.
        target.dismissProgressDialog()

        when (response.statusCode) {
            // 105 builds its own no-connection dialog in the child fragment manager, with
            // PasswordTagCallback holding the response and fragment as the retry listener.
            105 -> {
                val fragmentManager = target.childFragmentManager
                val callback = PasswordTagCallback(response, target)
                val dialog = NoConnectionDialogFragment()
                FragmentUtils.setEmptyArguments(dialog)
                dialog.retryListener = callback
                dialog.show(fragmentManager, "NoConnectionDialogFragment")
            }
            // requireActivity throws IllegalStateException if the fragment is detached, whereas
            // the retry branch below uses activity?.let and simply shows nothing.
            401 -> ScmAlertDialog.showSessionExpired(target.requireActivity())
            // 102 and 103 share one branch; the snackbar's action is ProfileButtonListener bound
            // to this fragment with code 1.
            102, 103 -> {
                // Retry snackbar
                target.activity?.let { act ->
                    CustomSnackbar.show(
                        activity = act,
                        message = response.message,
                        length = -2,
                        actionText = AppUtils.getResourceText(R.string.ML_Retry),
                        actionListener = ProfileButtonListener(target, 1)
                    )
                }
            }
            else -> {
                // Failure status page
                val args = SuccessArgsBuilder()
                // Any status not matched above, whatever its value, ends on this failure page:
                // four styling fields plus the server message as the transaction text.
                args.statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                args.statusColor = target.requireContext().getColor(R.color.scm_failure_color)
                args.showStatusColor = true
                args.transactionStatusLabel = AppUtils.getResourceText(R.string.ML_FAILURE)
                args.setTransactionMessage(response.message)
                // LogoutAction, built from the response and fragment, is the page's action
                // listener; the last argument is passed as null.
                SuccessFragment.show(
                    target.childFragmentManager,
                    args.toBundle(),
                    LogoutAction(response, target),
                    null
                )
            }
        }
    }

    // -----------------------------------------------------------------------
    // 22 MessagesFragment
    // -----------------------------------------------------------------------

    private fun handleResponse(value: Any?) {
        // Kind 22. Unlike handleUpdateResult, which also targets MessagesFragment, this one
        // receives an ApiResponse and reports a failed request.
        val target = target as MessagesFragment
        val response = value as ApiResponse
        target.hideLoader()
        when (response.statusCode) {
            102, 103 -> {
                // The failed request's tag is handed to ActionClickListener together with the
                // fragment, the activity and code 12, so the retry action knows which request the
                // snackbar refers to.
                val requestTag = response.requestTag
                target.activity?.let { activity ->
                    CustomSnackbar.show(
                        activity = activity,
                        message = response.message,
                        length = -2,
                        actionText = target.getLabelText(R.string.ML_Retry),
                        actionListener = ActionClickListener(requestTag, target, activity, 12)
                    )
                }
            }
            // Here the fragment's own showNoConnectionDialog builds the dialog, with
            // ActionResultListener holding the response as the retry callback.
            105 -> {
                target.showNoConnectionDialog(ActionResultListener(response, target))
            }
            // 107 undoes the hideLoader call above when the fragment still reports isLoading; if
            // isLoading is false the loader stays hidden and nothing else is shown.
            107 -> {
                if (target.isLoading) {
                    target.showLoader()
                }
            }
            401 -> ScmAlertDialog.showSessionExpired(target.requireActivity())
            else -> {
                val args = SuccessArgsBuilder()
                args.statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                args.statusColor = target.requireContext().getColor(R.color.scm_failure_color)
                args.showStatusColor = true
                args.transactionStatusLabel = AppUtils.getResourceText(R.string.ML_FAILURE)
                args.setTransactionMessage(response.message)
                val bundle = args.toBundle()

                // The failure page gets NoOpListener as its action.
                SuccessFragment.show(
                    target.childFragmentManager,
                    bundle,
                    NoOpListener(),
                    null
                )
            }
        }
    }

    // -----------------------------------------------------------------------
    // 24 MessagesFragment (updateDetailsResult)
    // -----------------------------------------------------------------------

    private fun handleUpdateResult(value: Any?) {
        // Kind 24 reaches this handler only when target is a MessagesFragment; every other target
        // under 24 goes to handlePreferenceFetch.
        val target = target as MessagesFragment
        // The cast only checks that the result is a String; its text is never read, and any other
        // type throws here.
        value as String
        target.hideLoader()
        // The update went through: the pending save/unsave/delete becomes the last action.
        target.lastAction = target.pendingAction
        // The selection is cleared only after lastAction has taken the pending action, so the
        // pending value is read before any reset that clearSelection may do.
        target.clearSelection()
    }

    // -----------------------------------------------------------------------
    // 23 NotificationPreferenceFragment
    // -----------------------------------------------------------------------

    private fun handlePreferenceUpdate(value: Any?) {
        // Kind 23. The loader is hidden before the branch, so it is hidden on every status.
        val target = target as NotificationPreferenceFragment
        val response = value as ApiResponse
        target.hideLoader()
        when (response.statusCode) {
            102, 103 -> {
                target.activity?.let { activity ->
                    CustomSnackbar.show(
                        activity = activity,
                        message = response.message,
                        length = -2,
                        actionText = target.getLabelText(R.string.ML_Retry),
                        actionListener = ClickHandler(target, 6)
                    )
                }
            }
            105 -> {
                // SaveCallback bound to the fragment is the retry callback of the no-connection
                // dialog.
                target.showNoConnectionDialog(SaveCallback(target))
            }
            401 -> {
                ScmAlertDialog.showSessionExpired(target.requireActivity())
            }
            else -> {
                // Preference update failed
                val emsg = response.message.let {
                    // The message is swapped only for this tag. Example: requestTag
                    // UPDATE_PREFERENCE shows the ML_PreferenceUpdateFailed label, while any other
                    // tag, null included, keeps the server's response.message.
                    if ("UPDATE_PREFERENCE" == response.requestTag)
                        target.getLabelText(R.string.ML_PreferenceUpdateFailed)
                    else it
                }
                val args = SuccessArgsBuilder()
                args.statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                args.statusColor = target.requireContext().getColor(R.color.scm_failure_color)
                args.showStatusColor = true
                args.transactionStatusLabel = target.getLabelText(R.string.ML_FAILURE)
                args.setTransactionMessage(emsg)
                SuccessFragment.show(
                    target.childFragmentManager,
                    args.toBundle(),
                    NoOpCallback(),
                    null
                )
            }
        }
    }

    // -----------------------------------------------------------------------
    // 24 NotificationPreferenceFragment2
    // -----------------------------------------------------------------------

    private fun handlePreferenceFetch(value: Any?) {
        // Kind 24 for any target that is not a MessagesFragment, so a target of any other type
        // fails this cast.
        val target = target as NotificationPreferenceFragment2
        val response = value as ApiResponse
        target.hideLoader()
        when (response.statusCode) {
            102, 103 -> {
                target.activity?.let { activity ->
                    if ("GET_PREFERENCE" == response.requestTag) {
                        // Only the GET_PREFERENCE fetch offers a retry action,
                        // BillingCategoryClickListener with code 3; other tags get a snackbar
                        // carrying just the message.
                        CustomSnackbar.show(
                            activity = activity,
                            message = response.message,
                            length = -2,
                            actionText = target.getLabelText(R.string.ML_Retry),
                            actionListener = BillingCategoryClickListener(target, 3)
                        )
                    } else {
                        CustomSnackbar.show(activity = activity, message = response.message)
                    }
                }
            }
            105 -> {
                // PreferencesRefreshCallback bound to the fragment is the retry callback of the
                // no-connection dialog.
                target.showNoConnectionDialog(PreferencesRefreshCallback(target))
            }
            401 -> {
                ScmAlertDialog.showSessionExpired(target.requireActivity())
            }
            else -> {
                val args = SuccessArgsBuilder()
                args.statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                args.statusColor = target.requireContext().getColor(R.color.scm_failure_color)
                args.showStatusColor = true
                args.transactionStatusLabel = target.getLabelText(R.string.ML_FAILURE)
                args.setTransactionMessage(response.message)
                val bundle = args.toBundle()

                // The failure page's action is EmptyCallback.
                SuccessFragment.show(
                    target.childFragmentManager,
                    bundle,
                    EmptyCallback(),
                    null
                )
            }
        }
    }

    // -----------------------------------------------------------------------
    // 25 QuietHoursFragment
    // -----------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun storeSharedList(value: Any?) {
        // The target is cast to QuietHoursFragment but held as its BasePickerFragment supertype,
        // since only hideLoader is called on it.
        val target: BasePickerFragment = target as QuietHoursFragment
        // ArrayList<Nothing> is an unchecked cast: the element type is not checked here, and the
        // elements go unchanged into the shared timeZones list.
        val list = value as ArrayList<Nothing>
        target.hideLoader()
        // The shared list is cleared and refilled in place, so anything holding this same list
        // object sees the new zones; an empty result leaves it empty.
        val shared = MyAccountUtils.timeZones
        shared.clear()
        shared.addAll(list)
    }

    // -----------------------------------------------------------------------
    // 27 CardDetailFragment
    // -----------------------------------------------------------------------

    private fun handleProfileUpdate(value: Any?) {
        // Kind 27. The value is a StringPair whose key is the default alert text.
        val target = target as CardDetailFragment
        val pair = value as StringPair
        target.hideLoader()
        target.activity?.let { activity ->
            val msg = if ((target.arguments?.getInt("com.pelnelio.scm.EXTRA_ACTION") ?: 2) == 4) {
                target.getLabelText(R.string.ML_Setting_Msg_SuccesfulProfileUpdate)
            } else {
                pair.key
            }

            // The alert's button gets AlertClickDispatcher holding the fragment, the pair and code
            // 4. Nothing is shown when the fragment is detached.
            ScmAlertDialog.showSimple(
                message = msg,
                parentActivity = activity,
                button1Listener = AlertClickDispatcher(target, pair, 4)
            )
        }
    }

    // -----------------------------------------------------------------------
    // 28 ChoosePaymentMethodFragment
    // -----------------------------------------------------------------------

    private fun handleValueUpdate(value: Any?) {
        // Kind 28. This handler hides no loader and shows no dialog; it only records the chosen
        // type and reloads.
        val target = target as ChoosePaymentMethodFragment
        val timestamped = value as TimestampedValue
        val type = timestamped.value.toString()
        // selectedOption is assigned before loadPaymentMethods runs, so anything inside that call
        // reading selectedOption already sees the new type.
        target.selectedOption = type
        target.loadPaymentMethods(type)
    }

    // -----------------------------------------------------------------------
    // default PDFViewerActivity
    // -----------------------------------------------------------------------

    private fun handlePdfResult(value: Any?) {
        // The default branch: any kind without its own case lands here and requires a
        // PDFViewerActivity.
        val target = target as PDFViewerActivity
        val response = value as ApiResponse

        // findViewById returns null when the layout has no R.id.progressBar, and the safe call
        // then skips hiding instead of failing.
        target.findViewById<SCMProgressBar>(R.id.progressBar)
            ?.let { ViewUtils.setGone(it) }

        when (response.statusCode) {
            // 104 shows an alert whose button listener, FinishActivityClickListener with code 1,
            // is bound to this activity.
            104 -> {
                ScmAlertDialog.showSimple(
                    message = response.message,
                    parentActivity = target,
                    button1Listener = FinishActivityClickListener(target, 1)
                )
            }
            // 401 shows the session-expired alert and returns only while SharedUser reports a
            // logged-in user; otherwise it shows the same plain snackbar as every other code.
            401 -> {
                if (SharedUser.isLoggedIn()) {
                    ScmAlertDialog.showSessionExpired(target)
                    return
                }
                CustomSnackbar.show(
                    activity = target,
                    message = response.message
                )
            }
            else -> {
                CustomSnackbar.show(
                    activity = target,
                    message = response.message
                )
            }
        }
    }

    // -----------------------------------------------------------------------
    // 1 MfaStep1Fragment
    // -----------------------------------------------------------------------

    private fun handleMfaOptions(value: Any?) {
        // Kind 1. The handler builds the success text and forwards everything the next MFA step
        // needs through commListener.
        val target = target as MfaStep1Fragment
        // The cast only checks the result type; the send result's content is not read.
        value as OtpSendResult
        target.hideLoader()

        // Build the "<phone|email> sent the OTP" message
        val destLabel: String = if (target.authType == 1) {
            // authType 1 picks the phone-number label; 2 and every other value pick the email
            // label.
            target.getLabelText(R.string.ML_OTP_txt_PhoneNo)
        } else {
            target.getLabelText(R.string.ML_MakeOTP_txt_EmailId)
        }
        // replace with ignoreCase false swaps each exact "[option]" placeholder. Example: with
        // authType 1, every "[option]" in the template becomes the phone-number label.
        val messag = target.getLabelText(R.string.ML_Otp_Success_Sent).replace(
            "[option]",
            destLabel,
            false
        )

        // When the fragment is detached, nothing is forwarded and the message built above is
        // dropped.
        if (target.activity != null) {
            // Build the auth code to forward to the verification screen
            val authCode = when (target.authType) {
                // This mirrors the label choice: type 1 carries the phone, and both 2 and any
                // other value carry the email with type 2.
                1 -> AuthCodeData(1, target.phone)
                2 -> AuthCodeData(2, target.email)
                else -> AuthCodeData(2, target.email)
            }

            // The string keys are the only way the receiver of this bundle can find each value, so
            // they must stay in step with whatever reads MULTI_FACTOR_AUTH_OTP events.
            val extras = Bundle().apply {
                putParcelable("AUTH_CODE_DATA", authCode)
                putParcelable("MFA_DATA", target.mfaHelper)
                putString("MULTI_FACT_AUTH", target.multiFactor)
                putString("USER_NAME", target.userId)
                putString("PUSH_TOKEN", target.pushToken)
                putString("AUTH_MESSAGE", messag)
            }

            // commListener is nullable; without a listener the event is dropped silently.
            target.commListener?.onEvent("MULTI_FACTOR_AUTH_OTP", extras)
        }
    }

    // -----------------------------------------------------------------------
    // 2 ContactSupportFragment
    // -----------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun handleMeterReadingList2(value: Any?) {
        // Kind 2. The fetched meter list may be null, which the search below treats like a list
        // with no match.
        val target = target as ContactSupportFragment
        val meters = value as ArrayList<MeterReadingData>?
        target.hideLoader()
        // formFields is reset before the search and set again from its result, so after this
        // handler it holds the matched meter or null, never an older one.
        target.formFields = null

        var match: MeterReadingData? = null
        if (meters != null) {
            // The first meter whose device number matches the selected option's value wins. A null
            // list or a null selection gives no match and shows the fetch error.
            for (m in meters) {
                // String equals with ignoreCase false compares exactly, so "AB12" and "ab12" do
                // not match. Here the meter's deviceNumber is compared with the selected option's
                // value, while the dashboard handler compares it with the option's id.
                if (m.deviceNumber.equals(
                        target.selectedOption?.value,
                        false
                    )
                ) {
                    match = m; break
                }
            }
        }
        target.formFields = match

        // openMeterReadingForm runs only after formFields holds the match, so the form can read
        // the chosen meter from the fragment.
        if (match != null) {
            target.openMeterReadingForm()
        } else {
            // No match shows the fetch-error alert with an empty title and the shared
            // METER_LIST_ERROR button listener.
            ScmAlertDialog.showSimple(
                message = target.getLabelText(R.string.ML_MSG_Fetch_Error_Msg),
                parentActivity = target.requireActivity(),
                title = "",
                button1Text = target.getLabelText(R.string.ML_Others_Span_OK),
                button1Listener = AlertClickListeners.METER_LIST_ERROR
            )
        }
    }

    // -----------------------------------------------------------------------
    // 3 FaqFragment
    // -----------------------------------------------------------------------

    private fun handleFaqPageResult(value: Any?) {
        // Kind 3. There is no 401 branch here, so a 401 also goes through the else branch below.
        val target = target as FaqFragment
        val response = value as ApiResponse
        target.hideLoader()
        when (response.statusCode) {
            102, 103 -> {
                // The retry action is ClickDispatcher carrying the response, the fragment and code
                // 4.
                target.activity?.let { activity ->
                    CustomSnackbar.show(
                        activity = activity,
                        message = response.message,
                        length = -2,
                        actionText = target.getLabelText(R.string.ML_Retry),
                        actionListener = ClickDispatcher(response, target, 4)
                    )
                }
            }
            105 -> {
                // FaqRetryCallback keeps the response and fragment for the no-connection retry.
                target.showNoConnectionDialog(FaqRetryCallback(response, target))
            }
            else -> {
                // A GET_FAQ response whose message is anything but exactly "External Link" is
                // handed to the in-app browser launcher with the FAQ title. Example: GET_FAQ with
                // "External Link", or any other tag, shows the failure page instead.
                if ("GET_FAQ" == response.requestTag && "External Link" != response.message) {
                    target.context?.let { ctx ->
                        SCMBrowserActivity.SCMBrowserLauncher.launch(
                            ctx,
                            response.message,
                            AppUtils.getResourceText(R.string.ML_FREQUENTLY_ASKED_QUES),
                            false,
                            false,
                            false, "", "", "", 0
                        )
                    }
                    // finish runs even when context is null and the browser launch was skipped, so
                    // the host activity closes either way.
                    target.activity?.finish()
                } else {
                    val args = SuccessArgsBuilder()
                    args.statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                    args.statusColor = target.requireContext().getColor(R.color.scm_failure_color)
                    args.showStatusColor = true
                    args.transactionStatusLabel = target.getLabelText(R.string.ML_FAILURE)
                    args.setTransactionMessage(response.message)
                    val bundle = args.toBundle()

                    // ActionCallback is the failure page's action.
                    SuccessFragment.show(
                        target.childFragmentManager,
                        bundle,
                        ActionCallback(),
                        null
                    )
                }
            }
        }
    }

    // -----------------------------------------------------------------------
    // 4 FaqFragment (faqList)
    // -----------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun showFaqList(value: Any?) {
        // Kind 4 when target is a FaqFragment.
        val target = target as FaqFragment
        val faqs = value as ArrayList<FaqItem>
        target.hideLoader()
        // faqList is cleared and refilled in place, and that same list is then passed to showFaqs;
        // an empty result still calls showFaqs with an empty list.
        target.faqList.clear()
        target.faqList.addAll(faqs)
        target.showFaqs(target.faqList)
    }

    // -----------------------------------------------------------------------
    // 4 FootPrintFragment
    // -----------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun acceptLocations(value: Any?) {
        // Kind 4 for any target that is not a FaqFragment; such a target must be a
        // FootPrintFragment or this cast throws.
        val target = target as FootPrintFragment
        val places = value as ArrayList<MapPlace>?
        target.hideLoader()

        // A null or empty result keeps the previous locationList as it was and only shows the
        // enter-city/zip alert.
        if (places != null && places.size > 0) {
            target.locationList.clear()
            target.locationList.addAll(places)
            // snapshot is the locationList object itself, not a copy. Each child fragment is told
            // only if it implements the matching callback; the safe cast skips the others.
            val snapshot = target.locationList
            (target.mapFragment as? FootPrintMapCallback)?.showLocationList(snapshot)
            (target.listFragment as? FootPrintListCallback)?.onLocationsLoaded(snapshot)
        } else {
            ScmAlertDialog.showSimple(
                message = target.getLabelText(R.string.ML_Outages_ErrMsg_EnterCityZip),
                parentActivity = target.requireActivity()
            )
        }
    }

    // -----------------------------------------------------------------------
    // 5 MyHomeReportFragment
    // -----------------------------------------------------------------------

    private fun onEfficiencyResponse(value: Any?) {
        // Kind 5. efficiencyData is replaced and savingsItems cleared before the filter, so the
        // report never mixes old and new records.
        val target = target as MyHomeReportFragment
        val sections = value as FormSections

        target.hideLoader()
        target.efficiencyData = sections
        target.savingsItems.clear()

        // Null records fall back to an empty list, which leaves savingsItems empty while
        // setupReportList still runs.
        val records: List<Promotion> = target.efficiencyData.records ?: ArrayList()

        // Keep at most two records matching the selected usage type
        if (target.usageType == MyHomeReportFragment.UsageTypes.UsageType.POWER) {
            // POWER keeps titles containing a lowercase "e"; every other usage type keeps titles
            // with "w", matched case-sensitively. The size check comes first, so the loop stops
            // once two are held. Example: Heater, Washer, Fridge under POWER keeps Heater and
            // Washer, and Fridge is never checked.
            for (p in records) {
                if (target.savingsItems.size == 2) break
                if (p.title.contains("e", false)) {
                    target.savingsItems.add(p)
                }
            }
        } else {
            for (p in records) {
                if (target.savingsItems.size == 2) break
                if (p.title.contains("w", false)) {
                    target.savingsItems.add(p)
                }
            }
        }
        // The list is built only after savingsItems holds its at most two entries.
        target.setupReportList()
    }

    // -----------------------------------------------------------------------
    // 6 AnnualGoalFragment
    // -----------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun onSaveGoalCompleted(value: Any?) {
        // Kind 6. The value is raw JSON text, parsed here rather than by the caller.
        val target = target as AnnualGoalFragment
        val raw = value as String

        target.hideLoader()
        // JSONObject throws JSONException when raw is not a JSON object; by then the loader is
        // already hidden.
        val obj = JSONObject(raw)

        // optInt gives 0 for a missing or non-numeric Status, so only exactly 1 counts as success.
        // Both outcomes show the Message field in a plain alert.
        if (obj.optInt("Status") == 1) {
            // Goal saved: drop the matching tip and show the message
            target.tips?.let { tips ->
                tips.remove(target.selectedTip)
            }
            // The list is redrawn on success even when tips is null and nothing was removed;
            // remove is a no-op when selectedTip is not in the list.
            target.setupTipsList()

            ScmAlertDialog.showSimple(
                message = obj.optString("Message"),
                parentActivity = target.requireActivity()
            )
        } else {
            ScmAlertDialog.showSimple(
                message = obj.optString("Message"),
                parentActivity = target.requireActivity()
            )
        }
    }

    // -----------------------------------------------------------------------
    // 7 DemandResponseListFragment
    // -----------------------------------------------------------------------

    private fun processResponse(value: Any?) {
        // Kind 7. The report replaces summary before the events are drawn.
        val target = target as DemandResponseListFragment
        val report = value as EventSavingsReport

        target.hideLoader()
        target.summary = report
        // selectedIndex -1 drops any earlier selection before showEvents draws the new programs.
        target.selectedIndex = -1
        target.showEvents(report.programs)

        // First load of the Upcoming tab shows the congratulation dialog
        if (target.tabType == DrEventType.UPCOMING && !target.isLoaded) {
            // isLoaded is set only on the Upcoming tab and before the dialog is shown, so later
            // results for the same fragment skip the dialog.
            target.isLoaded = true
            // savings is null when summary or accountYearlySaving is null, and it is passed to the
            // dialog as is.
            val savings = target.summary?.accountYearlySaving?.second
            val fragment = CongratulationDialogFragment(savings)
            // Not cancelable, so the dialog cannot be closed by back or an outside tap and has to
            // be closed through its own controls.
            fragment.isCancelable = false
            fragment.show(target.childFragmentManager, "DRCongratulationDialog")
        }
    }

    // -----------------------------------------------------------------------
    // 8 EfficiencyFragment
    // -----------------------------------------------------------------------

    private fun handleChallengeGuid(value: Any?) {
        // Kind 8. Its retry action is ClickDispatcher with the response, the fragment and code 8.
        val target = target as EfficiencyFragment
        val response = value as ApiResponse
        target.hideLoader()
        when (response.statusCode) {
            102, 103 -> {
                target.activity?.let { activity ->
                    CustomSnackbar.show(
                        activity = activity,
                        message = response.message,
                        length = -2,
                        actionText = target.getLabelText(R.string.ML_Retry),
                        actionListener = ClickDispatcher(response, target, 8)
                    )
                }
            }
            105 -> {
                target.showNoConnectionDialog(GuidRefreshCallback(response, target))
            }
            401 -> {
                ScmAlertDialog.showSessionExpired(target.requireActivity())
            }
            else -> {
                // Other codes get a plain alert with the server message rather than a failure
                // page, and nothing when the fragment is detached.
                target.activity?.let { activity ->
                    ScmAlertDialog.showSimple(
                        message = response.message,
                        parentActivity = activity
                    )
                }
            }
        }
    }

    // -----------------------------------------------------------------------
    // 9 EfficiencyRankFragment
    // -----------------------------------------------------------------------

    private fun handleRankingUpload(value: Any?) {
        // Kind 9. The retry snackbar uses ClickDispatcher with the fragment, the response and code
        // 9; the no-connection retry uses RankRefreshListener.
        val target = target as EfficiencyRankFragment
        val response = value as ApiResponse
        target.hideLoader()
        when (response.statusCode) {
            102, 103 -> {
                target.activity?.let { activity ->
                    CustomSnackbar.show(
                        activity = activity,
                        message = response.message,
                        length = -2,
                        actionText = target.getLabelText(R.string.ML_Retry),
                        actionListener = ClickDispatcher(target, response, 9)
                    )
                }
            }
            105 -> {
                target.showNoConnectionDialog(RankRefreshListener(target, response))
            }
            401 -> ScmAlertDialog.showSessionExpired(target.requireActivity())
            else -> {
                // A failed GetEfficiencyRank request gets a plain alert with the shared
                // EFFICIENCY_RANK_ERROR listener; every other tag gets the failure page.
                if ("GetEfficiencyRank" == response.requestTag) {
                    target.activity?.let { activity ->
                        ScmAlertDialog.showSimple(
                            message = response.message,
                            parentActivity = activity,
                            button1Listener = AlertClickListeners.EFFICIENCY_RANK_ERROR
                        )
                    }
                } else {
                    val args = SuccessArgsBuilder()
                    args.statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                    args.statusColor = target.requireContext().getColor(R.color.scm_failure_color)
                    args.showStatusColor = true
                    args.transactionStatusLabel = target.getLabelText(R.string.ML_FAILURE)
                    args.setTransactionMessage(response.message)
                    val bundle = args.toBundle()

                    SuccessFragment.show(
                        target.childFragmentManager,
                        bundle,
                        NoOpCallback(),
                        null
                    )
                }
            }
        }
    }

    // -----------------------------------------------------------------------
    // 10 EfficiencyRecommendationFragment
    // -----------------------------------------------------------------------

    private fun handleRecommendationData(value: Any?) {
        // Kind 10. It follows the rank handler, but every unmatched code goes to the failure page
        // whatever the request tag.
        val target = target as EfficiencyRecommendationFragment
        val response = value as ApiResponse
        target.hideLoader()

        when (response.statusCode) {
            102, 103 -> {
                target.activity?.let { activity ->
                    CustomSnackbar.show(
                        activity = activity,
                        message = response.message,
                        length = -2,
                        actionText = target.getLabelText(R.string.ML_Retry),
                        actionListener = ClickDispatcher(target, response, 10)
                    )
                }
            }
            105 -> {
                target.showNoConnectionDialog(RecommendationResultListener(target, response))
            }
            401 -> {
                ScmAlertDialog.showSessionExpired(target.requireActivity())
            }
            else -> {
                val args = SuccessArgsBuilder()
                args.statusIconCode = AppUtils.getResourceText(R.string.scm_failure)
                args.statusColor = target.requireContext().getColor(R.color.scm_failure_color)
                args.showStatusColor = true
                args.transactionStatusLabel = target.getLabelText(R.string.ML_FAILURE)
                args.setTransactionMessage(response.message)
                val bundle = args.toBundle()

                SuccessFragment.show(
                    target.childFragmentManager,
                    bundle,
                    NoOpCallback(),
                    null
                )
            }
        }
    }

    // -----------------------------------------------------------------------
    // 11 SavingsTipDetailFragment
    // -----------------------------------------------------------------------

    private fun handleShareResponse(value: Any?) {
        // Kind 11. The value is raw JSON text carrying Status and Message fields.
        val target = target as SavingsTipDetailFragment
        val raw = value as String

        target.hideLoader()
        val obj = JSONObject(raw)

        // Only Status 1 attaches ShareOrDeleteClickListener with code 1 to the alert button; a
        // failure alert has no button listener.
        if (obj.optInt("Status") == 1) {
            ScmAlertDialog.showSimple(
                message = obj.optString("Message"),
                parentActivity = target.requireActivity(),
                button1Listener = ShareOrDeleteClickListener(target, 1)
            )
        } else {
            ScmAlertDialog.showSimple(
                message = obj.optString("Message"),
                parentActivity = target.requireActivity()
            )
        }
    }

    // -----------------------------------------------------------------------
    // 13 EvChargingStationsFragment
    // -----------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun handleMeterListResponse(value: Any?) {
        // Kind 13. The value is the full station list.
        val target = target as EvChargingStationsFragment
        val stations = value as ArrayList<ChargingStationUpdated>
        target.hideLoader()

        // allStations keeps its own list object and receives the elements, while chargingStations
        // and nearbyStations are both set to the incoming list object itself.
        target.allStations.clear()
        target.allStations.addAll(stations)
        target.chargingStations = stations
        target.nearbyStations = stations
        // showSelectedView runs after all three fields are set, so whichever view it draws sees
        // the new stations.
        target.showSelectedView()
    }

    // -----------------------------------------------------------------------
    // 14 ElectricVehicleFragment
    // -----------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun handleUserProfileFetch(value: Any?) {
        // Kind 14. Station results become picker options and open the multi-choice vehicle picker.
        val target = target as ElectricVehicleFragment
        val stations = value as ArrayList<ChargingStationStatus>

        target.hideLoader()
        // selectedItems is emptied here because the loop below appends the preselected options to
        // this same list.
        target.selectedItems.clear()
        if (target.vehicleDetails !== stations) target.vehicleDetails?.clear()
        // The previous list is cleared before being replaced, unless it is the same instance as
        // the new stations list.
        target.vehicleDetails = stations

        target.pendingItems.clear()
        target.selectedIds = ""

        // Build option items for the picker
        for (station in stations) {
            // Each station becomes one ChooserOption; the !! on evId, name, imagePath and status
            // throws NullPointerException for any station missing one of them.
            target.pendingItems.add(
                ChooserOption(
                    station.evId!!,
                    station.name!!,
                    station.imagePath!!,
                    station.status!!
                )
            )
        }

        val listener = VehicleSelectionListener(target)
        val filteredSelected = ArrayList<OptionItem2>()
        val initiallySelected = ArrayList<OptionItem2>()
        target.getLabelText(R.string.ML_LOCATION_TYPE)

        // Collect the items that are already selected
        val locationType = target.pendingItems

        // preselected is the selectedItems object itself, so appending here fills the fragment's
        // selection too. Example: two of five options with isSelected set end up in both
        // selectedItems and filteredSelected.
        val preselected = target.selectedItems
        for (i in 0 until locationType.size) {
            val item = locationType[i]
            if (item.isSelected) preselected.add(item)
        }
        if (preselected.isNotEmpty()) {
            filteredSelected.addAll(preselected)
        }

        val title = target.getLabelText(R.string.ML_ELECTRIC_VEHICLE_Title_ElectricVehicle)
        val fm = target.childFragmentManager
        // An empty station list throws IllegalArgumentException here, after selectedItems,
        // vehicleDetails, pendingItems and selectedIds have already been reset.
        if (locationType.isEmpty()) {
            throw IllegalArgumentException("Option items list can not be empty.")
        }
        // The picker gets its titles, options and preselection through the arguments bundle and
        // the multi-choice listener as a field set before show; search is off and multi-choice is
        // on.
        val dialog = OptionFilterDialog()
        val args = Bundle()
        args.putString("extra_page_title", title)
        args.putString("extra_button_title", "")
        args.putParcelableArrayList("extra_option_items", locationType)
        args.putParcelableArrayList("extra_selected_items", filteredSelected)
        args.putBoolean("extra_is_multi_choice", true)
        args.putInt("extra_nav_button_style", 1)
        args.putBoolean("extra_enable_search", false)
        args.putString("extra_search_hint", "")
        dialog.arguments = args
        dialog.multiChoiceListener = listener
        dialog.resultCallback = null
        dialog.show(fm, "ItemSelectionDialogFootPrintFragment")
    }

    // -----------------------------------------------------------------------
    // 15 FeedbackFragment
    // -----------------------------------------------------------------------

    private fun handleAppRatingFetch(value: Any?) {
        // Kind 15. The store step and the closing step below run one after the other, not as
        // alternatives.
        val target = target as FeedbackFragment
        val ratingData = value as AppRatingData

        target.hideLoader()
        // The store is offered only when ratingStatus is 2 and the rating reaches setminrating,
        // which defaults to 1. Example: with a minimum of 4, a rating of 5 opens it and 3 does
        // not. A stored value that is not a Number throws ClassCastException.
        if (ratingData.ratingStatus == 2 &&
            target.rating >= (PreferenceStore.getValue("setminrating", 1L) as Number).toLong()
        ) {
            val marketUri = Uri.parse("market://details?id=" + target.activity?.packageName)
            val market = Intent(Intent.ACTION_VIEW, marketUri)
            // resolveActivity returns null when no app handles the market URI; then a second VIEW
            // intent is tried, and it too is started only if something resolves it.
            if (market.resolveActivity(target.requireActivity().packageManager) != null) {
                target.startActivity(market)
            } else {
                val web = Uri.parse("")
                val webIntent = Intent(Intent.ACTION_VIEW, web)
                if (webIntent.resolveActivity(target.requireActivity().packageManager) != null) {
                    target.startActivity(webIntent)
                }
            }
        }

        // After the store step, a fragment that is not submitting shows the feedback alert with
        // SubmitOrCloseClickListener, while a submitting one finishes its activity.
        if (!target.isSubmitting) {
            ScmAlertDialog.showSimple(
                message = target.getLabelText(R.string.ML_Feedback),
                parentActivity = target.requireActivity(),
                button1Listener = SubmitOrCloseClickListener(target, 1)
            )
        } else {
            target.requireActivity().finish()
        }
    }

    // -----------------------------------------------------------------------
    // 16 GreenButtonDownloadFragment
    // -----------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun updateData(value: Any?) {
        // Kind 16. meters is cleared and refilled in place before the All entry is considered.
        val target = target as GreenButtonDownloadFragment
        val meters = value as ArrayList<UsageMeterData>
        target.hideLoader()

        target.meters.clear()
        target.meters.addAll(meters)

        // Only two or more meters get a synthetic All entry at index 0; a single meter or an empty
        // list gets none.
        if (target.meters.size > 1) {
            // Leading "All" entry; AMI only when every meter is AMI
            val allMeter = UsageMeterData.CREATOR.fromJson(null)
            // indexOfFirst returns -1 only when no meter is non-AMI. Example: [AMI, AMI] makes All
            // an AMI entry, while [AMI, non-AMI] gives index 1, so All is not AMI.
            allMeter.isAMI = target.meters.indexOfFirst { !it.isAMI } == -1
            allMeter.meterNumber = "All"
            target.meters.add(0, allMeter)
        }

        // The current meter becomes the first entry, which is All when it was added, or null for
        // an empty list.
        target.meter = if (target.meters.isNotEmpty()) target.meters[0] else null

        target.updateViews()
    }

    // -----------------------------------------------------------------------
    // 17 DashboardFragment
    // -----------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun handleMeterSelection(value: Any?) {
        // Kind 17. Same lookup as the contact-support handler, but it compares deviceNumber with
        // the selected option's id and then opens a dynamic form.
        val target = target as DashboardFragment
        val readings = value as ArrayList<MeterReadingData>?

        target.hideLoader()
        target.formData = null
        var match: MeterReadingData? = null

        // A null list or no exact, case-sensitive match leaves formData null and leads to the
        // error alert.
        if (readings != null) {
            for (r in readings) {
                if (r.deviceNumber.equals(
                        target.selectedOption?.id,
                        false
                    )
                ) {
                    match = r; break
                }
            }
        }
        target.formData = match

        if (match != null) {
            // Mask 380 leaves the pre-login flag, saved form, promotion and topic at their defaults.
            val extras = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(
                if (SharedUser.isUtilityTypeFive()) "669" else "554", "", false, null, 0, null, 0,
                target.getLabelText(R.string.ML_ConnectMe_dropdn_txt_SubmitMeterReading), false,
                target.formData, 380
            )

            // The connect-me form module opens with the matched meter inside the extras;
            // SharedUser.isUtilityTypeFive only picks which of the two form ids is used.
            ModuleNavigator.openModule(
                target.requireContext(),
                "DYNAMIC_FORM_CONNECT_ME",
                extras
            )
        } else {
            // The error alert uses METER_READING_ERROR, not the METER_LIST_ERROR listener of the
            // contact-support handler.
            ScmAlertDialog.showSimple(
                message = target.getLabelText(R.string.ML_MSG_Fetch_Error_Msg),
                parentActivity = target.requireActivity(),
                title = "",
                button1Text = target.getLabelText(R.string.ML_Others_Span_OK),
                button1Listener = AlertClickListeners.METER_READING_ERROR
            )
        }
    }

    // -----------------------------------------------------------------------
    // 18 LoginHelpFragment
    // -----------------------------------------------------------------------

    private fun handleLoginApiResponse(value: Any?) {
        // Kind 18. The retry snackbar uses the fragment's retry listener with code 1, and the
        // no-connection dialog uses RetryCallback.
        val target = target as LoginHelpFragment
        val response = value as ApiResponse
        target.hideLoader()
        when (response.statusCode) {
            102, 103 -> {
                target.activity?.let { activity ->
                    CustomSnackbar.show(
                        activity = activity,
                        message = response.message,
                        length = -2,
                        actionText = target.getLabelText(R.string.ML_Retry),
                        actionListener = RetryClickListener(target, 1)
                    )
                }
            }
            105 -> {
                target.showNoConnectionDialog(RetryCallback(target))
            }
            401 -> {
                // 401 shows no session alert here. It stores the request tag in the shared static
                // cachedTag, shows the loader again and starts a user-id fetch whose result goes
                // to UserLoginCallback; the tag is stored before the fetch starts.
                BasePickerFragment.cachedTag = response.requestTag.toString()
                target.showLoader()
                UserRepository(UserLoginCallback(target)).fetchUserId()
            }
            else -> {
                target.activity?.let { activity ->
                    ScmAlertDialog.showSimple(
                        message = response.message,
                        parentActivity = activity
                    )
                }
            }
        }
    }

    // -----------------------------------------------------------------------
    // 19 MaintenanceDialogFragment
    // -----------------------------------------------------------------------

    private fun processMaintenanceResponse(value: Any?) {
        // Kind 19. It closes the shared progress dialog instead of calling hideLoader on the
        // fragment.
        val target = target as MaintenanceDialogFragment
        val response = value as ApiResponse

        // The dialog is dismissed only if it is showing, and the shared reference is cleared in
        // either case.
        val pd = ProgressDialogUtils.progressDialog
        if (pd != null && pd.isShowing) pd.dismiss()
        ProgressDialogUtils.progressDialog = null

        when (response.statusCode) {
            102, 103 -> {
                // requireActivity throws when the fragment is detached; the retry action is
                // ClickRouter bound to the fragment with code 26.
                val activity = target.requireActivity()
                CustomSnackbar.show(
                    activity = activity,
                    message = response.message,
                    length = -2,
                    actionText = AppUtils.getResourceText(R.string.ML_Retry),
                    actionListener = ClickRouter(target, 26)
                )
            }
            105 -> {
                target.activity?.let {
                    // This no-connection dialog goes into the activity's supportFragmentManager
                    // rather than a child manager, and it is skipped when the fragment is
                    // detached.
                    val fragmentManager = it.supportFragmentManager
                    val retry = MaintenanceRetryListener(target)
                    val frag = NoConnectionDialogFragment()
                    FragmentUtils.setEmptyArguments(frag)
                    frag.retryListener = retry
                    frag.show(fragmentManager, "NoConnectionDialogFragment")
                }
            }
            else -> {
                // Any other code, 401 included since there is no branch for it, shows the server
                // message in a plain alert.
                val message = response.message
                val activity = target.requireActivity()
                ScmAlertDialog.showSimple(
                    message = message,
                    parentActivity = activity
                )
            }
        }
    }

    // -----------------------------------------------------------------------
    // 20 MyAccountFragment: opens the module of the clicked item, with form
    //    arguments for ABOUT_MY_HOME / ABOUT_MY_BUSINESS
    // -----------------------------------------------------------------------

    private fun openGarvaVio(value: Any?) {
        // Kind 20. The value is the form id, which may be null.
        val target = target as MyAccountFragment
        val formId = value as String?

        target.hideLoader()

        val itemId = target.selectedItem.itemId
        var extras: Bundle? = null
        // Only ABOUT_MY_HOME and ABOUT_MY_BUSINESS build form arguments, and for them a null form
        // id throws at the !!; every other item opens its module with null extras.
        if (itemId == "ABOUT_MY_HOME" || itemId == "ABOUT_MY_BUSINESS") {
            // Mask 2044 leaves every argument but the form id and title at its default.
            extras = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(
                formId!!, target.selectedItem.title, false, null, 0, null, 0, null, false, null, 2044
            )
        }
        // savedBundle keeps the extras that were passed, null included, and the module opened is
        // the one named by the selected item's id.
        target.savedBundle = extras
        ModuleNavigator.openModule(
            target.requireContext(),
            target.selectedItem.itemId,
            target.savedBundle
        )
    }
}
