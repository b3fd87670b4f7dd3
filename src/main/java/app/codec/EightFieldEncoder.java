/*
 * Defines a shared encoder instance whose static block runs once at class load. It builds
 * @Protobuf tag annotations numbered 1 to 8, all with default int encoding. Tags 1 to 7 each go
 * into a single-entry map keyed by the annotation's type. That map is then wrapped by
 * Collections.unmodifiableMap around a fresh HashMap. Tag 8 is handled differently: it and an
 * empty map are passed to MapHelpers.putAnnotation.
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

public final class EightFieldEncoder implements rc.c_2 {
    public static final EightFieldEncoder INSTANCE = new EightFieldEncoder();

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The field annotation maps are built but not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        // Keying by annotationType() lets a later lookup by the annotation class find the tag.
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // Because the HashMap is a fresh copy, later puts into map would not show through the
        // wrapper.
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
        Annotation annotation4 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation5 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        Map map10 = new HashMap<>();
        map10.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map10));
        Annotation annotation6 = AtProtobuf.builder().tag(7).intEncoding(encoding).build();
        Map map12 = new HashMap<>();
        map12.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(map12));
        // Tag 8 is held as Protobuf, the annotation interface that AtProtobuf's builder returns.
        // Both it and lastMap are passed twice, and what putAnnotation does with them is decided
        // in MapHelpers.
        Protobuf lastTag = AtProtobuf.builder().tag(8).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        MapHelpers.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        throw null;
    }
}
