/*
 * Holds the dashboard's usage and billing state as LiveData and fills it from tagged API results.
 * Repository clients are created lazily on first access, each constructed with this view model.
 * Requests are started with a string tag. handleResult routes each successful result by that tag
 * into the matching LiveData through a cast, and routes each error into the inherited
 * responseLiveData. Comparison stats and projected usage are exposed to the ComparisonViewModel
 * side only as read-only LiveData.
 */
package usage.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.ServiceAddressHelper
import app.billing.model2.MumbaiCurrentBillData
import app.billing2.BillResponse
import app.billing2.TextPair
import app.billing4.BillHistory
import app.dashboard.BillComparisonDelegate.ComparisonViewModel
import app.forms.ContractDevice
import app.forms.MeterReadingData
import app.meter.api.MeterApiClient
import app.model3.ApiResponse
import app.model4.Banner
import app.model4.BillInfo
import app.model4.DoubleRange
import app.model4.UsageStats
import app.settings.AddressProfileRepository
import app.usage2.MeterReading
import app.usage4.UsageApiClient
import viewmodel.BaseViewModel
import billing.parser.BillingApi
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import result.ApiResult

class UsageDashboardViewModel : BaseViewModel(), ComparisonViewModel {
    /**
     * None of the lazy clients is built until its value is first read, for example usageRepository
     * in fetchUsageData or dashboardRepository through getDashboardRepository.
     */
    private val dashboardRepository: Lazy<BillingApi> = lazy {
        BillingApi(this)
    }

    @JvmField val usageRepository: Lazy<UsageApiClient> = lazy {
        UsageApiClient(this)
    }

    val homeRepository: Lazy<AddressProfileRepository> = lazy {
        AddressProfileRepository(this)
    }

    @JvmField val billingRepository: Lazy<MeterApiClient> = lazy {
        MeterApiClient(this)
    }

    /**
     * Private and mutable so that within this class only handleResult writes it;
     * comparisonLiveData exposes it read-only.
     */
    private val billComparisonLiveData: MutableLiveData<UsageStats> = MutableLiveData()

    @JvmField val utilityBillLiveData: MutableLiveData<UtilityBillingResponse> = MutableLiveData()
    @JvmField val delhiBillLiveData: MutableLiveData<BillResponse> = MutableLiveData()
    @JvmField val mumbaiBillLiveData: MutableLiveData<MumbaiCurrentBillData> = MutableLiveData()
    @JvmField val violationNoticeLiveData: MutableLiveData<ArrayList<TextPair>> = MutableLiveData()
    @JvmField val invoiceAmountLiveData: MutableLiveData<String> = MutableLiveData()
    @JvmField val billHistoryLiveData: MutableLiveData<BillHistory> = MutableLiveData()

    @JvmField val generationLiveData: MutableLiveData<ArrayList<MeterReading>> = MutableLiveData()
    @JvmField val bannerLiveData: MutableLiveData<ArrayList<Banner>> = MutableLiveData()
    @JvmField val usageBillingLiveData: MutableLiveData<ArrayList<BillInfo>> = MutableLiveData()
    private val projectedUsageLiveData: MutableLiveData<DoubleRange> = MutableLiveData()

    @JvmField val saveSettingsLiveData: MutableLiveData<String> = MutableLiveData()

    // Mumbai meters
    private val meterListLiveData: MutableLiveData<ArrayList<ContractDevice>> = MutableLiveData()
    private val meterDetailsLiveData: MutableLiveData<ArrayList<MeterReadingData>> =
        MutableLiveData()

    override fun fetchUsageData(
        startDate: String,
        endDate: String
    ) {
        // With no selected address the account number is sent empty. The tag PROJECTED_USAGE_ALL
        // is the same string handleResult matches to put the result into projectedUsageLiveData,
        // whose DoubleRange is exposed as statsLiveData.
        val repository: UsageApiClient = usageRepository.value
        val apiData = HashMap<String, String>()
        apiData["AccountNumber"] = ServiceAddressHelper.selectedAddress?.utilityAccountNumber ?: ""
        apiData["StartDate"] = startDate
        apiData["EndDate"] = endDate

        repository.makeRequest(
            "https://service.example/UsageAPI/api/V1/ProjectedUsageForAll",
            "PROJECTED_USAGE_ALL",
            apiData
        )
    }

