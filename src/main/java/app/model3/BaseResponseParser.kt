/*
 * Turns raw HTTP response bodies and their status codes into ApiResult values, with one parse
 * method for each server envelope shape. Each parse method first screens the HTTP code. It then
 * reads the JSON envelope with org.json and passes only the payload text to the caller's parseData
 * callback, which builds the typed Success or Error. Failures, whether from a non-2xx code, an
 * unreadable body or a callback that throws, become ApiResult.Error values. Their text comes from
 * getErrorMessage, from buildError or from the fixed phrase Some Error Occurred. The class
 * declares no fields, so the methods can be called in any order.
 */
package app.model3

import com.pelnelio.tatapower.R
import errors.ErrorMessageProvider
import result.ApiResult
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import app.metrics.codec.ResourceUtils
import app.util2.AppUtils
import java.net.HttpURLConnection

/**
 * Declared abstract but with no abstract members, so it is used through a subclass; the three
 * message getters and onReset implement ErrorMessageProvider.
 */
abstract class BaseResponseParser(): ErrorMessageProvider {
    override fun getInternetConnectionMessage(): String {
        // Uses the localized resource text, and falls back to the built-in English sentence when
        // AppUtils.hasValue rejects what the resource returned.
        return ResourceUtils.getResourceText(R.string.ML_Msg_InternetConnection)
            .takeIf { AppUtils.hasValue(it) }
            ?: "Seems like there is a problem with your internet connection. Check your network and try again."
    }

    override fun getRequestTimeoutMessage(): String {
        // Same resource-then-fallback pattern, for the timeout text.
        return ResourceUtils.getResourceText(R.string.ML_Msg_RequestTimeOut_2)
            .takeIf { AppUtils.hasValue(it) }
            ?: "You request is taking too much time, please try after again later."
    }

    override fun getServiceUnavailableMessage(): String {
        // This text is also what getDefaultErrorMessage returns, so it is the message for most
        // failures below.
        return ResourceUtils.getResourceText(R.string.Common_Service_Unavailable)
            .takeIf { AppUtils.hasValue(it) }
            ?: "We apologize for the inconvenience but the service is currently unavailable, please try again later."
    }

    /**
     * Does nothing, since the class keeps no fields to clear.
     */
    override fun onReset() {
    }

    /** The text of any failure without a more specific one: the service-unavailable text. */
    fun getDefaultErrorMessage(): String = getServiceUnavailableMessage()


    /**
     * Maps the internal codes 101, 102 and 103 to user texts, and gives every other value, real
     * HTTP codes included, the default text. For example, 404 yields the service-unavailable text,
     * and 103 yields the timeout text, or its English sentence when the resource is empty.
     */
    fun getErrorMessage(httpCode: Int): String {
        return when (httpCode) {
            101 -> {
                getDefaultErrorMessage()
            }

            102 -> {
                // Repeats the lookup of getInternetConnectionMessage inline, so changing one
                // fallback sentence does not change the other.
                ResourceUtils.getResourceText(R.string.ML_Msg_InternetConnection).takeIf { AppUtils.hasValue(it) }
                    ?: "Seems like there is a problem with your internet connection. Check your network and try again."
            }

            103 -> {
                ResourceUtils.getResourceText(R.string.ML_Msg_RequestTimeOut_2).takeIf { AppUtils.hasValue(it) }
                    ?: "You request is taking too much time, please try after again later."
            }

            else -> {
                getDefaultErrorMessage()
            }
        }

    }

