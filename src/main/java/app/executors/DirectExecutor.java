/*
 * Executor that runs each task at once on the calling thread, with no queue and no thread switch.
 */
package app.executors;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {

    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
