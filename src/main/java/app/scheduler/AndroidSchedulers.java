/*
 * Exposes MAIN_THREAD, a HandlerScheduler bound to the main Looper, which is built once in
 * MainThreadHolder and copied in during class initialization.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import ns.a_2;

public final class AndroidSchedulers {
    public static final HandlerScheduler MAIN_THREAD;

    static {
        HandlerScheduler handlerScheduler;
        try {
            handlerScheduler = MainThreadHolder.MAIN_THREAD;
            // A null scheduler raises a NullPointerException; the catch passes it to a_2.a and
            // throws what that returns.
            if (handlerScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw a_2.a(th);
        }
        MAIN_THREAD = handlerScheduler;
    }

    /** Holds the scheduler that posts work to the main looper. */
    public static final class MainThreadHolder {
        public static final HandlerScheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
