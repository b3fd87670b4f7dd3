/*
 * Request subclass whose createApi returns one DataResponseFactory, built by FactoryProvider on
 * the first call through a Kotlin lazy and reused on every later call.
 */
package app.data2;

import app.api2.ApiRequest;

import callback.ResultCallback;

import app.model3.BaseResponseParser;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DataPresenter extends ApiRequest {
    public final Lazy factory;
    public DataPresenter(ResultCallback callback) {
        super(callback);
        this.factory = LazyKt.lazy(FactoryProvider.INSTANCE);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (DataResponseFactory) this.factory.getValue();
    }
}
