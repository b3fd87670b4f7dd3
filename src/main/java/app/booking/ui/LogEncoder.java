/*
 * Turns a BookingFilterBinding, wrapped in an EventWrapper, into bytes as either JSON text or
 * binary protobuf. encode first stores a fresh DetectionModel built from the reused config on the
 * sink, then lets MessageU.INSTANCE fill either a tc.e_2 JSON configuration or an EncoderRegistry.
 * It then writes through tc.f_2 into a StringWriter, or through an EncodeMode into a
 * ByteArrayOutputStream, and returns the result.
 */
package app.booking.ui;

import app.transport.DropDownBinding;
import com.google.firebase.encoders.EncodingException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEncoder {

    public final BookingFilterBinding sink;
    /**
     * Set once by the constructor; encode branches on its own parameter instead.
     */
    public final int flags;
    public DropDownBinding config = new DropDownBinding();

    public static LogEncoder create(BookingFilterBinding sink) {
        return new LogEncoder(sink, 0);
    }
    public LogEncoder(BookingFilterBinding sink, int flags) {
        this.sink = sink;
        DevicesCache.initialize();
        this.flags = flags;
    }

    // 0 encodes as JSON, any other value as binary protobuf.
    public byte[] encode(int flags) {
        // Example: flags 0 gives 0^1 = 1, so jsonFormat is true; flags 1 gives 1^1 = 0, so it is
        // false.
        config.jsonFormat = (flags ^ 1) == 1;
        config.extraOption = false;
        // Replaced on every call, and before the wrapper is built from sink.
        sink.model = new DetectionModel(config);
        try {
            if ((flags ^ 0) == 0) {
                DevicesCache.initialize();
                EventWrapper wrapper = new EventWrapper(sink);
                tc.e_2 jsonConfig = new tc.e_2();
                MessageU.INSTANCE.a(jsonConfig);
                // Assigned after MessageU has filled the configuration, so this value overrides
                // any it set.
                jsonConfig.d = true;
                StringWriter writer = new StringWriter();
                try {
                    tc.f_2 jsonWriter = new tc.f_2(writer, jsonConfig.a, jsonConfig.b, jsonConfig.c, jsonConfig.d);
                    jsonWriter.g(wrapper);
                    jsonWriter.i();
                    jsonWriter.b.flush();
                } catch (IOException unused) { }
                // getBytes with a charset name can throw UnsupportedEncodingException, which the
                // outer catch rethrows as UnsupportedOperationException.
                return writer.toString().getBytes("utf-8");
            } else {
                DevicesCache.initialize();
                EventWrapper wrapper = new EventWrapper(sink);
                EncoderRegistry encoderRegistry = new EncoderRegistry();
                MessageU.INSTANCE.a(encoderRegistry);
                // Copied, so the EncodeMode works on its own maps rather than on the registry's.
                HashMap encoders = new HashMap<>(encoderRegistry.encoders);
                HashMap bools = new HashMap<>(encoderRegistry.unusedEncoders);
                FallbackEncoder defaultEncoder = encoderRegistry.fallbackEncoder;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    EncodeMode ctx = new EncodeMode(stream, encoders, bools, defaultEncoder);
                    // Encoders are looked up by exact class; with none registered for EventWrapper
                    // an EncodingException is thrown before any bytes are written.
                    rc.a_2 ob = (rc.c_2) encoders.get(EventWrapper.class);
                    if (ob == null) {
                        throw new EncodingException("No encoder for " + EventWrapper.class);
                    }
                    ob.a(wrapper, ctx);
                } catch (IOException unused2) { }
                return stream.toByteArray();
            }
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(
                    "Failed to covert logging to UTF-8 byte array",
                    e);
        }
    }
}
