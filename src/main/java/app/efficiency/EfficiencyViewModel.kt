/*
 * Sends energy-efficiency requests (saving tips, likes, views, demand-response data) through a
 * lazily created SavingsProvider, tagging each call with a string uid. onApiResult then routes
 * each successful payload by that uid into one matching LiveData field, and routes failures into
 * apiResponse. The request methods read shared state for their parameters: SharedUser's login flag
 * and utility type, ServiceAddressHelper.selectedAddress and CommonHelper's current user and
 * language. getDrData first waits on a background configuration lookup before it sends anything.
 */
package app.efficiency

import app.account.AppConfig
import app.address.ServiceAddressHelper
import app.address.UtilityQuery
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.pelnelio.scm.application.utils.SharedUser
import logging.ErrorLogger
import app.billing.model.BudgetSummary
import app.billing.model.EnergyReport
import app.billing.model.EventSavingsReport
import app.billing.model.NeighbourhoodReport
import app.billing.model.Promotion
import app.billing.model.Promotion2
import app.billing.model.PromotionStatus
import app.billing.model.QuestionList
import app.billing.model.QuestionList2
import app.billing.model.TextPair
import app.billing.model.UtilityData
import result.ApiResult
import app.model3.ApiResponse
import app.savings.SavingsProvider
import app.util2.CommonHelper
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future

class EfficiencyViewModel : BaseViewModel() {
    /**
     * Created on first read of api, so no provider exists until a request method runs; it is given
     * this view model.
     */
    private val apiProvider = lazy { SavingsProvider(this) }
    /**
     * Each LiveData below is written only by onApiResult, for one uid; goal and yearlyGoal hold
     * the same type but are fed by different uids ("GET_GOAL" and "GetMyYearlyGoal").
     */
    val waysToSave = MutableLiveData<ArrayList<Promotion>>()
    val accountTypes = MutableLiveData<ArrayList<TextPair>>()
    val views = MutableLiveData<PromotionStatus>()
    val yearlyGoal = MutableLiveData<BudgetSummary>()
    val likeData = MutableLiveData<Promotion2>()
    val unenrollResult = MutableLiveData<Boolean>()
    val addSavingTipResult = MutableLiveData<Boolean>()
    val goal = MutableLiveData<BudgetSummary>()
    val efficiencyRank = MutableLiveData<EnergyReport>()
    val energyAssistance = MutableLiveData<UtilityData>()
    val eligibilityResult = MutableLiveData<String>()
    val surveyQuestion = MutableLiveData<QuestionList2>()
    val saveSurveyQuestion = MutableLiveData<String>()
    val savedSurvey = MutableLiveData<QuestionList>()
    val recommendations = MutableLiveData<NeighbourhoodReport>()
    val drData = MutableLiveData<EventSavingsReport>()
    val campaignOptInOut = MutableLiveData<String>()
    val savingTipsResult = MutableLiveData<String>()

    /**
     * Success payloads are cast without checks, so a payload of another type throws
     * ClassCastException on the assignment. A Success whose uid matches no branch is dropped, and
     * any other result type is ignored.
     */
    override fun onApiResult(uid: String?, result: ApiResult<out Any>) {
        if (result is ApiResult.Success) {
            // Matching is exact and case-sensitive, so each string here must equal the uid passed
            // to makeRequest.
            when (uid) {
                "GET_EFFICIENCY" -> waysToSave.value = result.data as ArrayList<Promotion>
                "GET_ACCOUNT_TYPES" -> accountTypes.value = result.data as ArrayList<TextPair>
                "VIEW_EFFICIENCY" -> views.value = result.data as PromotionStatus
                "LIKE_EFFICIENCY" -> likeData.value = result.data as Promotion2
                "UNENROLL_EFFICIENCY" -> unenrollResult.value = result.data as Boolean
                "ADD_SAVING_TIP" -> addSavingTipResult.value = result.data as Boolean
                "GET_GOAL" -> goal.value = result.data as BudgetSummary
                "GET_SURVEY_QUESTION" -> surveyQuestion.value = result.data as QuestionList2
                "SAVE_GET_SURVEY_QUESTION" -> saveSurveyQuestion.value =
                    result.data as String
                "GET_SAVED_SURVEY" -> savedSurvey.value = result.data as QuestionList
                "GetEfficiencyRank" -> efficiencyRank.value = result.data as EnergyReport
                "GetAllMastersMob" -> energyAssistance.value = result.data as UtilityData
                "ValidateEligibilityMob" -> eligibilityResult.value = result.data as String
                "RECOMMENDATIONS" -> recommendations.value = result.data as NeighbourhoodReport
                "GETDRDATA" -> drData.value = result.data as EventSavingsReport
                "GetMyYearlyGoal" -> yearlyGoal.value = result.data as BudgetSummary
                "CAMPAIGN_OPT_IN_OUT" -> campaignOptInOut.value = result.data as String
                "AddDeleteSavingTips" -> savingTipsResult.value = result.data as String

            }
        } else if (result is ApiResult.Error<*>) {
            // Errors of every uid share this one LiveData, so observers tell requests apart by the
            // uid carried in ApiResponse.
            apiResponse.value = ApiResponse(uid, result.message, result.code)
        }
    }

