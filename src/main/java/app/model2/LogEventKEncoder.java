/*
 * Provides the one LogEventK encoder. Its static block makes a single tag numbered 1 with
 * IntegerEncoding.DEFAULT and registers it with GeneralUtils.registerEncoder.
 */
package app.model2;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LogEventKEncoder implements ObjectEncoder {
    public static final LogEventKEncoder INSTANCE;

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;

        INSTANCE = new LogEventKEncoder();

        FieldAnnotation bettyAnnotation = new FieldAnnotation(1, clickListener);
        HashMap<Class<?>, Annotation> betty = new HashMap<>();
        // The tag and an empty HashMap are each passed twice.
        GeneralUtils.registerEncoder(bettyAnnotation, betty, bettyAnnotation, betty);

    }

    @Override
    public void encode(Object toEncode, Object localCtx) throws IOException {
        // Input that is not a LogEventK throws ClassCastException here.
        LogEventK event = (LogEventK) toEncode;
        ObjectEncoderContext ctx = (ObjectEncoderContext) localCtx;
        throw null;
    }
}