    /**
     * Handles plain bodies where exactly 200 means the body is the payload, and a 4xx body carries
     * error and error_description keys.
     */
    fun <T> parseResponse(
        body: String,
        httpCode: Int,
        parseData: (String) -> ApiResult<T>
    ): ApiResult<T> {


        return try {

                // Only exactly 200 counts as success here; 201 or 204 fall to the generic branch
                // below.
                if (httpCode == 200) {

                parseData(body)

            } else if (httpCode in 400..499) {
                // A 4xx body must be a JSON object, or the constructor throws and the catch gives
                // the generic text. Missing keys read as empty strings, so a body holding only
                // error=invalid_grant gives an Error with empty text and errorCode invalid_grant.
                val errorJson = JSONObject(body)
                val error = errorJson.optString("error", "")
                val errorDescription = errorJson.optString("error_description", "")
                ApiResult.Error<T>(errorDescription).apply {
                    errorCode = error
                }

            } else {
                // Covers 1xx, 3xx, 5xx and 2xx codes other than 200. For example, 503 gives the
                // default text with httpCode 503.
                ApiResult.Error<T>(getErrorMessage(httpCode)).apply {
                    this.httpCode = httpCode
                }

            }
        } catch (e: Exception) {
            // Reached when JSON parsing fails or parseData itself throws, so a callback exception
            // is reported with the generic text and the original httpCode.
            ApiResult.Error<T>(getErrorMessage(httpCode)).apply {
                this.httpCode = httpCode
            }
        }
    }

    /**
     * Handles envelopes with an optional status object and a payload under data or result.
     */
    fun <T> parseWrappedResponse(
        responseString: String,
        httpCode: Int,
        parseData: (String) -> ApiResult<T>
    ): ApiResult<T> {

        // For non-2xx codes the payload is never read; buildError still tries status.message in
        // the body for its text.
        if (httpCode !in 200..299) return buildError(
            httpCode,
            responseString
        )


        return try {
            val json = JSONObject(responseString)
            val statusObj = json.optJSONObject("status")

            // A missing status object, or one whose error flag is false or absent, counts as
            // success; only an explicit true takes the error branch.
            if (statusObj?.optBoolean("error") != true) {

                if (json.has("data")) {
                    // optString on a nested object or array returns its JSON text, so parseData
                    // receives serialized JSON rather than a parsed object.
                    val data = JSONObject(responseString).optString("data")
                    parseData(data)
                } else if (json.has("result")) {
                    val responsestatus = json.optString("responsestatus")
                    // The flag is compared as text, ignoring case, so both the number 1 and the
                    // string 1 pass.
                    if (responsestatus.equals(
                            "1",
                            true
                        )
                    ) {
                        val data = JSONObject(responseString).optString("result")
                        parseData(data)
                    } else {
                        // When result is not a JSON object, optJSONObject returns null and
                        // errorMessage stays null. The Error built here is stamped with httpCode
                        // 0, not the response code.
                        val resultObject = json.optJSONObject("result")
                        val errorMessage = resultObject?.optString("Message")
                        // The server Message is used as the error text; when it is absent or
                        // empty the default message is used.
                        ApiResult.Error<T>(
                            errorMessage?.takeIf { AppUtils.hasValue(it) } ?: getDefaultErrorMessage()
                        ).also { it.httpCode = 0 }
                    }
                } else {
                    // An envelope with neither data nor result still goes through the callback,
                    // which receives an empty JSON object.
                    parseData("{}")
                }


            } else {

                // Passes the status object's code, not the HTTP code, to buildError; optInt gives
                // 0 when code is missing, which lands in buildError's default branch. For example,
                // status with error true, code 404 and message No meter gives Error("No meter")
                // with httpCode 404.
                buildError(
                    statusObj?.optInt("code") ?: 0,
                    responseString
                )

            }
        } catch (e: Exception) {
            // Any parse failure or callback exception is mapped by the real HTTP code. A 200 with
            // a non-JSON body therefore gives the default unavailable sentence with httpCode 200.
            buildError(
                httpCode,
                responseString
            )
        }
    }

