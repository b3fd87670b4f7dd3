/*
 * Holds the shared encoder for LogEventD. Its static block creates five FieldAnnotation tags
 * numbered 1 to 5, all with IntegerEncoding.DEFAULT. The first four each end up in an unmodifiable
 * one-entry map keyed by annotation type, and the fifth is registered through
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

public final class LogEventDEncoder implements ObjectEncoder {
    public static final LogEventDEncoder INSTANCE;

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;

        INSTANCE = new LogEventDEncoder();

        // Each map is filled first and then copied, so the unmodifiable view does not share the
        // mutable map it came from.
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

        // Tag 3 follows the same pattern as tags 1 and 2, and tag 4 below does too.
        FieldAnnotation wilmaAnnotation = new FieldAnnotation(3, clickListener);
        Map<Class<?>, Annotation> wilma = new HashMap<>();
        wilma.put(wilmaAnnotation.annotationType(), wilmaAnnotation);
        Map<Class<?>, Annotation> unmodifiableWilma
                = Collections.unmodifiableMap(new HashMap<>(wilma));

        FieldAnnotation dinoAnnotation = new FieldAnnotation(4, clickListener);
        Map<Class<?>, Annotation> dino = new HashMap<>();
        dino.put(dinoAnnotation.annotationType(), dinoAnnotation);
        Map<Class<?>, Annotation> unmodifiableDino
                = Collections.unmodifiableMap(new HashMap<>(dino));

        FieldAnnotation bettyAnnotation = new FieldAnnotation(5, clickListener);
        HashMap<Class<?>, Annotation> betty = new HashMap<>();
        // Only tag 5 is passed on, together with an empty HashMap, and both are supplied twice.
        GeneralUtils.registerEncoder(bettyAnnotation, betty, bettyAnnotation, betty);

    }

    @Override
    public void encode(Object toEncode, Object localCtx) throws IOException {
        // These casts throw ClassCastException for any input other than a LogEventD with an
        // ObjectEncoderContext.
        LogEventD event = (LogEventD) toEncode;
        ObjectEncoderContext ctx = (ObjectEncoderContext) localCtx;
        throw null;
    }
}
