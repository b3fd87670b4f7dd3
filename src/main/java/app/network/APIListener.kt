package app.network

import errors.ErrorMessageProvider
import requests.RequestSender
import result.ApiResult

/** Receives the result of a request sent with [execute], with the tag it was sent under. */
interface APIListener {
    /**
     * tag is the one the request was sent with, so one listener can tell several requests apart.
     */
    fun onResponse(tag: String, result: ApiResult<*>)
}

/** A request through the app's sender (GET when requestType is 1), answered to [listener]. */
fun RequestSender.execute(
    url: String,
    params: Map<String, Any?>,
    listener: APIListener,
    tag: String,
    parser: ErrorMessageProvider,
    requestType: Int,
    headers: Map<String, String>
) = getRequest(url, params, { t, r -> listener.onResponse(t, r) }, tag, parser, requestType, headers, false)

/** The same request with the answer going straight to a [callback.ResultCallback]. */
fun RequestSender.fetch(
    url: String,
    params: Map<String, Any?>,
    callback: callback.ResultCallback,
    requestTag: String,
    parser: ErrorMessageProvider,
    requestMethod: Int,
    headers: Map<String, Any>
) = getRequest(url, params, callback, requestTag, parser, requestMethod, headers.mapValues { it.value.toString() }, false)
