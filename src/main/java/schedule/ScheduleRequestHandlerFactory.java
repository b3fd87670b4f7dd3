package schedule;

import ct.a_2;

import dt.j_2;

/**
 * Shared singleton factory that supplies a new ScheduleRequestHandler on request.
 */
public final class ScheduleRequestHandlerFactory extends j_2 implements a_2 {
    public static final ScheduleRequestHandlerFactory INSTANCE = new ScheduleRequestHandlerFactory();

    public ScheduleRequestHandlerFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        return new ScheduleRequestHandler();
    }
}
