/*
 * Turns a PipelineBuilder, wrapped as a LogValue, into bytes, either as key-sorted JSON in UTF-8
 * or through ProtoEncoder. toBytes first rewrites the shared config and gives the context a new
 * LogRecord over it, then applies AppUtils.CONFIG to the chosen configuration before encoding.
 * Each call mutates config and context, so calls on one instance share that state.
 */
package app.core;

import app.codec.PipelineBuilder;
import app.face.proto.ProtoEncoder;
import app.util3.AppUtils;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import json.JsonConfig;
import json.JsonWriter;
import logging.RatingViewHolder;

public final class LogEncoder implements ByteEncoder {
    /**
     * Set once by the constructor; create passes 0.
     */
    public final int flags;
    public final PipelineBuilder context;
    /**
     * Mutable holder that is reused across toBytes calls; each call overwrites enabled and flag
     * before encoding.
     */
    public RatingViewHolder config = new RatingViewHolder();

    /**
     * The argument picks the format; toBytes(0) produces JSON and any other value produces
     * protobuf.
     */
    @Override // app.core.ByteEncoder
    public final byte[] toBytes(int i) {
        byte[] bytes;
        RatingViewHolder ratingViewHolder = this.config;
        boolean z = true;
        // enabled is true only for i == 0: 0^1 = 1 keeps z true, while 1^1 = 0 and 2^1 = 3 both
        // clear it.
        if (1 != (i ^ 1)) {
            z = false;
        }
        ratingViewHolder.enabled = z;
        this.config.flag = Boolean.FALSE;
        // Replaced on every call with a LogRecord built over the config that was just updated.
        this.context.firstSource = new LogRecord(this.config);
        try {
            Bootstrap.init();
            // Any nonzero i takes the protobuf path, which matches enabled being false above.
            if (i != 0) {
                LogValue logValue = new LogValue(this.context);
                ProtoEncoderConfig protoConfig = new ProtoEncoderConfig();
                AppUtils.CONFIG.configure(protoConfig);
                // The configured encoder maps are copied into new HashMaps before the ProtoEncoder
                // is built.
                return new ProtoEncoder(new HashMap(protoConfig.objectEncoders), new HashMap(protoConfig.valueEncoders), protoConfig.fallback, 3).encode(logValue);
            }
            LogValue logValue = new LogValue(this.context);
            JsonConfig jsonConfig = new JsonConfig();
            AppUtils.CONFIG.configure(jsonConfig);
            // Set after configure, so keys are sorted whatever AppUtils.CONFIG chose.
            jsonConfig.sortKeys = true;
            StringWriter stringWriter = new StringWriter();
            try {
                JsonWriter jsonWriter = new JsonWriter(stringWriter, jsonConfig.indent, jsonConfig.newline, jsonConfig.separator, jsonConfig.sortKeys);
                jsonWriter.write(logValue);
                jsonWriter.finish();
                jsonWriter.out.flush();
            } catch (IOException e) {
            }
            try {
                // Converts the buffered JSON text to UTF-8; a charset failure is rethrown as
                // UnsupportedOperationException.
                bytes = stringWriter.toString().getBytes("utf-8");
            } catch (UnsupportedEncodingException e2) {
                throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e2);
            }
            return bytes;
        } catch (UnsupportedEncodingException e3) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e3);
        }
    }

    public LogEncoder(PipelineBuilder pipelineBuilder, int i) {
        this.context = pipelineBuilder;
        Bootstrap.init();
        this.flags = i;
    }

    /**
     * Factory that always uses flags 0.
     */
    public static ByteEncoder create(PipelineBuilder pipelineBuilder) {
        return new LogEncoder(pipelineBuilder, 0);
    }
}
