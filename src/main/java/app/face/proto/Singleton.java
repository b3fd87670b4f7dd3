/*
 * Lazily created shared instance; getInstance is synchronized, so concurrent first calls still
 * create only one.
 */
package app.face.proto;

public final class Singleton {
    public static Singleton instance;

    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }
}
