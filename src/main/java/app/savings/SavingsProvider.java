package app.savings;

import app.api2.ApiRequest;

import app.core2.Preconditions;

import app.model3.BaseResponseParser;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import app.support.types.Lazy2;

/**
 * Request client for the savings and efficiency endpoints; responses are parsed by SavingsApi.
 */
public final class SavingsProvider extends ApiRequest {
    /**
     * The parser is created by the factory on first use and kept for later requests.
     */
    public final Lazy2 apiHolder = Preconditions.lazy(SavingsApiFactory.INSTANCE);

    public SavingsProvider(ResultCallback resultCallback) {
        super(resultCallback);
        // super has already received the callback when this check runs, so ApiRequest sees a null
        // callback before this throws.
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
    }

    @Override
    public final BaseResponseParser createApi() {
        // The cast assumes the factory yields a BaseResponseParser; any other type fails here with
        // ClassCastException.
        return (BaseResponseParser) this.apiHolder.get();
    }
}