    /**
     * Setting LiveData.value requires the main thread, so this must be called there. A successful
     * result with a null tag, or with a tag matching no branch, changes nothing. Data not of the
     * cast type throws ClassCastException; the bill comparison and Mumbai meter branches test the
     * type first and drop data that fails the test.
     */
    override fun handleResult(tag: String?, result: ApiResult<Any>) {
        when (result) {
            is ApiResult.Success -> {
                tag?.run {
                    when (this) {
                        "HOME_BILL_COMPARISION" -> {
                            usageBillingLiveData.value = result.data as ArrayList<BillInfo>
                        }

                        "DASHBOARD_BILL_COMPARISION" -> {
                            // Data that is not UsageStats is ignored, leaving the previous
                            // comparison value in place.
                            val localData = result.data
                            if (localData is UsageStats) {
                                billComparisonLiveData.value = localData
                            }
                        }

                        "GET_BANNER_DATA" -> {
                            bannerLiveData.value = result.data as ArrayList<Banner>
                        }

                        "GET_CURRENT_BILL" -> {
                            utilityBillLiveData.value = result.data as UtilityBillingResponse
                        }

                        "GET_CURRENT_BILL_DELHI" -> {
                            delhiBillLiveData.value = result.data as BillResponse
                        }

                        "GET_VIOLATION_NOTICE" -> {
                            violationNoticeLiveData.value = result.data as ArrayList<TextPair>
                        }

                        "GET_GENERATION" -> {
                            generationLiveData.value = result.data as ArrayList<MeterReading>
                        }

                        "GET_CURRENT_BILL_MUMBAI" -> {
                            mumbaiBillLiveData.value = result.data as MumbaiCurrentBillData
                        }

                        "GET_BILL_HISTORY" -> {
                            billHistoryLiveData.value = result.data as BillHistory
                        }

                        "GET_INVOICE_AMOUNT" -> {
                            invoiceAmountLiveData.value = result.data as String
                        }

                        "SAVE_SETTINGS_TAG" -> {
                            saveSettingsLiveData.value = result.data as String
                        }

                        "GET_METER_DETAILS_FOR_MUMBAI" -> {
                            val data = result.data
                            // Only the outer list type is tested here; element types are not
                            // checked.
                            if (data is List<*>) {
                                meterDetailsLiveData.value = data as ArrayList<MeterReadingData>
                            }
                        }

                        "GET_METER_LIST_FOR_MUMBAI" -> {
                            val data = result.data
                            if (data is List<*>) {
                                meterListLiveData.value = data as ArrayList<ContractDevice>
                            }
                        }

                        "PROJECTED_USAGE_ALL" -> {
                            projectedUsageLiveData.value = result.data as DoubleRange
                        }

                    }
                }
            }

            is ApiResult.Error -> {
                // The comparison tag alone also gets an empty UsageStats, so comparison observers
                // receive a value on failure instead of waiting. Every error, this one included,
                // is then reported with its tag, message and code.
                if (tag == "DASHBOARD_BILL_COMPARISION") {
                    billComparisonLiveData.value = UsageStats()
                }
                responseLiveData.value = ApiResponse(tag, result.message, result.code)
            }
        }
    }

    /**
     * Read-only views of the private LiveData, so only this class can set comparison and projected
     * usage values.
     */
    override val comparisonLiveData: LiveData<UsageStats> get() = billComparisonLiveData
    override val statsLiveData: LiveData<DoubleRange> get() = projectedUsageLiveData

    /**
     * Starts the bill comparison request under the tag that handleResult maps to
     * billComparisonLiveData on success, or to an empty UsageStats on error.
     */
    override fun fetchBillDetails(accountNumber: String) {
        val repository: BillingApi = getDashboardRepository()
        repository.getUsageAndBillGeneration("DASHBOARD_BILL_COMPARISION", accountNumber)
    }

    fun getDashboardRepository(): BillingApi {
        return dashboardRepository.value
    }
}
