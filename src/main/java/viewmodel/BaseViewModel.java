package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callbacks.ResultCallback;
import core.Preconditions;
import disposal.DisposableSet;
import app.model3.ApiResponse;
import app.support.types.Lazy2;

/**
 * ViewModel whose responses are posted raw to events. Its DisposableSet is created on first use.
 */
public abstract class BaseViewModel extends ViewModel implements ResultCallback {

    public final Lazy2 client = (Lazy2) Preconditions.lazy(CoreClientFactory.INSTANCE);

    public final MutableLiveData<ApiResponse> events = new MutableLiveData<>();

    @Override
    public final void onCleared() {
        // getValue creates the set if nothing used it yet, then it is disposed.
        super.onCleared();
        ((DisposableSet) client.getValue()).dispose();
    }
}
