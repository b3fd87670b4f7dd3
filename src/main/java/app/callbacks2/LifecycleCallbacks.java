/*
 * Paired callbacks that signal the start and the finish of an operation.
 */
package app.callbacks2;

public interface LifecycleCallbacks {
     void onStarted();
     void onFinished();
}
