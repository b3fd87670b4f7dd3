/*
 * An API request that takes a result callback and supplies its parser through the provider field,
 * which wraps AuthProviderInit. createApi hands back whatever that provider yields, cast to
 * BaseResponseParser.
 */
package auth;

import app.core2.Preconditions;

import app.api2.ApiRequest;

import app.model3.BaseResponseParser;

import app.support.types.Lazy2;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AuthProvider extends ApiRequest {
    public final Lazy2 provider;

    public AuthProvider(ResultCallback resultCallback) {
        super(resultCallback);
        // The null check runs after the superclass constructor, so super receives the callback
        // before it is checked. A null callback then throws NullPointerException here.
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        this.provider = Preconditions.lazy(AuthProviderInit.INSTANCE);
    }

    @Override // app.api2.ApiRequest
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.provider.getValue();
    }
}
