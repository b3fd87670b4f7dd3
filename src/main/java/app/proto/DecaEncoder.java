/*
 * Provides a single shared Firebase ObjectEncoder for ControlMessage values. Its static
 * initializer builds Protobuf field annotations for tags 1 through 10, and every one uses the
 * default integer encoding. Tags 1 to 9 are each put into a one-entry map keyed by the
 * annotation's type, and that map is copied into an unmodifiable map. Tag 10 and a fresh HashMap
 * are passed to GeneralUtils.registerEncoder.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DecaEncoder implements ObjectEncoder {
    /**
     * The one shared encoder. It is assigned in the static block, before any annotation is built.
     */
    public static final DecaEncoder INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ControlMessage controlMessage = (ControlMessage) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Every tag in this block reuses this one encoding, so changing it here changes all ten
        // fields.
        Protobuf.IntEncoding visibility = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new DecaEncoder();
        // Tags 1 to 9 follow the same three steps: build the annotation, key it in a new map by
        // its annotation type, which is Protobuf.class, then wrap a copy of that map in an
        // unmodifiable map.
        Annotation protobufAnnotation = AtProtobuf.builder().tag(1).intEncoding(visibility).build();
        Map hashMap = new HashMap();
        hashMap.put(protobufAnnotation.annotationType(), protobufAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation protobufAnnotation2 = AtProtobuf.builder().tag(2).intEncoding(visibility).build();
        Map hashMap2 = new HashMap();
        hashMap2.put(protobufAnnotation2.annotationType(), protobufAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation protobufAnnotation3 = AtProtobuf.builder().tag(3).intEncoding(visibility).build();
        Map hashMap3 = new HashMap();
        hashMap3.put(protobufAnnotation3.annotationType(), protobufAnnotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Annotation protobufAnnotation4 = AtProtobuf.builder().tag(4).intEncoding(visibility).build();
        Map hashMap4 = new HashMap();
        hashMap4.put(protobufAnnotation4.annotationType(), protobufAnnotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        Annotation protobufAnnotation5 = AtProtobuf.builder().tag(5).intEncoding(visibility).build();
        Map hashMap5 = new HashMap();
        hashMap5.put(protobufAnnotation5.annotationType(), protobufAnnotation5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        Annotation protobufAnnotation6 = AtProtobuf.builder().tag(6).intEncoding(visibility).build();
        Map hashMap6 = new HashMap();
        hashMap6.put(protobufAnnotation6.annotationType(), protobufAnnotation6);
        Collections.unmodifiableMap(new HashMap(hashMap6));
        Annotation protobufAnnotation7 = AtProtobuf.builder().tag(7).intEncoding(visibility).build();
        Map hashMap7 = new HashMap();
        hashMap7.put(protobufAnnotation7.annotationType(), protobufAnnotation7);
        Collections.unmodifiableMap(new HashMap(hashMap7));
        Annotation protobufAnnotation8 = AtProtobuf.builder().tag(8).intEncoding(visibility).build();
        Map hashMap8 = new HashMap();
        hashMap8.put(protobufAnnotation8.annotationType(), protobufAnnotation8);
        Collections.unmodifiableMap(new HashMap(hashMap8));
        Annotation protobufAnnotation9 = AtProtobuf.builder().tag(9).intEncoding(visibility).build();
        Map hashMap9 = new HashMap();
        hashMap9.put(protobufAnnotation9.annotationType(), protobufAnnotation9);
        Collections.unmodifiableMap(new HashMap(hashMap9));
        // The last tag is kept as a Protobuf rather than an Annotation. It is passed to
        // GeneralUtils.registerEncoder as both the first and third argument, with the same empty
        // HashMap as the second and fourth.
        Protobuf example = AtProtobuf.builder().tag(10).intEncoding(visibility).build();
        HashMap hashMap10 = new HashMap();
        GeneralUtils.registerEncoder(example, hashMap10, example, hashMap10);
    }
}
