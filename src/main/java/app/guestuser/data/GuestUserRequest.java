/*
 * Builds the guest-user API request, whose createApi returns the response parser taken from
 * parserLazy, a holder created from the shared GuestUserParserFactory.
 */
package app.guestuser.data;

import app.api2.ApiRequest;
import app.core2.Preconditions;
import app.model3.BaseResponseParser;

import callback.ResultCallback;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.support.types.Lazy2;

public final class GuestUserRequest extends ApiRequest {
    public final Lazy2 parserLazy;

    public GuestUserRequest(@NotNull ResultCallback callback) {
        super(callback);
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The parser is obtained through parserLazy.get in createApi, not built in this
        // constructor.
        this.parserLazy = Preconditions.lazy(GuestUserParserFactory.INSTANCE);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.parserLazy.get();
    }
}
