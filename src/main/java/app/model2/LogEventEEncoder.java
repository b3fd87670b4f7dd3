/*
 * Keeps one ObjectEncoder for LogEventE. Loading the class creates tags 1 and 2 with
 * IntegerEncoding.DEFAULT and registers tag 2 via GeneralUtils.registerEncoder.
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

public final class LogEventEEncoder implements ObjectEncoder {
    public static final LogEventEEncoder INSTANCE;

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;

        INSTANCE = new LogEventEEncoder();

        // Tag 1 is stored under its annotationType, and that map is then copied into an
        // unmodifiable map.
        FieldAnnotation fredAnnotation = new FieldAnnotation(1, clickListener);
        Map<Class<?>, Annotation> fred = new HashMap<>();
        fred.put(fredAnnotation.annotationType(), fredAnnotation);
        Map<Class<?>, Annotation> unmodifiableFred
                = Collections.unmodifiableMap(new HashMap<>(fred));

        FieldAnnotation bettyAnnotation = new FieldAnnotation(2, clickListener);
        HashMap<Class<?>, Annotation> betty = new HashMap<>();
        // Tag 2 goes in with an empty map, and each is passed twice.
        GeneralUtils.registerEncoder(bettyAnnotation, betty, bettyAnnotation, betty);

    }

    @Override
    public void encode(Object toEncode, Object localCtx) throws IOException {
        // Input that is not a LogEventE throws ClassCastException at this cast.
        LogEventE event = (LogEventE) toEncode;
        ObjectEncoderContext ctx = (ObjectEncoderContext) localCtx;
        throw null;
    }
}
