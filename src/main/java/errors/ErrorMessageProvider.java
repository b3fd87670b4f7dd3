package errors;

import org.json.JSONException;

import result.ApiResult;

/**
 * What a response parser gives the transport: the texts of the connection, timeout and service
 * failures, and the parsing of a response body by request tag and HTTP code.
 */
public interface ErrorMessageProvider {
    String getInternetConnectionMessage();

    String getRequestTimeoutMessage();

    String getServiceUnavailableMessage();

    void onReset();

    /**
     * tag chooses what the body is parsed into; a malformed body throws JSONException to the
     * caller.
     */
    ApiResult<Object> parseResponse(String response, String tag, int httpCode) throws JSONException;
}
