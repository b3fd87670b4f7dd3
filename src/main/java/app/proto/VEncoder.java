/*
 * Shared ObjectEncoder for Record8B messages, written through an ObjectEncoderContext. The static
 * initializer creates INSTANCE and then builds six @Protobuf field descriptors, tags 1 through 6,
 * all with default integer encoding; the first five each go into their own map keyed by annotation
 * type. The tag-6 descriptor and an empty HashMap are passed to
 * GeneralUtils.registerFieldAnnotation.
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

public final class VEncoder implements ObjectEncoder {
    public static final VEncoder INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // INSTANCE is set before the descriptors are built, so anything reached from
        // registerFieldAnnotation while this class initializes sees it non-null.
        INSTANCE = new VEncoder();
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map3 = new HashMap<>();
        map3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Annotation tag4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map map4 = new HashMap<>();
        map4.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation tag5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map map5 = new HashMap<>();
        map5.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        Protobuf lastTag = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        GeneralUtils.registerFieldAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // These casts are the only type check on the raw parameters: a non-Record8B message or a
        // non-context second argument throws ClassCastException.
        Record8B message = (Record8B) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
