/*
 * Every alias field points to the same events object, so observers of any name see every response,
 * and a value set through any one of them reaches all. Each handler in the chain only forwards, so
 * a subclass override that doesn't call super stops results before they reach events.
 * onApiResponse uses postValue, so results may arrive on a background thread. onCleared is final
 * and always disposes the client.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callback.ResultCallback;
import result.ApiResult;
import app.core2.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import app.model3.ApiResponse;
import app.support.types.Lazy2;

/**
 * ViewModel whose responses are posted raw to events. Its CompositeDisposable is created on first use.
 * The screens observe events under the many names below (one LiveData each time). A request's
 * result comes in through onResult and is handed down handleResult, onApiResult, handleResponse,
 * onResponse and onApiResponse: a subclass overrides the one it names, and the last posts the
 * result to events.
 */
public abstract class BaseViewModel extends ViewModel implements ResultCallback {

    /**
     * Read through getValue by both getCompositeDisposable and onCleared.
     */
    public final Lazy2 client = Preconditions.lazy(CoreClientFactory.INSTANCE);

    public final MutableLiveData<ApiResponse> events = new MutableLiveData<>();

    // The same stream under the names the screens and subclasses use.
    public final MutableLiveData<ApiResponse> apiResponse = events;
    public final MutableLiveData<ApiResponse> apiResponseData = events;
    public final MutableLiveData<ApiResponse> apiResponseLiveData = events;
    public final MutableLiveData<ApiResponse> apiError = events;
    public final MutableLiveData<ApiResponse> baseEvents = events;
    public final MutableLiveData<ApiResponse> baseLiveData = events;
    public final MutableLiveData<ApiResponse> baseStateLiveData = events;
    public final MutableLiveData<ApiResponse> dataLiveData = events;
    public final MutableLiveData<ApiResponse> dataResult = events;
    public final MutableLiveData<ApiResponse> errorData = events;
    public final MutableLiveData<ApiResponse> errorEvents = events;
    public final MutableLiveData<ApiResponse> errorLiveData = events;
    public final MutableLiveData<ApiResponse> errorResponse = events;
    public final MutableLiveData<ApiResponse> errorResult = events;
    public final MutableLiveData<ApiResponse> eventData = events;
    public final MutableLiveData<ApiResponse> eventLiveData = events;
    public final MutableLiveData<ApiResponse> fragmentResult = events;
    public final MutableLiveData<ApiResponse> liveData = events;
    public final MutableLiveData<ApiResponse> loadingStatus = events;
    public final MutableLiveData<ApiResponse> messageLiveData = events;
    public final MutableLiveData<ApiResponse> networkDataLoader = events;
    public final MutableLiveData<ApiResponse> responseLiveData = events;
    public final MutableLiveData<ApiResponse> responses = events;
    public final MutableLiveData<ApiResponse> resultLiveData = events;
    public final MutableLiveData<ApiResponse> serviceErrorEvent = events;
    public final MutableLiveData<ApiResponse> sessionLiveData = events;
    public final MutableLiveData<ApiResponse> stateData = events;
    public final MutableLiveData<ApiResponse> stateLiveData = events;
    public final MutableLiveData<ApiResponse> stateResult = events;
    public final MutableLiveData<ApiResponse> statusData = events;
    public final MutableLiveData<ApiResponse> statusEvent = events;
    public final MutableLiveData<ApiResponse> statusLiveData = events;
    public final MutableLiveData<ApiResponse> uiState = events;
    public final MutableLiveData<ApiResponse> viewState = events;

    /**
     * Same object as events and all of its aliases.
     */
    public final MutableLiveData<ApiResponse> getResult() {
        return events;
    }

    @Override
    public void onResult(String tag, ApiResult result) {
        handleResult(tag, result);
    }

    public void handleResult(String tag, ApiResult result) {
        onApiResult(tag, result);
    }

    public void onApiResult(String tag, ApiResult result) {
        handleResponse(tag, result);
    }

    public void handleResponse(String tag, ApiResult result) {
        onResponse(tag, result);
    }

    public void onResponse(String tag, ApiResult result) {
        onApiResponse(tag, result);
    }

    /** Posts the result to events: the data of a success, or the error's message and codes. */
    public void onApiResponse(String tag, ApiResult result) {
        // An ApiResult that is neither Error nor Success posts nothing.
        if (result instanceof ApiResult.Error) {
            ApiResult.Error error = (ApiResult.Error) result;
            events.postValue(new ApiResponse(tag, error.errorMessage, error.errorCode, error.statusCode, error.errorDetails));
        } else if (result instanceof ApiResult.Success) {
            // A success's ApiResponse carries the tag, the data and the result's message.
            events.postValue(new ApiResponse(tag, ((ApiResult.Success) result).data, result.message));
        }
    }

    public final CompositeDisposable getCompositeDisposable() {
        return (CompositeDisposable) client.getValue();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        ((CompositeDisposable) client.getValue()).dispose();
    }
}
