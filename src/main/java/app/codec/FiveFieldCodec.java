/*
 * Defines a shared encoder instance whose static block runs once at class load. It builds
 * @Protobuf tag annotations numbered 1 to 5, all with default int encoding. Tags 1 to 4 each go
 * into a single-entry map keyed by the annotation's type, which is then wrapped by
 * Collections.unmodifiableMap over a fresh HashMap. Tag 5 and an empty map are each passed twice
 * to MapHelpers.putAnnotation.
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

public final class FiveFieldCodec implements rc.c_2 {
    public static final FiveFieldCodec INSTANCE = new FiveFieldCodec();

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The field annotation maps are built but not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        // Keying by annotationType() lets a lookup by the annotation class find the tag it holds.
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
        // The last tag is held as Protobuf rather than Annotation, matching what AtProtobuf's
        // builder returns, and what happens to it is decided in MapHelpers.
        Protobuf lastTag = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        MapHelpers.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        throw null;
    }
}
