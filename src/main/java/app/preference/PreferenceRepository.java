package app.preference;

import app.model3.BaseResponseParser;

import callback.ResultCallback;

import delegates.LazyHelper;

import kotlin.jvm.internal.Intrinsics;

import app.api2.ApiRequest;

import stdlib.Lazy2;

/**
 * Supplies one PreferenceApi per repository, created lazily on first use.
 */
public final class PreferenceRepository extends ApiRequest {
    public final Lazy2 api = (Lazy2) LazyHelper.lazy(ApiFactory.FACTORY);

    public PreferenceRepository(ResultCallback resultCallback) {
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        super(resultCallback);
    }

    @Override
    public final BaseResponseParser createApi() {
        // Each call returns the same lazily created instance.
        return (BaseResponseParser) this.api.getValue();
    }
}
