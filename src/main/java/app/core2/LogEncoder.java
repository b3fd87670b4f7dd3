/*
 * Turns the log data source into bytes, as JSON text in UTF-8 for format 0 or through a binary
 * encoder for any other value. encode first writes the format flags into the shared settings
 * builder and stores a new SessionSettings snapshot on the data source. Only then does it build a
 * LogPayload from that source. On both paths the same configurator registers the encoders. An
 * IOException during writing is swallowed, and the bytes already written are returned.
 */
package app.core2;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import app.barcode.detect.EvBinding;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import json.JsonEncoderBuilder;
import json.JsonEncoderContext;
import support.CharIndexOfKt;
import app.transport.DropDownBinding;

public final class LogEncoder {
    public final int mode;
    /**
     * One builder serves every encode call; each call overwrites its format flags before the
     * snapshot is taken.
     */
    public DropDownBinding builder = new DropDownBinding();
    public final EvBinding dataSource;

    public final byte[] encode(int i) {
        // 0 selects JSON output, any other value protobuf output.
        this.builder.jsonFormat = i == 0;
        // Reset on every call, so a value left by an earlier call never reaches the snapshot.
        this.builder.firstFlag = false;
        // Replaces the source's settings before either payload is built from that source.
        this.dataSource.settings = new SessionSettings(this.builder);
        try {
            ProfileManager.initialize();
            if (i != 0) {
                EvBinding input = this.dataSource;
                LogPayload data = new LogPayload(input);
                PaymentDetailsFragment config = new PaymentDetailsFragment();
                CharIndexOfKt.CONFIGURATOR.configure(config);
                // Copies of the configured maps, made with the HashMap copy constructor, are given
                // to the output encoder.
                HashMap objectEncoders = new HashMap(config.objectEncoders);
                HashMap valueEncoders = new HashMap(config.valueEncoders);
                FallbackEncoder serSer = config.fallbackEncoder;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                DataOutputEncoder dataOutputEncoder = new DataOutputEncoder(stream, objectEncoders, valueEncoders, serSer);
                try {
                    // The payload is written only by the encoder registered for LogPayload; when
                    // none is registered, an EncodingException is thrown.
                    ObjectEncoder serson = (ObjectEncoder) objectEncoders.get(LogPayload.class);
                    if (serson != null) {
                        serson.encode(data, dataOutputEncoder);
                    } else {
                        throw new EncodingException("No encoder for " + LogPayload.class);
                    }
                } catch (IOException ignored) {
                }
                // If writing failed with an IOException, the bytes written before the failure are
                // returned.
                return stream.toByteArray();
            }
            EvBinding source = this.dataSource;

            LogPayload payload = new LogPayload(source);
            JsonEncoderBuilder jsonBuilder = new JsonEncoderBuilder();
            CharIndexOfKt.CONFIGURATOR.configure(jsonBuilder);
            // Fields whose value is null are left out of the JSON.
            jsonBuilder.ignoreNullValues = true;
            StringWriter writer = new StringWriter();
            try {
                JsonEncoderContext jsonContext = new JsonEncoderContext(writer, jsonBuilder.objectEncoders, jsonBuilder.valueEncoders, jsonBuilder.fallbackEncoder, jsonBuilder.ignoreNullValues);
                jsonContext.add(payload);
                // Closes any open nesting and flushes, so the writer holds the complete text
                // before it is read.
                jsonContext.closeNesting();
                jsonContext.writer.flush();
            } catch (IOException ignored) {
            }
            // getBytes with a charset name declares UnsupportedEncodingException, which is
            // rethrown below as an unchecked exception.
            return writer.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException ex) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", ex);
        }
    }

    /**
     * ProfileManager.initialize runs here and again at the start of each encode call.
     */
    public LogEncoder(EvBinding source, int i) {
        this.dataSource = source;
        ProfileManager.initialize();
        this.mode = i;
    }

    /**
     * Uses mode 0.
     */
    public static LogEncoder create(EvBinding source) {
        return new LogEncoder(source, 0);
    }
}
