package app.savings;

import app.core2.n9_2;

import rs.h_2;

import app.api2.ApiRequest;

import r4.d_2;

import callback.ResultCallback;

import app.model3.BaseResponseParser;

/**
 * Request class for the savings endpoints; it supplies SavingsApi as its response parser.
 */
public final class RegistrationFragment extends ApiRequest {
    // The parser is created on first use
    public final h_2 apiLazy = (h_2) n9_2.h(SavingsApiFactory.INSTANCE);

    public RegistrationFragment(ResultCallback callback) {
        super(callback);
        d_2.j(callback, "callback");
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.apiLazy.a();
    }
}
