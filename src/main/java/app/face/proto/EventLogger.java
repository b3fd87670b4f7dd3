/*
 * Sends events to a transport sender chosen by the options code. Code 0 uses a JSON sender, which
 * exists only when the JSON encoding is supported, and any other code uses the general sender.
 * Both senders come from one transport factory set up in the constructor, and each event is
 * wrapped as a coded or uncoded message.
 */
package app.face.proto;

import android.content.Context;
import app.collect.JsonSinkFactory;
import kotlin.Lazy;
import app.datatransport.EncodingKey;
import app.datatransport.TransportFactory;
import app.datatransport.TransportMessage;
import app.datatransport.TransportSender;
import app.destination.Encodings;
import app.runtime.TransportRuntime;
import app.transport.TransportSupplier;

public final class EventLogger implements EventSink {
    public Lazy jsonSink;
    public final Options options;
    public final Lazy sink;

    public EventLogger(Context context, Options options) {
        this.options = options;
        Encodings destination = Encodings.INSTANCE;
        // The runtime is initialized with the context before getInstance is asked for a factory.
        TransportRuntime.initialize(context);
        TransportFactory factory = TransportRuntime.getInstance().newFactory(destination);
        if (Encodings.SUPPORTED.contains(new EncodingKey("json"))) {
            jsonSink = new Lazy(new JsonSinkFactory(factory, 2));
        }

        sink = new Lazy(new TransportSupplier(factory, 5));
    }

    public static TransportMessage toEvent(Options options, Event event) {
        int eventCode = options.getCode();
        // Any nonzero event type yields a coded message and type 0 an uncoded one, both built from
        // the same payload.
        if (event.type != 0) {
            return TransportMessage.ofCoded(event.getPayload(eventCode));
        }

        return TransportMessage.ofUncoded(event.getPayload(eventCode));
    }

    @Override
    public final void log(Event event) {
        // When JSON is unsupported, jsonSink stays null and code-0 events are dropped without
        // error.
        if (options.getCode() == 0) {
            Lazy json = jsonSink;
            if (json != null) {
                ((TransportSender) json.get()).send(toEvent(options, event));
            }
            return;
        }

        ((TransportSender) sink.get()).send(toEvent(options, event));
    }
}
