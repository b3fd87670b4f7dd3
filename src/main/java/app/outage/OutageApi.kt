package app.outage

import app.api2.ApiRequest
import app.model3.BaseResponseParser
import callback.ResultCallback

/**
 * The outage requests (current, planned, county and zip code summaries, outages by customer,
 * ping my meter); answers are read by OutageParser and handed to the view model by tag.
 */
class OutageApi(callback: ResultCallback) : ApiRequest(callback) {

    /**
     * Every answer to a request sent through this class is parsed by OutageParser.
     */
    override fun createApi(): BaseResponseParser = OutageParser()

    /** A GET of one of the outage data files. */
    fun dispatchRequest(url: String, tag: String) = sendGetRequest(url, tag)

    /**
     * This is the same GET as dispatchRequest. The tag is what tells the answers apart.
     */
    fun getRequest(url: String, tag: String) = sendGetRequest(url, tag)

    /**
     * postRequest and makeNetworkRequest send the params in the same way.
     */
    fun postRequest(url: String, tag: String, params: Map<String, Any?>) = sendPostRequest(url, tag, params)

    fun makeNetworkRequest(url: String, tag: String, params: Map<String, Any?>) = sendPostRequest(url, tag, params)
}
