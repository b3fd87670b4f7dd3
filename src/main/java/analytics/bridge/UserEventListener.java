/*
 * Passes each qualifying event's name, timestamp and parameter bundle to the registrar's
 * eventConfig handler as message code 3.
 */
package analytics.bridge;

import android.os.Bundle;

import measurement.EventSource;

import messaging.EventMessageHandler;

/**
 * Forwards events that are not reserved and do not come from the "crash" origin.
 */
public final class UserEventListener implements EventSource.EventListener {
    public final UserEventRegistrar registrar;

    public UserEventListener(UserEventRegistrar handler) {
        registrar = handler;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampMs) {
        // Drops events with a null origin, the "crash" origin, or a name in ReservedEvents.names.
        // The null check comes first, so equals is never called on a null origin.
        if (origin != null && !origin.equals("crash") && !ReservedEvents.names.contains(name)) {
            Bundle message = new Bundle();
            message.putString("name", name);
            message.putLong("timestampInMillis", timestampMs);
            message.putBundle("params", params);
            ((EventMessageHandler) registrar.eventConfig).onMessage(3, message);
        }
    }
}
