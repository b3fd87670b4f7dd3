/*
 * Builds and sends the app's HTTP requests through the service listener held by GlobalAccess,
 * attaching auth headers to each. The public send methods all lead to sendWithAuth. For a
 * signed-out user, or for the FLUENT_TOKEN_TAG tag, sendWithAuth first fetches a pre-login token
 * and calls dispatchRequest from that token's callback; otherwise it calls dispatchRequest at
 * once. dispatchRequest builds the common headers from SharedUser and PreferenceStore state and
 * takes Basic credentials from either the session or the pre-login token. It then hands off to one
 * of four listener methods by request type, running buildRequestParams for the body types.
 * Subclasses supply the response parser through createApi, which, like the auth listener, is
 * created lazily and reused.
 */
package app.api2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Base64
import app.billing8.AppDataParser
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.data.SecureConstant
import com.pelnelio.scm.application.utils.SharedUser
import app.account.TextHolder as PreLoginTokenId
import logging.ErrorLogger
import callback.ResultCallback
import app.model3.BaseResponseParser
import app.config2.PreferenceStore
import result.ApiResult
import app.util2.ModuleNavigator
import app.util2.AppUtils.Companion.trimToEmpty
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Subclasses only implement createApi; the auth listener receives the whole request through this,
 * not just responseListener.
 */
abstract class ApiRequest(val responseListener: ResultCallback) {
    /**
     * Built on the first getListener call and reused for every later request on this instance;
     * dispatchRequest attaches it only when isAuthRequired is set.
     */
    private val listenerLazy = lazy { AuthInterceptor(this) }
    /**
     * Lazy, so the abstract createApi runs after the subclass is fully constructed rather than
     * from this constructor, and one parser then serves every dispatch.
     */
    private val apiClientLazy = lazy { createApi() }

    /**
     * Supplies the parser passed to the service listener with each request; through apiClientLazy
     * it is called at most once per instance.
     */
    abstract fun createApi(): BaseResponseParser

    fun getListener(): ResultCallback = listenerLazy.value
    fun getApiClient(): BaseResponseParser = apiClientLazy.value

