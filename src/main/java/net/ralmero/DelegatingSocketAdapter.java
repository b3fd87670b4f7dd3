/*
 * Routes TLS socket setup through an adapter that a Factory creates lazily. configureTls and
 * getSelectedProtocol both go through findDelegate, which builds the delegate on the first
 * matching socket and reuses it for every later socket. Until then configureTls does nothing and
 * getSelectedProtocol returns null.
 */
package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

import rt.x_2;

public final class DelegatingSocketAdapter implements SocketAdapter {
    /**
     * Null until findDelegate first sees a socket the factory accepts, and guarded by this
     * object's lock through the synchronized findDelegate.
     */
    public SocketAdapter delegate;
    public final Factory factory;

    public DelegatingSocketAdapter(Factory factory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "socketAdapterFactory");
        this.factory = factory;
    }

    @Override // net.ralmero.SocketAdapter
    public final void configureTls(SSLSocket sslSocket, String hostname, List<? extends x_2> protocols) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter findDelegate = findDelegate(sslSocket);
        if (findDelegate != null) {
            findDelegate.configureTls(sslSocket, hostname, protocols);
        }
    }

    // The delegate is created once, from the first socket the factory accepts
    public final synchronized SocketAdapter findDelegate(SSLSocket sslSocket) {
        // Once the delegate is set, it is returned even for sockets the factory would not match.
        if (this.delegate == null && this.factory.matches(sslSocket)) {
            this.delegate = this.factory.create(sslSocket);
        }
        return this.delegate;
    }

    @Override // net.ralmero.SocketAdapter
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter findDelegate = findDelegate(sslSocket);
        if (findDelegate != null) {
            return findDelegate.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override // net.ralmero.SocketAdapter
    public final boolean matches(SSLSocket sslSocket) {
        // Asks the factory directly, so this check never creates the delegate.
        return this.factory.matches(sslSocket);
    }

    @Override // net.ralmero.SocketAdapter
    public final boolean isSupported() {
        // Reports true for every socket, and leaves the choice per socket to matches.
        return true;
    }

    /**
     * matches gates create: findDelegate calls create only after matches returns true.
     */
    public interface Factory {
        SocketAdapter create(SSLSocket sslSocket);

        boolean matches(SSLSocket sslSocket);
    }
}
