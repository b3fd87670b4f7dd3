package app.usage7;

import androidx.lifecycle.Observer;

import app.model3.ApiResponse;

public final class ResultObserver implements Observer {
    /**
     * Stateless, so one shared instance serves all observers.
     */
    public static final ResultObserver instance = new ResultObserver();

    @Override
    public final void onChanged(Object value) {
        // the response code is read but not acted on
        ApiResponse response = (ApiResponse) value;
        int code = response.code;
    }
}
