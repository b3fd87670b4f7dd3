/*
 * Supplies PreferenceApi as the response parser for preference requests. createApi returns the
 * instance held in a lazy holder that ApiFactory initialises. The callback is checked for null
 * only after the superclass constructor has received it.
 */
package app.preference;

import app.model3.BaseResponseParser;

import callback.ResultCallback;

import app.core2.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import app.api2.ApiRequest;

import app.support.types.Lazy2;

public final class PreferenceRepository extends ApiRequest {
    public final Lazy2 api = Preconditions.lazy(ApiFactory.FACTORY);

    public PreferenceRepository(ResultCallback resultCallback) {
        super(resultCallback);
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.api.getValue();
    }
}
