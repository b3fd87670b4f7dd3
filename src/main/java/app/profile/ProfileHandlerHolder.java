/*
 * Profile API request whose parser comes from a Lazy2 built over ProfileHandlerFactory; createApi
 * returns that value, and the callback is handed to ApiRequest.
 */
package app.profile;

import app.api2.ApiRequest;

import callback.ResultCallback;

import app.model3.BaseResponseParser;

import app.core2.Preconditions;

import app.support.types.Lazy2;

public final class ProfileHandlerHolder extends ApiRequest {
    public final Lazy2 lazyHandler = Preconditions.lazy(ProfileHandlerFactory.INSTANCE);

    public ProfileHandlerHolder(ResultCallback callback) {
        super(callback);
    }

    @Override
    public final BaseResponseParser createApi() {
        // The cast holds because the factory returns a ProfileRequestHandler, which extends
        // BaseResponseParser.
        return (BaseResponseParser) this.lazyHandler.getValue();
    }
}
