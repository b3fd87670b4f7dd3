package analytics.bridge;

import connector.EventConnector;

import java.util.HashSet;

import measurement.EventSource;

/**
 * Registers an {@link EventForwarder} for the event names held in {@link #blockedEvents}.
 */
public final class AnalyticsBridge {

    public final HashSet blockedEvents;
    public final EventConnector.Listener eventConfig;

    public AnalyticsBridge (EventSource analytics, EventConnector.Listener listenerStorage) {
        eventConfig = listenerStorage;
        // The forwarder reads blockedEvents and eventConfig from this bridge each time an event
        // arrives.
        EventForwarder listener = new EventForwarder(this);
        analytics.registerListener(listener);
        // Starts empty, so nothing is forwarded until names are added.
        blockedEvents = new HashSet();
    }
}