    /**
     * The account number comes from the caller, but the user id comes from the current user data.
     * The result arrives under "ADD_SAVING_TIP" and is cast to Boolean into addSavingTipResult.
     */
    fun addSavingTip(accountNumber: String?, promotionId: Int) {
        //To add tip
        val api = api
        val params = HashMap<String, Any?>()
        params["PromotionId"] = promotionId
        params["AccountNumber"] = accountNumber
        // IsDeleted is sent as the string "false", not a boolean; the same endpoint deletes when
        // it is "true".
        params["IsDeleted"] = "false"
        params["LanguageCode"] =
            CommonHelper.helper.languageCode
        var CUSTOMER_ID: String
        val user = CommonHelper.helper.currentUserData
        // With no current user, Userid is sent as an empty string rather than omitted.
        CUSTOMER_ID = user?.userId ?: ""
        params["Userid"] = CUSTOMER_ID

        api.makeRequest(
            CommonHelper.helper.resolvePortalUrl("https://utility-portal.example/PortalAPI/Efficiency/AddDeleteSavingTips"),
            "ADD_SAVING_TIP",
            params
        )

    }

    /**
     * Calls the same endpoint as addSavingTip but tags it "AddDeleteSavingTips", so its result
     * lands in savingTipsResult as a String, not in addSavingTipResult.
     */
    fun deleteSavingTip(promotionId: String?) {
        //remove tip
        val api = api
        val params = HashMap<String, Any?>()
        params["PromotionId"] = promotionId
        if (SharedUser.isLoggedIn()) {
            params["AccountNumber"] = ServiceAddressHelper.selectedAddress?.accountNumber ?: ""
            params["Userid"] = ServiceAddressHelper.selectedAddress?.userId ?: ""
        } else {
            // When logged out, AccountNumber is "0" and no Userid key is sent at all.
            params["AccountNumber"] = "0"
        }
        params["IsDeleted"] = "true"
        params["LanguageCode"] =
            CommonHelper.helper.languageCode
        api.makeRequest(
            CommonHelper.helper.resolvePortalUrl("https://utility-portal.example/PortalAPI/Efficiency/AddDeleteSavingTips"),
            "AddDeleteSavingTips",  params
        )
    }

    fun getDrData(Mode: String?) {
        val api = api
        val params = HashMap<String, Any?>()
        var AccountNumber: String
        AccountNumber =
            CommonHelper.helper.currentUserData?.accountNumber ?: ""
        params["AccountNumber"] = AccountNumber
        params["Mode"] = Mode
        var offSet: String
        val selectedUtilityId = SharedUser.getSelectedUtilityId()
        val appConfig = UtilityQuery(
            selectedUtilityId,
            1
        )
        // future.get() blocks the calling thread until UtilityQuery finishes. shutdown() right
        // after submit stops new tasks but lets the submitted query run to completion.
        val es = Executors.newSingleThreadExecutor()
        val future = es.submit(appConfig)
        es.shutdown()
        var appConfig1: AppConfig? = null
        try {
            // If the query returns null or throws, appConfig1 stays null and the request still
            // goes out.
            appConfig1 = future.get() as AppConfig?
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
        }
        // Falls back to an empty offSet when no configuration was obtained.
        offSet = appConfig1?.timeOffset ?: ""

        params["offSet"] = offSet
        var CUSTOMER_ID: String
        val user = CommonHelper.helper.currentUserData
        CUSTOMER_ID = user?.userId ?: ""
        params["UserID"] = CUSTOMER_ID

        api.makeRequest(CommonHelper.helper.resolvePortalUrl("https://utility-portal.example/PortalAPI/DR/GetDRGridData"), "GETDRDATA", params)
    }

