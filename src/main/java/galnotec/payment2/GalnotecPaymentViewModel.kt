/*
 * Turns the results of payment, wallet, RFID, FAQ, city/state and GST requests into observable
 * LiveData fields for the UI. Request helpers are built lazily with this view model as their
 * constructor argument. onApiResult receives each finished call with a string key. A success is
 * cast to the type expected for that key and stored in the matching field, while every error goes
 * into the single inherited apiResponse with the key attached. The fields are set through value,
 * so onApiResult has to run on the main thread.
 */
package galnotec.payment2

import androidx.lifecycle.MutableLiveData
import app.api.CityStateLookup
import app.faq2.FaqAppInfoRequest
import app.model3.ApiResponse
import app.payment.api.PaymentApi2
import app.rfid2.RfidListRequest
import viewmodel.BaseViewModel
import app.faq.FaqContent as FAQAppInfoData
import app.payment2.SignedPayload as InitiateOpelParamsData
import app.payment2.PaymentSession as ProcessOpelParamsData
import app.payment2.PaymentMethodList as PublicPaymentMethodsData
import app.payment2.WalletData as WalletDetailsData
import address.Address2 as CityStateData
import app.rfid.WalletCard as RFIDDetailsData
import result.ApiResult

class GalnotecPaymentViewModel : BaseViewModel() {

    /**
     * Each helper is created only on first access through its getter or property, and the same
     * instance is reused afterwards; each one is given this view model at construction.
     */
    private val rfidModule = lazy { PaymentApi2(this) }
    fun getRfidModule(): PaymentApi2 = rfidModule.value
    private val walletModule = lazy { RfidListRequest(this) }
    fun getWalletModule(): RfidListRequest = walletModule.value
    private val paymentModule = lazy { FaqAppInfoRequest(this) }
    val opelModule by lazy { CityStateLookup(this) }

    /**
     * Only Success and Error are handled, and any other ApiResult is dropped. A success with a
     * null key, or with a key not listed below, is also dropped without any signal to observers.
     */
    override fun onApiResult(requestKey: String?, result: ApiResult<*>) {
        if (result is ApiResult.Success) {
            if (requestKey != null) {
                // Each cast throws ClassCastException if the data has a different type. The
                // ArrayList casts are unchecked, so a list of the wrong element type only fails
                // later, when an observer reads an element.
                when (requestKey) {
                    "GET_FAQ_APP_INFO" -> {
                        faqAppInfo.value = result.data as FAQAppInfoData
                    }

                    "GET_PUBLIC_PAYMENT_METHODS" -> {
                        publicPaymentMethods.value = result.data as PublicPaymentMethodsData
                    }

                    "GET_PUBLIC_PAYMENT_METHODS_REFRESHED" -> {
                        publicPaymentMethodsRefreshed.value = result.data as PublicPaymentMethodsData
                    }

                    "GET_WALLET_DETAILS" -> {
                        walletDetails.value = result.data as ArrayList<WalletDetailsData>
                    }

                    "GET_RFID_LIST" -> {
                        rfidList.value = result.data as ArrayList<RFIDDetailsData>
                    }

                    "UPDATE_RFID_WALLET" -> {
                        rfidWalletUpdate.value = result.data as String
                    }

                    "BLOCK_UNBLOCK_EZ_CARD" -> {
                        blockUnblockEzCard.value = result.data as String
                    }

                    "GET_RFID_OTP" -> {
                        rfidOtp.value = result.data as String
                    }

                    "GET_RFID_OTP_VERIFICATION" -> {
                        rfidOtpVerification.value = result.data as String
                    }

                    "FETCH_RFID_ORDER_ID" -> {
                        rfidOrderId.value = result.data as String
                    }

                    "CAPTURE_RFID_DETAILS_DATA" -> {
                        captureRfidDetails.value = result.data as String
                    }

                    "GET_CITY_STATE_DETAIL" -> {
                        cityState.value = result.data as CityStateData
                    }

                    "GET_OPEL_INITIATE_PARAMS" -> {
                        initiateOpelParams.value = (result.data as InitiateOpelParamsData)
                    }

                    "GET_OPEL_PROCESS_PARAMS_FOR_RFID" -> {
                        processOpelParams.value = (result.data as ProcessOpelParamsData)
                    }

                    "VALIDATE_GST" -> {
                        validateGst.value = (result.data as Boolean)
                    }
                }
            }

        } else if (result is ApiResult.Error) {
            // The request key is passed along, including when it is null, so observers of the
            // shared error LiveData can tell which call failed.
            apiResponse.value = ApiResponse(
                requestKey,
                result.errorMessage,
                result.errorCode,
                result.errorDetails
            )
        }
    }

    // API Livedata
    val faqAppInfo = MutableLiveData<FAQAppInfoData>()
    /**
     * Each field holds only the latest value. A new result of the same key replaces the previous
     * one, and an observer that attaches later receives only that last value.
     */
    val walletDetails = MutableLiveData<ArrayList<WalletDetailsData>>()
    val rfidList = MutableLiveData<ArrayList<RFIDDetailsData>>()
    val rfidWalletUpdate = MutableLiveData<String>()
    val publicPaymentMethods = MutableLiveData<PublicPaymentMethodsData?>()
    val blockUnblockEzCard = MutableLiveData<String>()
    val rfidOtp = MutableLiveData<String>()
    val rfidOtpVerification = MutableLiveData<String>()
    val rfidOrderId = MutableLiveData<String>()
    val captureRfidDetails = MutableLiveData<String>()
    val cityState = MutableLiveData<CityStateData?>()
    val initiateOpelParams = MutableLiveData<InitiateOpelParamsData>()
    val processOpelParams = MutableLiveData<ProcessOpelParamsData>()
    val publicPaymentMethodsRefreshed = MutableLiveData<PublicPaymentMethodsData?>()
    val validateGst = MutableLiveData<Boolean?>()

}
