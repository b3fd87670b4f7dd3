/*
 * Lazily created single instance; getInstance is synchronized, so concurrent first calls still
 * create just one object.
 */
package app.collect2;

public final class SharedInstance {
    public static SharedInstance instance;

    public static synchronized SharedInstance getInstance() {
        if (instance == null) {
            instance = new SharedInstance();
        }
        return instance;
    }
}
