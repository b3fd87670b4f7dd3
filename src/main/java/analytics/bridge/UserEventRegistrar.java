/*
 * Keeps the given handler in eventConfig and registers a UserEventListener that sends user events
 * to that handler.
 */
package analytics.bridge;

import connector.EventConnector;

import measurement.EventSource;

/**
 * Registers a {@link UserEventListener} with the event source.
 */
public final class UserEventRegistrar {

    public final EventConnector.Listener eventConfig;

    public UserEventRegistrar (EventSource analytics, EventConnector.Listener listenerStorage) {
        // This is assigned before registration, because the listener reads eventConfig whenever an
        // event arrives.
        eventConfig = listenerStorage;
        UserEventListener listener = new UserEventListener(this);
        analytics.registerListener(listener);
    }
}
