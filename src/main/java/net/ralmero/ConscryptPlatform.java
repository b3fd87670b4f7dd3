/*
 * A Platform built from a socket class, where only that first class is passed to Platform and
 * Companion holds nothing.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class ConscryptPlatform extends Platform {
    public static final Companion Companion = new Companion();

    public ConscryptPlatform(Class<? super SSLSocket> cls, Class<? super SSLSocketFactory> cls2, Class<?> cls3) {
        super(cls);
    }

    public static final class Companion {
    }
}
