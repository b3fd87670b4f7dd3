/*
 * Builds parameter maps for usage, projection, comparison, generation, site, meter and high-usage
 * requests, and publishes each result through its own LiveData. Every fetch or set method sends
 * its map with a fixed tag string, and onApiResponse routes a successful result to the field
 * matching that same tag. A failed result goes to errorData with its tag instead. Account and user
 * values come from the shared helpers ServiceAddressHelper, CommonHelper and SharedUser at call
 * time, so they must be populated before any request is made. Portal endpoints are passed through
 * resolvePortalUrl first, while the usage service endpoints are sent as written.
 */
package usage.viewmodel

import androidx.lifecycle.MutableLiveData
import app.usage4.UsageApiClient
import viewmodel.BaseViewModel
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.usage.model.UsageMeterData
import app.util2.AppUtils
import app.util2.CommonHelper
import logging.ErrorLogger
import app.usage2.UsageSummary2 as CompareDataSet
import app.usage2.ComparisonResponse as CompareGraphDataSet
import app.usage2.CampaignSummary as DemandResponseDataSet
import app.usage2.HigUsageSettings as HighUsageData
import app.usage2.EnergyDisaggregationResponse as NewEnergyDisaggregationResponse
import usagemodel.Campaign as OptInCampaignData
import app.usage2.ProjectedUsageSummary as ProjectedUsageData
import app.usage2.UsageSummary as UsageDataSet
import app.usage2.MeterReading as UsageGraphData
import app.usage2.TariffInfo as UsageRatesData
import app.usage2.MeterInfo as UsageSitesData
import app.usage2.WeatherDay as WeatherData
import app.model3.ApiResponse
import result.ApiResult
import app.address.DatabaseTask
import app.address.ServiceAddressHelper
import app.maintenance.UserProfile
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class UsageViewModel : BaseViewModel() {
    /**
     * Observers read these fields, and only onApiResponse writes them. Each field is set by a
     * single tag, and a new result replaces the previous value.
     */
    val compareData = MutableLiveData<CompareDataSet>()
    val usageData = MutableLiveData<UsageDataSet>()
    val demandResponseData = MutableLiveData<DemandResponseDataSet>()
    val highUsageData = MutableLiveData<HighUsageData>()
    /**
     * Receives the String payload of the SET_HIGH_USAGE_DATA response, which is sent by
     * setHighUsageSetting.
     */
    val highUsageStatus = MutableLiveData<String>()
    val usageMeterData = MutableLiveData<ArrayList<UsageMeterData>>()
    val usageRatesData = MutableLiveData<ArrayList<UsageRatesData>>()
    val weatherData = MutableLiveData<ArrayList<WeatherData>>()
    /**
     * Declared var, unlike most fields, so the LiveData instance itself can be replaced. Observers
     * attached to the old instance would then see no further results.
     */
    var optInCampaignData = MutableLiveData<ArrayList<OptInCampaignData>>()
    val usageSitesData = MutableLiveData<ArrayList<UsageSitesData>>()
    /**
     * Holds the String result of the GET_METER_TYPE request sent by fetchHasNonAmiMeter, not a
     * value chosen in this class.
     */
    var meterType = MutableLiveData<String>()
    val electricData = MutableLiveData<ArrayList<UsageGraphData>>()
    val demandElectricData = MutableLiveData<ArrayList<UsageGraphData>>()
    val energyDisaggregationData = MutableLiveData<NewEnergyDisaggregationResponse>()
    val demandSolarData = MutableLiveData<ArrayList<UsageGraphData>>()
    val netUsageData = MutableLiveData<ArrayList<UsageGraphData>>()
    val waterData = MutableLiveData<ArrayList<UsageGraphData>>()
    val demandWaterData = MutableLiveData<ArrayList<UsageGraphData>>()
    val gasData = MutableLiveData<ArrayList<UsageGraphData>>()
    val generationData = MutableLiveData<ArrayList<UsageGraphData>>()
    val kpiData = MutableLiveData<ArrayList<UsageGraphData>>()
    val compareElectricData = MutableLiveData<CompareGraphDataSet>()
    val compareWaterData = MutableLiveData<CompareGraphDataSet>()
    val compareGasData = MutableLiveData<CompareGraphDataSet>()
    val projectedElectricData = MutableLiveData<ProjectedUsageData>()
    val projectedWaterData = MutableLiveData<ProjectedUsageData>()
    val projectedGasData = MutableLiveData<ProjectedUsageData>()
    val compareZipElectricNeighbourData = MutableLiveData<CompareGraphDataSet>()
    val compareUtilityElectricNeighbourData = MutableLiveData<CompareGraphDataSet>()
    val compareZipWaterNeighbourData = MutableLiveData<CompareGraphDataSet>()
    val compareUtilityWaterNeighbourData = MutableLiveData<CompareGraphDataSet>()
    val compareZipGasNeighbourData = MutableLiveData<CompareGraphDataSet>()
    val compareUtilityGasNeighbourData = MutableLiveData<CompareGraphDataSet>()

    /**
     * Built on first use with this view model passed in. Each request method sends through this
     * client with a tag that onApiResponse later matches.
     */
    val usageApi: UsageApiClient by lazy { UsageApiClient(this) }

    /**
     * Uses setValue, not postValue, so it must be called on the main thread. Results that are
     * neither Success nor Error are ignored.
     */
    override fun onApiResponse(requestTag: String?, result: ApiResult<out Any>) {
        if (result is ApiResult.Success) {
            val data = result.data
            // The casts assume the payload type that belongs to each tag. A null or unknown tag
            // matches no branch and is dropped. Only the two high-usage tags check the type first,
            // so a payload of another type under those tags is skipped rather than cast.
            when (requestTag) {
                "GET_USAGE" -> usageData.setValue(data as UsageDataSet)
                "GET_PROJECTED_ELECTRIC" -> projectedElectricData.setValue(data as ProjectedUsageData)
                "GET_PROJECTED_WATER" -> projectedWaterData.setValue(data as ProjectedUsageData)
                "GET_PROJECTED_GAS" -> projectedGasData.setValue(data as ProjectedUsageData)
                "GET_USAGE_METER" -> usageMeterData.setValue(data as ArrayList<UsageMeterData>)
                "GET_DEMAND_RESPONSE" -> demandResponseData.setValue(data as DemandResponseDataSet)
                "GET_OPT_IN_CAMPAIGN" -> optInCampaignData.setValue(data as ArrayList<OptInCampaignData>)
                "GET_USAGE_RATES" -> usageRatesData.setValue(data as ArrayList<UsageRatesData>)
                "GET_COMPARE" -> compareData.setValue(data as CompareDataSet)
                "GET_WEATHER_DATA" -> weatherData.setValue(data as ArrayList<WeatherData>)
                "GET_USAGE_SITES" -> usageSitesData.setValue(data as ArrayList<UsageSitesData>)
                "GET_METER_TYPE" -> meterType.setValue(data as String)
                "GET_HIGH_USAGE_DATA" -> if (data is HighUsageData) highUsageData.setValue(data)
                "SET_HIGH_USAGE_DATA" -> if (data is String) highUsageStatus.setValue(data)
                "GET_ELECTRIC" -> electricData.setValue(data as ArrayList<UsageGraphData>)
                "GET_DEMAND_ELECTRIC" -> demandElectricData.setValue(data as ArrayList<UsageGraphData>)
                "GET_DEMAND_SOLAR" -> demandSolarData.setValue(data as ArrayList<UsageGraphData>)
                "GET_ENERGY_DISAGGREGATION" -> energyDisaggregationData.setValue(data as NewEnergyDisaggregationResponse)
                "GET_NET_USAGE" -> netUsageData.setValue(data as ArrayList<UsageGraphData>)
                "GET_WATER" -> waterData.setValue(data as ArrayList<UsageGraphData>)
                "GET_DEMAND_WATER" -> demandWaterData.setValue(data as ArrayList<UsageGraphData>)
                "GET_GAS" -> gasData.setValue(data as ArrayList<UsageGraphData>)
                "GET_GENERATION" -> generationData.setValue(data as ArrayList<UsageGraphData>)
                "GET_KPIS" -> kpiData.setValue(data as ArrayList<UsageGraphData>)
                "GET_COMPARE_ELECTRIC" -> compareElectricData.setValue(data as CompareGraphDataSet)
                "GET_COMPARE_WATER" -> compareWaterData.setValue(data as CompareGraphDataSet)
                "GET_COMPARE_GAS" -> compareGasData.setValue(data as CompareGraphDataSet)
                "GET_COMPARE_ZIP_ELECTRIC_NEIGHBOUR" -> compareZipElectricNeighbourData.setValue(data as CompareGraphDataSet)
                "GET_COMPARE_UTILITY_ELECTRIC_NEIGHBOUR" -> compareUtilityElectricNeighbourData.setValue(data as CompareGraphDataSet)
                "GET_COMPARE_ZIP_WATER_NEIGHBOUR" -> compareZipWaterNeighbourData.setValue(data as CompareGraphDataSet)
                "GET_COMPARE_UTILITY_WATER_NEIGHBOUR" -> compareUtilityWaterNeighbourData.setValue(data as CompareGraphDataSet)
                "GET_COMPARE_ZIP_GAS_NEIGHBOUR" -> compareZipGasNeighbourData.setValue(data as CompareGraphDataSet)
                "GET_COMPARE_UTILITY_GAS_NEIGHBOUR" -> compareUtilityGasNeighbourData.setValue(data as CompareGraphDataSet)
            }
        } else if (result is ApiResult.Error) {
            // The tag is copied into the ApiResponse so an observer of errorData can tell which
            // request failed.
            errorData.setValue(ApiResponse(requestTag, result.message, result.code))
        }
    }

    /**
     * Sends Mode "1" to the same high-usage endpoint that setHighUsageAlert uses with Mode "2".
     * The reply is tagged SET_HIGH_USAGE_DATA, so a String result lands in highUsageStatus.
     */
    fun setHighUsageSetting(tabPosition: Int, type: String?) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        val helper = CommonHelper.Companion
        // Account and user IDs pass through AppUtils.trimToEmpty, so a missing current user or
        // login sends a trimmed or empty value instead of null.
        params["LanguageCode"] = helper.languageCode
        params["AccountNumber"] = AppUtils.trimToEmpty(helper.currentUserData?.accountNumber)

        val userProfile = SharedUser.loginData
        params["UserId"] = AppUtils.trimToEmpty(userProfile?.userId)

        params["Mode"] = "1"

        // Only tabs 1 to 4 set MeterType: 1 gives "E", 2 "W", 3 "G" and 4 "PV". Any other
        // position, such as 0, leaves the key out of the request.
        when (tabPosition) {
            1 -> params["MeterType"] = "E"
            2 -> params["MeterType"] = "W"
            3 -> params["MeterType"] = "G"
            4 -> params["MeterType"] = "PV"
        }

        // The setting is sent exactly as given, so a null type is stored as a null value in the
        // map.
        params["HighUsageSetting"] = type

        val url = helper.resolvePortalUrl("https://portal-prod.example/PortalAPI/Usage/GetSetHighUsageAlert")
        apiClient.sendWithAuth(url, "SET_HIGH_USAGE_DATA", params)
    }

    /**
     * Uses Mode "2" and the tag GET_HIGH_USAGE_DATA, so the reply fills highUsageData, and only
     * when the payload is a HighUsageData.
     */
    fun setHighUsageAlert(tabPosition: Int, type: String?) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        val helper = CommonHelper.Companion
        params["LanguageCode"] = helper.languageCode
        params["AccountNumber"] = AppUtils.trimToEmpty(helper.currentUserData?.accountNumber)

        val userProfile = SharedUser.loginData
        params["UserId"] = AppUtils.trimToEmpty(userProfile?.userId)

        params["Mode"] = "2"

        // When SharedUser.isUtilityTypeSix() is true, tabPosition is ignored. The caller's type
        // becomes MeterType as it is, and the utility account number is added.
        if (SharedUser.isUtilityTypeSix()) {
            params["UtilityAccountNumber"] = AppUtils.trimToEmpty(helper.currentUserData?.utilityAccountNumber)
            params["MeterType"] = type
        } else {
            // Same tab-to-code mapping as in setHighUsageSetting. A position outside 1 to 4 sends
            // no MeterType.
            when (tabPosition) {
                1 -> params["MeterType"] = "E"
                2 -> params["MeterType"] = "W"
                3 -> params["MeterType"] = "G"
                4 -> params["MeterType"] = "PV"
            }
        }

        val url = helper.resolvePortalUrl("https://portal-prod.example/PortalAPI/Usage/GetSetHighUsageAlert")
        apiClient.sendWithAuth(url, "GET_HIGH_USAGE_DATA", params)
    }

    /**
     * Requests the energy disaggregation of one meter (an empty meter number for all meters); the
     * response arrives under "GET_ENERGY_DISAGGREGATION".
     */
    fun fetchEnergyDisaggregationData(
        accountNumber: String,
        meterNumber: String,
        utilityAccountNumber: String,
        utilityId: String,
        languageCode: String,
        date: String,
        type: String,
        mode: String,
        usageType: String,
        userId: String
    ) {
        // Every argument is copied under its key unchanged, with no trimming or defaults, so empty
        // strings reach the server as empty strings.
        val params = HashMap<String, Any?>()
        params["AccountNumber"] = accountNumber
        params["MeterNumber"] = meterNumber
        params["UtilityAccountNumber"] = utilityAccountNumber
        params["UtilityId"] = utilityId
        params["LanguageCode"] = languageCode
        params["Date"] = date
        params["Type"] = type
        params["Mode"] = mode
        params["UsageType"] = usageType
        params["UserId"] = userId
        // Unlike the methods that read CommonHelper or SharedUser, every identifier here comes
        // from the caller. Only the URL is resolved through the helper.
        val url = CommonHelper.Companion.resolvePortalUrl("https://portal-prod.example/PortalAPI/Usage/GetEnergyDisaggregation")
        usageApi.sendWithAuth(url, "GET_ENERGY_DISAGGREGATION", params)
    }

    /**
     * Reads the utility account number of the selected service address and sends an empty string
     * when none is selected. Only this electric comparison request is built here, so the other
     * comparison fields get no request from this class.
     */
    fun fetchCompareElectric() {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        params["AccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: ""
        apiClient.sendWithAuth("https://usage-svc.example/UsageAPI/api/V1/CompareElectric", "GET_COMPARE_ELECTRIC", params)
    }

    /**
     * The three projected methods differ only in endpoint and tag. Each reads the selected address
     * at call time and posts into its own projected field.
     */
    fun fetchProjectedGas(startDate: String, endDate: String) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        params["AccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: ""
        params["StartDate"] = startDate
        params["EndDate"] = endDate
        // The comparison is case-sensitive and null-aware. A customerType of "1" sends Type "0",
        // while "2", "01" or a missing address sends Type "1".
        params["Type"] = if (ServiceAddressHelper.getSelectedAddress()?.customerType.equals("1", false)) "0" else "1"
        apiClient.sendWithAuth("https://usage-svc.example/UsageAPI/api/V1/ProjectedGas", "GET_PROJECTED_GAS", params)
    }

    fun fetchProjectedWater(startDate: String, endDate: String) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        params["AccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: ""
        params["StartDate"] = startDate
        params["EndDate"] = endDate
        // Same Type rule as fetchProjectedGas: "0" only for a customerType of exactly "1".
        params["Type"] = if (ServiceAddressHelper.getSelectedAddress()?.customerType.equals("1", false)) "0" else "1"
        apiClient.sendWithAuth("https://usage-svc.example/UsageAPI/api/V1/ProjectedWater", "GET_PROJECTED_WATER", params)
    }

    fun fetchProjectedElectric(startDate: String, endDate: String) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        params["AccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: ""
        params["StartDate"] = startDate
        params["EndDate"] = endDate
        // Same Type rule: "0" only for a customerType of exactly "1", otherwise "1".
        params["Type"] = if (ServiceAddressHelper.getSelectedAddress()?.customerType.equals("1", false)) "0" else "1"
        apiClient.sendWithAuth("https://usage-svc.example/UsageAPI/api/V1/ProjectedElectric", "GET_PROJECTED_ELECTRIC", params)
    }

    /**
     * The electric, gas and water fetches build identical maps and differ only in endpoint and
     * tag.
     */
    fun fetchElectric(meterNumber: String, startDate: String, endDate: String, uom: String?, periodicity: String?) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        val selectedAddress = ServiceAddressHelper.getSelectedAddress()
        params["AccountNumber"] = selectedAddress?.utilityAccountNumber ?: ""
        // An empty meter number or "All" in any case, such as "all" or "ALL", leaves MeterNumber
        // out entirely. Any other value is sent as is.
        if (meterNumber.isNotEmpty() && !meterNumber.equals("All", true)) {
            params["MeterNumber"] = meterNumber
        }
        params["From"] = startDate
        params["To"] = endDate
        // A null uom or periodicity is stored as a null value, not dropped from the map.
        params["Uom"] = uom
        params["Periodicity"] = periodicity
        params["UserType"] = ServiceAddressHelper.getSelectedAddress()?.customerTypeDesc ?: ""
        apiClient.sendWithAuth("https://usage-svc.example/UsageAPI/api/V1/Electric", "GET_ELECTRIC", params)
    }

    fun fetchGas(meterNumber: String, startDate: String, endDate: String, uom: String?, periodicity: String?) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        val selectedAddress = ServiceAddressHelper.getSelectedAddress()
        params["AccountNumber"] = selectedAddress?.utilityAccountNumber ?: ""
        // Same rule as fetchElectric: empty or "All" in any case omits MeterNumber.
        if (meterNumber.isNotEmpty() && !meterNumber.equals("All", true)) {
            params["MeterNumber"] = meterNumber
        }
        params["From"] = startDate
        params["To"] = endDate
        params["Uom"] = uom
        params["Periodicity"] = periodicity
        params["UserType"] = ServiceAddressHelper.getSelectedAddress()?.customerTypeDesc ?: ""
        apiClient.sendWithAuth("https://usage-svc.example/UsageAPI/api/V1/Gas", "GET_GAS", params)
    }

    fun fetchWater(meterNumber: String, startDate: String, endDate: String, uom: String?, periodicity: String?) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        val selectedAddress = ServiceAddressHelper.getSelectedAddress()
        params["AccountNumber"] = selectedAddress?.utilityAccountNumber ?: ""
        // Same rule as fetchElectric: empty or "All" in any case omits MeterNumber.
        if (meterNumber.isNotEmpty() && !meterNumber.equals("All", true)) {
            params["MeterNumber"] = meterNumber
        }
        params["From"] = startDate
        params["To"] = endDate
        params["Uom"] = uom
        params["Periodicity"] = periodicity
        params["UserType"] = ServiceAddressHelper.getSelectedAddress()?.customerTypeDesc ?: ""
        apiClient.sendWithAuth("https://usage-svc.example/UsageAPI/api/V1/Water", "GET_WATER", params)
    }

    /**
     * Calls the Generation endpoint but tags the reply GET_DEMAND_SOLAR, so the result fills
     * demandSolarData, not generationData. Uom is fixed to "KW", and no UserType is sent.
     */
    fun fetchDemandSolar(meterNumber: String, startDate: String, endDate: String, periodicity: String?, siteId: String) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        params["AccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: ""
        if (meterNumber.isNotEmpty() && !meterNumber.equals("All", true)) {
            params["MeterNumber"] = meterNumber
        }
        // SiteID is added only when AppUtils.hasValue accepts it. Otherwise the key is absent.
        if (AppUtils.hasValue(siteId)) {
            params["SiteID"] = siteId
        }
        params["From"] = startDate
        params["To"] = endDate
        params["Uom"] = "KW"
        params["Periodicity"] = periodicity
        apiClient.sendWithAuth("https://usage-svc.example/UsageAPI/api/V1/Generation", "GET_DEMAND_SOLAR", params)
    }

    /**
     * The reply is tagged GET_METER_TYPE, so its String result goes to meterType. Missing
     * current-user fields are sent as empty strings.
     */
    fun fetchHasNonAmiMeter() {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        val helper = CommonHelper.Companion
        params["UserId"] = helper.currentUserData?.userId ?: ""
        params["AccountNumber"] = helper.currentUserData?.accountNumber ?: ""
        params["UtilityAccountNumber"] = helper.currentUserData?.utilityAccountNumber ?: ""
        params["LanguageCode"] = helper.languageCode
        apiClient.sendWithAuth(helper.resolvePortalUrl("https://portal-prod.example/PortalAPI/Billing/GetHasNonAMIMeter"), "GET_METER_TYPE", params)
    }

    fun fetchSites() {
        // type is only ever 4 or 1 here, so MeterType is "PV" when SharedUser.isUtilityTypeFour()
        // is true and "e" otherwise.
        val type = if (SharedUser.isUtilityTypeFour()) 4 else 1
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        when (type) {
            1 -> params["MeterType"] = "e"
            2 -> params["MeterType"] = "W"
            3 -> params["MeterType"] = "g"
            else -> params["MeterType"] = "PV"
        }
        // Mode and GroupId are sent as the Int 0, not as strings.
        params["Mode"] = 0
        params["GroupId"] = 0
        val helper = CommonHelper.Companion
        params["UserID"] = helper.currentUserData?.userId ?: ""
        // Also sends the login token from SharedUser as a parameter, with an empty string when
        // there is no login data.
        params["Token"] = SharedUser.getLoginData()?.token ?: ""
        params["AccountNumber"] = helper.currentUserData?.accountNumber ?: ""
        // MultiAccountNumber carries the same value as AccountNumber.
        params["MultiAccountNumber"] = helper.currentUserData?.accountNumber ?: ""
        params["UtilityAccountNumber"] = helper.currentUserData?.utilityAccountNumber ?: ""
        params["LanguageCode"] = helper.languageCode
        apiClient.sendWithAuth(helper.resolvePortalUrl("https://portal-prod.example/PortalAPI/Usage/GetSites"), "GET_USAGE_SITES", params)
    }

    /**
     * Delegates to the client's own fetchGeneration. The tag is the only difference from
     * fetchKpis, and it decides whether the result goes to generationData or kpiData.
     */
    fun fetchGeneration(meterNumber: String, startDate: String, endDate: String, uom: String?, periodicity: String?, siteId: String) {
        usageApi.fetchGeneration("GET_GENERATION", meterNumber, startDate, endDate, uom, periodicity, siteId)
    }

    fun fetchKpis(meterNumber: String, startDate: String, endDate: String, uom: String?, periodicity: String?, siteID: String) {
        // Same call as fetchGeneration, but the GET_KPIS tag routes the reply to kpiData.
        usageApi.fetchGeneration("GET_KPIS", meterNumber, startDate, endDate, uom, periodicity, siteID)
    }

    /**
     * meterType and siteName are sent exactly as passed. The reply, tagged GET_USAGE_METER, fills
     * usageMeterData.
     */
    fun fetchUsageMeter(meterType: String, siteName: String) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        val helper = CommonHelper.Companion
        params["UserID"] = helper.currentUserData?.userId ?: ""
        params["AccountNumber"] = helper.currentUserData?.accountNumber ?: ""
        params["UtilityAccountNumber"] = helper.currentUserData?.utilityAccountNumber ?: ""
        params["MeterType"] = meterType
        params["SiteName"] = siteName
        apiClient.sendWithAuth(helper.resolvePortalUrl("https://portal-prod.example/PortalAPI/Usage/GetMultiMeter"), "GET_USAGE_METER", params)
    }

    /**
     * Sends a fixed set of flags together with caller values. It blocks on a database read for the
     * time offset, then picks the endpoint variant by utility type. The reply fills usageData.
     */
    fun fetchUsage(type: String, mode: String, period: Int, granularity: String, startDate: String, endDate: String, isCompareData: Boolean, month: String?, meterNumber: String, day: String?) {
        val apiClient = usageApi
        val params = HashMap<String, Any?>()
        val helper = CommonHelper.Companion
        params["LanguageCode"] = helper.languageCode
        params["Type"] = type
        params["Mode"] = mode
        // HourlyType, SeasonType, IsCSR, IsUSD, GroupId, IsEnterpriseUser and UtilityId are always
        // sent with these constant values.
        params["HourlyType"] = "H"
        params["SeasonType"] = 0
        // When SharedUser.isUtilityTypeSix() is true, UserType is fixed to "kWH". Otherwise it
        // uses the current user's customerTypeDesc, or an empty string.
        params["UserType"] = if (SharedUser.isUtilityTypeSix()) "kWH" else (helper.currentUserData?.customerTypeDesc ?: "")
        // Unlike the fetchElectric family, the MeterNumber key is always present here. "all" in
        // any case becomes an empty string rather than omitting the key.
        if (meterNumber.equals("all", ignoreCase = true)) {
            params["MeterNumber"] = ""
        } else {
            params["MeterNumber"] = meterNumber
        }
        params["IsCSR"] = false
        // period picks UsageType: 1 gives "e", 2 "W", 3 "g". Any other value, such as 0 or 4,
        // gives "PV" and sets UsageOrGeneration to true.
        when (period) {
            1 -> {
                params["UsageType"] = "e"
                params["UsageOrGeneration"] = false
                params["IsLastTendays"] = false
            }
            2 -> {
                params["UsageType"] = "W"
                params["UsageOrGeneration"] = false
                params["IsLastTendays"] = false
            }
            3 -> {
                params["UsageType"] = "g"
                params["UsageOrGeneration"] = false
                params["IsLastTendays"] = false
            }
            else -> {
                params["UsageType"] = "PV"
                params["IsLastTendays"] = false
                params["UsageOrGeneration"] = true
            }
        }
        // The caller's isCompareData flag is sent under the name IsNetUsage.
        params["IsNetUsage"] = isCompareData
        params["IsUSD"] = false
        params["GroupId"] = 0
        params["DateFromDaily"] = startDate
        params["date"] = day
        params["DateToDaily"] = endDate
        // For mode "M" in any case, including "m", the daily dates and day are overwritten with
        // empty strings. The values set just above are discarded.
        if (mode.equals("M", ignoreCase = true)) {
            params["DateFromDaily"] = ""
            params["date"] = ""
            params["DateToDaily"] = ""
        }
        params["IsEnterpriseUser"] = false
        params["UtilityId"] = 0
        params["UserID"] = helper.currentUserData?.userId ?: ""
        // A fresh single-thread executor is created on every call. Calling shutdown right after
        // submit lets the queued task finish, accepts no new work, and lets the thread end
        // afterwards.
        val executorService = Executors.newSingleThreadExecutor()
        val future = executorService.submit(DatabaseTask.LOAD_LOGIN_USERS)
        executorService.shutdown()
        // future.get() blocks the calling thread until DatabaseTask.LOAD_LOGIN_USERS finishes, so this
        // request waits on the stored profile. If the wait is interrupted or the task throws, the
        // profile is treated as null and TimeOffset is sent as an empty string rather than failing
        // the request.
        val userProfile = try {
            future.get() as UserProfile?
        } catch (e: InterruptedException) {
            ErrorLogger.logException(e)
            null
        } catch (e2: ExecutionException) {
            ErrorLogger.logException(e2)
            null
        }
        // A missing profile or time offset is sent as an empty string.
        params["TimeOffset"] = userProfile?.timeOffset ?: ""
        params["AccountNumber"] = helper.currentUserData?.accountNumber ?: ""
        params["UtilityAccountNumber"] = helper.currentUserData?.utilityAccountNumber ?: ""
        // SharedUser.isUtilityTypeFour() picks the New variant of the usage endpoint. Both
        // variants are resolved and tagged GET_USAGE in the same way.
        val url = if (SharedUser.isUtilityTypeFour()) {
            "https://portal-prod.example/PortalAPI/Usage/GetUsageGenerationNew"
        } else {
            "https://portal-prod.example/PortalAPI/Usage/GetUsageGeneration"
        }
        apiClient.sendWithAuth(helper.resolvePortalUrl(url), "GET_USAGE", params)
    }
}
