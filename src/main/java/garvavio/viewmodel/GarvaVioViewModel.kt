/*
 * Holds the screen state for meter, street-light pole and pre-login lookups: each request method
 * sends a tagged call through one of two repositories, and every reply comes back into onResponse,
 * which uses the tag to pick the LiveData to fill. Sender and dispatcher are tied only by these
 * tag strings, so a renamed tag on one side leaves its LiveData unset. Failures of any tag go to
 * the inherited apiResponse instead, carrying the tag so observers can tell which call failed.
 */
package garvavio.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.GeneralUtils
import app.forms.CollectionValue
import app.forms.ContractDevice
import app.forms.FormField
import app.forms.MeterReadingData
import app.forms.OptionEntry
import app.forms.ResponseItem
import app.meter.api.MeterApiClient
import app.model3.ApiResponse
import app.payment3.PaymentMethodRepository
import viewmodel.BaseViewModel
import com.pelnelio.scm.application.utils.SharedUser
import result.ApiResult

class GarvaVioViewModel : BaseViewModel() {
    /**
     * Built lazily on first request with this view model passed in, so its results arrive through
     * onResponse below.
     */
    val garvaVioRepository by lazy { MeterApiClient(this) }

    /**
     * Also receives this view model, so pre-login replies go through the same onResponse dispatch
     * as the other calls.
     */
    private val preLoginRepository by lazy { PaymentMethodRepository(this) }

    val aboutMyHomeTemplate = MutableLiveData<java.util.ArrayList<FormField>>()

    val nearbyPoles = MutableLiveData<java.util.ArrayList<OptionEntry>>()

    val meterList = MutableLiveData<java.util.ArrayList<ContractDevice>>()

    val meterDetails = MutableLiveData<java.util.ArrayList<MeterReadingData>>()

    val childFormTemplate = MutableLiveData<java.util.ArrayList<FormField>>()

    /**
     * Filled by GET_TEMPLATE_RESPONSE with a list, unlike saveTemplateResponse below, which takes
     * the String from SAVE_TEMPLATE_RESPONSE.
     */
    val savedTemplateResponse = MutableLiveData<ArrayList<CollectionValue>>()

    val saveTemplateResponse = MutableLiveData<String>()

    val submitServiceResponse = MutableLiveData<ResponseItem>()

    /**
     * Filled by both SUBMIT_CONNECT_ME_REQUEST and SUBMIT_STREET_LIGHT_COMPLAIN_DELHI, so an
     * observer cannot tell from the value alone which call produced it.
     */
    val connectMeResponse = MutableLiveData<ResponseItem>()

    /**
     * Takes the String from both SAVE_SERVICE_REQUEST and SAVE_CONNECT_ME_REQUEST.
     */
    val streetLightResult = MutableLiveData<String>()

    val crmResult = MutableLiveData<String>()

    val attachmentResult = MutableLiveData<String>()

    val readMeterDetails = MutableLiveData<String>()

    val preLoginDiscom = MutableLiveData<String>()

    /**
     * A Success whose tag is not listed, or whose data fails the type check, changes nothing. An
     * ApiResult that is neither Success nor Error is ignored.
     */
    override fun onResponse(requestTag: String?, result: ApiResult<out Any>) {
        if (result is ApiResult.Success) {
            when (requestTag) {
                "SUBMIT_SERVICE_REQUEST" -> {
                    if (result.data is ResponseItem) {
                        submitServiceResponse.value = result.data as ResponseItem
                    }
                }
                "SAVE_SERVICE_REQUEST", "SAVE_CONNECT_ME_REQUEST" -> {
                    if (result.data is String) {
                        streetLightResult.value = result.data as String
                    }
                }
                "SUBMIT_CONNECT_ME_REQUEST" -> {
                    if (result.data is ResponseItem) {
                        connectMeResponse.value = result.data as ResponseItem
                    }
                }
                "SUBMIT_CRM_REQUEST" -> {
                    if (result.data is String) {
                        crmResult.value = result.data as String
                    }
                }
                "UPLOAD_ATTACHMENT" -> {
                    if (result.data is String) {
                        attachmentResult.value = result.data as String
                    }
                }
                "GET_TEMPLATE_RESPONSE" -> {
                    // The is-check only confirms that the data is a list; generic element types
                    // are erased at runtime, so the element type in the cast comes from what the
                    // repository parsed for this tag.
                    if (result.data is List<*>) {
                        savedTemplateResponse.value = result.data as ArrayList<CollectionValue>
                    }
                }
                "SAVE_TEMPLATE_RESPONSE" -> {
                    if (result.data is String) {
                        saveTemplateResponse.value = result.data as String
                    }
                }
                "GET_NEARBY_POLES_DELHI" -> {
                    if (result.data is List<*>) {
                        nearbyPoles.value = result.data as ArrayList<OptionEntry>
                    }
                }

                "GET_ABOUT_MY_HOME_TEMPLATE" -> {
                    if (result.data is List<*>) {
                        aboutMyHomeTemplate.value = result.data as ArrayList<FormField>
                    }
                }

                "GET_CHILD_FORM_TEMPLATE" -> {
                    if (result.data is List<*>) {
                        childFormTemplate.value = result.data as ArrayList<FormField>
                    }
                }

                "GET_METER_DETAILS_FOR_MUMBAI" -> {
                    if (result.data is List<*>) {
                        meterDetails.value = result.data as ArrayList<MeterReadingData>
                    }
                }

                "GET_METER_LIST_FOR_MUMBAI" -> {
                    if (result.data is List<*>) {
                        meterList.value = result.data as ArrayList<ContractDevice>
                    }
                }

                "SUBMIT_STREET_LIGHT_COMPLAIN_DELHI" -> {
                    if (result.data is ResponseItem) {
                        connectMeResponse.value = result.data as ResponseItem
                    }
                }

                "GET_READ_METER_DETAILS" -> {
                    // Carries the reading text from readMeterReadingFromImage.
                    readMeterDetails.value = result.data as String
                }

                "GET_PRELOGIN_DISCOM" -> {
                    // Carries the reply to fetchPreLoginDiscom, which is the only call here made
                    // through preLoginRepository.
                    preLoginDiscom.value = result.data as String
                }
            }
        } else if (result is ApiResult.Error) {
            // Wraps the tag, message and code into a single ApiResponse, so one observer of
            // apiResponse can handle errors for every request type.
            apiResponse.value = ApiResponse(
                requestTag,
                result.message,
                result.code
            )
        }
    }

