package galnotec.usage.viewmodel

import androidx.lifecycle.MutableLiveData
import app.address.ServiceAddressHelper
import app.charging.ChargeSession
import app.charging.ChargingHistory
import app.charging.UsageSummary
import app.charging.UsageSummary2
import app.charging2.ChargingRequests
import app.immutable.ProfileManager
import app.model3.ApiResponse
import com.pelnelio.scm.application.utils.SharedUser
import result.ApiResult
import viewmodel.BaseViewModel

/**
 * EV usage: the charging history and a session's summary and invoice, and the month's usage of one
 * profile or of all profiles. Requests go through the charging repository, whose parser routes each
 * tag; failures reach the screens through [state] (the shared response stream).
 */
class EvUsageViewModel : BaseViewModel() {
    /**
     * Lazy, so the repository, which is given this view model, is built on first use rather than
     * while the view model is still being constructed.
     */
    private val repositoryLazy: Lazy<ChargingRequests> = lazy { ChargingRequests(this) }

    val chargingHistory = MutableLiveData<ChargingHistory>()
    val chargingSummary = MutableLiveData<ChargeSession>()
    val walletInvoice = MutableLiveData<String>()
    val usage = MutableLiveData<UsageSummary2>()
    val usageAllProfiles = MutableLiveData<UsageSummary>()

    /** Failed requests, tagged with their request type. */
    val state: MutableLiveData<ApiResponse>
        get() = apiResponse

    fun getRepository(): ChargingRequests = repositoryLazy.value

    override fun handleResult(requestType: String?, result: ApiResult<out Any>?) {
        when (result) {
            is ApiResult.Success -> {
                // Each tag's cast must match what the repository's parser returns for it, or a
                // ClassCastException follows. Success results with unknown tags are dropped.
                when (requestType) {
                    "GET_CHARGING_HISTORY" -> chargingHistory.value = result.data as ChargingHistory
                    "GET_CHARGING_SUMMARY" -> chargingSummary.value = result.data as ChargeSession
                    "SEND_WALLET_INVOICE" -> walletInvoice.value = result.data as String
                    "GET_USAGE" -> usage.value = result.data as UsageSummary2
                    "GET_USAGE_ALL_PROFILES" -> usageAllProfiles.value = result.data as UsageSummary
                }
            }

            is ApiResult.Error -> {
                // Every error goes to state whatever its tag, and carries requestType so the
                // screen can tell which request failed.
                apiResponse.value = ApiResponse(
                    requestType,
                    result.message,
                    result.errorCode,
                    result.code,
                    result.errorDetails
                )
            }

            else -> {}
        }
    }

    /** The usage of one profile between the two dates (yyyy-MM-dd). */
    fun requestUsage(startDate: String, endDate: String, profileId: String?, profileType: String?) {
        val params = userParams()
        params["StartDate"] = startDate
        params["EndDate"] = endDate
        // A null profile id or type is sent as an empty text, not left out.
        params["ProfileId"] = profileId ?: ""
        params["ProfileType"] = profileType ?: ""
        getRepository().sendWithAuth("https://ev-service.example/EVAPI/ChargeEV/GetUsage", "GET_USAGE", params)
    }

    /** The usage of every profile of the user between the two dates (yyyy-MM-dd). */
    fun requestAllProfilesUsage(startDate: String, endDate: String) {
        val params = userParams()
        params["StartDate"] = startDate
        params["EndDate"] = endDate
        // Taken from the stored user profile, not from the caller; with no profile, both are sent
        // empty.
        params["ProfileId"] = ProfileManager.userProfile?.profileId ?: ""
        params["ProfileType"] = ProfileManager.userProfile?.profileType ?: ""
        getRepository().sendWithAuth(
            "https://ev-service.example/EVAPI/ChargeEV/GetUsageAllProfiles",
            "GET_USAGE_ALL_PROFILES",
            params
        )
    }

    private fun userParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        // UserID comes from the selected service address and UserName from the stored login;
        // either one missing is sent as an empty text.
        params["UserID"] = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
        params["UserName"] = SharedUser.getLoginData()?.userName ?: ""
        return params
    }
}
