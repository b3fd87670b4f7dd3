/*
 * Holds three reflected socket methods, used to set session tickets, set the hostname and read the
 * ALPN-selected protocol, as one immutable group.
 */
package net.ralmero;

import java.lang.reflect.Method;

public final class ConscryptMethods {
    public final Method getAlpnSelectedProtocol;
    public final Method setHostname;
    public final Method setUseSessionTickets;

    /**
     * The arguments arrive in a different order from the field declarations.
     */
    public ConscryptMethods(Method setUseSessionTickets, Method setHostname, Method getAlpnSelectedProtocol) {
        this.setUseSessionTickets = setUseSessionTickets;
        this.setHostname = setHostname;
        this.getAlpnSelectedProtocol = getAlpnSelectedProtocol;
    }
}
