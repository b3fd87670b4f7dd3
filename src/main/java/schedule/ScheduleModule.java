package schedule;

import app.api2.ApiRequest;

import app.model3.BaseResponseParser;

import app.core2.n9_2;

import callback.ResultCallback;

import r4.d_2;

import rs.h_2;

public final class ScheduleModule extends ApiRequest {

    /**
     * Handler creation is deferred to the holder, which builds it through the factory.
     */
    public final h_2 apiHolder = (h_2) n9_2.h(ScheduleRequestHandlerFactory.INSTANCE);

    public ScheduleModule(ResultCallback resultCallback) {
        super(resultCallback);
        d_2.j(resultCallback, "callback");
    }

    @Override
    public BaseResponseParser createApi() {
        // Returns the handler produced by the holder rather than constructing one on each call.
        return (BaseResponseParser) this.apiHolder.a();
    }
}
