/*
 * Defines a shared encoder instance whose static block, run once at class load, builds @Protobuf
 * tag annotations 1 and 2 with default int encoding. Tag 1 goes into a single-entry map keyed by
 * its annotation type, wrapped by Collections.unmodifiableMap over a fresh HashMap. Tag 2 and an
 * empty map are each passed twice to MapHelpers.putAnnotation.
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

public final class TwoFieldEncoder implements rc.c_2 {
    public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The field annotation maps are built but not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        // Keying by annotationType() lets a lookup by the annotation class find the tag.
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Protobuf lastTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        MapHelpers.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        throw null;
    }
}
