/*
 * Defines a shared encoder instance whose static block, run once at class load, builds five
 * @Protobuf tag annotations numbered 1 to 5 with default int encoding. Tags 1 to 4 are each placed
 * alone in a map keyed by annotation type. Each such map is wrapped with
 * Collections.unmodifiableMap around a new HashMap. Tag 5 goes, together with an empty map, to
 * MapHelpers.putAnnotation, each argument appearing twice.
 */
package app.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import shared.MapHelpers;

public final class FiveFieldEncoder implements rc.c_2 {
    public static final FiveFieldEncoder INSTANCE = new FiveFieldEncoder();

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The field annotation maps are built but not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        // The key is the annotation's type, so a lookup by the annotation class returns the tag.
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        // This tag is typed as Protobuf, the interface the builder produces, and its handling is
        // left to MapHelpers.putAnnotation.
        Protobuf lastTag = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        MapHelpers.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        throw null;
    }
}
