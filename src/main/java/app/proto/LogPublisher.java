/*
 * Turns log events into delivery payloads and sends them. visit reads sessionState.size() to pick
 * a route: zero selects JSON sent through the optional jsonWriter, and anything else selects
 * protobuf sent through protoWriter. bytes does the conversion: it marks the record's details,
 * attaches a ProtoConfig, then encodes the payload wrapped in a MapHolder with the encoders
 * registered by ProtoConfigurator. Both senders come lazily from one SenderFactory built in the
 * constructor.
 */
package app.proto;

import android.content.Context;

import app.delivery.DeliveryEvent;
import app.delivery.EventSender;
import app.delivery.PayloadEncoding;
import app.delivery.SenderFactory;
import app.delivery.runtime.DeliveryRuntime;
import app.delivery.target.DeliveryTarget;
import app.json.JsonEncoderConfig;
import app.json.JsonEncoderContext;
import app.lazy.LazyValue;
import app.transport.JsonTransportSupplier;
import app.transport.LogDetails;
import app.transport.ProtoBytesEncoder;
import app.transport.ProtoTransportSupplier;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogPublisher implements LogEventSink {
    public static DeliveryEvent bytes(LogRequest logRequest, LogEvent event) {
        int mode = logRequest.size();
        // The event must be a LogEventRecord; any other LogEvent fails this cast with
        // ClassCastException.
        LogEventRecord record = (LogEventRecord) event;
        // Example: mode 0 gives 0 ^ 1 = 1, so jsonMode is true; mode 1 gives 0 and mode 2 gives 3,
        // both false. This matches the JSON branch below, which is taken only for mode 0.
        record.details.jsonMode = 1 == (mode ^ 1);
        LogDetails details = record.details;
        details.fromCache = Boolean.FALSE;
        record.payload.config = new ProtoConfig(details);
        byte[] bs;
        try {
            ProtoLogging.ensureInitialized();
            if (mode != 0) {
                MapHolder holder = new MapHolder(record.payload);
                ProtoEncoderConfig config = new ProtoEncoderConfig();
                ProtoConfigurator.INSTANCE.configure(config);
                // The byte encoder gets its own copies of the registered maps, so later changes to
                // config do not reach it.
                bs = new ProtoBytesEncoder(new HashMap<>(config.objectEncoders), new HashMap<>(config.valueEncoders), config.fallbackEncoder, 1).encode(holder);
            } else {
                MapHolder holder = new MapHolder(record.payload);
                JsonEncoderConfig config = new JsonEncoderConfig();
                ProtoConfigurator.INSTANCE.configure(config);
                config.ignoreNullValues = true;
                StringWriter writer = new StringWriter();
                try {
                    JsonEncoderContext jsonContext = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                    jsonContext.write(holder);
                    jsonContext.finish();
                    jsonContext.writer.flush();
                } catch (IOException e) {
                    // Write errors are ignored; whatever reached the writer is used.
                }
                // getBytes with a charset name declares UnsupportedEncodingException, which the
                // catch below rethrows as UnsupportedOperationException.
                bs = writer.toString().getBytes("utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
        return DeliveryEvent.ofData(bs);
    }

    public final LogRequest sessionState;
    public LazyValue jsonWriter;
    public final LazyValue protoWriter;

    public LogPublisher(Context context, LogRequest logRequest) {
        this.sessionState = logRequest;
        DeliveryTarget target = DeliveryTarget.INSTANCE;
        // The runtime must be initialized with the context before getInstance is asked for a
        // sender factory.
        DeliveryRuntime.initialize(context);
        SenderFactory factory = DeliveryRuntime.getInstance().newSenderFactory(target);
        // jsonWriter stays null when the target lists no json encoding; visit then drops JSON-mode
        // events without sending them.
        if (DeliveryTarget.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
            this.jsonWriter = new LazyValue<>(new JsonTransportSupplier(factory, 1));
        }
        this.protoWriter = new LazyValue<>(new ProtoTransportSupplier(factory, 1));
    }

    @Override
    public final void visit(LogEvent event) {
        if (this.sessionState.size() == 0) {
            LazyValue writer = this.jsonWriter;
            if (writer != null) {
                ((EventSender) writer.get()).send(bytes(this.sessionState, event));
            }
            return;
        }
        ((EventSender) this.protoWriter.get()).send(bytes(this.sessionState, event));
    }
}