    /**
     * When logged out, only PromotionId is sent; neither AccountNumber nor UserId appears in the
     * map.
     */
    fun viewSavingTip(promotionId: Int) {
        //update viewStatus
        val api = api

        val params = HashMap<String, Any?>()
        params["PromotionId"] = promotionId
        if (SharedUser.isLoggedIn()) {
            params["AccountNumber"] = ServiceAddressHelper.selectedAddress?.accountNumber ?: ""
            params["UserId"] = ServiceAddressHelper.selectedAddress?.userId ?: ""
        }
        var utilityActionUrl1 = "https://utility-portal.example/PortalAPI/Efficiency/ViewSavingTip"
        if (SharedUser.isUtilityTypeFour()) {
            utilityActionUrl1 = utilityActionUrl1.replace("https://utility-portal.example/PortalAPI/", "https://utility-portal.example/SolarAPI/")
        } else if (SharedUser.isUtilityTypeSix()) {
            utilityActionUrl1 = utilityActionUrl1.replace("https://utility-portal.example/PortalAPI/", "https://utility-portal.example/RegionA-API/")
        } else if (SharedUser.isUtilityTypeFive()) {
            utilityActionUrl1 = utilityActionUrl1.replace("https://utility-portal.example/PortalAPI/", "https://utility-portal.example/RegionB-API/")
        }else if (SharedUser.isUtilityTypeSeven()){
            utilityActionUrl1 = utilityActionUrl1.replace("https://utility-portal.example/PortalAPI/", "https://ev-service.example/EVAPI/")
        }
        api.makeRequest(
            utilityActionUrl1,
            "VIEW_EFFICIENCY",  params
        )
    }

    /**
     * @param CategoryId category id; "5" is sent as category "4" with mode "1"
     */
    fun getEnergyEfficiency(CategoryId: String?) {
        val api = api
        val params = HashMap<String, Any?>()
        // Logged-in requests use the selected service address, with AccountType defaulting to "1"
        // when customerType is null. Logged-out requests send the fixed values below.
        if (SharedUser.isLoggedIn()) {
            params["AccountNumber"] = ServiceAddressHelper.selectedAddress?.accountNumber ?: ""
            params["UserId"] = ServiceAddressHelper.selectedAddress?.userId ?: ""
            params["AccountType"] = ServiceAddressHelper.selectedAddress?.customerType ?: "1"

        } else {
            params["AccountNumber"] = "0"
            params["UserId"] = "0"
            params["AccountType"] = "7"
        }
        // Any other value, including null, is passed through as CategoryId and no Mode key is
        // added.
        if (CategoryId == "5") {
            params["Mode"] = "1"
            params["CategoryId"] = "4"
        } else {
            params["CategoryId"] = CategoryId
        }
        params["LanguageCode"] = CommonHelper.helper.languageCode
        // The login state is sent twice: as the string "0"/"1" and as an inverted boolean. For
        // example, a logged-in user gives prelogin "0" and IsPreLogin false.
        params["prelogin"] = if (SharedUser.isLoggedIn()) "0" else "1"
        params["IsPreLogin"] = !SharedUser.isLoggedIn()
        params["isWebRequest"] = false
        api.makeRequest(
            CommonHelper.helper.resolvePortalUrl("https://utility-portal.example/PortalAPI/Efficiency/GetEnergyEfficiency"),
            "GET_EFFICIENCY",  params
        )
    }

    /**
     * Unlike viewSavingTip, the account number and user id come from the caller, so the caller
     * must supply the selected account's values.
     */
    fun likeSavingTip(accountNumber: String?, promotionId: Int, isLike: String, userID: String?) {
        val api = api
        val params = HashMap<String, Any?>()
        params["PromotionId"] = promotionId
        params["AccountNumber"] = accountNumber
        params["UserId"] = userID
        // Only "0" (any case) maps to 0; every other string, including an empty one, is sent as 1.
        if (isLike.equals("0", ignoreCase = true)) params["IsLike"] = 0 else params["IsLike"] =
            1
        // Uses the same first-match prefix rewrite as viewSavingTip, so both methods must be
        // changed together when a utility type is added.
        var utilityActionUrl1 = "https://utility-portal.example/PortalAPI/Efficiency/LikeSavingTip"
        if (SharedUser.isUtilityTypeFour()) {
            utilityActionUrl1 = utilityActionUrl1.replace("https://utility-portal.example/PortalAPI/", "https://utility-portal.example/SolarAPI/")
        } else if (SharedUser.isUtilityTypeSix()) {
            utilityActionUrl1 = utilityActionUrl1.replace("https://utility-portal.example/PortalAPI/", "https://utility-portal.example/RegionA-API/")
        } else if (SharedUser.isUtilityTypeFive()) {
            utilityActionUrl1 = utilityActionUrl1.replace("https://utility-portal.example/PortalAPI/", "https://utility-portal.example/RegionB-API/")
        }else if (SharedUser.isUtilityTypeSeven()){
            utilityActionUrl1 = utilityActionUrl1.replace("https://utility-portal.example/PortalAPI/", "https://ev-service.example/EVAPI/")
        }
        api.makeRequest(
            utilityActionUrl1,
            "LIKE_EFFICIENCY",  params
        )
    }

    /**
     * Reading this property triggers the lazy creation; each request method copies it into a local
     * before building its parameters.
     */
    val api: SavingsProvider
        get() = apiProvider.value
}
