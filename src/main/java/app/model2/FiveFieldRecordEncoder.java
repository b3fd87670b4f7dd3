/*
 * Holds a single shared encoder in INSTANCE. During class loading it creates a FieldAnnotation for
 * each tag from 1 to 5, all using IntegerEncoding.DEFAULT. Tags 1 to 4 follow the same pattern: a
 * one-entry map, then a copy wrapped as unmodifiable. Tag 5 skips that pattern and goes to
 * GeneralUtils.putAnnotation with a new map.
 */
package app.model2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.GeneralUtils;

public final class FiveFieldRecordEncoder implements rc.c_2 {
    public static final FiveFieldRecordEncoder INSTANCE;

    static {
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        INSTANCE = new FiveFieldRecordEncoder();
        // Property maps for the field tags; the built maps are not kept.
        Annotation annotation = new FieldAnnotation(1, encoding);
        Map map = new HashMap<>();
        // Uses annotationType() as the key, leaving one entry per map.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        annotation = new FieldAnnotation(2, encoding);
        map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        annotation = new FieldAnnotation(3, encoding);
        map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        annotation = new FieldAnnotation(4, encoding);
        map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        FieldAnnotation lastAnnotation = new FieldAnnotation(5, encoding);
        HashMap lastMap = new HashMap<>();
        // The tag 5 annotation and its map are each passed twice, alternating annotation then map.
        GeneralUtils.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object instance, Object context) throws IOException {
        // Only a FiveFieldRecord instance and an rc.d_2 context survive these casts.
        FiveFieldRecord message = (FiveFieldRecord) instance;
        rc.d_2 contextT = (rc.d_2) context;
        throw null;
    }
}
