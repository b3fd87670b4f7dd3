/*
 * ViewModel base whose stream wraps each ApiResponse in SingleUseValue. Unlike BaseViewModel, the
 * default handleResponse is empty, so results reach events only if a subclass posts them itself.
 * onCleared is final and disposes the client made by WrappedClientFactory.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callback.ResultCallback;
import app.core2.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import app.model3.ApiResponse;
import app.support.types.Lazy2;
import app.util.SingleUseValue;
import result.ApiResult;

public abstract class WrappedViewModel extends ViewModel implements ResultCallback {

    /**
     * Read through getValue in onCleared.
     */
    public final Lazy2 client = Preconditions.lazy(WrappedClientFactory.INSTANCE);

    /**
     * Observers see the wrapper, not the raw ApiResponse.
     */
    public final MutableLiveData<SingleUseValue<ApiResponse>> events = new MutableLiveData<>();

    // The same stream under the name the registration screens read.
    public final MutableLiveData<SingleUseValue<ApiResponse>> responseLiveData = events;

    /** A request's result, handed to handleResponse, which a subclass overrides. */
    @Override
    public void onResult(String tag, ApiResult result) {
        handleResponse(tag, result);
    }

    /**
     * Empty by default: a subclass that doesn't override this drops every result.
     */
    public void handleResponse(String tag, ApiResult result) {
    }

    @Override
    public final void onCleared() {
        // Final, so the client is disposed whenever the ViewModel is cleared.
        super.onCleared();
        ((CompositeDisposable) client.getValue()).dispose();
    }
}
