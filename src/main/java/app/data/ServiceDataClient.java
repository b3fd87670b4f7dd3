/*
 * Request class whose createApi returns a ServiceDataProvider obtained from a Lazy built with
 * ServiceDataClientFactory, so the provider is produced on demand rather than in the constructor.
 */
package app.data;

import app.api2.ApiRequest;

import app.core2.Preconditions;

import app.model3.BaseResponseParser;

import callback.ResultCallback;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceDataClient extends ApiRequest {
    public final Lazy provider;

    public ServiceDataClient(ResultCallback apiCallback) {
        super(apiCallback);
        // This null check runs after super has already been given the callback.
        Intrinsics.checkNotNullParameter(apiCallback, "callback");
        this.provider = (Lazy) Preconditions.lazy(ServiceDataClientFactory.instance);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.provider.getValue();
    }
}
