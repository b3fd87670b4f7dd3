/*
 * Executor service that also accepts a Callable and returns a TaskHandle.
 */
package regex;

import tasks.TaskHandle;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface TaskExecutorService extends ExecutorService {
    TaskHandle submitTask(Callable task);
}
