package app.api2

import callback.ResultCallback
import result.ApiResult

/**
 * The callback every authenticated request of an [ApiRequest] is sent with: it hands each result,
 * under its request tag, to the request's responseListener.
 */
class AuthInterceptor(private val request: ApiRequest) : ResultCallback {
    /**
     * The tag is passed on unchanged so the listener can tell which request answered.
     */
    override fun onResult(tag: String, result: ApiResult<*>) {
        request.responseListener.onResult(tag, result)
    }
}
