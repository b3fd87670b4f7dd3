package tasks.listener;

import java.util.concurrent.Executor;

/**
 * Interface for adding or removing a listener without specifying the type.
 */
public interface ListenerRegistry {
    /**
     * Adds a listener together with an executor.
     */
    void addListener(Executor executor, TaskListener listener);

    /**
     * Removes a previously added listener.
     */
    void removeListener(TaskListener listener);

}
