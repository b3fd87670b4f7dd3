package app.codec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import shared.MapHelpers;

/**
 * Encoder singleton whose static block builds field tags 1 to 5 with the default integer encoding;
 * encoding a value through it always throws.
 */
public final class FiveFieldEncoder implements rc.c_2 {
    public static final FiveFieldEncoder INSTANCE = new FiveFieldEncoder();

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
        Annotation annotation2 = new IntTagAnnotation(3, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new IntTagAnnotation(4, encoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        // The fifth tag goes through MapHelpers.putAnnotation instead of the inline map pattern
        // above.
        IntTagAnnotation lastTag = new IntTagAnnotation(5, encoding);
        HashMap lastMap = new HashMap<>();
        MapHelpers.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    /**
     * Throws a NullPointerException for every input, so this encoder cannot write a value.
     */
    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        throw null;
    }
}
