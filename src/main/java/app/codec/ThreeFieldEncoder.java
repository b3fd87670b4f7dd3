package app.codec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import shared.MapHelpers;

/**
 * Encoder singleton with field tags 1 to 3; encoding always throws.
 */
public final class ThreeFieldEncoder implements rc.c_2 {
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    static {
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        // The field annotation maps are built but not kept.
        Annotation annotation = new IntTagAnnotation(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new IntTagAnnotation(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // Tag 3 is the one handed to MapHelpers.putAnnotation.
        IntTagAnnotation lastTag = new IntTagAnnotation(3, encoding);
        HashMap lastMap = new HashMap<>();
        MapHelpers.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    /**
     * Throws a NullPointerException for every input.
     */
    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        throw null;
    }
}
