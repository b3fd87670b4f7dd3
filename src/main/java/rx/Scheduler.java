/*
 * Runs tasks on workers. Schedule creates a fresh worker through the subclass's createWorker,
 * wraps the task in a ScheduledRunnable tied to that worker, and returns the wrapper as the task's
 * Disposable. When the task ends, normally or by throwing, the wrapper disposes its worker, so
 * each worker serves one scheduled task.
 */
package rx;

import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ms.d_2;

public abstract class Scheduler {
   // Reads the drift tolerance property; the computed value is not stored.
   static {
      TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
   }

   public Disposable schedule(Runnable run) {
      TimeUnit unit = TimeUnit.NANOSECONDS;
      Worker w = this.createWorker();
      // The null check comes after createWorker, so a null task still causes a worker to be
      // created.
      Objects.requireNonNull(run, "run is null");
      Scheduler.ScheduledRunnable sr = new Scheduler.ScheduledRunnable(run, w);
      w.schedule((Runnable)sr);
      return sr;
   }

   public abstract Worker createWorker();

   public Disposable scheduleDirect(Runnable run) {
      TimeUnit unit = TimeUnit.NANOSECONDS;
      return this.schedule(run);
   }

   public static final class ScheduledRunnable implements Disposable, Runnable {
      public final Runnable runnable;
      public Thread runner;
      public final Scheduler.Worker worker;

      public ScheduledRunnable(Runnable runnable, Scheduler.Worker worker) {
         this.runnable = runnable;
         this.worker = worker;
      }

      @Override
      public final void dispose() {
         // Disposing from the running thread shuts the worker's executor down directly.
         if (runner == Thread.currentThread()) {
            Worker w = this.worker;
            if (w instanceof d_2) {
               d_2 threadWorker = (d_2)w;
               if (!threadWorker.r) {
                  threadWorker.r = true;
                  threadWorker.q.shutdown();
               }
               return;
            }
         }

         this.worker.dispose();
      }

      @Override
      public final void run() {
         // Recording the thread lets dispose tell a call made by the task itself from one made by
         // another thread.
         this.runner = Thread.currentThread();

         try {
            this.runnable.run();
         } finally {
            // Disposal sits in finally so the worker is released even if the task throws; runner
            // is then cleared so later dispose calls go through worker.dispose.
            this.dispose();
            this.runner = null;
         }

      }
   }

   public abstract static class Worker implements Disposable {
      public abstract Disposable schedule(Runnable run);
   }
}
