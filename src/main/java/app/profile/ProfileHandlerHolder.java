package app.profile;

import app.api2.ApiRequest;

import app.listener.RequestCallback;

import app.model3.BaseResponseParser;

import app.core2.n9_2;

import rs.h_2;

public final class ProfileHandlerHolder extends ApiRequest {
    /**
     * The handler is created through ProfileHandlerFactory on first use and shared by later
     * createApi calls.
     */
    public final h_2 lazyHandler = (h_2) n9_2.h(ProfileHandlerFactory.INSTANCE);

    public ProfileHandlerHolder(RequestCallback callback) {
        super(callback);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.lazyHandler.a();
    }
}
