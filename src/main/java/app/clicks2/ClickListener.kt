/*
 * Routes one View.OnClickListener class to many screens: each instance keeps a target and a
 * payload given at construction, and onClick picks a handler from the integer type code. Each
 * handler casts target and payload to the pair it expects and then calls into that object.
 * Depending on the code, a handler removes an adapter row, toggles a fragment's view mode, builds
 * an eligibility request or reacts to an ApiResponse's requestTag. Several handlers pass the tag
 * straight on to a fragment, while others compare it with fixed tags and ignore the rest.
 */
package app.clicks2

import android.app.Activity
import android.view.View
import app.demandresponse.AnnualGoalFragment
import app.demandresponse.DemandResponseListFragment
import app.demandresponse.EnergyAssistanceFragment
import app.demandresponse.SurveyQuestionFragment
import app.demandresponse.WaysToSaveDetailFragment
import app.demandresponse.WaysToSaveFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.splash.view.SplashActivity
import com.pelnelio.tatapower.R
import app.observers.ServiceOptionsFragment
import app.observers.TrackRequestDetailFragment
import app.observers.TrackRequestFragment
import app.serviceaccount.ServiceAccountDetailFragment
import paymentmethods.PaymentMethodListAdapter
import kotlin.jvm.internal.Ref
import settings.AppSettingsFragment
import app.address.ServiceAddressHelper
import app.account.model.InputItem
import accountinfo.ServiceAddress
import payment.PaymentMethodData
import app.forms.FormField
import app.footprint.FootprintAdapterDelegate
import app.payment.ui2.MessageItemAdapterDelegate
import payment2.ChoosePaymentMethodFragment
import app.reading.DynamicFormFragment
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import app.model3.ApiResponse
import app.footprint2.FootPrintFragment
import app.model4.BillInfo
import profile.FieldConfig
import app.smarthome.SmartDeviceAddedAdapter
import app.smarthome.SmartItemViewHolder
import app.weldalia.StringResultCallback
import app.profile3.ProfileListAdapter
import app.billing.model.Promotion
import app.touch.PowerSavingTipsAdapterDelegate
import registration.RegistrationField
import java.util.HashMap
import java.util.Objects

