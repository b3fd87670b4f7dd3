/*
 * Hands ApiRequest its response parser: createApi returns the value of a Lazy2 built by
 * Preconditions.lazy from the factory singleton, whose invoke constructs a TwoFactorAuthApi, and
 * casts it to BaseResponseParser.
 */
package app.auth.api;

import app.api2.ApiRequest;
import app.core2.Preconditions;
import app.model3.BaseResponseParser;
import callback.ResultCallback;
import app.support.types.Lazy2;

public final class TwoFactorAuthApiProvider extends ApiRequest {

    public final Lazy2 api$delegate;

    public TwoFactorAuthApiProvider(ResultCallback callback) {
        super(callback);
        this.api$delegate = Preconditions.lazy(TwoFactorAuthApiFactory.instance);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) api$delegate.getValue();
    }
}
