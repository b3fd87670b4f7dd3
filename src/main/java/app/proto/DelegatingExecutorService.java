/*
 * Forwards every ExecutorService call it defines to the delegate field of ExecutorHolder2, reached
 * by casting this. A concrete subclass must therefore be an ExecutorHolder2, or each call fails
 * with ClassCastException. All forwarding methods are final, so subclasses cannot change them, and
 * execute(Runnable) is left for the subclass to implement. Lifecycle state such as shutdown and
 * termination lives entirely in the delegate.
 */
package app.proto;

import app.executor.ExecutorHolder2;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An executor service that forwards every call to the wrapped executor.
 */
public abstract class DelegatingExecutorService implements ExecutorService {

    /**
     * Blocks until every task has finished, as the delegate's invokeAll does; the futures returned
     * are the delegate's own.
     */
    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return ((ExecutorHolder2) this).delegate.invokeAll(tasks);
    }


    @Override
    public final <T> Future<T> submit(Callable<T> task) {
        return ((ExecutorHolder2) this).delegate.submit(task);
    }


    @Override
    public final void shutdown() {
        ((ExecutorHolder2) this).delegate.shutdown();
    }


    /**
     * Waits on the delegate, so the wrapper counts as terminated only when the delegate does.
     */
    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit)
            throws InterruptedException {
        return ((ExecutorHolder2) this).delegate.awaitTermination(timeout, unit);
    }


    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks)
            throws InterruptedException, ExecutionException {
        return ((ExecutorHolder2) this).delegate.invokeAny(tasks);
    }


    @Override
    public final <T> Future<T> submit(Runnable task, T result) {
        return ((ExecutorHolder2) this).delegate.submit(task, result);
    }


    @Override
    public final boolean isShutdown() {
        return ((ExecutorHolder2) this).delegate.isShutdown();
    }


    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks,
                                               long timeout, TimeUnit unit) throws InterruptedException {
        return ((ExecutorHolder2) this).delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Future<?> submit(Runnable task) {
        return ((ExecutorHolder2) this).delegate.submit(task);
    }

    @Override
    public final boolean isTerminated() {
        return ((ExecutorHolder2) this).delegate.isTerminated();
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout,
                                 TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((ExecutorHolder2) this).delegate.invokeAny(tasks, timeout, unit);
    }

    /**
     * Returns the delegate's list of tasks that never started; interrupting running tasks is also
     * left to the delegate.
     */
    @Override
    public final List<Runnable> shutdownNow() {
        return ((ExecutorHolder2) this).delegate.shutdownNow();
    }

    /**
     * Even toString is forwarded, so logs show the delegate rather than this wrapper.
     */
    @Override
    public final String toString() {
        return ((ExecutorHolder2) this).delegate.toString();
    }
}