// Shared click listener; type selects which handler runs with target and payload.
class ClickListener(
    val target: Any?,
    val payload: Any?,
    val type: Int
) : View.OnClickListener {
    /**
     * The type code decides how target and payload are cast, so a mismatched pair throws
     * ClassCastException on click. Codes 0 and 4 to 28 map to handlers (1, 2, 3, 14 and 15 of another
     * version are in OtherVersionClickListener), and any other value falls through to getRetryBtn.
     */
    override fun onClick(v: View?) {
        // Every branch returns the handler's Unit result, so a click runs exactly one handler. The
        // clicked view v is never read, so behaviour depends only on the three constructor values.
        when (type) {
            0 -> {
                return removeDefaultFamily1()
            }
            4 -> {
                return onMarkerClick()
            }
            5 -> {
                return setUiToggle()
            }
            6 -> {
                return openDashBoardData()
            }
            7 -> {
                return viewHistory()
            }
            8 -> {
                return releaseButtonClick()
            }
            9 -> {
                return tryAgainClick()
            }
            10 -> {
                return send2_3()
            }
            11 -> {
                return handleEvent()
            }
            12 -> {
                return handleEvent2()
            }
            13 -> {
                return handleItemClick2()
            }
            16 -> {
                return onClick()
            }
            17 -> {
                return onClick1_3()
            }
            18 -> {
                return onClick2()
            }
            19 -> {
                return onClick3()
            }
            20 -> {
                return onClick3_1()
            }
            21 -> {
                return onClick4()
            }
            22 -> {
                return ifRetryButton()
            }
            23 -> {
                return callRetry()
            }
            24 -> {
                return fetchTrackDetails()
            }
            25 -> {
                return callApiUpgrade()
            }
            26 -> {
                return onRetryButton()
            }
            27 -> {
                return onClick5()
            }
            28 -> {
                return onItemClick()
            }
            else -> {
                // Any code not listed above, such as 1, 2, 3, 14 or 15, lands here. A wrong code
                // therefore shows up as a failed ServiceAccountDetailFragment cast rather than as
                // a no-op.
                return getRetryBtn()
            }
        }
    }

    fun removeDefaultFamily1() {
        val rc = target!! as FamilyMemberAdapter
        val vv = payload!! as MemberViewHolder
        // The position is read once and used for both removal and the notify; a holder without a
        // position, such as one already being removed, is ignored.
        val position = vv.adapterPosition
        if (position >= 0) {
            // Removing from items before notifyItemRemoved keeps the adapter's count in step with
            // the notification. For example, removing position 2 of 5 items leaves 4 items, and
            // the row at 2 is animated out.
            rc.items.removeAt(position)
            rc.notifyItemRemoved(position)
        }
    }

    fun onMarkerClick() {
        // Unlike most handlers, target may be null here, and the ?. call below then skips the
        // callback. The payload is still required and throws if it is null.
        val footprintCellViews = target as FootprintAdapterDelegate.FootprintClickListener?
        val moduleData = payload!! as FootprintAdapterDelegate.FootprintCellViews.ModuleData
        footprintCellViews?.onModuleClick(moduleData.data)
    }

    fun setUiToggle() {
        val fragment = target!! as FootPrintFragment
        val mRef = payload!! as Ref.ObjectRef<String>
        // Any viewType other than 1, not only 2, switches back to 1. The new label string is
        // written into the Ref so that a caller holding the same box reads the label for the mode
        // just chosen.
        if (fragment.viewType == 1) {
            fragment.viewType = 2
            mRef.element = GlobalAccess.getGlobalApplicationContext().getResources().getString(R.string.scm_icon_bullet_list)
        } else {
            fragment.viewType = 1
            mRef.element = GlobalAccess.getGlobalApplicationContext().getResources()
                .getString(R.string.scm_map_type)
        }
        // Runs after the assignment so showView receives the new type.
        fragment.showView(fragment.viewType)
    }

    fun openDashBoardData() {
        val readMoreList = target!! as ArrayList<Promotion>
        val readMoreCallback = payload!! as PowerSavingTipsAdapterDelegate.ReadMoreCallback
        // Only the first promotion is forwarded, and an empty list makes the click do nothing.
        if (readMoreList.size > 0) {
            val promotion = readMoreList.get(0)
            readMoreCallback.onReadMore(promotion)
        }
    }

    fun viewHistory() {
        val fragment = target!! as AnnualGoalFragment
        val response = payload!! as ApiResponse
        val tag: String? = response.requestTag
        // The tag is passed on even when it is null; the fragment decides what to do with it.
        fragment.handleRequestResult(tag)
    }

    fun releaseButtonClick() {
        val onKey = target!! as DemandResponseListFragment
        val resp = payload!! as ApiResponse
        onKey.handleAction(resp.requestTag)
    }

    fun tryAgainClick() {
        val fragment = target!! as SurveyQuestionFragment
        val apiResponse = payload!! as ApiResponse
        fragment.retryRequest(apiResponse.requestTag)
    }

    fun send2_3() {
        val bottomSheetDialog = target!! as BottomSheetDialog
        val frag = payload!! as EnergyAssistanceFragment
        // The sheet is dismissed and the loader shown before the request is built, so the loader
        // is visible while the eligibility call is sent.
        bottomSheetDialog.dismiss()
        frag.showLoader()
        val viewModel = frag.viewModel
        val hsItem = frag.selectedHouseholdSize
        val incomeItem = frag.selectedIncome
        val monthlyItem = frag.selectedMonthlyBill
        // An unselected choice becomes null here and then an empty string in params. For example,
        // picking only an income sends HouseholdSize and MonthlyEnergyBillId as "" but still sends
        // both keys.
        val sItem = if (hsItem == null) null else hsItem.id
        val iItem = if (incomeItem == null) null else incomeItem.id
        val mItem = if (monthlyItem == null) null else monthlyItem.id
        val api = viewModel.api
        // Throws NullPointerException when the view model has no api. This happens after the
        // loader is already shown and before the request map is built.
        Objects.requireNonNull(api)
        val params: MutableMap<String, String?> = HashMap()
        params["AccountNumber"] =
            CommonHelper.currentUserData?.getAccountNumber() ?: ""
        params["ZipCode"] =
            CommonHelper.currentUserData?.getZipCode() ?: ""
        // SessionCode and Token are read through two different SharedUser accessors, and only
        // SessionCode goes through trimToEmpty.
        params["SessionCode"] =
            AppUtils.trimToEmpty(SharedUser.currentLoginData()?.token)
        // These two keys are sent empty on every call.
        params["UtilityProvideId"] = ""
        params["OccupancyId"] = ""
        params["HouseholdSize"] = sItem ?: ""
        params["HHIncomeId"] = iItem ?: ""
        params["MonthlyEnergyBillId"] = mItem ?: ""
        params["Token"] =
            SharedUser.getLoginData()?.token ?: ""
        params["UserID"] =
            CommonHelper.currentUserData?.getUserId() ?: ""
        // The endpoint passes through resolvePortalUrl before use. The request is tagged with the
        // method name, which is the tag its response will carry.
        val endPointConstant = CommonHelper.resolvePortalUrl("https://utility-portal.example/PortalAPI/UserLogin/ValidateEligibilityMob")

        api.makeRequest(
            endPointConstant,
            "ValidateEligibilityMob", params
        )
    }

    fun handleEvent() {
        // Here target is the ApiResponse and payload the fragment, the reverse of the other tag
        // handlers, so callers must build the listener in this order.
        val response = target!! as ApiResponse
        val detailFragment = payload!! as WaysToSaveDetailFragment

        // Unknown or null tags match no branch, so the click does nothing for them.
        when (response.requestTag) {
            "VIEW_EFFICIENCY" -> detailFragment.viewEfficiency()
            "ADD_SAVING_TIP" -> detailFragment.addSavingTip()
            "UNENROLL_EFFICIENCY" -> detailFragment.unenrollEfficiency()
            "LIKE_EFFICIENCY" -> detailFragment.likeEfficiency()
            "GET_GUID_TAG" -> detailFragment.myProfileViewModel.fetchSolarGuid()
        }
    }

    fun handleEvent2() {
        val r = target!! as ApiResponse
        val f = payload!! as WaysToSaveFragment

        when (r.requestTag) {
            "ADD_SAVING_TIP" -> {
                // Falls back to an empty account number when no address is selected, and to
                // promotion id 0 when the fragment has no promotion.
                f.viewModel.addSavingTip(
                    ServiceAddressHelper.getSelectedAddress()?.defaultAccountNumber
                        ?: "", f.promotion?.promotionId ?: 0
                )
            }
            "GET_GUID_TAG" -> f.myProfileViewModel.fetchSolarGuid()
            "GET_EFFICIENCY" -> f.loadEfficiency()
        }
    }

    fun handleItemClick2() {
        // Target may be null, in which case the unit type is not reported.
        val resultCallback = target as StringResultCallback?
        val billInfo = payload!! as BillInfo
        resultCallback?.onResult(billInfo.unitType)
    }

    fun onClick() {
        val callback = target!! as MessageItemAdapterDelegate.MessageStarListener
        val data = payload!! as MessageItemAdapterDelegate.MessageItemModule.ModuleData
        callback.onStarClick(data.message)
    }

    fun onClick1_3() {
        val item = target!! as FieldConfig
        val holder = payload!! as ProfileListAdapter.ProfileItemViewHolder

        // Only required fields forward the click, and only when the holder has a listener
        // attached.
        if (item.required) {
            if (holder.listener != null) {
                holder.listener!!.onItemClick(item)
            }
        }
    }

    fun onClick2() {
        val clickListener = target
                    as PaymentMethodListAdapter.PaymentMethodListener?
        val paymentMethod = payload!! as PaymentMethodData
        clickListener?.onPaymentMethodSelected(paymentMethod)
    }

    fun onClick3() {
        val f = target!! as ChoosePaymentMethodFragment
        val r = payload!! as ApiResponse

        // Reloads using the fragment's current selectedOption; any other tag is ignored.
        if (r.requestTag == "GET_PAYMENT_METHOD_TAG") {
            f.loadPaymentMethods(f.selectedOption)
        }
    }

    fun onClick3_1() {
        val inl = target!! as InputItem
        val registrationField = payload!! as RegistrationField
        // Concatenating with "" turns the converted help text into a String. The input item's
        // context must be an Activity, or the cast throws.
        ScmAlertDialog.show3(
            "" + CommonHelper.fromHtmlCompat(registrationField.helpText),
            inl.context as Activity,
            CommonHelper.getString2(R.string.Common_Message)
        )
    }

    fun onClick4() {
        val f = target!! as ServiceOptionsFragment
        val r = payload!! as ApiResponse
        val tag: String? = r.requestTag

        // Both known tags show the loader before fetching, and connect-me topics are fetched with
        // the fixed argument "0". Other tags do nothing, so the loader is not shown for them.
        if (tag == "GET_SERVICE_TOPIC") {
            f.showLoader()
            f.serviceViewModel.fetchServiceTopics()
        } else if (tag == "GET_CONNECT_ME_TOPIC") {
            f.showLoader()
            f.serviceViewModel.fetchTopics("0")
        }
    }

    fun ifRetryButton() {
        val f = target!! as TrackRequestFragment
        val r = payload!! as ApiResponse
        f.handleTaggedAction(r.requestTag)
    }

    fun callRetry() {
        val f = target!! as TrackRequestDetailFragment
        val r = payload!! as ApiResponse
        val tag: String? = r.requestTag

        // Only the tracking-details tag triggers a reload.
        if (tag == "SERVICE_TRACKING_DETAILS_TAG") {
            f.loadMessageBody()
        }
    }

    fun fetchTrackDetails() {
        val setReference = target!! as AppSettingsFragment
        val setRef = payload!! as ApiResponse
        setReference.onHandleRequestTag(setRef.requestTag)
    }

    fun callApiUpgrade() {
        val fragment = target!! as DynamicFormFragment
        val resp = payload!! as ApiResponse
        fragment.retryRequest(resp.requestTag)
    }

    fun onRetryButton() {
        val inl = target!! as InputItem
        val implicitNode = payload!! as FormField
        ScmAlertDialog.show3(
            "" + CommonHelper.fromHtmlCompat(CommonHelper.normalizeText(
                AppUtils.trimToEmpty(implicitNode.fieldData?.infoText)
            )),
            inl.context as Activity,
            CommonHelper.getString2(R.string.Common_Message)
        )
    }

    fun onClick5() {
        val reference = target!! as SmartDeviceAddedAdapter
        val holder = payload!! as SmartItemViewHolder
        // Marks only the clicked row as selected and clears every other device, which gives single
        // selection. A holder with no position (-1) matches no index, so all devices are cleared.
        for (i in reference.devices.indices) reference.devices[i].setIsSelected(holder.adapterPosition == i)
        // A full refresh is used because the previously selected row and the new one may both have
        // changed.
        reference.notifyDataSetChanged()
    }

    fun onItemClick() {
        val activity = target!! as SplashActivity
        val errorRes = payload!! as ApiResponse
        // requestTag is forced non-null, so an ApiResponse without a tag throws
        // NullPointerException instead of retrying.
        activity.retryFetchSplashData(errorRes.requestTag!!)
    }

    fun getRetryBtn() {
        val f = target!! as ServiceAccountDetailFragment
        val c = payload!! as ServiceAddress
        // The three identifiers are read from the clicked ServiceAddress and passed through
        // unchanged.
        f.loadAddressProfile(
            c.accountNumber,
            c.serviceAccountNumber,
            c.addressId
        )
    }
}
