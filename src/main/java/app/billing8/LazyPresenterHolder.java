/*
 * Returns, as this request's parser, the value from a holder that Preconditions.lazy builds once
 * from PresenterFactory.INSTANCE.
 */
package app.billing8;

import app.api2.ApiRequest;

import callback.ResultCallback;

import app.core2.Preconditions;

import app.support.types.Lazy2;

import app.model3.BaseResponseParser;

/**
 * Request whose response parser is only created when it is first needed.
 */
public final class LazyPresenterHolder extends ApiRequest {

    public final Lazy2 presenterHolder = Preconditions.lazy(PresenterFactory.INSTANCE);

    public LazyPresenterHolder(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    public final BaseResponseParser createApi() {
        // Each call reads the same holder; the cast throws ClassCastException if the value it
        // yields is not a BaseResponseParser.
        return (BaseResponseParser) presenterHolder.getValue();
    }
}
