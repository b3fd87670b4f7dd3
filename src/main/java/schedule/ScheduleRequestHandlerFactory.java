/*
 * Supplies handlers as a zero-argument Kotlin function; each invoke builds a new
 * ScheduleRequestHandler, and INSTANCE is the shared function object passed to the Lazy in
 * ScheduleModule.
 */
package schedule;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScheduleRequestHandlerFactory extends Lambda implements Function0 {
    public static final ScheduleRequestHandlerFactory INSTANCE = new ScheduleRequestHandlerFactory();

    public ScheduleRequestHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ScheduleRequestHandler();
    }
}
