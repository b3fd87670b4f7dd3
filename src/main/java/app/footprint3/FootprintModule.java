/*
 * Builds the request's API object through a lazy holder over FootprintServiceFactory, so createApi
 * returns a FootprintService made by that factory.
 */
package app.footprint3;

import app.api2.ApiRequest;

import app.core2.Preconditions;

import app.model3.BaseResponseParser;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class FootprintModule extends ApiRequest {
    public final Lazy service = (Lazy) Preconditions.lazy(FootprintServiceFactory.INSTANCE);

    public FootprintModule(ResultCallback callback) {
        super(callback);
        // The null check runs only after super has already been given the callback.
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.service.getValue();
    }
}
