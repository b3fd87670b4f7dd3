/*
 * Holds the one ObjectEncoder for LogEventI. When the class loads, it creates tags 1 and 2 using
 * IntegerEncoding.DEFAULT and registers tag 2 with GeneralUtils.registerEncoder.
 */
package app.model2;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LogEventIEncoder implements ObjectEncoder {
    public static final LogEventIEncoder INSTANCE;

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;

        INSTANCE = new LogEventIEncoder();

        // Tag 1 is placed under its own annotation type, and a copy of that map is wrapped as
        // unmodifiable.
        FieldAnnotation fredAnnotation = new FieldAnnotation(1, clickListener);
        Map<Class<?>, Annotation> fred = new HashMap<>();
        fred.put(fredAnnotation.annotationType(), fredAnnotation);
        Map<Class<?>, Annotation> unmodifiableFred
                = Collections.unmodifiableMap(new HashMap<>(fred));

        FieldAnnotation bettyAnnotation = new FieldAnnotation(2, clickListener);
        HashMap<Class<?>, Annotation> betty = new HashMap<>();
        // Tag 2 and an empty map each appear twice in this call.
        GeneralUtils.registerEncoder(bettyAnnotation, betty, bettyAnnotation, betty);

    }

    @Override
    public void encode(Object toEncode, Object localCtx) throws IOException {
        // Any value that is not a LogEventI fails this cast with ClassCastException.
        LogEventI event = (LogEventI) toEncode;
        ObjectEncoderContext ctx = (ObjectEncoderContext) localCtx;
        throw null;
    }
}
