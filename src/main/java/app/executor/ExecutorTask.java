/*
 * Immutable holder that pairs an Executor with a Runnable; it runs nothing itself.
 */
package app.executor;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable task;
    public ExecutorTask(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }
}
