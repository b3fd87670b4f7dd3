/*
 * Creates one shared instance the first time getInstance is called; the method is synchronized, so
 * concurrent first calls create only one.
 */
package app.codec;

public final class SingletonHolder {

    public static SingletonHolder INSTANCE;

    public static synchronized SingletonHolder getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SingletonHolder();
        }
        return INSTANCE;
    }
}
