/*
 * Shared ObjectEncoder for Record6C messages written through an ObjectEncoderContext. Class
 * initialization creates INSTANCE, then builds @Protobuf descriptors with default integer encoding
 * for tags 1, 2, 4, 5 and 6, each earlier one in its own map keyed by annotation type. The tag-6
 * descriptor and an empty HashMap are handed to GeneralUtils.registerFieldAnnotation.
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

public final class YEncoder implements ObjectEncoder {
    public static final YEncoder INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Assigned before any descriptor exists, so code reached from registerFieldAnnotation
        // during initialization sees a non-null INSTANCE.
        INSTANCE = new YEncoder();
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // No descriptor is built for tag 3; the sequence goes from 2 to 4.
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
        Record6C message = (Record6C) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
