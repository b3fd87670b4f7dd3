package app.network;

import errors.ErrorMessageProvider;
import okhttp3.ResponseBody;
import result.ApiResult;
import retrofit2.Response;

/**
 * Reads a response's body and hands it, with the request's tag and HTTP code, to the request's
 * parser's parseResponse.
 */
final class ApiResponseParser {
    private final String tag;
    private final Response<ResponseBody> response;
    private final ErrorMessageProvider parser;

    ApiResponseParser(String tag, Response<ResponseBody> response, ErrorMessageProvider parser) {
        this.tag = tag;
        this.response = response;
        this.parser = parser;
    }

    ApiResult<?> parse() {
        int code = response.code();
        try {
            // A failed response takes its error body, so the parser sees the server's error text
            // with the HTTP code.
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            // A missing body reads as empty text.
            String text = body != null ? body.string() : "";
            if (parser != null) {
                return parser.parseResponse(text, tag, code);
            }
            // Without a parser every response, even a successful one, becomes this generic error.
            ApiResult.Error<Object> error = new ApiResult.Error<>("Some Error Occurred");
            error.httpCode = code;
            return error;
        } catch (Exception e) {
            ApiResult.Error<Object> error = new ApiResult.Error<>(parser != null ? parser.getServiceUnavailableMessage() : "Some Error Occurred");
            error.httpCode = code;
            return error;
        }
    }
}
