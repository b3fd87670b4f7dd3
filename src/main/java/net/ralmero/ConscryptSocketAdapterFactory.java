/*
 * Recognises SSL sockets whose class sits under a fixed package prefix, and builds a Platform
 * adapter from the OpenSSLSocketImpl class in the socket's hierarchy.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConscryptSocketAdapterFactory implements DelegatingSocketAdapter.Factory {
    public final String packageNamePrefix = "com.google.android.gms.org.conscrypt";

    public ConscryptSocketAdapterFactory() {
    }

    @Override // net.ralmero.DelegatingSocketAdapter.Factory
    public final SocketAdapter create(SSLSocket sslSocket) {
        Class cls = sslSocket.getClass();
        Class superclass = cls;
        // Walks up the socket's class hierarchy to the OpenSSLSocketImpl class
        do {
            // The match uses the simple name, so a class named OpenSSLSocketImpl in any package
            // qualifies; the walk stops after Object, whose superclass is null.
            if (Intrinsics.areEqual(superclass.getSimpleName(), "OpenSSLSocketImpl")) {
                return new Platform(superclass);
            }
            superclass = superclass.getSuperclass();
        } while (superclass != null);
        // Reached only when no class in the chain matches; DelegatingSocketAdapter calls create
        // only after matches has returned true.
        throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
    }

    @Override // net.ralmero.DelegatingSocketAdapter.Factory
    public final boolean matches(SSLSocket sslSocket) {
        // The appended dot requires a package boundary: a class in "…conscrypt.X" matches, but one
        // in "…conscryptx.X" does not.
        return StringsKt.startsWith(sslSocket.getClass().getName(), this.packageNamePrefix + ".", false);
    }
}
