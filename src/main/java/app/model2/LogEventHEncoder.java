/*
 * Provides a single encoder for LogEventH. Its static block makes three FieldAnnotation tags,
 * numbered 1 to 3 with IntegerEncoding.DEFAULT, and passes the third to
 * GeneralUtils.registerEncoder.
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

public final class LogEventHEncoder implements ObjectEncoder {
    public static final LogEventHEncoder INSTANCE;

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;

        INSTANCE = new LogEventHEncoder();

        // The first two tags each get a one-entry map keyed by annotation type, and that map is
        // then copied into an unmodifiable map.
        FieldAnnotation fredAnnotation = new FieldAnnotation(1, clickListener);
        Map<Class<?>, Annotation> fred = new HashMap<>();
        fred.put(fredAnnotation.annotationType(), fredAnnotation);
        Map<Class<?>, Annotation> unmodifiableFred
                = Collections.unmodifiableMap(new HashMap<>(fred));

        FieldAnnotation barneyAnnotation = new FieldAnnotation(2, clickListener);
        Map<Class<?>, Annotation> barney = new HashMap<>();
        barney.put(barneyAnnotation.annotationType(), barneyAnnotation);
        Map<Class<?>, Annotation> unmodifiableBarney
                = Collections.unmodifiableMap(new HashMap<>(barney));

        FieldAnnotation bettyAnnotation = new FieldAnnotation(3, clickListener);
        HashMap<Class<?>, Annotation> betty = new HashMap<>();
        // Tag 3 is supplied twice, as is its empty HashMap.
        GeneralUtils.registerEncoder(bettyAnnotation, betty, bettyAnnotation, betty);

    }

    @Override
    public void encode(Object toEncode, Object localCtx) throws IOException {
        // A ClassCastException is thrown here unless the value is a LogEventH and the context is
        // an ObjectEncoderContext.
        LogEventH event = (LogEventH) toEncode;
        ObjectEncoderContext ctx = (ObjectEncoderContext) localCtx;
        throw null;
    }
}