    /**
     * Handles bodies whose own StatusCode, Content, Message and SCMReasonCode fields decide the
     * outcome.
     */
    fun <T> parseScmResponse(
        body: String,
        httpCode: Int,
        parseData: (String) -> ApiResult<T>
    ): ApiResult<T> {

        // Non-2xx bodies may still carry a message and reason code, so they are read rather than
        // discarded.
        if (httpCode !in 200..299) {
            return scmErrorFromBody(body, httpCode)
        }

        return try {
            val json = JSONObject(body)
            val reasonCode = AppUtils.trimToEmpty(json.optString("SCMReasonCode"))
            // The success decision rests on this body StatusCode, converted from text with 0 as
            // the default, not on httpCode. A 200 response whose StatusCode is absent therefore
            // takes the error branch.
            val statusCode = AppUtils.parseIntOrDefault(json.optString("StatusCode"), 0)

            if (statusCode in 200..299) {
                val content = if (json.has("Content")) {
                    // Content is read from a fresh parse and passed on as JSON text; without
                    // Content the callback receives an empty object.
                    JSONObject(body).optString("Content")
                } else {
                    "{}"
                }
                parseData(content)
            } else {
                // optString returns an empty string, not null, when Error exists but has no
                // Message. The top-level Message is therefore used only when there is no Error
                // object at all.
                val message = json.optJSONObject("Error")?.optString("Message")
                    ?: json.optString("Message")
                // The trimmed SCMReasonCode is attached to the error, and it is empty when the
                // body has none.
                ApiResult.Error<T>(message).apply {
                    setReasonCode(reasonCode)
                }
            }
        } catch (e: Exception) {
            // Re-parses the body that already failed or whose callback threw.
            scmErrorFromBody(body, httpCode)
        }
    }

    /** The error a non-2xx or unreadable SCM body gives; a body that is not JSON gives the generic getErrorMessage text. */
    private fun <T> scmErrorFromBody(body: String, httpCode: Int): ApiResult<T> {
        // Applies the same Message and reason-code rules as the failure branch of
        // parseScmResponse.
        return try {
            val json = JSONObject(body)
            val reasonCode = AppUtils.trimToEmpty(json.optString("SCMReasonCode"))
            val message = json.optJSONObject("Error")?.optString("Message")
                ?: json.optString("Message")
            ApiResult.Error<T>(message).apply {
                setReasonCode(reasonCode)
            }
        } catch (e: Exception) {
            // When the body is not a JSON object, the constructor throws and the generic
            // getErrorMessage text is used, with no reason code set.
            ApiResult.Error<T>(getErrorMessage(httpCode))
        }
    }

