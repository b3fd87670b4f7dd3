/*
 * Relays each event whose name is in the owning bridge's blockedEvents set to the bridge's
 * eventConfig handler as message code 2, carrying the event name under the "events" key.
 */
package analytics.bridge;

import android.os.Bundle;

import app.camera.capture.ApiUtils;

import java.util.HashSet;

import measurement.EventSource;

import messaging.EventMessageHandler;

/**
 * Forwards events whose names are in the bridge's event set.
 */
public final class EventForwarder implements EventSource.EventListener {
    public final AnalyticsBridge owner;

    public EventForwarder(AnalyticsBridge handler) {
        owner = handler;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampMs) {
        // The set is read from the owner on every call, so names added to it later take effect for
        // the next event; other events are dropped.
        if (owner.blockedEvents.contains(name)) {
            Bundle message = new Bundle();
            HashSet reserved = ReservedEvents.names;
            // When mapEventName returns null, the raw event name is sent instead.
            String event = ApiUtils.mapEventName(name);
            message.putString(
                "events", event != null ? event : name);
            ((EventMessageHandler) owner.eventConfig).onMessage(2, message);
        }
    }
}