    /**
     * Sends the base64 image to the meter-reading endpoint of the current utility; the text result
     * lands in readMeterDetails under GET_READ_METER_DETAILS.
     */
    fun readMeterReadingFromImage(base64: String, utilityId: String) {
        var url = "https://api-prod.example/PortalAPI/ContactUs/ReadMeterReadingFromImage"

        // Swap the portal base for the API of the current utility
        if (SharedUser.isUtilityTypeFour()) {
            url = url.replace(
                "https://api-prod.example/PortalAPI/",
                "https://api-prod.example/SolarAPI/"
            )
        } else if (SharedUser.isUtilityTypeSix()) {
            url = url.replace(
                "https://api-prod.example/PortalAPI/",
                "https://api-prod.example/CD-API/"
            )
        } else if (SharedUser.isUtilityTypeFive()) {
            url = url.replace(
                "https://api-prod.example/PortalAPI/",
                "https://api-prod.example/DDL-API/"
            )
        } else if (SharedUser.isUtilityTypeSeven()) {
            url = url.replace(
                "https://api-prod.example/PortalAPI/",
                "https://ev-svc-v2.example/EVAPI/"
            )
        }

        // The image goes in the body under the key base64, and utilityId goes as a UtilityId
        // header rather than in the body.
        garvaVioRepository.sendPostRequest(
            url, "GET_READ_METER_DETAILS",
            hashMapOf("base64" to base64),
            headers = hashMapOf("UtilityId" to utilityId)
        )
    }

    /**
     * Asks for the street light poles near the given coordinates (decimal strings); the result
     * arrives through onResponse under GET_NEARBY_POLES_DELHI.
     */
    fun getNearByPoles(latitude: String, longitude: String) {
        // Unlike the other two request methods, this always uses the DDL-API base whatever the
        // utility type, and it sends no extra headers.
        garvaVioRepository.sendPostRequest(
            "https://api-prod.example/DDL-API/ContactUs/GetNearByPoles", "GET_NEARBY_POLES_DELHI",
            hashMapOf("Latitude" to latitude, "Longitude" to longitude)
        )
    }

    fun fetchPreLoginDiscom(utilityAccountNumber: String) {
        // Picks the base with the same ordered checks as readMeterReadingFromImage, but as one
        // expression with an explicit else that keeps the PortalAPI URL.
        val url = if (SharedUser.isUtilityTypeFour()) {
            "https://api-prod.example/PortalAPI/UserLogin/PreLoginDiscom".replace(
                "https://api-prod.example/PortalAPI/",
                "https://api-prod.example/SolarAPI/"
            )
        } else if (SharedUser.isUtilityTypeSix()) {
            "https://api-prod.example/PortalAPI/UserLogin/PreLoginDiscom".replace(
                "https://api-prod.example/PortalAPI/",
                "https://api-prod.example/CD-API/"
            )
        } else if (SharedUser.isUtilityTypeFive()) {
            "https://api-prod.example/PortalAPI/UserLogin/PreLoginDiscom".replace(
                "https://api-prod.example/PortalAPI/",
                "https://api-prod.example/DDL-API/"
            )
        } else if (SharedUser.isUtilityTypeSeven()) {
            "https://api-prod.example/PortalAPI/UserLogin/PreLoginDiscom".replace(
                "https://api-prod.example/PortalAPI/",
                "https://ev-svc-v2.example/EVAPI/"
            )
        } else {
            "https://api-prod.example/PortalAPI/UserLogin/PreLoginDiscom"
        }
        // Goes through makeRequest on the pre-login repository rather than sendPostRequest, with
        // the account number as the only parameter.
        preLoginRepository.makeRequest(
            url, "GET_PRELOGIN_DISCOM",
            HashMap<String, String>().apply { put("UtilityAccountNumber", utilityAccountNumber) }
        )
    }
}
