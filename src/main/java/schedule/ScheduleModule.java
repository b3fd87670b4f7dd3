/*
 * Connects the schedule API calls to their response parser: createApi hands the base request class
 * a ScheduleRequestHandler obtained from a Lazy built on ScheduleRequestHandlerFactory.
 */
package schedule;

import app.api2.ApiRequest;

import app.model3.BaseResponseParser;

import app.core2.Preconditions;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class ScheduleModule extends ApiRequest {

    public final Lazy apiHolder = (Lazy) Preconditions.lazy(ScheduleRequestHandlerFactory.INSTANCE);

    public ScheduleModule(ResultCallback resultCallback) {
        super(resultCallback);
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
    }

    @Override
    public BaseResponseParser createApi() {
        return (BaseResponseParser) this.apiHolder.getValue();
    }
}
