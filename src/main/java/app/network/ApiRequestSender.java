/*
 * Sends HTTP requests through one shared ApiClient and cancels them by tag. Each request method
 * wraps the caller's callback, tag, parser and pin config in a RetrofitResponseWrapper. It then
 * picks an ApiService call from whether files are present and from the method type, enqueues the
 * call asynchronously, and registers the wrapper and the call with the client. Cancellation walks
 * ApiServiceCache.callCache, a map from tag to call. The client is built on first use through
 * lazyClient and ClientSupplier, and every sender then shares that instance.
 */
package app.network;

import android.content.Context;

import app.network2.ApiClient;
import app.network2.CertificatePinData;
import app.network2.ApiService;
import app.network2.ApiServiceCache;
import app.network2.SingletonHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import requests.RequestSender;

import callback.ResultCallback;

import errors.ErrorMessageProvider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public final class ApiRequestSender implements RequestSender {
    public final Context context;

    /**
     * Certificate-pin settings handed to every response wrapper; when this sender is the first to
     * build the client, they also go to the client's creator. The constructor does not null-check
     * them.
     */
    public final CertificatePinData config;

    /**
     * Uses Kotlin's default synchronized lazy, so ClientSupplier runs at most once per sender, on
     * the first getClient call.
     */
    public final Lazy lazyClient;

    public ApiRequestSender(Context context, CertificatePinData apiConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.config = apiConfig;
        this.lazyClient = LazyKt.lazy(new ClientSupplier(this));
    }

    public final ApiClient getClient() {
        return (ApiClient) this.lazyClient.getValue();
    }

    @Override
    public final void cancelAll() {
        // Makes sure the client has been created before its calls are cancelled
        getClient();
        // Cancels every call that has been executed and is not yet cancelled; null entries and
        // calls never executed are left alone. Iterating a ConcurrentHashMap does not throw when
        // other threads add or remove entries, but the loop may not see those changes.
        for (Map.Entry<String, Call<ResponseBody>> entry : ApiServiceCache.callCache.entrySet()) {
            Call<ResponseBody> call = entry.getValue();
            if (call != null && !call.isCanceled() && call.isExecuted()) {
                call.cancel();
            }
        }
    }

    @Override
    public final void cancelByTags(String... tags) {
        // An empty tag list returns before the client is even created.
        if (tags.length == 0) {
            return;
        }
        getClient();
        // The loop runs over a copy, so if the caller changes its array during the loop, the set
        // of tags cancelled does not change.
        String[] tagsCopy = Arrays.copyOf(tags, tags.length);
        for (String tag : tagsCopy) {
            // Null tags are skipped because ConcurrentHashMap.containsKey throws
            // NullPointerException for a null key.
            if (tag != null) {
                ConcurrentHashMap<String, Call<ResponseBody>> calls = ApiServiceCache.callCache;
                if (calls.containsKey(tag)) {
                    Call<ResponseBody> call = calls.get(tag);
                    // Follows the same rule as cancelAll: only an executed, uncancelled call is
                    // cancelled, and a tag with no entry does nothing.
                    if (call != null && !call.isCanceled() && call.isExecuted()) {
                        call.cancel();
                    }
                }
            }
        }
    }

    @Override
    public final void getRequest(String apiUrl, Map<String, ? extends Object> queryParams, ResultCallback callback, String requestTag, ErrorMessageProvider apiParser, int requestMethod, Map<String, String> headers, boolean responseFlag) {
        Intrinsics.checkNotNullParameter(apiUrl, "apiUrl");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(apiParser, "apiParser");
        ApiClient apiRequestHelperClient = getClient();
        RetrofitResponseWrapper retrofitResponseWrapper = new RetrofitResponseWrapper(apiParser, callback, requestTag, this.config, responseFlag);
        // Any requestMethod other than 1 is treated as 2; for example, 0 and 3 both become 2.
        int methodType = requestMethod == 1 ? 1 : 2;
        // queryParams go through toStringMap and the headers through withContentType with the
        // chosen method type. Retrofit's asynchronous enqueue then delivers the outcome to the
        // wrapper.
        Call call = (apiRequestHelperClient.getServiceHolder().getValue()).getJson(apiUrl, apiRequestHelperClient.toStringMap(queryParams), apiRequestHelperClient.withContentType(headers, methodType));
        call.enqueue(retrofitResponseWrapper);
        apiRequestHelperClient.registerCallback(retrofitResponseWrapper, call);
    }

    @Override
    public final void submitFormRequest(String apiUrl, Map<String, ? extends Object> requestData, Map<String, ? extends File> files, Map<String, ? extends Object> queryParams, ResultCallback callback, String requestTag, ErrorMessageProvider apiParser, int requestMethod, Map<String, String> headers, boolean responseFlag) {
        Intrinsics.checkNotNullParameter(apiUrl, "apiUrl");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(apiParser, "apiParser");
        ApiClient apiRequestHelperClient = getClient();
        RetrofitResponseWrapper retrofitResponseWrapper = new RetrofitResponseWrapper(apiParser, callback, requestTag, this.config, responseFlag);
        int methodType = requestMethod == 1 ? 1 : 2;
        ApiService apiService = apiRequestHelperClient.getServiceHolder().getValue();
        Call call;
        // When any file is present, the multipart call is used, the headers go as given without
        // withContentType, and requestData is not sent.
        if (!files.isEmpty()) {
            call = apiService.deleteMultipart(apiUrl, apiRequestHelperClient.buildMultipartParts(files), apiRequestHelperClient.toStringMap(queryParams), headers);
        } else {
            Map<String, String> requestHeaders = apiRequestHelperClient.withContentType(headers, methodType);
            // Without files, method 1 sends only the query parameters and no requestData; method 2
            // sends requestData as form fields through toStringValues.
            if (methodType != 1) {
                if (methodType != 2) {
                    call = apiService.deleteForm(apiUrl, apiRequestHelperClient.toStringValues(requestData), apiRequestHelperClient.toStringMap(queryParams), requestHeaders);
                } else {
                    call = apiService.deleteForm(apiUrl, apiRequestHelperClient.toStringValues(requestData), apiRequestHelperClient.toStringMap(queryParams), requestHeaders);
                }
            } else {
                call = apiService.deleteJson(apiUrl, apiRequestHelperClient.toStringMap(queryParams), requestHeaders);
            }
        }
        call.enqueue(retrofitResponseWrapper);
        apiRequestHelperClient.registerCallback(retrofitResponseWrapper, call);
    }

    @Override
    public final void submitMultipartRequest(String apiUrl, Map<String, ? extends Object> requestData, Map<String, ? extends File> files, Map<String, ? extends Object> queryParams, ResultCallback callback, String requestTag, ErrorMessageProvider apiParser, int requestMethod, Map<String, String> headers, boolean responseFlag) {
        Intrinsics.checkNotNullParameter(apiUrl, "apiUrl");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(apiParser, "apiParser");
        ApiClient apiRequestHelperClient = getClient();
        RetrofitResponseWrapper retrofitResponseWrapper = new RetrofitResponseWrapper(apiParser, callback, requestTag, this.config, responseFlag);
        int methodType = requestMethod == 1 ? 1 : 2;
        ApiService apiService = apiRequestHelperClient.getServiceHolder().getValue();
        Call call;
        // Uses the same file check as submitFormRequest, but with the put calls.
        if (!files.isEmpty()) {
            call = apiService.putMultipart(apiUrl, apiRequestHelperClient.buildMultipartParts(files), apiRequestHelperClient.toStringMap(queryParams), headers);
        } else {
            Map<String, String> requestHeaders = apiRequestHelperClient.withContentType(headers, methodType);
            // Method 1 serialises requestData with toJsonString into a body typed text/plain;
            // method 2 sends it as form fields.
            if (methodType != 1) {
                if (methodType != 2) {
                    call = apiService.putForm(apiUrl, apiRequestHelperClient.toStringValues(requestData), apiRequestHelperClient.toStringMap(queryParams), requestHeaders);
                } else {
                    call = apiService.putForm(apiUrl, apiRequestHelperClient.toStringValues(requestData), apiRequestHelperClient.toStringMap(queryParams), requestHeaders);
                }
            } else {
                call = apiService.putJson(apiUrl, RequestBody.Companion.create(apiRequestHelperClient.toJsonString(requestData), MediaType.Companion.parse("text/plain")), apiRequestHelperClient.toStringMap(queryParams), requestHeaders);
            }
        }
        call.enqueue(retrofitResponseWrapper);
        apiRequestHelperClient.registerCallback(retrofitResponseWrapper, call);
    }

    @Override
    public final void submitRequest(String apiUrl, Map<String, ? extends Object> requestData, Map<String, ? extends File> files, Map<String, ? extends Object> queryParams, ResultCallback callback, String requestTag, ErrorMessageProvider apiParser, int requestMethod, Map<String, String> headers, boolean responseFlag) {
        // Unlike the other request methods, this one null-checks every map, including headers.
        Intrinsics.checkNotNullParameter(apiUrl, "apiUrl");
        Intrinsics.checkNotNullParameter(requestData, "requestData");
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(apiParser, "apiParser");
        Intrinsics.checkNotNullParameter(headers, "headers");
        ApiClient apiRequestHelperClient = getClient();
        RetrofitResponseWrapper retrofitResponseWrapper = new RetrofitResponseWrapper(apiParser, callback, requestTag, this.config, responseFlag);
        int methodType = requestMethod == 1 ? 1 : 2;
        ApiService apiService = apiRequestHelperClient.getServiceHolder().getValue();
        Call call;
        // headers pass unchanged on every branch here; this method has no withContentType step.
        if (!files.isEmpty()) {
            call = apiService.postMultipart(apiUrl, apiRequestHelperClient.buildMultipartParts(files), apiRequestHelperClient.toStringMap(queryParams), headers);
        } else if (methodType != 1) {
            if (methodType != 2) {
                call = apiService.postForm(apiUrl, apiRequestHelperClient.toStringValues(requestData), apiRequestHelperClient.toStringMap(queryParams), headers);
            } else {
                call = apiService.postForm(apiUrl, apiRequestHelperClient.toStringValues(requestData), apiRequestHelperClient.toStringMap(queryParams), headers);
            }
        } else {
            // Method 1 sends requestData as a JSON string body typed application/json.
            call = apiService.postJson(apiUrl, RequestBody.Companion.create(apiRequestHelperClient.toJsonString(requestData), MediaType.Companion.parse("application/json")), apiRequestHelperClient.toStringMap(queryParams), headers);
        }
        call.enqueue(retrofitResponseWrapper);
        apiRequestHelperClient.registerCallback(retrofitResponseWrapper, call);
    }

    /**
     * Supplier behind lazyClient; it returns the single ApiClient kept in ApiClient.Companion,
     * creating it if needed.
     */
    private static final class ClientSupplier extends Lambda implements Function0 {
        final ApiRequestSender sender;

        ClientSupplier(ApiRequestSender sender) {
            super(0);
            this.sender = sender;
        }

        @Override
        public final Object invoke() {
            SingletonHolder holder = ApiClient.Companion;
            Context context = this.sender.context;
            CertificatePinData config = this.sender.config;
            // Creates the shared helper once and then drops its factory
            Object instance = holder.instance;
            // Uses double-checked creation: the unlocked read skips the lock once an instance
            // exists, and the second read inside the lock stops two threads from both running the
            // creator. The creator receives this sender's context and config, so whichever sender
            // arrives first decides them for all later senders. Clearing creator afterwards
            // releases it; it is not needed again once instance is set.
            if (instance == null) {
                synchronized (holder) {
                    instance = holder.instance;
                    if (instance == null) {
                        Function2 creator = holder.creator;
                        instance = holder.instance = creator.invoke(context, config);
                        holder.creator = null;
                    }
                }
            }
            return (ApiClient) instance;
        }
    }
}
