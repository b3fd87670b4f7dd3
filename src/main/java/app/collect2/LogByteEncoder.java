/*
 * Serializes a LogEventHolder to bytes, either as UTF-8 JSON or through a ProtoEncoder, with both
 * paths configured by LogEncoderConfig.INSTANCE. toBytes first stores the format choice in the
 * DropDownBinding config and attaches a new LogPayload built from that config to the source. It
 * then wraps the source in a LogEventWrapper and hands it to the chosen encoder. Every call reuses
 * the same config object, so each call overwrites the flags the previous one set.
 */
package app.collect2;

import app.json.JsonEncoderBuilder;
import app.json.JsonEncoderContext;
import app.logconfig.LogEncoderConfig;
import app.transport.DropDownBinding;
import app.util3.ProtoEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogByteEncoder {
    public DropDownBinding config = new DropDownBinding();
    public final LogEventHolder source;
    public final int strategy;

    public LogByteEncoder(LogEventHolder source, int strategy) {
        this.source = source;
        Set3.init();
        this.strategy = strategy;
    }

    /**
     * Builds an encoder with strategy 0.
     */
    public static LogByteEncoder of(LogEventHolder source) {
        return new LogByteEncoder(source, 0);
    }

    // A format of 0 writes JSON, any other value writes the binary encoding.
    public final byte[] toBytes(int format) {
        // The flags are set before the LogPayload is built from config, so the payload sees this
        // call's format.
        this.config.isJsonFormat = format == 0;
        DropDownBinding config = this.config;
        config.optionalFlag = Boolean.FALSE;
        this.source.payload = new LogPayload(config);
        try {
            Set3.init();
            if (format != 0) {
                LogEventWrapper wrapper = new LogEventWrapper(this.source);
                ProtoEncoderBuilder builder = new ProtoEncoderBuilder();
                LogEncoderConfig.INSTANCE.configure(builder);
                // The ProtoEncoder receives copies of the builder's encoder maps, so the builder's
                // own maps are left unchanged.
                return new ProtoEncoder(new HashMap<>(builder.objectEncoders), new HashMap<>(builder.valueEncoders), builder.fallbackEncoder, 2).encode(wrapper);
            }
            LogEventWrapper wrapper = new LogEventWrapper(this.source);
            JsonEncoderBuilder jsonBuilder = new JsonEncoderBuilder();
            LogEncoderConfig.INSTANCE.configure(jsonBuilder);
            // Set after configure runs, so the configuration step cannot override it.
            jsonBuilder.ignoreNullValues = true;
            StringWriter writer = new StringWriter();
            try {
                JsonEncoderContext jsonContext = new JsonEncoderContext(writer, jsonBuilder.objectEncoders, jsonBuilder.valueEncoders, jsonBuilder.fallbackEncoder, jsonBuilder.ignoreNullValues);
                jsonContext.add(wrapper);
                jsonContext.finish();
                // Flushing before the StringWriter is read ensures that any pending JSON is
                // included in the returned bytes.
                jsonContext.jsonWriter.flush();
            } catch (IOException ignored) {
            }
            // getBytes declares UnsupportedEncodingException, which is rethrown below as an
            // unchecked UnsupportedOperationException.
            return writer.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
