/*
 * An ApiRequest subclass whose createApi returns the BillDataService held in a lazy wrapper built
 * from BillServiceFactory, so responses are parsed according to their request type.
 */
package data.billing;

import callback.ResultCallback;

import app.core2.Preconditions;

import app.support.types.Lazy2;

import app.model3.BaseResponseParser;

import app.api2.ApiRequest;

public final class BillRepository extends ApiRequest {
    public final Lazy2 factory;

    public BillRepository(ResultCallback callback) {
        super(callback);
        factory = Preconditions.lazy(BillServiceFactory.instance);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) factory.getValue();
    }
}
