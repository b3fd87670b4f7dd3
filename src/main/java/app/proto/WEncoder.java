/*
 * Shared ObjectEncoder whose message type is ProtoStubD9, written through an ObjectEncoderContext.
 * Class initialization creates INSTANCE, then builds @Protobuf descriptors for tags 1, 2 and 3
 * with default integer encoding, each kept in its own map keyed by annotation type. The tag-3
 * descriptor and an empty HashMap go to GeneralUtils.registerFieldAnnotation.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class WEncoder implements ObjectEncoder {
    public static final WEncoder INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new WEncoder();
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Protobuf lastTag = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        GeneralUtils.registerFieldAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // A message that is not a ProtoStubD9, or a second argument that is not a context, throws
        // ClassCastException here.
        ProtoStubD9 message = (ProtoStubD9) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
