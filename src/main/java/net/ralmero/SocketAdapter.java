/*
 * Per-socket TLS hooks that tell whether an adapter applies to a socket, apply the hostname and
 * protocols, and read the negotiated protocol.
 */
package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

import rt.x_2;

public interface SocketAdapter {
    void configureTls(SSLSocket sslSocket, String hostname, List<? extends x_2> protocols);

    String getSelectedProtocol(SSLSocket sslSocket);

    boolean isSupported();

    boolean matches(SSLSocket sslSocket);
}
