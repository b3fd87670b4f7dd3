/*
 * Sends log records to event transports chosen by the current level. The constructor initializes
 * TransportRuntime with the Android context and makes one transport factory for the default
 * transfer mechanism. It wraps the transport suppliers in Lazy, so each transport is built on
 * first use. At level 0, log sends to the JSON transport; at any other level it sends to the main
 * one.
 */
package app.codec;

import android.content.Context;

import app.transport.EventTransportSupplier;
import app.transport.TransportSupplier;
import backend.TransferMechanism;
import dispatch.EncodingKey;
import livebus.Event;
import dispatch.Transport;
import dispatch.TransportFactory;
import com.google.firebase.components.Lazy;
import runtime.TransportRuntime;

public final class EventLogger implements EventSink {

    public final Lazy<Transport<Event>> factory;
    /**
     * Stays null unless the json encoding is known, and log then drops level-0 records.
     */
    public Lazy<Transport<Event>> jsonFactory;
    public final LevelProvider config;

    public EventLogger(final Context context, final LevelProvider config) {
        this.config = config;
        final TransferMechanism encoding = TransferMechanism.DEFAULT;
        // The runtime must be initialized before getInstance is asked for a factory.
        TransportRuntime.initialize(context);
        final TransportFactory f =
                TransportRuntime.getInstance().newFactory(encoding);
        if (TransferMechanism.KNOWN_ENCODINGS.contains(
                new EncodingKey("json"))) {
            this.jsonFactory = new Lazy<>(
                    new TransportSupplier(f, 8));
        }
        this.factory = new Lazy<>(
                new EventTransportSupplier(f, 8));
    }

    public static Event buildEvent(
            final LevelProvider config,
            final LogRecord record
    ) {
        final int verbosity = config.getLevel();
        // Kind 0 gives a default event and any other kind a priority event; both carry the payload
        // built at the current verbosity.
        return switch (record.kind) {
            case 0 -> Event.ofDefault(
                    record.getPayload(verbosity));
            default -> Event.ofPriority(
                    record.getPayload(verbosity));
        };
    }

    @Override
    public void log(final LogRecord record) {
        if (config.getLevel() == 0) {
            if (jsonFactory != null) {
                jsonFactory.get().schedule(buildEvent(config, record));
            }
        } else {
            factory.get().schedule(buildEvent(config, record));
        }
    }
}