    /**
     * Unwraps responses made of status_code, responsestatus and a result object or array, whose
     * Status field picks the branch. For example, status_code 200, responsestatus 1 and result
     * with Status 1, Message OK and Data holding id 5 sends the Data object text to parseData and
     * sets message OK on a Success.
     */
    fun <T> parseStatusResult(
        responseString: String,
        httpCode: Int,
        parseData: (String) -> ApiResult<T>
    ): ApiResult<T> {
        // Non-2xx codes are not inspected at all and get the fixed phrase.
        if (httpCode !in 200..299) return ApiResult.Error<T>("Some Error Occurred").apply {
            this.httpCode = httpCode
        }
        try {
            val json = JSONObject(responseString)

            // status_code in the body must be exactly 200, and a missing one reads as 0. Because
            // httpCode is in 200..299 at this point, status_code 500 with httpCode 200 gives
            // getErrorMessage(200), the default unavailable text.
            if (json.optInt("status_code", 0) != 200) return if (httpCode in 400..499) {
                val errorMsg = if (json.has("error")) {

                    val errorJson = json.optJSONObject("error")
                    ApiResult.Error<T>(errorJson?.optString("Message") ?: "Some Error Occurred")
                } else {
                    ApiResult.Error<T>(getErrorMessage(httpCode))
                }
                errorMsg.apply {
                    this.httpCode = httpCode
                }
            } else ApiResult.Error<T>(getErrorMessage(httpCode)).also { it.httpCode = httpCode }

            // responsestatus must read as the integer 1; a missing key defaults to -1 and takes
            // the else branch at the end.
            if (json.has("responsestatus") && json.optInt(
                    "responsestatus",
                    -1
                ) == 1
            ) {

                if (json.has("result")) {
                    // The result value is tokenized from its text only to learn whether it is an
                    // object, an array or a scalar.
                    val resultType =
                        JSONTokener(json.getString("result")).nextValue()
                    var resultJsonObject: JSONObject? = null
                    // If result is a JSON object (not array) -> handle as single object
                    if (resultType is JSONObject) {
                        resultJsonObject = json.optJSONObject("result")
                        // If result is an array -> take first item
                    } else if (resultType is JSONArray && resultType.length() > 0) {
                        // Only the first element of a non-empty array is used. getJSONObject(0)
                        // throws when that element is not an object, which sends control to the
                        // outer catch.
                        val resultArray = json.optJSONArray("result")
                        if (resultArray != null) resultJsonObject = resultArray.getJSONObject(0)
                    }
                    if (resultJsonObject != null) {
                        // A missing Status becomes -1, which falls to the final else branch and
                        // passes the whole result object to parseData.
                        val statusCode =
                            if (resultJsonObject.has("Status")) resultJsonObject.optInt("Status") else -1

                        return when (statusCode) {
                            1 -> {
                                // Data must be present and accepted by hasValue; otherwise the
                                // else branch parses the whole result instead.
                                if (resultJsonObject.has("Data") && AppUtils.hasValue(
                                        resultJsonObject.optString(
                                            "Data"
                                        )
                                    )
                                ) {
                                    // Tokenizing the Data text shows whether it is an object, an
                                    // array or a scalar, even when the server sent encoded JSON
                                    // inside a string.
                                    val resultType =
                                        JSONTokener(resultJsonObject.getString("Data")).nextValue()
                                    val parsed = when (resultType) {
                                        is JSONObject -> {
                                            // A Data value stored as a string holding JSON is
                                            // passed through as that string, and a real nested
                                            // object is serialized with toString. Either way
                                            // parseData receives JSON text.
                                            if (resultJsonObject.get("Data") is String) parseData(
                                                resultJsonObject.optString(
                                                    "Data"
                                                )
                                            )
                                            else parseData(
                                                resultJsonObject.optJSONObject("Data").toString()
                                            )
                                        }

                                        is JSONArray -> {
                                            if (resultJsonObject.get("Data") is String) parseData(
                                                resultJsonObject.optString(
                                                    "Data"
                                                )
                                            )
                                            else parseData(
                                                resultJsonObject.optJSONArray("Data")
                                                    .toString()
                                            )
                                        }

                                        else -> {
                                            // Scalars such as numbers or plain words are passed as
                                            // their text form.
                                            parseData(resultJsonObject.optString("Data"))
                                        }
                                    }
                                    // httpCode is set on whatever the callback returned, before
                                    // its message is adjusted.
                                    parsed.httpCode = httpCode

                                    // Set success/error message as per API response
                                    when (parsed) {
                                        is ApiResult.Success -> {
                                            parsed.apply {
                                                // A Success carries the server's Message, which is
                                                // an empty string when the key is absent.
                                                message = resultJsonObject.optString("Message")
                                            }
                                        }

                                        is ApiResult.Error -> {
                                            // Only when the callback produced the fixed phrase
                                            // Some Error Occurred, in any case, and the server
                                            // sent a Message is that phrase replaced by a new
                                            // Error carrying the server text. Other callback
                                            // errors keep their own text.
                                            if (AppUtils.hasValue(parsed.message) && parsed.message.equals(
                                                    "Some Error Occurred",
                                                    true
                                                ) && AppUtils.hasValue(
                                                    resultJsonObject.optString(
                                                        "Message"
                                                    )
                                                )
                                            ) {
                                                // Set success/error message as per API response
                                                return ApiResult.Error<T>(
                                                    resultJsonObject.optString(
                                                        "Message"
                                                    )
                                                ).apply { }
                                            }
                                        }
                                    }
                                    return parsed
                                }else{

                                    // Without usable Data, the callback receives the whole result
                                    // value as text, which for an array is the full array, not its
                                    // first element.
                                    val parsed: ApiResult<T> = parseData(json.optString("result"))
                                    // status records the server Status, which is 1 on this path.
                                    parsed.status = resultJsonObject.optInt("Status")

                                    // Set success/error message as per API response
                                    when (parsed) {
                                        is ApiResult.Success -> {
                                            parsed.apply {
                                                message = resultJsonObject.optString("Message")
                                            }
                                        }

                                        is ApiResult.Error -> {
                                            // Unlike the Data path, any callback Error here is
                                            // overwritten by a non-empty server Message.
                                            if (AppUtils.hasValue(resultJsonObject.optString("Message"))) {
                                                parsed.apply {

                                                    message = resultJsonObject.optString("Message")

                                                }
                                            }
                                        }
                                    }
                                    parsed.httpCode = httpCode
                                    return parsed
                                }

                            }

                            // Status 2 with Data uses Data as the error text. Status 0 with Data
                            // other than {} still goes through parseData, so the value named error
                            // can be a Success. For example, Status 0, Data {} and Message No
                            // bills gives Error("No bills").
                            0, 2 -> {
                                val error = when {
                                    resultJsonObject.has("Data") && statusCode == 2 && AppUtils.hasValue(
                                        resultJsonObject.optString("Data")
                                    ) -> ApiResult.Error<T>(resultJsonObject.optString("Data"))

                                    resultJsonObject.has("Data") && statusCode == 0 && AppUtils.hasValue(
                                        resultJsonObject.optString("Data")
                                    ) -> {
                                        if (resultJsonObject.optString("Data") == "{}") ApiResult.Error<T>(
                                            resultJsonObject.optString("Message")
                                        )
                                        else parseData(resultJsonObject.optString("Data"))
                                    }

                                    else -> ApiResult.Error<T>(
                                        resultJsonObject.optString("Message")
                                    )
                                }
                                error.httpCode = httpCode
                                return error
                            }

                            else -> {
                                // Any other Status, including -1 for a missing one, sends the
                                // whole result object to the callback.
                                var parsed: ApiResult<T>? = null
                                try {
                                    parsed = parseData(resultJsonObject.toString())
                                } catch (e: Exception) {
                                    // A failed parse leaves parsed null; the !! below then falls to the outer catch
                                }
                                parsed!!.httpCode = httpCode

                                // Set success/error message as per API response
                                when (parsed) {
                                    is ApiResult.Success -> {
                                        // Only a Success receives the server Message; an Error
                                        // keeps the callback's text.
                                        parsed.apply {
                                            message = resultJsonObject.optString("Message")
                                        }
                                    }

                                    else -> {

                                    }
                                }
                                return parsed
                            }
                        }

                    } else {
                        return ApiResult.Error<T>("Some Error Occurred").apply { this.httpCode = httpCode }
                    }
                }

            } else {
                // When responsestatus is not 1, the text comes from error.Message, else from
                // result.Message, else the fixed phrase. An error key that is not an object keeps
                // the phrase and does not fall back to result.
                var error = ApiResult.Error<T>("Some Error Occurred")
                if (json.has("error")) {
                    val errorObject = json.optJSONObject("error")
                    if (errorObject != null) error = (ApiResult.Error(
                        errorObject.optString("Message")
                    ))
                } else if (json.has("result")) {
                    val resultObject = json.optJSONObject("result")
                    if (resultObject != null) error = (ApiResult.Error(
                        resultObject.optString("Message")
                    ))
                }
                error.httpCode = httpCode
                return error
            }

        } catch (e: Exception) {
            // Catches JSON syntax errors, a non-object first array element, exceptions from
            // parseData, and the null assertion above.
            return ApiResult.Error<T>(getErrorMessage(httpCode)).also { it.httpCode = httpCode }
        }
        // Reached only when responsestatus is 1 but the body has no result key.
        return ApiResult.Error<T>("Some Error Occurred").apply { this.httpCode = httpCode }
    }

