/*
 * Holds the LiveData for an account screen. Its request methods pass their arguments straight to
 * one of two lazily created repositories and return nothing. Results come back later through
 * onResponse, which sorts each success by its request id string into the matching LiveData field
 * and sends any error to the inherited apiResponse. Callers send a request and then observe the
 * field tied to the matching id, since nothing in this class links a request method to its id.
 */
package app.accountinfo

import accountinfo.AccountInfoParcel
import accountinfo.UsageMeter
import accountinfo.UserData
import androidx.lifecycle.MutableLiveData
import accountinfo.ServiceAddress
import app.core2.Preconditions
import app.model3.ApiResponse
import app.response.UserRepository
import viewmodel.BaseViewModel
import profileservice.ProfileViewModel
import result.ApiResult

class AccountInfoViewModel : BaseViewModel() {
    /**
     * Both repositories receive this view model when they are built. Through Lazy, each one is
     * created on the first read of value, so a screen that never sends a request never creates
     * them.
     */
    val customerRepository: Lazy<ProfileViewModel> = Preconditions.lazy { ProfileViewModel(this) }
    val accountRepository: Lazy<UserRepository> = Preconditions.lazy { UserRepository(this) }
    val accountProfile: MutableLiveData<AccountInfoParcel> = MutableLiveData()
    val deleteAccountStatus = MutableLiveData<String>()
    /**
     * Both the UPDATE_USER_PROFILE_TAG and the UPDATE_BIllING_ADDRESS_TAG results write here, so
     * an observer cannot tell which update produced a given message.
     */
    val profileUpdateStatus: MutableLiveData<String> =
        MutableLiveData<String>()
    val emailUpdateStatus: MutableLiveData<String> =
        MutableLiveData<String>()
    val statusMessage: MutableLiveData<String> = MutableLiveData()
    val accountAddresses = MutableLiveData<ArrayList<ServiceAddress>>()
    val accountSettings = MutableLiveData<ArrayList<UsageMeter>>()
    val addressProfiles = MutableLiveData<ArrayList<UserData>>()
    val templateId: MutableLiveData<String> = MutableLiveData<String>()

    fun deleteAccount(userId: String, serviceaccountNumber: String) {
        getRepository().deleteAccountRequest(
            userId,
            serviceaccountNumber
        )
    }

    fun getRepository(): ProfileViewModel {
        return customerRepository.value
    }

    /**
     * Unlike the other request methods, this one goes through accountRepository instead of
     * getRepository.
     */
    fun updateAccountFlag(userId: String, flag: Boolean) {
        this.accountRepository.value.fetchUserSettings(userId, flag)
    }

    /**
     * A success with a null requestId, or with an id that matches no branch, is ignored. Each
     * branch assigns value directly, which LiveData allows only on the main thread. The as casts
     * throw ClassCastException when the payload is not the expected class. For the list branches
     * only the ArrayList class is checked and not its element type, so a wrong element type fails
     * later, when an observer reads an item.
     */
    override fun onResponse(requestId: String?, response: ApiResult<out Any>) {
        if (response is ApiResult.Success) {
            requestId?.let { requestId ->
                when (requestId) {
                    "GET_ACCOUNT_SETTING_INFO" -> {
                        accountSettings.value =
                            response.data as ArrayList<UsageMeter>

                    }
                    "GET_ACCOUNT_ADDRESS_TAG" -> {
                        accountAddresses.value =
                            response.data as ArrayList<ServiceAddress>

                    }
                    "DELETE_ACCOUNT_INFO_TAG" -> {
                        // This has the same effect as a plain as String cast, because let adds
                        // nothing here.
                        deleteAccountStatus.value = response.data.let { it as String }

                    }
                    "UPDATE_USER_PROFILE_TAG" -> {
                        profileUpdateStatus.value = response.data as String
                    }
                    "LOAD_ADDRESS_PROFILE" -> {
                        addressProfiles.value =
                            response.data as ArrayList<UserData>

                    }
                    "UPDATE_EMAIL_TAG" -> {
                        emailUpdateStatus.value = response.data as String
                    }
                    "UPDATE_BIllING_ADDRESS_TAG" -> {
                        profileUpdateStatus.value = response.data as String
                    }
                    "LOAD_CUSTOMER_INFO_TAG" -> {
                        // This is the only branch that type-checks its payload. A
                        // non-AccountInfoParcel success is silently dropped, and the old value stays.
                        if (response.data is AccountInfoParcel) {
                            this.accountProfile.value = response.data as AccountInfoParcel
                        }
                    }
                    "GET_TEMPLATE_ID_MY_HOME_TAG" -> {
                        templateId.value = response.data as String
                    }
                    else -> {
                    }
                }
            }
        } else if (response is ApiResult.Error) {
            // Errors are reported for every request id, including a null id and ids that have no
            // success branch, all through the single apiResponse field.
            apiResponse.value = ApiResponse(
                requestId,
                response.errorDetails,
                response.message
            )
        }
    }

    fun loadCustomerInfo(
        userId: String,
        utilityaccountnumber: String,
        serviceaccountNumber: String,
        customerNO: String
    ) {
        getRepository().loadCustomerInfoRequest(
            userId,
            utilityaccountnumber,
            serviceaccountNumber,
            customerNO
        )
    }


    fun loadAccountSettings(userId: String, utilityaccountnumber: String, accountNumber: String) {
        getRepository().loadCustomerSettings(
            userId,
            utilityaccountnumber,
            accountNumber
        )
    }

    /**
     * All twelve arguments pass through unchanged and in the same order, so both signatures must
     * change together when a setting is added.
     */
    fun setAddressProfile(
        accountNumber: String,
        userID: String,
        languageCode: String,
        isModernStyle: Boolean,
        paymentConfig: Int,
        paperless: Boolean,
        isShowGallon: Boolean,
        isShowHCF: Boolean,
        graphMode: Boolean,
        userFont: String,
        nickName: String,
        utilityAccountNumber: String
    ) {
        getRepository().setAddressProfile(
            accountNumber,
            userID,
            languageCode,
            isModernStyle,
            paymentConfig,
            paperless,
            isShowGallon,
            isShowHCF,
            graphMode,
            userFont,
            nickName,
            utilityAccountNumber
        )
    }

    fun setDefaultAccount(
        userId: String,
        serviceaccountNumber: String,
    ) {
        getRepository().setDefaultAccountRequest(
            userId,
            serviceaccountNumber
        )
    }

    fun updateAccountEmail(userId: String, emailId: String?, accountNumber: String) {
        getRepository().updateAccountEmail(userId, emailId, accountNumber)
    }

    /**
     * The nullable billDelivery and emailId are passed on as they are, and isSelectedAllAccounts
     * is not read here.
     */
    fun setBillDelivery(userId: String, utilityaccountnumber: String, billDelivery: String?, isSelectedAllAccounts: Boolean, emailId: String?) {
        getRepository().setBillDelivery(userId, utilityaccountnumber, billDelivery, isSelectedAllAccounts, emailId)
    }

}
