/*
 * Holds the single PendingRequest encoder. Its static block builds four FieldAnnotation tags,
 * numbered 1 to 4, all with IntegerEncoding.DEFAULT. Tags 1 to 3 each go into a one-entry map
 * keyed by annotation type, which is copied into an unmodifiable map, while tag 4 is registered
 * via GeneralUtils.registerEncoder.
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

public final class PendingRequestEncoder implements ObjectEncoder {
    public static final PendingRequestEncoder INSTANCE;

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;

        INSTANCE = new PendingRequestEncoder();

        // Because the map is copied with new HashMap before wrapping, each unmodifiable map holds
        // its own entries.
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

        FieldAnnotation wilmaAnnotation = new FieldAnnotation(3, clickListener);
        Map<Class<?>, Annotation> wilma = new HashMap<>();
        wilma.put(wilmaAnnotation.annotationType(), wilmaAnnotation);
        Map<Class<?>, Annotation> unmodifiableWilma
                = Collections.unmodifiableMap(new HashMap<>(wilma));

        FieldAnnotation bettyAnnotation = new FieldAnnotation(4, clickListener);
        HashMap<Class<?>, Annotation> betty = new HashMap<>();
        // Tag 4 and an empty HashMap are each passed twice.
        GeneralUtils.registerEncoder(bettyAnnotation, betty, bettyAnnotation, betty);

    }
    
    @Override
    public final void encode(Object toEncode, Object localCtx) throws IOException {
        // These casts throw ClassCastException unless they are given a PendingRequest and an
        // ObjectEncoderContext.
        PendingRequest event = (PendingRequest) toEncode;
        ObjectEncoderContext ctx = (ObjectEncoderContext) localCtx;
        throw null;
    }
}