    /**
     * Follows parseStatusResult step by step with two differences. For Status 1, the Data
     * extraction tolerates a null object or array, which then ends in the outer catch. Status 0
     * never calls parseData.
     */
    fun <T> parseStatusResultStrict(
        responseString: String,
        httpCode: Int,
        parseData: (String) -> ApiResult<T>
    ): ApiResult<T> {
        if (httpCode !in 200..299) return ApiResult.Error<T>("Some Error Occurred").apply {
            this.httpCode = httpCode
        }
        try {
            val json = JSONObject(responseString)

            if (json.optInt("status_code", 0) != 200) return if (httpCode in 400..499) {
                val errorMsg = if (json.has("error")) {

                    val errorJson = json.optJSONObject("error")
                    ApiResult.Error<T>(errorJson?.optString("Message") ?: "Some Error Occurred")
                } else {
                    ApiResult.Error<T>(getErrorMessage(httpCode))
                }
                errorMsg.apply {
                    this.httpCode = httpCode
                }
            } else ApiResult.Error<T>(getErrorMessage(httpCode)).also { it.httpCode = httpCode }

            if (json.has("responsestatus") && json.optInt(
                    "responsestatus",
                    -1
                ) == 1
            ) {

                if (json.has("result")) {
                    val resultType =
                        JSONTokener(json.getString("result")).nextValue()
                    var resultJsonObject: JSONObject? = null
                    // If result is a JSON object (not array) -> handle as single object
                    if (resultType is JSONObject) {
                        resultJsonObject = json.optJSONObject("result")
                        // If result is an array -> take first item
                    } else if (resultType is JSONArray && resultType.length() > 0) {
                        val resultArray = json.optJSONArray("result")
                        if (resultArray != null) resultJsonObject = resultArray.getJSONObject(0)
                    }
                    if (resultJsonObject != null) {
                        val statusCode =
                            if (resultJsonObject.has("Status")) resultJsonObject.optInt("Status") else -1

                        return when (statusCode) {
                            1 -> {
                                if (resultJsonObject.has("Data") && AppUtils.hasValue(
                                        resultJsonObject.optString(
                                            "Data"
                                        )
                                    )
                                ) {
                                    val resultType =
                                        JSONTokener(resultJsonObject.getString("Data")).nextValue()
                                    // parsed stays null when Data is not a string and cannot be
                                    // read back as the tokenized type. The !! at the return then
                                    // throws, and the outer catch answers with getErrorMessage.
                                    var parsed: ApiResult<T>? = null
                                    when (resultType) {
                                        is JSONObject -> {
                                            parsed = if (resultJsonObject.get("Data") is String) parseData(
                                                resultJsonObject.optString(
                                                    "Data"
                                                )
                                            )
                                            else {
                                                val resultString =
                                                    resultJsonObject.optJSONObject("Data")
                                                if (resultString != null) parseData(resultString.toString())
                                                else null
                                            }
                                        }

                                        is JSONArray -> {
                                            parsed = if (resultJsonObject.get("Data") is String) parseData(
                                                resultJsonObject.optString(
                                                    "Data"
                                                )
                                            )
                                            else {
                                                val resultString =
                                                    resultJsonObject.optJSONArray("Data")
                                                if (resultString != null) parseData(resultString.toString())
                                                else null
                                            }
                                        }

                                        else -> {
                                            parsed = parseData(resultJsonObject.optString("Data"))
                                        }
                                    }
                                    // The safe call skips setting httpCode when parsed is null.
                                    parsed?.httpCode = httpCode

                                    // Set success/error message as per API response
                                    when (parsed) {
                                        is ApiResult.Success -> {
                                            parsed.apply {
                                                message = resultJsonObject.optString("Message")
                                            }
                                        }

                                        is ApiResult.Error -> {
                                            if (AppUtils.hasValue(parsed.message) && parsed.message.equals(
                                                    "Some Error Occurred",
                                                    true
                                                ) && AppUtils.hasValue(
                                                    resultJsonObject.optString(
                                                        "Message"
                                                    )
                                                )
                                            ) {
                                                // Set success/error message as per API response
                                                return ApiResult.Error<T>(
                                                    resultJsonObject.optString(
                                                        "Message"
                                                    )
                                                ).apply { }
                                            }
                                        }

                                        else -> {}
                                    }
                                    return parsed!!
                                }else{

                                    // Same whole-result fallback as parseStatusResult when Data is
                                    // absent or empty.
                                    val parsed: ApiResult<T> = parseData(json.optString("result"))
                                    parsed.status = resultJsonObject.optInt("Status")

                                    // Set success/error message as per API response
                                    when (parsed) {
                                        is ApiResult.Success -> {
                                            parsed.apply {
                                                message = resultJsonObject.optString("Message")
                                            }
                                        }

                                        is ApiResult.Error -> {
                                            if (AppUtils.hasValue(resultJsonObject.optString("Message"))) {
                                                parsed.apply {

                                                    message = resultJsonObject.optString("Message")

                                                }
                                            }
                                        }
                                    }
                                    parsed.httpCode = httpCode
                                    return parsed
                                }

                            }

                            // Neither Status 0 nor Status 2 calls the callback here. Status 2 with
                            // Data uses Data as the text, as in parseStatusResult.
                            0, 2 -> {
                                val error = when {
                                    resultJsonObject.has("Data") && statusCode == 2 && AppUtils.hasValue(
                                        resultJsonObject.optString("Data")
                                    ) -> ApiResult.Error<T>(resultJsonObject.optString("Data"))

                                    // Status 0 uses Data as the text only when Message equals
                                    // Error, ignoring case; otherwise Message is the text. For
                                    // example, Status 0, Message Error and Data Meter locked gives
                                    // Error("Meter locked").
                                    resultJsonObject.has("Data") && statusCode == 0 && resultJsonObject.optString("Message").equals(
                                        "Error",
                                        true
                                    ) -> ApiResult.Error<T>(
                                        resultJsonObject.optString("Data")
                                    )

                                    else -> ApiResult.Error<T>(
                                        resultJsonObject.optString("Message")
                                    )
                                }
                                error.httpCode = httpCode
                                return error
                            }

                            else -> {
                                var parsed: ApiResult<T>? = null
                                try {
                                    parsed = parseData(resultJsonObject.toString())
                                } catch (e: Exception) {
                                    // A failed parse leaves parsed null; the !! below then falls to the outer catch
                                }
                                parsed!!.httpCode = httpCode

                                // Set success/error message as per API response
                                when (parsed) {
                                    is ApiResult.Success -> {
                                        parsed.apply {
                                            message = resultJsonObject.optString("Message")
                                        }
                                    }

                                    else -> {

                                    }
                                }
                                return parsed
                            }
                        }

                    } else {
                        return ApiResult.Error<T>("Some Error Occurred").apply { this.httpCode = httpCode }
                    }
                }

            } else {
                // Same error-then-result lookup for the text as in parseStatusResult.
                var error = ApiResult.Error<T>("Some Error Occurred")
                if (json.has("error")) {
                    val errorObject = json.optJSONObject("error")
                    if (errorObject != null) error = (ApiResult.Error(
                        errorObject.optString("Message")
                    ))
                } else if (json.has("result")) {
                    val resultObject = json.optJSONObject("result")
                    if (resultObject != null) error = (ApiResult.Error(
                        resultObject.optString("Message")
                    ))
                }
                error.httpCode = httpCode
                return error
            }

        } catch (e: Exception) {
            return ApiResult.Error<T>(getErrorMessage(httpCode)).also { it.httpCode = httpCode }
        }
        // Reached only when responsestatus is 1 and there is no result key.
        return ApiResult.Error<T>("Some Error Occurred").apply { this.httpCode = httpCode }
    }

