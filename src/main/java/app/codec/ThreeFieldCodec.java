/*
 * Defines a shared encoder instance whose static block runs once at class load. It builds
 * @Protobuf tag annotations numbered 1 to 3, all with default int encoding. Tags 1 and 2 each go
 * into a single-entry map keyed by the annotation's type, wrapped by Collections.unmodifiableMap
 * over a fresh HashMap. Tag 3 and an empty map are each passed twice to MapHelpers.putAnnotation.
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

public final class ThreeFieldCodec implements rc.c_2 {
    public static final ThreeFieldCodec INSTANCE = new ThreeFieldCodec();

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The field annotation maps are built but not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        // Keying by annotationType() lets a lookup by the annotation class find the tag.
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Protobuf lastTag = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        MapHelpers.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        throw null;
    }
}
