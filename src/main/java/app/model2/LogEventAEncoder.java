/*
 * Holds the single ObjectEncoder for LogEventA. Its static initializer prepares field tags 1
 * through 3 with the default integer encoding and registers the third through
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

public final class LogEventAEncoder implements ObjectEncoder {
    public static final LogEventAEncoder INSTANCE;

    static {
        IntegerEncoding clickListener =
                IntegerEncoding.DEFAULT;

        INSTANCE = new LogEventAEncoder();

        // Tags 1 and 2 are each stored under their annotationType in a fresh map, and a copy of
        // that map is then made unmodifiable.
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
        // The last tag is handed over with an empty map, and both are repeated in the argument
        // list.
        GeneralUtils.registerEncoder(bettyAnnotation, betty, bettyAnnotation, betty);

    }
    @Override
    public void encode(Object toEncode, Object localCtx) throws IOException {
        // These casts throw ClassCastException unless they are given a LogEventA and an
        // ObjectEncoderContext.
        LogEventA event = (LogEventA) toEncode;
        ObjectEncoderContext ctx = (ObjectEncoderContext) localCtx;
        throw null;
    }
}
