/*
 * Lazily created shared instance. getInstance creates it on the first call while holding the class
 * lock and returns that same object on every later call.
 */
package app.immutable;

public final class SharedInstance {
    public static SharedInstance instance;

    public static synchronized SharedInstance getInstance() {
        SharedInstance sharedInstance;
        synchronized (SharedInstance.class) {
            if (instance == null) {
                instance = new SharedInstance();
            }
            sharedInstance = instance;
        }
        return sharedInstance;
    }
}
