/*
 * Requests GPS-based and text-based footprint lists for the selected service address and publishes
 * the answers through LiveData. Each request goes out through a lazily created FootprintModule
 * with a tag. onApiResult routes a success by that tag to footprintLiveData or locationsLiveData,
 * while any error goes to responseLiveData along with its tag.
 */
package app.footprint4

import androidx.lifecycle.MutableLiveData
import app.address.ServiceAddressHelper
import app.config2.PreferenceStore
import app.footprint3.FootprintModule
import app.model3.ApiResponse
import viewmodel.BaseViewModel
import map.place.MapPlace as FootPrintLocation
import map.place.PlaceResults as FootPrintResponse
import result.ApiResult

class FootprintViewModel : BaseViewModel() {

    private val repository by lazy { FootprintModule(this) }

    val footprintLiveData = MutableLiveData<FootPrintResponse>()
    val locationsLiveData = MutableLiveData<ArrayList<FootPrintLocation>>()

    override fun onApiResult(tag: String, result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success<*> -> {
                // These tags must match the requestTag strings used below. A success with any
                // other tag is dropped.
                when (tag) {
                    "GET_FOOTPRINT" -> {
                        footprintLiveData.value = result.data as FootPrintResponse
                    }

                    "SEARCH_FOOTPRINT" -> {
                        locationsLiveData.value = result.data as ArrayList<FootPrintLocation>
                    }
                }
            }
            is ApiResult.Error -> {
                // Errors are not split by tag, so observers of responseLiveData read the tag to
                // tell the two requests apart.
                responseLiveData.value = ApiResponse(tag, result.message, result.code)
            }
        }
    }

    fun fetchGpsFootprint(
        lat: Double, long: Double, currentPage: Int,
        totalRecords: Long
    ) {

        val apiUrl =
            "https://portal-api.example/PortalAPI/FootPrint/GetGPSMyFootPrint"
        val jsonParams = HashMap<String, Any?>()
        // Without a selected address, UserID and AccountNumber are sent as empty strings. The
        // language falls back to "EN" when none is stored.
        val selectedAddress = ServiceAddressHelper.getSelectedAddress()
        jsonParams["UserID"] = selectedAddress?.userId ?: ""
        jsonParams["AccountNumber"] = selectedAddress?.accountNumber ?: ""
        jsonParams["LanguageCode"] =
            PreferenceStore.getString(
                "com.pelnelio.scm.language_code",
                "EN"
            )

        jsonParams["Latitude"] = lat
        jsonParams["Longitude"] = long
        // The page size is fixed at 10. The caller supplies the page number and the record count.
        jsonParams["pagesize"] = 10
        jsonParams["Radius"] = 50
        jsonParams["NoofRecords"] = totalRecords
        jsonParams["pagenum"] = currentPage
        repository.sendWithAuth(
            apiName = apiUrl,
            requestTag = "GET_FOOTPRINT",
            params = jsonParams
        )
    }

    fun searchFootprint(searchText: String) {
        val apiUrl = "https://portal-api.example/PortalAPI/FootPrint/SearchMyFootPrint"
        val jsonParams = HashMap<String, Any?>()

        val selectedAddress = ServiceAddressHelper.getSelectedAddress()


        jsonParams["USERID"] = selectedAddress?.userId ?: ""
        jsonParams["AccountNumber"] = selectedAddress?.accountNumber ?: ""

        jsonParams["LanguageCode"] =
            PreferenceStore.getString(
                "com.pelnelio.scm.language_code",
                "EN"
            )
        // Search sends only the text and the page size, with no position or page number.
        jsonParams["SearchText"] = searchText
        jsonParams["pagesize"] = 10
        repository.sendWithAuth(
            apiName = apiUrl,
            requestTag = "SEARCH_FOOTPRINT",
            params = jsonParams
        )
    }
}
