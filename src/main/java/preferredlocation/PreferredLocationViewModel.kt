/*
 * Exposes the results of preferred-location API calls as LiveData for observers. A
 * PreferredLocationRequest built with this view model is reached through repository. handleResult
 * takes a request tag and a result; success data is cast by tag into the location list or one of
 * three result strings. Errors are wrapped into an ApiResponse on apiError.
 */
package preferredlocation

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.location.SavedPlace as PreferredLocationData
import app.location2.PreferredLocationRequest
import result.ApiResult
import app.model3.ApiResponse

class PreferredLocationViewModel : BaseViewModel() {

    /**
     * lazy defers building the request object until repository is first read, and Kotlin's default
     * synchronized lazy builds it only once.
     */
    private val lazyRepository: Lazy<PreferredLocationRequest> = lazy {
        PreferredLocationRequest(this)
    }

    @JvmField val preferredLocations = MutableLiveData<ArrayList<PreferredLocationData>>()
    @JvmField val addResult = MutableLiveData<String>()
    @JvmField val updateResult = MutableLiveData<String>()
    @JvmField val deleteResult = MutableLiveData<String>()

    override fun handleResult(tag: String?, response: ApiResult<*>?) {
        // Success data for an unlisted tag is dropped, and the casts throw if the data type does
        // not match the tag. Null and other result kinds are ignored.
        if (response is ApiResult.Success) {
            when (tag) {
                "GET_PREFERRED_LOCATION" -> {
                    // Assigning value means handleResult must run on the main thread.
                    preferredLocations.value = response.data as ArrayList<PreferredLocationData>
                }
                "ADD_PREFERRED_LOCATION" -> {
                    addResult.value = response.data as String
                }
                "UPDATE_PREFERRED_LOCATION" -> {
                    updateResult.value = response.data as String
                }
                "DELETE_PREFERRED_LOCATION" -> {
                    deleteResult.value = response.data as String
                }
            }
        } else if (response is ApiResult.Error) {
            apiError.value = ApiResponse(tag, response.errorMessage, response.errorCode, response.statusCode, response.errorDetails)
        }
    }

    val repository: PreferredLocationRequest
        get() = lazyRepository.value
}
