/*
 * Links an ApiRequest to the savings response parser, which SavingsApiFactory supplies through a
 * lazy holder.
 */
package app.savings;

import app.core2.Preconditions;

import app.support.types.Lazy2;

import app.api2.ApiRequest;

import kotlin.jvm.internal.Intrinsics;

import callback.ResultCallback;

import app.model3.BaseResponseParser;

public final class RegistrationFragment extends ApiRequest {
    // The parser is created on first use
    public final Lazy2 apiLazy = Preconditions.lazy(SavingsApiFactory.INSTANCE);

    public RegistrationFragment(ResultCallback callback) {
        super(callback);
        // Java requires super(callback) first, so this check runs only after the base constructor
        // has already received the callback.
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public final BaseResponseParser createApi() {
        // The cast relies on the factory returning a SavingsApi, which extends BaseResponseParser.
        return (BaseResponseParser) this.apiLazy.getValue();
    }
}
