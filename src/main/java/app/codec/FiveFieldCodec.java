package app.codec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import shared.MapHelpers;

/**
 * Codec singleton with field tags 1 to 5 using the default integer encoding; encoding always
 * throws.
 */
public final class FiveFieldCodec implements rc.c_2 {
    public static final FiveFieldCodec INSTANCE = new FiveFieldCodec();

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
        // Tag 5 is passed to MapHelpers.putAnnotation rather than built inline.
        IntTagAnnotation lastTag = new IntTagAnnotation(5, encoding);
        HashMap lastMap = new HashMap<>();
        MapHelpers.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    /**
     * Throws a NullPointerException for any input.
     */
    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        throw null;
    }
}