    /**
     * Returns the body map. Keys are trimmed first, so " a" and "a" collapse into one entry, and
     * the surviving value depends on HashMap iteration order. A null params map is treated as
     * empty.
     */
    fun buildRequestParams(
        params: Map<String, Any?>?,
        isEncrypt: Boolean
    ): Map<String, Any?> {
        val safeParams = params ?: emptyMap()
        val sorted = HashMap<String, Any?>()

        for ((key, value) in safeParams) {
            sorted[key.trim()] = value
        }

        // Plain mode returns the trimmed map unchanged, except that cvv and SecurityCode values
        // (any case) are replaced by their String form, so a null there becomes the text "null".
        // Assigning to keys that already exist changes no structure of the map while it is being
        // iterated.
        if (!isEncrypt) {
            for ((key, value) in sorted) {
                if (key.equals("cvv", true) || key.equals("SecurityCode", true)) {
                    sorted[key] = value.toString()
                } else {
                    sorted[key] = value
                }
            }
            return sorted
        } else {
            // Encrypted mode sorts keys in natural String order, appends keys unencoded and
            // URL-encodes each value as UTF-8, with a null value becoming empty. Example: {" b ":
            // 2, "a": "x y"} yields the query a=x+y&b=2.
            val encodedMap = sorted.toSortedMap()
            val sb = StringBuffer()
            for ((key, rawValue) in encodedMap) {
                try {
                    val valueStr = when (rawValue) {
                        is String -> URLEncoder.encode(rawValue, "UTF-8")
                        else -> URLEncoder.encode(rawValue?.toString() ?: "", "UTF-8")
                    }
                    sb.append("$key=")
                    sb.append("$valueStr&")
                } catch (e: UnsupportedEncodingException) {
                    ErrorLogger.log(e)
                }
            }
            // Removes the trailing '&' left by the last pair; an empty map leaves the string
            // empty.
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.length - 1)
            }
            // If encrypt throws, the error is logged and EncQuery carries this unencrypted query
            // string.
            var encrypted = sb.toString()
            try {
                encrypted = ModuleNavigator.encrypt(sb.toString(), SecureConstant.key)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            // The whole body is replaced by these two fields, so none of the original keys appear
            // in the request directly.
            return mapOf(
                "encType" to "A",
                "EncQuery" to encrypted
            )
        }
    }

    /**
     * Dispatches the request to the service. Adds the auth header if needed.
     */
    fun dispatchRequest(
        apiName: String,
        requestTag: String,
        params: Map<String, Any?>,
        paramsAdditional: Map<String, Any?>,
        dataMap: Map<String, File>,
        useEncryption: Boolean,
        isAuthRequired: Boolean,
        requestType: Int,
        encryptMode: Int,
        headers: Map<String, String>,
        isAddAuthHeader: Boolean
    ) {
        logRequest("Request_API_TAG $requestTag")
        logRequest("Request_API_API $apiName")
        logRequest("Request_API_REQUEST_TYPE $requestType")
        val commonHeaders = HashMap<String, String>()

        // Caller headers go in first, so the fixed headers set below override any caller value
        // with the same name, except UtilityId, which the caller may supply itself.
        if (headers.isNotEmpty()) {
            commonHeaders.putAll(headers)
        }

        if (requestTag != "FLUENT_TOKEN_TAG" && requestTag != "SUBMIT_CONNECT_ME_REQUEST" && !(commonHeaders.containsKey("UtilityId"))) {
            commonHeaders["UtilityId"] = "${SharedUser.getSelectedUtilityId()}"
        }
        // SessionId always comes from the stored GUID and replaces any caller value; the cast
        // throws if the stored value is not a String.
        commonHeaders["SessionId"] = PreferenceStore.get("KEY_GUID", "") as String

        val context = GlobalAccess.getContext()
        val paramsNew = HashMap<String, File>()
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The platform header looks like "Android / v<versionName> / 13 / WIFI". Only the part of
        // RELEASE before the first dot is kept, so "8.1.0" gives 8, and with no active network the
        // last part is the text null.
        val vParts = Build.VERSION.RELEASE.split(".")
        val majorVersion = if (vParts.isNotEmpty()) vParts[0].toInt() else 0
        val platform = "Android / v${pInfo.versionName} / ${majorVersion} / ${connMgr.activeNetworkInfo?.typeName}"
        commonHeaders["platform"] = platform
        // Two-factor calls and FLUENT_TOKEN_TAG never get session credentials, even when the user
        // is signed in.
        val isTwoFactorRequestedCall =
            requestTag == "GetUserTwoFactorAuthentication" ||
                    requestTag == "CreateUserTwoFactorAuthenticationToken" ||
                    requestTag == "ResentUserTwoFactorAuthenticationToken" ||
                    requestTag == "VerifyUserTwoFactorAuthenticationTokenAsync" ||
                    requestTag == "FLUENT_TOKEN_TAG"

        // Session branch: Authorization is Basic base64(userName:sessionToken), so "u:t" encodes
        // to dTp0. SourceType 1 is set even when isAddAuthHeader is false. REFRESHTOKEN_TAG and
        // GET_ACCOUNT_ADDRESS_TAG take this branch while signed out too.
        if ((SharedUser.isLoggedIn() || requestTag == "REFRESHTOKEN_TAG" || requestTag == "GET_ACCOUNT_ADDRESS_TAG") && !isTwoFactorRequestedCall) {
            val loginData = SharedUser.getLoginData()
            val encoded = trimToEmpty(loginData?.userName) + ":" + SharedUser.getSessionToken()
            val authorization = "Basic " + Base64.encodeToString(encoded.toByteArray(), Base64.NO_WRAP)
            commonHeaders["SourceType"] = "1"
            if (isAddAuthHeader) {
                commonHeaders["Authorization"] = authorization
            }
        } else {
            // Pre-login branch: uses the key and id stored by sendWithAuth's token callback.
            // Without isAddAuthHeader, neither SourceType nor Authorization is added.
            if (isAddAuthHeader) {
                val encoded = SharedUser.getPreLoginTokenKey() + ":" + SharedUser.getPreLoginTokenId()
                val authorization = Base64.encodeToString(encoded.toByteArray(), Base64.NO_WRAP)
                if (requestTag == "VALIDATE_USER_ACCOUNT" || requestTag == "SET_CUSTOMER_REGISTRATION") {
                    commonHeaders["SourceType"] = "4"
                } else {
                    commonHeaders["SourceType"] = "0"
                }
                commonHeaders["Authorization"] = "Basic $authorization"
            }
        }
        if (paramsAdditional.size > 0) {
            logRequest("Request_API_query_params $paramsAdditional")
        }
        try {
            if (headers.isNotEmpty()) {
                logRequest(headers.toString())
            }
        } catch (e: Exception) {
        }
        // paramsNew carries only the files; the body request types pass it on, and GET ignores it.
        paramsNew.putAll(dataMap.filterValues { it != null })
        // Type 1 sends only paramsAdditional as query data. Types 2, 3 and 4 also send the
        // buildRequestParams body and the files, through the plain, multipart and form submit
        // methods. Any other value sends nothing. If GlobalAccess or its service listener is null,
        // the ?. chain skips the call and its arguments are never evaluated.
        when (requestType) {
            1 -> {
                // The last argument is false whenever this call runs, since the chain has already
                // required a non-null instance.
                GlobalAccess.getInstance()?.getServiceItemListener()?.getRequest(
                    apiName,
                    paramsAdditional,
                    if (isAuthRequired) getListener() else null,
                    requestTag,
                    getApiClient(),
                    encryptMode,
                    commonHeaders,
                    GlobalAccess.getInstance()?.let { false }!!
                )
            }

            2 -> {
                GlobalAccess.getInstance()?.getServiceItemListener()?.submitRequest(
                    apiName,
                    buildRequestParams(params, useEncryption),
                    paramsNew,
                    paramsAdditional,
                    if (isAuthRequired) getListener() else null,
                    requestTag,
                    getApiClient(),
                    encryptMode,
                    commonHeaders,
                    GlobalAccess.getInstance()?.let { false }!!
                )
            }

            3 -> {
                GlobalAccess.getInstance()?.getServiceItemListener()?.submitMultipartRequest(
                    apiName,
                    buildRequestParams(params, useEncryption),
                    paramsNew,
                    paramsAdditional,
                    if (isAuthRequired) getListener() else null,
                    requestTag,
                    getApiClient(),
                    encryptMode,
                    commonHeaders,
                    GlobalAccess.getInstance()?.let { false }!!
                )
            }

            4 -> {
                GlobalAccess.getInstance()?.getServiceItemListener()?.submitFormRequest(
                    apiName,
                    buildRequestParams(params, useEncryption),
                    paramsNew,
                    paramsAdditional,
                    if (isAuthRequired) getListener() else null,
                    requestTag,
                    getApiClient(),
                    encryptMode,
                    commonHeaders,
                    GlobalAccess.getInstance()?.let { false }!!
                )
            }

        }

    }

    /**
     * Sends an HTTP request with or without authentication.
     * @param apiName The API endpoint name.
     * @param params The request body parameters.
     * @param paramsAdditional The query parameters.
     * @param dataMap The files to upload.
     * @param useEncryption If true, encrypt the body parameters.
     * @param isAuthRequired If true, attach the auth listener to the request.
     * @param requestType The request type (1 to 4).
     * @param encryptMode The encryption mode.
     * @param headers Additional headers.
     * @param isAddAuthHeader If true, add the Authorization header.
     */
    fun sendWithAuth(
        apiName: String,
        requestTag: String,
        params: Map<String, Any?> = emptyMap(),
        paramsAdditional: Map<String, Any?> = emptyMap(),
        dataMap: Map<String, File> = emptyMap(),
        useEncryption: Boolean = false,
        isAuthRequired: Boolean = true,
        requestType: Int = 2,
        encryptMode: Int = 1,
        headers: Map<String, String> = emptyMap(),
        isAddAuthHeader: Boolean = true,
        headersNew: Map<String, String> = emptyMap(),
        isSubmittingCustomerRegistration: Boolean = false,
    ) {
        // False only for SET_CUSTOMER_REGISTRATION when it is not marked as submitting, so that
        // registration step skips the token fetch and goes straight to dispatchRequest.
        val isPrivateTokenTypeGenerate =
            requestTag != ("SET_CUSTOMER_REGISTRATION") || requestTag == ("SET_CUSTOMER_REGISTRATION") && isSubmittingCustomerRegistration

        // && binds tighter than ||, so FLUENT_TOKEN_TAG always fetches a pre-login token first,
        // even when signed in. Any other tag fetches one only when signed out, and only if it is
        // not USERLOGIN_GETID, not REFRESHTOKEN_TAG and not the registration case above.
        if (!SharedUser.isLoggedIn() && "USERLOGIN_GETID" != requestTag && isPrivateTokenTypeGenerate && requestTag != "REFRESHTOKEN_TAG" || requestTag == "FLUENT_TOKEN_TAG") {

            // Only headersNew go to the token call; the caller's headers are kept for the real
            // request.
            val commonHeaders = HashMap<String, String>()
            commonHeaders.putAll(headersNew)
            if (requestTag == "VALIDATE_USER_ACCOUNT" || requestTag == "SET_CUSTOMER_REGISTRATION") {
                commonHeaders["SourceType"] = "4"
            }
            val requestTagNew = "USERLOGIN_GETID"
            var baseURL = "https://api.utility.example/LoginAPI/UserLogin/GetId"
            // Given the condition above, only FLUENT_TOKEN_TAG reaches this while signed in.
            if (SharedUser.isLoggedIn()) {
                if (SharedUser
                        .isUtilityTypeFour()
                ) baseURL = "https://api.utility.example/LoginAPI/UserLogin/GetId".replace(
                    "https://api.utility.example/PortalAPI/",
                    "https://api.utility.example/SolarAPI/",
                    false
                )
                else if (SharedUser
                        .isUtilityTypeSix()
                ) baseURL = "https://api.utility.example/LoginAPI/UserLogin/GetId".replace(
                    "https://api.utility.example/PortalAPI/",
                    "https://api.utility.example/CD-API/",
                    false
                )
                else if (SharedUser
                        .isUtilityTypeFive()
                ) baseURL = "https://api.utility.example/LoginAPI/UserLogin/GetId".replace(
                    "https://api.utility.example/PortalAPI/",
                    "https://api.utility.example/DDL-API/",
                    false
                )
                else if (SharedUser.isUtilityTypeSeven()) baseURL =
                    "https://api.utility.example/LoginAPI/UserLogin/GetId".replace(
                        "https://api.utility.example/PortalAPI/",
                        "https://ev.utility.example/EVAPI/",
                        false
                    )

            }
            // The token fetch is a bodyless submit with AppDataParser and encrypt mode 1. If the
            // listener chain is null, neither the fetch nor the real request is sent.
            GlobalAccess.getInstance()?.getServiceItemListener()
                ?.submitRequest(
                    baseURL,
                    emptyMap<String, Any?>(),
                    emptyMap(),
                    emptyMap<String, Any?>(),
                    object : ResultCallback {
                        override fun onResult(
                            tag: String,
                            result: ApiResult<*>
                        ) {
                            // A successful PreLoginTokenId result stores the token, and its
                            // message as the pre-login encryption key, which dispatchRequest then
                            // reads for the Authorization header.
                            if (result is ApiResult.Success<*>) {
                                when (val data = result.data) {
                                    is PreLoginTokenId -> {
                                        SharedUser.savePreLoginToken(data)
                                        SharedUser
                                            .savePreLoginEncryptionKey(data.message)
                                    }
                                }
                            }
                            // Runs on any result, success or failure, so the real request proceeds
                            // with whatever pre-login token is stored at that moment.
                            dispatchRequest(
                                apiName,
                                requestTag,
                                params,
                                paramsAdditional,
                                dataMap,
                                useEncryption,
                                isAuthRequired,
                                requestType,
                                encryptMode,
                                headers,
                                isAddAuthHeader
                            )
                        }
                    },
                    requestTagNew,
                    AppDataParser(),
                    1,
                    commonHeaders,
                    false
                )
        } else {
            dispatchRequest(
                apiName,
                requestTag,
                params,
                paramsAdditional,
                dataMap,
                useEncryption,
                isAuthRequired,
                requestType,
                encryptMode,
                headers,
                isAddAuthHeader
            )
        }
    }

    /**
     * Sends a GET request through [sendWithAuth].
     */
    fun sendGetRequest(
        apiName: String,
        requestTag: String,
        queryParams: Map<String, Any?> = emptyMap(),
        useEncryption: Boolean = false,
        isAuthRequired: Boolean = true,
        encryptMode: Int = 1,
        headers: Map<String, String> = emptyMap(),
        isAddAuthHeader: Boolean = true
    ) {
        // No body: queryParams become paramsAdditional, type 1 routes to getRequest, and any token
        // call gets no extra headers.
        sendWithAuth(
            apiName,
            requestTag,
            paramsAdditional = queryParams,
            useEncryption = useEncryption,
            isAuthRequired = isAuthRequired,
            requestType = 1,
            encryptMode = encryptMode,
            headers = headers,
            isAddAuthHeader = isAddAuthHeader
        )
    }

    /**
     * Sends a POST request through [sendWithAuth].
     */
    fun sendPostRequest(
        apiName: String,
        requestTag: String,
        params: Map<String, Any?> = emptyMap(),
        queryParams: Map<String, Any?> = emptyMap(),
        files: Map<String, File> = emptyMap(),
        useEncryption: Boolean = false,
        isAuthRequired: Boolean = true,
        encryptMode: Int = 1,
        headers: Map<String, String> = emptyMap(),
        isAddAuthHeader: Boolean = true,
        headersForRegistration: Map<String, String> = emptyMap(),
        isSubmittingCustomerRegistration: Boolean = false
    ) {
        // Type 2 routes to submitRequest; headersForRegistration reach only the pre-login token
        // call, never the real request.
        sendWithAuth(
            apiName,
            requestTag,
            params,
            queryParams,
            files,
            useEncryption,
            isAuthRequired,
            2,
            encryptMode,
            headers,
            isAddAuthHeader,
            headersForRegistration,
            isSubmittingCustomerRegistration
        )
    }

    /**
     * Sends a PUT request through [sendWithAuth].
     */
    fun sendPutRequest(
        apiName: String,
        requestTag: String,
        params: Map<String, Any?> = emptyMap(),
        queryParams: Map<String, Any?> = emptyMap(),
        files: Map<String, File> = emptyMap(),
        useEncryption: Boolean = false,
        isAuthRequired: Boolean = true,
        encryptMode: Int = 1,
        headers: Map<String, String> = emptyMap(),
        isAddAuthHeader: Boolean = true
    ) {
        // Type 3 routes to submitMultipartRequest in dispatchRequest, and any token call gets no
        // registration headers.
        sendWithAuth(
            apiName,
            requestTag,
            params,
            queryParams,
            files,
            useEncryption,
            isAuthRequired,
            3,
            encryptMode,
            headers,
            isAddAuthHeader
        )
    }

    /** The names the callers use for a POST with its defaults. */
    fun makeRequest(apiName: String, requestTag: String, params: Map<String, Any?> = emptyMap()) = sendPostRequest(apiName, requestTag, params)
    /**
     * Same as makeRequest; this is an instance overload, separate from the static sendRequest
     * forms that take the request as their first argument.
     */
    fun sendRequest(apiName: String, requestTag: String, params: Map<String, Any?> = emptyMap()) = sendPostRequest(apiName, requestTag, params)

    /**
     * POST form mask bits only force defaults: 32 clears useEncryption, 64 sets isAuthRequired,
     * 128 makes encryptMode 1, 512 sets isAddAuthHeader and 2048 clears
     * isSubmittingCustomerRegistration; null maps become empty. Example: mask 160 with
     * useEncryption true and encryptMode 2 sends unencrypted with mode 1.
     */
    companion object {
        /**
         * The static form the callers use, with the request first. With 12 request arguments it
         * is a POST, with 8 a GET; a set bit i of mask gives argument i its default, as Kotlin's
         * default bridge reads it.
         */
        @JvmStatic
        fun sendRequest(
            r: ApiRequest, apiName: String, requestTag: String, params: Map<String, Any?>? = null,
            queryParams: Map<String, Any?>? = null, files: Map<String, File>? = null, useEncryption: Boolean = false,
            isAuthRequired: Boolean = true, encryptMode: Int = 1, headers: Map<String, String>? = null,
            isAddAuthHeader: Boolean = true, headersForRegistration: Map<String, String>? = null,
            isSubmittingCustomerRegistration: Boolean = false, mask: Int = 0, marker: Any? = null
        ) = r.sendPostRequest(
            apiName, requestTag, params ?: emptyMap(), queryParams ?: emptyMap(), files ?: emptyMap(),
            useEncryption && mask and 32 == 0, isAuthRequired || mask and 64 != 0,
            if (mask and 128 != 0) 1 else encryptMode, headers ?: emptyMap(), isAddAuthHeader || mask and 512 != 0,
            headersForRegistration ?: emptyMap(), isSubmittingCustomerRegistration && mask and 2048 == 0
        )

        // GET form: bit 8 clears useEncryption, 16 sets isAuthRequired, 32 makes encryptMode 1 and
        // 128 sets isAddAuthHeader. For example, mask 24 sends unencrypted with the auth listener
        // attached.
        @JvmStatic
        fun sendRequest(
            r: ApiRequest, apiName: String, requestTag: String, queryParams: Map<String, Any?>?, useEncryption: Boolean,
            isAuthRequired: Boolean, encryptMode: Int, headers: Map<String, String>?, isAddAuthHeader: Boolean,
            mask: Int, marker: Any?
        ) = r.sendGetRequest(
            apiName, requestTag, queryParams ?: emptyMap(), useEncryption && mask and 8 == 0,
            isAuthRequired || mask and 16 != 0, if (mask and 32 != 0) 1 else encryptMode, headers ?: emptyMap(),
            isAddAuthHeader || mask and 128 != 0
        )
    }

    // Requires an initialized GlobalAccess; the message itself is not printed.
    private fun logRequest(msg: String) {
        // dispatchRequest calls this first, so a missing instance throws there before any header
        // is built.
        GlobalAccess.getInstance()!!
    }
}
