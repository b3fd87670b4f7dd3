/*
 * Turns the outcome of a Retrofit call into an ApiResult and hands it to the ResultCallback under
 * the request's tag. Transport failures and 5xx responses go through onFailure, which maps the
 * exception type to a message and a numeric code. Other responses are parsed on the IO dispatcher
 * and delivered on the Main dispatcher. When certificate checking is on and both pin data and a
 * TLS handshake exist, a response is accepted only if a peer certificate matches a pin. Every path
 * removes the tag from ApiServiceCache.callCache.
 */
package app.network

import app.network2.ApiServiceCache
import callback.ResultCallback
import errors.ErrorMessageProvider
import app.network2.CertificatePinData
import result.ApiResult
import com.pelnelio.scmdataprovider.exception.CertificateExpireException
import com.pelnelio.scmdataprovider.exception.ServerException
import com.pelnelio.scmretrofit.NoNetworkAvalibleException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.CertificatePinner
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class RetrofitResponseWrapper(
    val messages: ErrorMessageProvider?,
    val callback: ResultCallback?,
    val tag: String,
    val pinner: CertificatePinData?,
    private val checkCertificates: Boolean
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

        // Fallback text, used whenever messages is null or the chosen provider method returns
        // null.
        val requestError = "Some error occurred."
        val apiResult = when (t) {
            is NoNetworkAvalibleException -> {
                ApiResult.Error<Any>(messages?.getInternetConnectionMessage() ?: requestError).also {
                    it.code = 105
                }
            }
            is ServerException -> {
                ApiResult.Error<Any>(messages?.getServiceUnavailableMessage() ?: requestError).also {
                    it.code = 101
                }
            }
            is ConnectException, is UnknownHostException -> {
                ApiResult.Error<Any>(messages?.getServiceUnavailableMessage() ?: requestError).also {
                    it.code = 102
                }
            }
            is SocketTimeoutException -> {
                ApiResult.Error<Any>(messages?.getRequestTimeoutMessage() ?: requestError).also {
                    it.code = 103
                }
            }
            is CertificateExpireException -> {
                ApiResult.Error<Any>("Please update your App.").also {
                    it.code = 106
                }
            }
            else -> {
                // Unmatched throwables get code 107 if the call was cancelled and 101 otherwise,
                // so they share ServerException's code.
                if(call.isCanceled){
                    ApiResult.Error<Any>(messages?.getServiceUnavailableMessage() ?: requestError).also {
                        it.code = 107
                    }
                }else{
                    ApiResult.Error<Any>(messages?.getServiceUnavailableMessage() ?: requestError).also {
                        it.code = 101
                    }
                }
            }
        }
        // The error is delivered on whichever thread called onFailure, unlike the parsed results
        // in onResponse, which are posted to Main.
        callback?.onResult(tag, apiResult)
        ApiServiceCache.callCache.remove(tag)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        val responseDump = response.raw()
        val statusCode = responseDump.code
        // A 503, for example, becomes ServerException(503, errorBodyText) and is reported as code
        // 101; 4xx responses fall through to ApiResponseParser.
        if (statusCode in 500..599) {
            val requestError =
                response.errorBody()?.string() ?: ""
            onFailure(call, ServerException(statusCode, requestError))
            return
        }

        if(checkCertificates){

            // If pinner is null or there is no handshake, as with plain HTTP, this block is
            // skipped and the response is parsed below without any pin check.
            pinner?.let { pin ->
                responseDump.handshake?.let { tls ->
                    // Accept the response only if one of the peer certificates matches a pinned one
                    var shouldError = true
                    val peerCert = tls.peerCertificates
                    for (certificate in peerCert) {
                        // CertificatePinner.pin yields a "sha256/" prefixed base64 hash, so the
                        // entries in pin.pins must use that same form to match.
                        if (pin.pins.contains(CertificatePinner.pin(certificate))) {
                            shouldError = false
                            break
                        }
                    }

                    if (shouldError) {
                        onFailure(call, CertificateExpireException())
                        return
                    }

                    // The callback fires later on Main, so the cache removal just below runs
                    // before the result is delivered.
                    GlobalScope.launch(Dispatchers.Main) {
                        val apiResult = async(Dispatchers.IO) {
                            ApiResponseParser(tag, response, messages).parse()
                        }
                        callback?.onResult(tag, apiResult.await())
                    }
                    ApiServiceCache.callCache.remove(tag)
                    // Returning here stops the unpinned parse below from running a second time for
                    // the same response.
                    return
                }
            }

        }

        GlobalScope.launch(Dispatchers.Main) {
            val apiResult = async(Dispatchers.IO) {
                ApiResponseParser(tag, response, messages).parse()
            }
            callback?.onResult(tag, apiResult.await())
        }
        ApiServiceCache.callCache.remove(tag)
    }

    fun d(): String = tag
}