    /**
     * Expects a body with StatusCode 200 and a Result object.
     */
    fun <T> parseStatusCodeResponse(
        body: String,
        httpCode: Int,
        parseData: (String) -> ApiResult<T>
    ): ApiResult<T> {
        if (httpCode !in 200..299){
            return ApiResult.Error<T>("Some Error Occurred").apply {
                this.httpCode = httpCode

            }
        }
        return try {
            val json = JSONObject(body)

            // The body's StatusCode decides the outcome; optInt turns a missing one into 0, which
            // fails.
            if (json.optInt("StatusCode", 0) == 200) {

                if (json.has("Result")) {

                    // The Result object is serialized back to text for the callback.
                    parseData(json.optJSONObject("Result").toString())

                } else {
                    // A success envelope without Result still becomes an Error with the fixed
                    // phrase.
                    ApiResult.Error("Some Error Occurred")
                }

            } else {
                // httpCode is 2xx at this point, so a StatusCode other than 200 takes the final
                // else branch. With httpCode 200, getErrorMessage gives the default unavailable
                // text.
                return if (httpCode in 400..499) {
                    val errorMsg = if (json.has("error")) {

                        val errorJson = json.optJSONObject("error")
                        ApiResult.Error<T>(errorJson?.optString("Message") ?: "Some Error Occurred")
                    } else {
                        ApiResult.Error<T>(getErrorMessage(httpCode))
                    }
                    errorMsg.apply {
                       this.httpCode = httpCode
                    }
                } else ApiResult.Error<T>(getErrorMessage(httpCode)).also { it.httpCode = httpCode }

            }
        } catch (e: Exception) {
            // Covers a body that is not JSON and a callback that throws.
            ApiResult.Error<T>(getErrorMessage(httpCode)).apply {
                this.httpCode = httpCode
            }
        }
    }

