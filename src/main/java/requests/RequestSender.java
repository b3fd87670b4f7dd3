package requests;

import java.io.File;
import java.util.Map;

import callback.ResultCallback;
import errors.ErrorMessageProvider;

/**
 * Sends the app's requests (GET, POST, PUT and DELETE on full URLs) and hands each parsed result
 * to its callback under the request's tag.
 */
public interface RequestSender {
    void cancelAll();

    /**
     * A request is cancelled when its requestTag is among tags.
     */
    void cancelByTags(String... tags);

    /**
     * requestTag is the tag cancelByTags matches and the callback receives with the result.
     */
    void getRequest(String apiUrl, Map<String, ? extends Object> queryParams, ResultCallback callback, String requestTag, ErrorMessageProvider apiParser, int requestMethod, Map<String, String> headers, boolean responseFlag);

    void submitFormRequest(String apiUrl, Map<String, ? extends Object> requestData, Map<String, ? extends File> files, Map<String, ? extends Object> queryParams, ResultCallback callback, String requestTag, ErrorMessageProvider apiParser, int requestMethod, Map<String, String> headers, boolean responseFlag);

    void submitMultipartRequest(String apiUrl, Map<String, ? extends Object> requestData, Map<String, ? extends File> files, Map<String, ? extends Object> queryParams, ResultCallback callback, String requestTag, ErrorMessageProvider apiParser, int requestMethod, Map<String, String> headers, boolean responseFlag);

    void submitRequest(String apiUrl, Map<String, ? extends Object> requestData, Map<String, ? extends File> files, Map<String, ? extends Object> queryParams, ResultCallback callback, String requestTag, ErrorMessageProvider apiParser, int requestMethod, Map<String, String> headers, boolean responseFlag);
}
