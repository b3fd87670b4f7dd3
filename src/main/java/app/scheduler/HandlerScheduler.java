/*
 * Runs Runnables on the thread of a given Android Handler. c posts a task straight away, while a()
 * returns a HandlerWorker that tags its messages with itself, so f() on that worker drops all of
 * its pending tasks at once. Each task travels inside a ScheduledRunnable, which can remove itself
 * from the queue and catches whatever the task throws.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import is.c_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends es.a_2 {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    @SuppressLint({"NewApi"})
    public gs.b_2 c(Runnable runnable) {
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        Objects.requireNonNull(runnable, "run == null");
        Objects.requireNonNull(timeUnit, "unit == null");
        Handler handler = this.handler;
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
        Message obtain = Message.obtain(handler, scheduledRunnable);
        // toMillis(0L) is 0, so the message is queued with no delay and runs when the handler's
        // Looper reaches it.
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(0L));
        return scheduledRunnable;
    }

    @Override
    public es.a_2.b_2 a() {
        return new HandlerWorker(this.handler, false);
    }

    public static final class HandlerWorker extends es.a_2.b_2 {
        public volatile boolean disposed;
        public final Handler handler;
        public final boolean async;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public void f() {
            this.disposed = true;
            // Messages posted by this worker carry it as their token
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        @SuppressLint({"NewApi"})
        public gs.b_2 a(Runnable runnable) {
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            c_2 scheduledRunnable = c_2.INSTANCE;
            Objects.requireNonNull(timeUnit, "unit == null");
            // A disposed worker posts nothing and returns c_2.INSTANCE instead of a new task.
            if (this.disposed) {
                return scheduledRunnable;
            }
            Handler handler = this.handler;
            ScheduledRunnable scheduledRunnable2 = new ScheduledRunnable(handler, runnable);
            Message obtain = Message.obtain(handler, scheduledRunnable2);
            obtain.obj = this;
            // Asynchronous messages are not held back by synchronization barriers in the Looper
            // queue; the a() method of this class builds workers with async false.
            if (this.async) {
                obtain.setAsynchronous(true);
            }
            this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(0L));
            // Checked again after sending: if f() ran between the first check and the send, this
            // message may have escaped its removal, so it is pulled here.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduledRunnable2);
                return scheduledRunnable;
            }
            return scheduledRunnable2;
        }
    }

    public static final class ScheduledRunnable implements Runnable, gs.b_2 {
        public final Handler handler;
        public volatile boolean disposed = false;
        public final Runnable runnable;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void f() {
            // Removes the task if it is still queued; a run already in progress continues.
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } catch (Throwable th) {
                // Throwables from the task are caught and passed to os.a_2.b instead of
                // propagating into the Looper.
                os.a_2.b(th);
            }
        }
    }
}