    /**
     * Reads status.message from a JSON body. A missing key gives an empty string, and isEmptyValue
     * then sends control to the fallback, as does a body that is not JSON. For example, an empty
     * status message with fallback X returns X.
     */
    fun extractMessage(
        body: String,
        fallback: String
    ): String {
        return try {
            JSONObject(body)
                .optJSONObject("status")
                ?.optString("message")
                ?.takeIf { !AppUtils.isEmptyValue(it) }
                ?: fallback
        } catch (e: Exception) {
            fallback
        }
    }

    /**
     * Picks a fixed English fallback for each of 400, 401, 403, 404, 405, 409, 500 and 503, and
     * lets a status.message in the body replace it. Every branch sets the given code as httpCode.
     * Any other code, including 0 from parseWrappedResponse, gets the service-unavailable
     * sentence.
     */
    fun <T> buildError(
        httpCode: Int,
        responseString: String
    ): ApiResult.Error<T> {

        return when (httpCode) {

            // The HttpURLConnection constants used here are the standard values 400, 404, 403, 405
            // and 409; the later codes are written as literals and work the same way.
            HttpURLConnection.HTTP_BAD_REQUEST -> ApiResult.Error<T>(
                extractMessage(responseString, "The request was invalid")
            ).also { it.httpCode = httpCode }

            HttpURLConnection.HTTP_FORBIDDEN -> ApiResult.Error<T>(
                extractMessage(
                    responseString,
                    "The client did not have permission to access the requested resource."
                )
            ).also { it.httpCode = httpCode }

            HttpURLConnection.HTTP_NOT_FOUND -> ApiResult.Error<T>(
                extractMessage(
                    responseString,
                    "The requested resource was not found."
                )
            ).also { it.httpCode = httpCode }

            HttpURLConnection.HTTP_BAD_METHOD -> ApiResult.Error<T>(
                extractMessage(
                    responseString,
                    "The HTTP method in the request was not supported by the resource"
                )
            ).also { it.httpCode = httpCode }

            HttpURLConnection.HTTP_CONFLICT -> ApiResult.Error<T>(
                extractMessage(
                    responseString,
                    "The request could not be completed due to a conflict"
                )
            ).also { it.httpCode = httpCode }

            500 -> ApiResult.Error<T>(
                extractMessage(
                    responseString,
                    "The request was not completed due to an internal error on the server side"
                )
            ).also { it.httpCode = httpCode }

            503 -> ApiResult.Error<T>(
                extractMessage(
                    responseString,
                    "The server was unavailable"
                )
            ).also { it.httpCode = httpCode }

            401 -> ApiResult.Error<T>(
                extractMessage(
                    responseString,
                    "The request did not include an authentication token or the authentication token was expired."
                )
            ).also { it.httpCode = httpCode }

            else -> ApiResult.Error<T>(
                extractMessage(
                    responseString,
                    "We apologize for the inconvenience but the service is currently unavailable, please try again later."
                )
            ).also { it.httpCode = httpCode }
        }
    }

    /**
     * Reads a flat body with StatusCode, Status and Message, and returns the Message text as the
     * payload.
     */
    fun parseWholeData(body: String): ApiResult<String> {
        // There is no try here, so a body that is not JSON makes the constructor throw a
        // JSONException to the caller.
        val json = JSONObject(body)
        // A missing StatusCode becomes 101, and that number, not the real HTTP status, ends up as
        // httpCode. For example, Status 1 with Message Saved gives Success("Saved") with httpCode
        // 101.
        return json.optInt("StatusCode", 101).let { statusCode ->
            val result: ApiResult<String> = if (json.optInt("Status",) == 1) {
                (json.optString("Message")
                    .let { addMessage -> ApiResult.Success(addMessage) })
            } else if(AppUtils.hasValue(json.optString("Message"))) (ApiResult.Error(
                json.optString("Message")
            ))
            else ApiResult.Error("Some Error Occurred")
            // A Status other than 1 gives an Error with the Message text, or the fixed phrase when
            // hasValue rejects Message.
            result.apply {
                this.httpCode = statusCode
            }
        }
    }



}
