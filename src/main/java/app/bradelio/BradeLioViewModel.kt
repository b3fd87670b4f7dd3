/*
 * Holds account settings state for a screen. It builds an AddressProfileRepository lazily, passing
 * this view model to it. onResult fills two LiveData fields from successful results, chosen by
 * tag. A failed result with any tag goes to errorLiveData as an ApiResponse.
 */
package app.bradelio

import androidx.lifecycle.MutableLiveData
import app.accountsettings.model.AccountSettingsData
import app.model3.ApiResponse
import result.ApiResult
import app.settings.AddressProfileRepository
import viewmodel.BaseViewModel

class BradeLioViewModel : BaseViewModel() {

    val repository by lazy { AddressProfileRepository(this) }
    val settingsData = MutableLiveData<AccountSettingsData>()
    val saveResult = MutableLiveData<String>()

    /**
     * Success payloads are cast by tag: "GET_SETTINGS_TAG" must carry AccountSettingsData and
     * "SAVE_SETTINGS_TAG" a String. Other tags are ignored.
     */
    override fun onResult(tag: String?, result: ApiResult<out Any>?) {
        // A null result matches neither branch, so nothing is posted.
        when (result) {
            is ApiResult.Success -> {
                when (tag) {
                    "GET_SETTINGS_TAG" -> settingsData.setValue(result.data as AccountSettingsData)
                    "SAVE_SETTINGS_TAG" -> saveResult.setValue(result.data as String)
                }
            }

            is ApiResult.Error -> {
                errorLiveData.setValue(ApiResponse(tag, result.errorMessage, result.errorCode))
            }
        }
    }

    fun saveSettings(
        recommendedUsageRec: String?,
        isBudgetRec: Boolean,
        amount: String?,
        isAutoPayment: Boolean,
        isAutoApplyAddress: Boolean,
        energyProfile: String?,
        autoRenew: Boolean,
        carbonAddress: String?,
        accountNumber: String
    ) {
        // Passes only the recommendation text, the budget flag, the carbon address and the account
        // number, in that order.
        repository.saveAddressProfile(
            recommendedUsageRec,
            isBudgetRec,
            carbonAddress,
            accountNumber
        )
    }
}
