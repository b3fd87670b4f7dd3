/*
 * ApiRequest that reports to the given ResultCallback and takes its response parser from a lazily
 * built SmartHomeService.
 */
package smarthome;

import app.api2.ApiRequest;

import app.core2.Preconditions;

import app.model3.BaseResponseParser;

import callback.ResultCallback;

import app.support.types.Lazy2;

public final class SmartHomeClient extends ApiRequest {

    public final Lazy2 service = Preconditions.lazy(ServiceFactory.INSTANCE);

    public SmartHomeClient(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    public final BaseResponseParser createApi() {
        // Returns the Lazy2 value that ServiceFactory produced, cast to the parser type ApiRequest
        // expects.
        return (BaseResponseParser) service.getValue();
    }
}
